/*
 * Response envelope whose data holds an integer gender code, a nickname and a mobile string.
 */
package com.lormemex.yunduo.model;

public class ChildInfoBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public int gender;
        public String nickname;
        public String mobile;
    }
}
