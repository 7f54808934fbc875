/*
 * One flat record of public fields with no list wrapper. FlowStatusID, FlowName, FlowStatusName,
 * FlowTurnedEmpIDs and FlowID are typed Object, so readers must check the runtime type before
 * casting.
 */
package com.dravera.taizhou.model;

public class ModelXmGcXxList {

    public int Id;
    public String ProjName;
    public String ProjNumber;
    public String ProjPropertyName;
    public String ProjTypeName;
    public String ProjVoltName;
    public int CreatorEmpId;
    public String ProjEmpName;
    public String PhaseNames;
    public Object FlowStatusID;
    public Object FlowName;
    public Object FlowStatusName;
    public String DateCreate;
    public Object FlowTurnedEmpIDs;
    public String BridgeGuid;
    public int BridgeFact;
    public String DatePlanStart;
    public String DatePlanFinish;
    public Object FlowID;
}
