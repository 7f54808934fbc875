/*
 * Holds the values of one form submission as public fields, nearly all Strings that start null,
 * alongside underscore-prefixed fields whose int members start at 0.
 */
package com.dravera.taizhou.model;

public class ModelXmdjAdd {

    public String ProjName;
    public String name;
    public String CustID;
    public String CustName;
    public String Id;
    public String ProjNumber;
    public String ProjDemand;
    public String ProjNoteOther;
    public String CustLinkId;
    public String CustLinkMan;
    public String CustLinkTel;
    public String CustLinkWeb;
    public String DatePlanStart;
    public String DatePlanFinish;
    public String ProjTaskSource;
    public String ProjTaskContent;

    public String TaskBasisNumber;
    public String TaskBasisName;
    public String ProjAreaID;
    public String ProjDepId;
    /**
     * 项目类型
     */
    public String ProjTypeID;
    /**
     * Fields with an _i suffix are separate Strings from their unsuffixed partners; assigning one
     * leaves the other untouched.
     */
    public String ProjTypeID_i;
    public String ProjEmpId;
    public String ProjEmpId_i;
    public String ProjEmpName;
    public String ProjVoltID;
    public String ProjVoltID_i;

    public String ColAttVal1;
    public String ColAttType2;
    public String ProjPropertyID;

    public String _action;
    public int _flowMultiSignID;
    public int _flowNodeID;
    public String _nextEmpIDs;
    public int _nextNodeID;
    public String _note;
    public int _refID;
    public String _refTable;
    public String subBox;

    /**
     * Each new instance carries this fixed comma-separated value unless a caller overwrites it.
     */
    public String _processor= "Project,Project.FlowProcessor.ProjectMajorProcessor";

}
