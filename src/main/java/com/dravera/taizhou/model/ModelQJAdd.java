/*
 * Holds a form to submit. The request fields start as empty strings rather than null, the
 * underscore fields carry workflow routing values, and _processor is preset to a fixed handler
 * string.
 */
package com.dravera.taizhou.model;

public class ModelQJAdd {

    public String ApplyBeginDate = "";
    public String LeaveTypeID = "";
    /**
     * TimeSpanHour and TimeSpanDay are independent strings. Nothing here checks that they are
     * numeric or keeps them consistent.
     */
    public String TimeSpanHour = "";
    public String TimeSpanDay = "";
    public String ApplyNote = "";
    public String TimeSpanTypeID = "";
    public String Id;
    public String _refTable;
    public int _refID;
    /**
     * The routing ids are ints, so any left unset read 0.
     */
    public int _flowNodeID;
    public int _flowMultiSignID;
    public int _nextNodeID;
    public String _nextEmpIDs;
    public String _note;
    public String _action;
    public String _processor = "OA,OA.FlowProcessor.OaLeaveFlow";
}
