/*
 * Describes an in-memory cookie store that can be iterated, filled in bulk and emptied.
 */
package com.syladex.wuyeyun.api.base.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /**
     * 添加cookie到缓存中
     */
    void addAll(Collection<Cookie> cookies);

    /**
     * 清楚缓存中cookie
     */
    void clear();
}
