/*
 * Extends BaseResponse with a generic data list; the class does no parsing or checking itself, so
 * code, msg and data hold whatever the parser set.
 */
package com.syladex.wuyeyun.api.response;

import java.util.List;

/**
 * 带数据的接口返回: {"code":0,"msg":"...","data":[{...}]}，data 总是数组，详情接口取第一条。
 * getData 返回的就是解析出的列表本身(可能为 null)，调用方会直接修改它。
 */
public class HttpResult<T> extends BaseResponse {

    private List<T> data;   //数据列表

    public HttpResult() {
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
