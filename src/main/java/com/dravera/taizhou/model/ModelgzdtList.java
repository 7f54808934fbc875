/*
 * Holds one page of discussion rows, each with a title, content, read and reply counts, creator
 * and creation time, plus a total count; only RowsBean implements Serializable.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelgzdtList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String TalkTitle;
        public String TalkContent;
        public int ReadCount;
        public int ReplyCount;
        public int Id;
        public String CreationTime;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public String HY;
    }
}
