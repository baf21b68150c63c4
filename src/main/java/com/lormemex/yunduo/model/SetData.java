/*
 * Plain holder that Gson serializes field by field as uid, time and sign.
 */
package com.lormemex.yunduo.model;

/**
 * The signed part of every request: the device id, the time and the sign, filled by
 * RequestSigner.
 */
public class SetData {

    public String uid;
    public String time;
    public String sign;
}
