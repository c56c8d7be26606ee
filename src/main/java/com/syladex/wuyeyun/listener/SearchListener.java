/*
 * Callback interface that passes a search keyword string to the implementer.
 */
package com.syladex.wuyeyun.listener;

/**
 * 搜索接口回调
 **/
public interface SearchListener {

    void onSearch(String keyword);
}
