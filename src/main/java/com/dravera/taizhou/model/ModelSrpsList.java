/*
 * Holds one page of list results: total gives a count, permission a text value, and rows the
 * entries, each a RowsBean of public fields read and written directly. Both classes implement
 * Serializable, so the whole object, rows included, can go through Java serialization as long as
 * the List implementation put in rows is serializable too.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelSrpsList implements Serializable {

    public int total;
    public String permission;
    public List<RowsBean> rows;


    public static class RowsBean implements Serializable {

        public String FlowFinishControls;
        public int CreatorEmpId;
        public int FlowNodeOrder;
        public int FlowNodeTypeID;
        public String CreatorEmpName;
        public String FlowTurnedEmpIDs;
        public String FlowName;
        public int FlowID;
        public int FlowStatusID;
        public String FlowStatusName;
        public int FlowMultiSignStatus;
        public String ColAttVal10;
        public String ProjNumber;
        public String ReviewName;
        public String FormDate;
        public int FormID;
        public String ProjName;
        public String ColAttVal9;
        public String MeterialName;
        public String MeterialSource;
        public String SignDate;
        public String FlowXml;
    }
}
