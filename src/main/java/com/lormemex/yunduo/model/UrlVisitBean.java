/*
 * Response listing entries of id, name, nickname and a boolean enable, the same shape as
 * SetData2.RuleData.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class UrlVisitBean {

    public int code;
    public String msg;
    public String time;
    public List<DataDTO> data;

    public static class DataDTO {

        public int id;
        public String name;
        public String nickname;
        public boolean enable;
    }
}
