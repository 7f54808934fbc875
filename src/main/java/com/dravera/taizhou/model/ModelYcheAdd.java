/*
 * Holds the form values for a vehicle-use application as public fields with no logic. Most fields
 * start as empty strings, so they are not null unless set to null; Id, hCarID and the
 * underscore-prefixed flow fields start as null or 0.
 */
package com.dravera.taizhou.model;

public class ModelYcheAdd {

    /**
     * hFormType and _processor are preset at construction and keep these values unless they are
     * overwritten.
     */
    public String hFormType = "SetCar";
    public String Id;
    public String UsePurpose = "";
    public String UsePlace = "";
    public String DateLeavePlan = "";
    public String DateArrivePlan = "";
    public String UseLeaderEmp = "";
    public String UsePeople = "";
    public String UsePeopleNum = "";
    public String CarName = "";
    public String UseCarDriver = "";
    public String UseNote = "";
    public String hCarID;
    public String _processor = "OA,OA.FlowProcessor.OaCarUseFlow";
    public String _refTable;
    /**
     * These int flow fields default to 0 when not set.
     */
    public int _refID;
    public int _flowNodeID;
    public int _flowMultiSignID;
    public int _nextNodeID;
    public String _nextEmpIDs;
    public String _note;
    public String _action;
    public String KmLeave = "";
    public String KmArrive= "";
    public String DateLeave = "";
    public String DateArrive= "";
    /**
     * Fee, distance, fuel and the kilometre values are held as strings here, so no conversion or
     * range check happens in this class.
     */
    public String UseCarFee= "";
    public String UseCarFeeInvoice= "";
    public String UseCheckNote= "";
    public String UseCheckInDepId= "";
    public String UseCheckInEmpId= "";
    public String UseCheckInEmpName= "";
    public String UseCheckInDateTime= "";
    public String Distance= "";
    public String OilQuantity= "";
}
