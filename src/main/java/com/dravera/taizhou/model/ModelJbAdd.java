/*
 * Holds a form to submit. The apply fields start as empty strings rather than null, the underscore
 * fields carry workflow routing values, and _processor is preset to a fixed handler string.
 */
package com.dravera.taizhou.model;

public class ModelJbAdd {

    public String ApplyBeginDate = "";
    public String WorkOverHour = "";
    public String ApplyTarget = "";
    public String ApplyNote = "";
    public String Id;
    public String _refTable;
    /**
     * The routing ids are ints, so any not set read 0, not null.
     */
    public int _refID;
    public int _flowNodeID;
    public int _flowMultiSignID;
    public int _nextNodeID;
    public String _nextEmpIDs;
    public String _note;
    public String _action;
    public String _processor = "OA,OA.FlowProcessor.OaWorkingFlow";
}
