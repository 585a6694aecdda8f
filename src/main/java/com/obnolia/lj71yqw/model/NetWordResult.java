/*
 * The envelope of every BaseApi reply. data is typed Object, so the shape of the JSON decides what
 * Gson puts there.
 */
package com.obnolia.lj71yqw.model;

/**
 * 服务器统一返回 {code, msg, data}，code 为 200 表示成功
 */
public class NetWordResult {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
