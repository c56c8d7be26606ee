/*
 * Bean for the status fields of an API reply, filled through its no-argument constructor and
 * setters; a reply without a code field leaves code at the int default 0.
 */
package com.syladex.wuyeyun.api.response;

/**
 * 接口返回的公共部分: {"code":0,"msg":"..."}，code 为 0 表示成功。
 */
public class BaseResponse {

    private int code;       //返回码
    private String msg;     //提示信息

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
