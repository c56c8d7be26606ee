/*
 * Describes durable cookie storage that works on whole collections: load everything, save a batch,
 * remove a batch, or wipe it all.
 */
package com.syladex.wuyeyun.api.base.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    /**
     * 列出所有持久化的cookie
     * @return 持久化cookie
     */
    List<Cookie> loadAll();

    /**
     * 保存持久化cookie
     */
    void saveAll(Collection<Cookie> cookies);

    /**
     * 移除cookie
     */
    void removeAll(Collection<Cookie> cookies);

    /**
     * 清除cookie
     */
    void clear();
}
