/*
 * Callback interface that gives one chosen GoodsTraffic object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.GoodsTraffic;

public interface SelectGoodsTrafficListListListener {

    void onSuccess(GoodsTraffic goodsTraffic);
}
