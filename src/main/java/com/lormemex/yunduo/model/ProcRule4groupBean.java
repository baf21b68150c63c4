/*
 * Response whose data groups process rules under seven fixed category fields. Each category class
 * has the same id, name, nickname, enable and sublist shape but is a separate type, so code cannot
 * handle them through one common type without converting them. Every sublist entry is a SublistDTO
 * holding rule, process_name and soft_name strings.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class ProcRule4groupBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public YouxiDTO youxi;
        public JiaoyuxuexiDTO jiaoyuxuexi;
        public LiaotianDTO liaotian;
        public OtherDTO other;
        public ShenghuogongjuDTO shenghuogongju;
        public ShipingyinyueDTO shipingyinyue;
        /**
         * A category missing from the JSON leaves its field null.
         */
        public XinwenzixunDTO xinwenzixun;

        /**
         * The six classes below repeat this structure; a field added here must also be added to
         * each of them to keep them consistent.
         */
        public static class YouxiDTO {

            public int id;
            public String name;
            public String nickname;
            public boolean enable;
            public List<SublistDTO> sublist;
        }

        public static class JiaoyuxuexiDTO {

            public int id;
            public String name;
            public String nickname;
            public boolean enable;
            public List<SublistDTO> sublist;
        }

        public static class LiaotianDTO {

            public int id;
            public String name;
            public String nickname;
            public boolean enable;
            public List<SublistDTO> sublist;
        }

        public static class OtherDTO {

            public int id;
            public String name;
            public String nickname;
            public boolean enable;
            public List<SublistDTO> sublist;
        }

        public static class ShenghuogongjuDTO {

            public int id;
            public String name;
            public String nickname;
            public boolean enable;
            public List<SublistDTO> sublist;
        }

        public static class ShipingyinyueDTO {

            public int id;
            public String name;
            public String nickname;
            public boolean enable;
            public List<SublistDTO> sublist;
        }

        public static class XinwenzixunDTO {

            public int id;
            public String name;
            public String nickname;
            public boolean enable;
            public List<SublistDTO> sublist;
        }

        /**
         * Shared by all seven categories; unlike in ProcBean, process_name here is a single
         * string, not a list.
         */
        public static class SublistDTO {

            public String rule;
            public String process_name;
            public String soft_name;
        }
    }
}
