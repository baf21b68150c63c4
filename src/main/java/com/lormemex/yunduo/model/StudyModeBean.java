/*
 * Response whose data splits into a soft group and a site group, each with seven category fields
 * of its own class; every category class carries id, name, nickname and enable. Here enable is a
 * String, not a boolean as in ProcRule4groupBean and UrlVisitBean, so callers must compare its
 * text rather than test a flag.
 */
package com.lormemex.yunduo.model;

public class StudyModeBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        /**
         * A group absent from the JSON leaves its field null, and the same holds for each category
         * inside a group.
         */
        public SoftDTO soft;
        public SiteDTO site;

        /**
         * Same seven keys as the soft flags in LockBean's CategoryRuleDTO and the category fields
         * of ProcRule4groupBean, but these classes have no sublist.
         */
        public static class SoftDTO {

            public YouxiDTO youxi;
            public XinwenzixunDTO xinwenzixun;
            public JiaoyuxuexiDTO jiaoyuxuexi;
            public ShipingyinyueDTO shipingyinyue;
            public LiaotianDTO liaotian;
            public ShenghuogongjuDTO shenghuogongju;
            public OtherDTO other;

            /**
             * The seven soft classes share one shape but are separate types, so handling every
             * category needs code for each field.
             */
            public static class YouxiDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class XinwenzixunDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class JiaoyuxuexiDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class ShipingyinyueDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class LiaotianDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class ShenghuogongjuDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class OtherDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }
        }

        /**
         * The site categories use url_-prefixed keys matching the site flags in LockBean's
         * CategoryRuleDTO, except that here each one is an object rather than a boolean.
         */
        public static class SiteDTO {

            public UrlYouxiDTO url_youxi;
            public UrlXiaoshuodushuDTO url_xiaoshuodushu;
            public UrlShejiaoluntanDTO url_shejiaoluntan;
            public UrlYulexinwenDTO url_yulexinwen;
            public UrlYinyueshipinDTO url_yinyueshipin;
            public UrlTiyuDTO url_tiyu;
            /**
             * The field order differs from LockBean's site flags, which does not matter for
             * name-based JSON mapping.
             */
            public UrlCaijinggouwuDTO url_caijinggouwu;

            /**
             * Same fields as the soft classes; the site and soft sets differ only in their keys.
             */
            public static class UrlYouxiDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class UrlXiaoshuodushuDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class UrlShejiaoluntanDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class UrlYulexinwenDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class UrlYinyueshipinDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class UrlTiyuDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }

            public static class UrlCaijinggouwuDTO {

                public int id;
                public String name;
                public String nickname;
                public String enable;
            }
        }
    }
}
