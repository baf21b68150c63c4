/*
 * Response envelope whose data carries a single integer, log_behavior_id.
 */
package com.lormemex.yunduo.model;

public class BehaviorBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public int log_behavior_id;
    }
}
