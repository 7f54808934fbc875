/*
 * Holds a page of form rows with a total and a permission string. Both levels implement
 * Serializable, and each row combines form, project and flow-status fields.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelPsjlList implements Serializable {

    public int total;
    public String permission;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        /**
         * Kept as a string, so values that look numeric sort as text.
         */
        public String Number;
        public String FormDate;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public String FormNote;
        public int FormID;
        public String ReviewName;
        public String ProjNumber;
        public String ProjName;
        /**
         * Kept as raw text, and nothing here parses it.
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
        public String ColAttVal1;
    }
}
