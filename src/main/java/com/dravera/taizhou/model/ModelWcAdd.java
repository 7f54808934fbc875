/*
 * Holds form values for one submission; seven text fields start as empty strings, so they are
 * never null unless reassigned, while Id, _action and the other underscore strings start null and
 * the underscore ints start at 0.
 */
package com.dravera.taizhou.model;

public class ModelWcAdd {
        public String ApplyBeginDate = "";
        public String TimeSpanAm = "";
        public String ApplyEndDate = "";
        public String TimeSpanPm = "";
        public String GoingTypeID = "";
        public String Id;
        public String ApplyTarget = "";
        public String ApplyNote = "";
        public String _action;
        public int _flowNodeID;
        public int _flowMultiSignID;
        public int _refID;
        public String _nextEmpIDs;
        public int _nextNodeID;
        public String _note;
        public String _refTable;
        /**
         * Every new instance carries this fixed comma-separated value unless a caller overwrites
         * it.
         */
        public String _processor = "OA,OA.FlowProcessor.OaGoingFlow";
}
