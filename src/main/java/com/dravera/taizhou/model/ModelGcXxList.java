/*
 * Holds one page of rows. total is a separate count kept beside the rows list, and nothing makes
 * it equal rows.size(). Each RowsBean is a flat record of names, dates and task counts.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelGcXxList {

    public int total;
    public List<RowsBean> rows;

    /**
     * Serializable, so a row can go through Java serialization on its own. The outer holder does
     * not implement Serializable.
     */
    public static class RowsBean implements Serializable {

        public int row_number;
        public int Id;
        public String ProjName;
        public String ProjNumber;
        public String DatePlanStart;
        public String DatePlanFinish;
        public int TaskGroupId;
        public int TaskGroupStatus;
        public int ProjPhaseId;
        public int ProjPhaseEmpId;
        public String ProjPhaseEmpName;
        public String ProjPhaseName;
        /**
         * These are two independent ints. Any ratio built from them must guard against a
         * TaskTotalCount of 0.
         */
        public int TaskTotalCount;
        public int TaskFinishCount;
    }
}
