/*
 * Gson-mapped response whose data is a flat set of feature switches plus nested settings:
 * screenshot configuration, per-category site and software rules, and a list of mini program
 * groups whose sub items carry enable flags. A boolean missing from the JSON stays false and a
 * missing object or list stays null, so readers must null-check screenshot_clock_conf,
 * category_rule and miniprogram.
 */
package com.lormemex.yunduo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LockBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public boolean pos;
        public boolean protecteyes;
        public boolean application;
        /**
         * website_mode and screenlock_mode arrive as plain strings and are not validated here.
         */
        public String website_mode;
        public boolean website;
        public boolean contacts;
        public boolean visual;
        public boolean limit_call;
        public boolean screenshot_clock;
        public ScreenshotClockConfDTO screenshot_clock_conf;
        public boolean sex_intercept;
        public String screenlock_mode;
        public int screenlock_defined_id;
        public CategoryRuleDTO category_rule;
        public boolean anti_fraud;
        public boolean master;
        public List<MiniprogramDTO> miniprogram;

        public static class ScreenshotClockConfDTO {
            /**
             * The JSON key switch is a Java keyword, so SerializedName maps it onto switchX;
             * renaming the Java field keeps the mapping, but changing the annotation value breaks
             * it.
             */
            @SerializedName("switch")
            public boolean switchX;
            public int quality;
            public int timespan;
            public int size;
        }

        /**
         * Site keys carry a url_ prefix and soft keys do not; every field name must match its JSON
         * key exactly.
         */
        public static class CategoryRuleDTO {

            public SiteDTO site;
            public SoftDTO soft;

            public static class SiteDTO {

                public boolean url_caijinggouwu;
                public boolean url_youxi;
                public boolean url_xiaoshuodushu;
                public boolean url_shejiaoluntan;
                public boolean url_yulexinwen;
                public boolean url_yinyueshipin;
                public boolean url_tiyu;
            }

            public static class SoftDTO {

                public boolean youxi;
                public boolean liaotian;
                public boolean shenghuogongju;
                public boolean shipingyinyue;
                public boolean xinwenzixun;
                public boolean jiaoyuxuexi;
                public boolean other;
            }
        }

        public static class MiniprogramDTO {

            public String name;
            public String title;
            public List<SubDTO> sub;

            /**
             * Prints sub first; each SubDTO prints through its own toString, so the output nests.
             */
            @Override
            public String toString() {
                return "MiniprogramDTO{" +
                        "sub=" + sub +
                        ", name='" + name + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }

            public static class SubDTO {

                public String name;
                public String title;
                public boolean enable;

                @Override
                public String toString() {
                    return "SubDTO{" +
                            "name='" + name + '\'' +
                            ", title='" + title + '\'' +
                            ", enable=" + enable +
                            '}';
                }
            }
        }
    }
}
