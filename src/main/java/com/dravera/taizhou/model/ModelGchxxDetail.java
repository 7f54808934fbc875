/*
 * Flat holder of one record's details, with no nested types and no behavior. Every text value is
 * kept as a string, including BYQRL, XLCD and TS, so nothing here checks that any of them is
 * numeric.
 */
package com.dravera.taizhou.model;

public class ModelGchxxDetail {

    /**
     * Held as a double, so decimal amounts are approximate.
     */
    public double ProjFee;
    public String StartDatePlan;
    public String FinishDatePlan;
    public int EngID;
    public String EngName;
    public String EngNumber;
    public String ProjDemand;
    public String ProjNoteOther;
    public Object loadingType;
    public Object divid;
    public Object iframeID;
    public Object dgID;
    public String sitePath;
    public String EngVolName;
    public String EngType;
    public String EngHui;
    public String BYQRL;
    public String XLCD;
    public String TS;
    public String EngEmpName;
    public String EngPhaseName;
    public String ProjTaskContent;
}
