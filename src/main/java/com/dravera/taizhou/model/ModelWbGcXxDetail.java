/*
 * Holds a detail record: a few top-level values plus one nested ModelBean carrying the full set of
 * fields for a single record. Both levels are plain public fields, so callers read them directly
 * and must null-check model, which stays null until assigned.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelWbGcXxDetail {

    public int CreatorEmpId;
    public String ProjName;
    /**
     * Fields typed Object accept any value, so readers must check the runtime type before casting
     * or a ClassCastException follows.
     */
    public Object dgID;
    public Object loadingType;
    public Object iframeID;
    public String sitePath;
    public Object divid;
    public String ProjNumber;
    public String SubEmpId2;
    /**
     * The outer CreatorEmpId and the one inside ModelBean are separate fields; setting one does
     * not change the other.
     */
    public ModelBean model;
    public String SubEmpId1;

    public static class ModelBean {

        public int Id;
        public String SubName;
        public String SubNumber;
        public String SubFactFinishDate;
        public String SubSpecial;
        public String SubPhase;
        public int SubType;
        public int ProjID;
        public String SubCustName;
        public String SubCustLinkMan;
        public String SubCustLinkTel;
        public String SubCustLinkWeb;
        public String SubContent;
        public String SubPlanFinishDate;
        public String SubReason;
        public String SubAcceptance;
        public int ColAttType1;
        public int ColAttType2;
        public int SubEmpId;
        public String SubEmpName;
        public int ConSubID;
        /**
         * Double fields default to 0.0 and int fields to 0, so an unset value cannot be told apart
         * from a real zero.
         */
        public double SubFee;
        public String ColAttVal1;
        public String ColAttVal2;
        public String ColAttDate1;
        public String ColAttDate2;
        public String ColAttDate3;
        public String ColAttDate4;
        public String ColAttDate5;
        public double ColAttFloat1;
        public double ColAttFloat2;
        public String FlowTime;
        public int FlowID;
        public String CreationTime;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int CreatorDepId;
        public String CreatorDepName;
        public int DeleterEmpId;
        public String DeleterEmpName;
        public String DeletionTime;
        public String LastModificationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public int AgenCreatorEmpId;
        public String AgenCreatorEmpName;
        public int AgenDeleterEmpId;
        public String AgenDeleterEmpName;
        public int AgenLastModifierEmpId;
        public String AgenLastModifierEmpName;
        public Object FK_ProjSub_ColAttType2;
        public Object FK_ProjSub_ConSubID;
        public Object FK_ProjSub_ProjID;
        public Object FK_ProjSub_SubEmpId;
        public Object FK_ProjSub_SubType;
        /**
         * Wildcard lists can only be read as Object and accept no typed additions except null.
         */
        public List<?> FK_BussSubFeeInvoice_ProjSubId;
        public List<?> FK_BussSubFeeFact_ProjSubId;
    }
}
