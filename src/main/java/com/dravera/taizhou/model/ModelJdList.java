/*
 * Holds a page of rows with a total and a permission string. Both the outer class and its rows
 * implement Serializable, so a whole page can go through Java serialization as long as the list
 * assigned to rows is serializable too.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelJdList implements Serializable{

    public int total;
    public String permission;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public int row_number;
        public String BaseName;
        public String Reason;
        public String VisitDept;
        /**
         * The counts are ints and read 0 when unset.
         */
        public int VisitNum;
        public String ReceTime;
        public int ReceNum;
        public String Emarks;
        public String Approve;
        public int Id;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int FlowID;
        public String FlowName;
        public int FlowStatusID;
        public String FlowStatusName;
        public int FlowNodeTypeID;
        public int FlowNodeOrder;
        public int FlowMultiSignStatus;
        /**
         * Fields ending in IDs or Controls are single strings, and nothing here splits or checks
         * them.
         */
        public String FlowTurnedEmpIDs;
        public String FlowFinishControls;
    }
}
