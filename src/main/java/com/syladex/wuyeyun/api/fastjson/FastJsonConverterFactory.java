package com.syladex.wuyeyun.api.fastjson;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

/**
 * Retrofit 的 fastjson 转换器。
 * 解析交给 fastjson 自带的 Retrofit2ConverterFactory: 响应体按接口方法的返回类型(含泛型，
 * 如 HttpResult&lt;User&gt;)用 JSON.parseObject 解析，@Body 参数转成 JSON 请求体。
 */
public class FastJsonConverterFactory extends Retrofit2ConverterFactory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    /**
     * Private so instances come only from create(). All conversion is the inherited fastjson
     * factory's.
     */
    private FastJsonConverterFactory() {
        super();
    }
}
