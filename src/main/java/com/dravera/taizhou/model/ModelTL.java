/*
 * Carries a count and a list of RowsBean entries whose public fields are set and read directly;
 * neither class implements Serializable, unlike several sibling models.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelTL {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public String TalkTitle;
        public String TalkContent;
        public String HY;
        public String CreationTime;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int ReadCount;
        public int ReplyCount;
    }
}
