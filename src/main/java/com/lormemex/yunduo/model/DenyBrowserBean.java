/*
 * Response envelope whose data is a list of entries, each a pair of name and title strings.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class DenyBrowserBean {

    public int code;
    public String msg;
    public String time;
    public List<DataDTO> data;

    public static class DataDTO {

        public String name;
        public String title;
    }
}
