/*
 * Holds one page of task item rows with a total count; each row has ids for the task, spec,
 * project, group, project type and tab, an owner name, two paths, plan and actual dates, an action
 * string, and status and type codes.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelybrwList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String ItemName;
        public int TaskId;
        public int TaskSpecId;
        public int ProjId;
        public int TaskGroupId;
        public int ProjTypeID;
        public int TabId;
        public String ItemEmpName;
        public String ItemPath1;
        public String ItemPath2;
        public String DatePlanStart;
        public String DatePlanFinish;
        /**
         * DateActualFinish is a string like the plan dates, so an unset value reads as null rather
         * than as a parsed date.
         */
        public String DateActualFinish;
        public String ItemAction;
        public int ItemStatus;
        public int row_number;
        public int ItemType;
    }
}
