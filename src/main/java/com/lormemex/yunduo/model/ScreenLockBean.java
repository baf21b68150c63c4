/*
 * Response whose data holds two schedule lists: temp entries tied to one date string, and alarm
 * entries repeated on a list of integer week values. Both keep their begin and end times, and the
 * matching _data values, as unparsed strings.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class ScreenLockBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    /**
     * data prints through DataDTO, which does not override toString, so only its default identity
     * appears, not the nested lists.
     */
    @Override
    public String toString() {
        return "DurationBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataDTO {
        public List<TempDTO> temp;
        public List<AlarmDTO> alarm;

        public static class TempDTO {

            public String btime;
            public String btime_data;
            public String etime;
            public String etime_data;
            /**
             * The date is kept as a raw string.
             */
            public String date;

            @Override
            public String toString() {
                return "TempDTO{" +
                        "btime='" + btime + '\'' +
                        ", btime_data='" + btime_data + '\'' +
                        ", etime='" + etime + '\'' +
                        ", etime_data='" + etime_data + '\'' +
                        ", date='" + date + '\'' +
                        '}';
            }
        }

        /**
         * Differs from TempDTO only in having week in place of date, so an alarm repeats while a
         * temp entry covers a single date.
         */
        public static class AlarmDTO {

            public String btime;
            public String btime_data;
            public String etime;
            public String etime_data;
            public List<Integer> week;

            @Override
            public String toString() {
                return "AlarmDTO{" +
                        "btime='" + btime + '\'' +
                        ", btime_data='" + btime_data + '\'' +
                        ", etime='" + etime + '\'' +
                        ", etime_data='" + etime_data + '\'' +
                        ", week=" + week +
                        '}';
            }
        }
    }
}
