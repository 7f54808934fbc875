package com.dravera.taizhou.model;

import java.util.List;

/**
 * Paged replies of one discussion post (design/DesDiscuss/GetReplyData), oldest first.
 */
public class ModelDtetail {
    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {
        public int Id;
        public String ReplyContent;
        public String CreationTime;
        public int CreatorEmpId;
        public String CreatorEmpName;
    }
}
