/*
 * Holds one page of project rows with a total count; each row has plan dates, task group and
 * status, phase and phase owner, and finished and total task counts.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelxmdtList implements Serializable {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable{

        public int Id;
        public int row_number;
        public String ProjName;
        public String ProjNumber;
        public String DatePlanStart;
        public String DatePlanFinish;
        public int TaskGroupId;
        public int TaskGroupStatus;
        public int ProjPhaseId;
        public String ProjPhaseName;
        public int ProjPhaseEmpId;
        public String ProjPhaseEmpName;
        /**
         * TaskFinishCount and TaskTotalCount are separate ints and nothing checks one against the
         * other, so computing a ratio needs a zero check on the total.
         */
        public int TaskFinishCount;
        public int TaskTotalCount;
    }
}
