/*
 * Holds a code and message plus a list of category entries, each with its own code, name, parent
 * id, sequences number and comments.
 */
package com.gd.androidshortvideo.bean.theater;

import java.util.List;

public class CategoryBean {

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
         * Belongs to one entry and is separate from the outer response code.
         */
        public String code;
        public String name;
        public int sequences;
        /**
         * Present here but not in AreaBean's otherwise matching entry type.
         */
        public String comments;
    }
}
