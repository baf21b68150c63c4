/*
 * Response whose data holds four integers: left_time, mode, in_duration and length; their units
 * are not given here.
 */
package com.lormemex.yunduo.model;

public class TempuseBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public int left_time;
        public int mode;
        public int in_duration;
        public int length;
    }
}
