/*
 * Pairs a total and a permission string with a list of RowsBean rows; both levels implement
 * Serializable, so the object graph can be serialized whole when the list implementation allows
 * it.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelXmJhsList implements Serializable {

    public int total;
    public String permission;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        /**
         * This row has no Id field, unlike most sibling rows, so a caller that needs one must rely
         * on another field.
         */
        public int row_number;
        public String ProjName;
        public String ProjEmpName;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public String CreationTime;
        public String FlowTurnedEmpIDs;
        public int FlowID;
        public String FlowName;
        public int FlowStatusID;
        public String FlowStatusName;
        public String FlowFinishControls;
        public String ColAttVal1;
        public String ColAttVal3;
        public String ColAttVal4;
        public String ColAttVal9;
        public String Number;
        public String CustName;
        public String CustLinkMan;
        public int FormID;
        public int FlowMultiSignStatus;
        public int FlowNodeOrder;
        public int FlowNodeTypeID;
    }
}
