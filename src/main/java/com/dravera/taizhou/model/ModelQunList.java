/*
 * Holds a page of group rows with a separate total. Each row carries names, image strings, ids, a
 * reference and flags.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelQunList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int row_number;
        /**
         * RefID and RefTable point at another record by id and table name.
         */
        public int RefID;
        public String RefTable;
        public String HeadImage;
        public String GroupName;
        public String GroupNote;
        public int GroupID;
        public String PortraitUri;
        public String HXGroupID;
        /**
         * An int rather than a boolean, so code reading it must choose which values count as
         * deleted.
         */
        public int IsDelete;
        public int CreateEmp;
        public String CreateDate;
        public boolean IsPublic;
    }
}
