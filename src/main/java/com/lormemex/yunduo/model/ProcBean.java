/*
 * Response listing process rules; each entry has original_file_name, rule and suid strings plus a
 * list of process names.
 */
package com.lormemex.yunduo.model;

import java.util.List;

public class ProcBean {

    public int code;
    public String msg;
    public String time;
    public List<DataDTO> data;

    public static class DataDTO {

        public String original_file_name;
        public String rule;
        public String suid;
        public List<String> process_name;
    }
}
