/*
 * Holds a page of form rows with a total and a permission string. Both levels implement
 * Serializable, and each row mixes form, project and flow-status fields.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelJfList implements Serializable {

    public int total;
    public String permission;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String ColAttVal1;
        public String ProjEmpName;
        public String CreationTime;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int FormID;
        public String FormReason;
        public String FormNote;
        /**
         * PhaseIDs and ProjPhaseIds are two separate strings, and nothing here keeps them in step
         * or splits them.
         */
        public String PhaseIDs;
        public String ProjPhaseIds;
        public String ProjNumber;
        public String ProjName;
        /**
         * Kept as raw text, and nothing here parses it as XML.
         */
        public String FlowXml;
        public int FlowID;
        public String FlowName;
        public int FlowStatusID;
        public String FlowStatusName;
        public int FlowNodeTypeID;
        public int FlowNodeOrder;
        public int FlowMultiSignStatus;
        public String FlowTurnedEmpIDs;
        public String FlowFinishControls;
    }
}
