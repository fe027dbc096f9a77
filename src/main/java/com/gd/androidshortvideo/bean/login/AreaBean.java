/*
 * Holds a code and message plus a list of area entries, each with its own code and name, a parent
 * id and a sequences number.
 */
package com.gd.androidshortvideo.bean.login;

import java.util.List;

public class AreaBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int parentId;
        public String crtime;
        public String cruser;
        public String enumType;
        /**
         * Belongs to one list entry and is separate from the outer response code.
         */
        public String code;
        public String name;
        public int sequences;
    }
}
