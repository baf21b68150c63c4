/*
 * Settings holder with public fields and setters for the API and nav hosts, two switches, a uid, a
 * URL rule string, white and black domain lists, and a list of category rules. The switches use
 * boxed Boolean, so an unset one stays null rather than false. toString nests the WbData and
 * RuleData printouts.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class SetData2 {

    public String apihost;
    public String navhost;
    public Boolean intercept_switch;
    public Boolean behavior_switch;
    public WbData wbdata;
    public List<RuleData> ruledata;
    public String uid;
    public String urlrule;

    public void setApihost(String apihost) {
        this.apihost = apihost;
    }

    public void setNavhost(String navhost) {
        this.navhost = navhost;
    }

    public void setIntercept_switch(Boolean intercept_switch) {
        this.intercept_switch = intercept_switch;
    }

    public void setBehavior_switch(Boolean behavior_switch) {
        this.behavior_switch = behavior_switch;
    }

    public void setWbdata(WbData wbdata) {
        this.wbdata = wbdata;
    }

    public void setRuledata(List<RuleData> ruledata) {
        this.ruledata = ruledata;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The only setter whose name differs in case from its field: setUrlRule writes urlrule.
     */
    public void setUrlRule(String urlRule) {
        this.urlrule = urlRule;
    }

    public static class WbData {

        public List<WhiteDTO> white;
        public List<WhiteDTO> black;

        /**
         * The lists print through WhiteDTO.toString, so each entry shows its domain, name and
         * type.
         */
        @Override
        public String toString() {
            return "WbData{" +
                    "white=" + white +
                    ", black=" + black +
                    '}';
        }

        /**
         * Holds the same type, domain and name strings as NetRuleBean's WhiteDTO, so entries can
         * be copied field by field.
         */
        public static class WhiteDTO {

            public String domain;
            public String name;
            public String type;

            @Override
            public String toString() {
                return "WhiteDTO{" +
                        "domain='" + domain + '\'' +
                        ", name='" + name + '\'' +
                        ", type='" + type + '\'' +
                        '}';
            }
        }
    }

    /**
     * Same id, name, nickname and enable shape as the category classes in ProcRule4groupBean, but
     * without a sublist.
     */
    public static class RuleData {

        public int id;
        public String name;
        public String nickname;
        public boolean enable;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        @Override
        public String toString() {
            return "{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", enable=" + enable +
                    '}';
        }
    }

    /**
     * urlrule is not printed, and a null wbdata or ruledata prints as null.
     */
    @Override
    public String toString() {
        return "SetData2{" +
                "uid='" + uid + '\'' +
                ", apihost='" + apihost + '\'' +
                ", navhost='" + navhost + '\'' +
                ", intercept_switch=" + intercept_switch +
                ", behavior_switch=" + behavior_switch +
                ", wbdata=" + wbdata +
                ", ruledata=" + ruledata +
                '}';
    }
}
