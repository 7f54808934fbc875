/*
 * Holds a total and a list of RowsBean rows; both classes implement Serializable, so the whole
 * object can go through Java serialization when the list used is serializable.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelXmChooseList implements Serializable {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public int Id;
        public int row_number;
        public String ProjName;
        public String ProjNumber;
        public String ProjVoltName;
        public int ProjPhaseId;
        public String ProjPhaseName;
        public int ProjPhaseEmpId;
        public String ProjPhaseEmpName;
        public String DatePlanStart;
        public String DatePlanFinish;
        public int TaskGroupId;
        public int TaskGroupStatus;
        /**
         * TaskTotalCount and TaskFinishCount are independent ints; nothing here keeps the finish
         * count at or below the total.
         */
        public int TaskTotalCount;
        public int TaskFinishCount;
        public String ProjDepIdName;
        public String CustName;
        public String CustLinkMan;
    }
}
