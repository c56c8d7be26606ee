/*
 * Defines an OkHttp cookie jar that can also drop its session cookies or every stored cookie.
 */
package com.syladex.wuyeyun.api.base.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /**
     * 清除会话中所有cookie
     */
    void clearSession();

    /**
     * 清除所有保持的cookie
     */
    void clear();
}
