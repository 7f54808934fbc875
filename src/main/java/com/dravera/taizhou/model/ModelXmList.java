/*
 * Holds a total and a list of RowsBean rows; only RowsBean implements Serializable, so single rows
 * can be serialized but the holder cannot.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelXmList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable{

        public String _action;
        public int row_number;
        public int Id;
        public String ProjName;
        public String ProjNumber;
        public String CustName;
        public String ProjTypeName;
        public int ColAttType5;
        public String DatePlanFinish;
        public String ProjVoltName;
        public String ProjFeeSource;
        public String PhaseNames;
        public String ProjDemand;
        public String DateCreate;
        public String ProjNoteOther;
        public String DatePlanDeliver;
        public String ProjEmpName;
        public String ProjTaskContent;
        public int BridgeFact;
        public String ProjPropertyName;
        public String state;

        /**
         * ParentId is an int, so an unset value reads as 0 rather than null.
         */
        public int ParentId;
    }
}
