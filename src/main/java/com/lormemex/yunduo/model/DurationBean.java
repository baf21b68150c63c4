/*
 * Response envelope that lists entries per week: an integer week, a duration with its unit string,
 * and a list of time ranges.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class DurationBean {

    public int code;
    public String msg;
    public String time;
    public List<DataDTO> data;

    public static class DataDTO {

        public int week;
        public int duration;
        public String unit;
        public List<TimeRangeDTO> time_range;

        public static class TimeRangeDTO {

            public int mode;
            /**
             * Begin and end times stay as raw strings.
             */
            public String btime;
            public String etime;
        }
    }
}
