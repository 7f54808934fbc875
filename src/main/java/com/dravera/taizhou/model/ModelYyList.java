/*
 * Holds one page of stamp-use flow rows with a permission string and a total count, and both
 * classes implement Serializable.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelYyList implements Serializable {
    public String permission;
    public List<RowsBean> rows;
    public int total;

    public static class RowsBean implements Serializable {
        public int Id;
        public int FlowID;
        public String FlowName;
        public int FlowStatusID;
        public String FlowStatusName;
        public String FlowTurnedEmpIDs;
        public String FlowFinishControls;
        /**
         * FlowXml is kept as an unparsed string.
         */
        public String FlowXml;
        public String StampID;
        /**
         * Field names such as StampReturnSrate and StampEmpesult are used exactly as spelled, so
         * renaming one changes any lookup made by field name.
         */
        public int StampReturnSrate;
        public String StampUseDate;
        public String StampEmpesult;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int FlowMultiSignStatus;
        public int FlowNodeOrder;
        public int FlowNodeTypeID;
    }
}
