/*
 * Response envelope whose data reports an integer bind_status together with bind_mobile and
 * bind_mac strings.
 */
package com.lormemex.yunduo.model;

public class BindCheckBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public int bind_status;
        public String bind_mobile;
        public String bind_mac;
    }
}
