/*
 * Response carrying screenshot settings: an on/off flag mapped from the JSON key switch, plus
 * integer quality, timespan and size.
 */
package com.lormemex.yunduo.model;

import com.google.gson.annotations.SerializedName;

public class ScreenShotBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("switch")
        public boolean switchX;
        public int quality;
        public int timespan;
        public int size;
    }
}
