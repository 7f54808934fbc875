/*
 * Pairs a total and a permission string with a list of RowsBean records. Only RowsBean implements
 * Serializable, so individual rows can pass through Java serialization but the outer holder
 * cannot.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelXmBdList {

    public int total;
    public String permission;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable{

        public String LeaveTypeName;
        public String GoingTypeName;
        /**
         * Durations such as TimeSpanHour, TimeSpanDay, WorkOverHour and ApplyTotalDayNum are kept
         * as text, so any arithmetic on them needs parsing first.
         */
        public String TimeSpanHour;
        public String DeptName;
        public String EmpIDs;
        public String WorkOverHour;
        public String TimeSpanDay;
        /**
         * TimeSpanAm and TimeSpanPm are ints here, while ModelWcAdd declares fields of the same
         * names as Strings, so copying between them needs conversion.
         */
        public int TimeSpanAm;
        public int TimeSpanPm;
        public int Id;
        public String ApplyTarget;
        public String ApplyNote;
        public int CreatorEmpId;
        public String ApplyBeginDate;
        public String ApplyEndDate;
        public String ApplyTotalDayNum;
        public String ApplyTime;
        public String CreatorEmpName;
        public String FlowFinishDate;
        public String FlowTurnedEmpIDs;
        public String FlowName;
        public int FlowID;
        public int FlowStatusID;
        public String FlowStatusName;
        public int FlowMultiSignID;
        public int FlowMultiSignStatus;
        public int FlowNodeID;
        public String FlowNodeDate;
        public String FlowNodeFromDateTime;
        public String FlowNodeName;
        public int FlowNodeTypeID;
        public int FlowNodeStatusID;
        public String FlowNodeStatusName;
        public int FlowNodeEmpId;
        public String FlowNodeEmpName;
        public String FlowNodeUrl;
        public int FlowNodeOrder;
        public String FlowTitle;
        public String FlowStartDate;
        public int FlowRefID;
        public String FlowRefTable;
        public String RefTable_file;
        /**
         * IsNew starts false, and DialogHeight and DialogWidth start at 0, when not assigned.
         */
        public boolean IsNew;
        public String _action;
        public String _processor;
        public int DialogHeight;
        public int DialogWidth;
        public String CreationTime;
        public String FlowFinishControls;

    }
}
