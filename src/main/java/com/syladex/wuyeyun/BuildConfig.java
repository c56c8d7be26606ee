package com.syladex.wuyeyun;

/**
 * 构建信息 (Maven 构建不生成此类, 由项目自己提供)
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.syladex.wuyeyun";
    public static final String BUILD_TYPE = "debug";
}
