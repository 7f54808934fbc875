/*
 * Holds one page of vehicle-use rows with a permission string and a total count. Both classes
 * implement Serializable, so a page can be passed wherever Java serialization is required.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelYcList implements Serializable {
    public String permission;
    public List<RowsBean> rows;
    /**
     * total is a separate field from rows, and nothing here keeps it equal to rows.size().
     */
    public int total;

    public static class RowsBean implements Serializable {

        public int Id;
        public int FlowID;
        public String FlowName;
        public int FlowStatusID;
        public String FlowStatusName;
        public String FlowTurnedEmpIDs;
        public String FlowFinishControls;
        public int FlowMultiSignStatus;
        public int FlowNodeOrder;
        public int FlowNodeTypeID;
        public int CreatorEmpId;
        /**
         * CarID and UseLeaderEmp are int ids that default to 0; the readable names travel in
         * separate string fields such as UseLeaderEmpName and CarInfo.
         */
        public int CarID;
        public String UsePurpose;
        public String UsePlace;
        public String DateLeavePlan;
        public String DateArrivePlan;
        public int UseLeaderEmp;
        public String UsePeople;
        public int UsePeopleNum;
        public String CarInfo;
        public String UseCarDriver;
        public String UseNote;
        public String UseApplyDatetime;
        public String DateLeave;
        public String DateArrive;
        public String UseLeaderEmpName;
        public int IsFinish;
        public String check;
    }
}
