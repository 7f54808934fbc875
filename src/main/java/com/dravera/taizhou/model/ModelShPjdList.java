/*
 * Holds a page of flow-action rows with a separate total. Each row names the node, the action, the
 * employee and, where present, the argument employee.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelShPjdList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int row_number;
        public int Id;
        public int FlowNodeID;
        public String FlowNodeName;
        public int ExeActionID;
        public String ActionName;
        public String ExeEmpName;
        public String ExeNote;
        /**
         * Two date strings are kept side by side, and nothing links or orders them.
         */
        public String ExeActionDate;
        public String NewExeActionDate;
        public int ExeEmpId;
        public int ExeArgEmpId;
        public String ExeArgEmpName;
        public int FlowID;
    }
}
