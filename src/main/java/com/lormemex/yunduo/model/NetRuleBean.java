/*
 * Response envelope with white and black lists; both reuse the WhiteDTO type, which holds type,
 * name and domain strings.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class NetRuleBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {
        public List<WhiteDTO> white;
        public List<WhiteDTO> black;

        public static class WhiteDTO {

            public String type;
            public String name;
            public String domain;
        }
    }
}
