/*
 * Generic response envelope: status code, message, time string and an untyped data payload.
 */
package com.lormemex.yunduo.model;

public class BaseBean {

    public int code;
    public String msg;
    public String time;
    public Object data;
}
