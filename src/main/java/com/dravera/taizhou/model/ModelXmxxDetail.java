/*
 * Holds one detail record: a nested ModelBean with the full field set, a few top-level values, and
 * a Childs list of ChildsBean summaries. All fields are public, so model and Childs stay null
 * until assigned and readers must check them before use. Nothing here links firstChildId to any
 * entry in Childs or keeps the two consistent.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelXmxxDetail {

    public ModelBean model;
    /**
     * Guid is a top-level String, while ModelBean carries its own BridgeGuid; the two are separate
     * fields.
     */
    public String Guid;
    /**
     * firstChildId is a String while ChildsBean.Id is an int, so matching the two needs a
     * conversion.
     */
    public String firstChildId;
    /**
     * Object-typed fields accept any value; readers must check the runtime type before casting.
     */
    public Object dgID;
    public Object loadingType;
    public Object iframeID;
    public String sitePath;
    public Object divid;
    public List<ChildsBean> Childs;

    public static class ModelBean {

        public int Id;
        /**
         * ParentId is an int, so an unset value reads as 0 rather than null.
         */
        public int ParentId;
        public int ProjStatus;
        public String ProjName;
        public String ProjNumber;
        public String ProjNote;
        public int ProjAreaID;
        public int ProjTypeID;
        public int ProjPropertyID;
        public int ProjGradeID;
        public int ProjVoltID;
        public int ProjDepId;
        public int ProjTaskSource;
        public String ProjTaskContent;
        public String TaskBasisName;
        public String TaskBasisNumber;
        public int ProjEmpId;
        public String ProjDemand;
        public String ProjEmpName;
        /**
         * ProjFee and ProjBanlanceFee are doubles, which start at 0.0 and cannot represent every
         * decimal amount exactly.
         */
        public double ProjFee;
        public String ProjNoteOther;
        public int CustID;
        public String CustName;
        public String CustLinkMan;
        public String CustLinkTel;
        public String CustLinkWeb;
        public String DateCreate;
        public String DatePlanDeliver;
        public String DatePlanStart;
        public String DatePlanFinish;
        /**
         * ProjPhaseIds and ProjJoinDepIds hold text, so any ids inside them have to be parsed by
         * the reader.
         */
        public String ProjPhaseIds;
        public String ProjPhaseInfo;
        public int ColAttType1;
        public int ColAttType2;
        public int IsQuote;
        public String ProjJoinDepIds;
        public int ColAttType3;
        public int ColAttType4;
        public int ColAttType5;
        public String ProjFeeSource;
        public String BridgeGuid;
        public int BridgeFact;
        public String ColAttVal1;
        public String ColAttVal2;
        public String ColAttVal3;
        public String ColAttVal4;
        public String ColAttVal5;
        public String ColAttDate1;
        public String ColAttDate2;
        public String ColAttDate3;
        public String ColAttDate4;
        public String ColAttDate5;
        public String ColAttXml;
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
        public int AgenEmpId;
        public String AgenEmpName;
        public int ColAttType10;
        public int ProjBanlanceStatus;
        public int ColAttType11;
        public double ProjBanlanceFee;
        public int ColAttType6;
        public int ColAttType7;
        public int ColAttType8;
        public int ColAttType9;
        /**
         * The FK_ fields typed Object or List<?> accept any content; list elements can only be
         * read as Object.
         */
        public Object FK_Project_ProjStatus;
        public Object FK_Project_ProjDepId;
        public Object FK_Project_ProjTaskSource;
        public Object FK_Project_ProjVoltID;
        public Object FK_Project_ProjTypeID;
        public Object FK_Project_ProjPropertyID;
        public Object FK_Project_ProjGradeID;
        public Object FK_Project_ProjAreaID;
        public List<?> FK_ProjCost_ProjID;
        public List<?> FK_BusProjContractRelation_ProjID;
        public List<?> FK_IsoForm_ProjID;
        public List<?> FK_ProjSub_ProjID;
        public List<?> FK_IsoForm_EngID;
        public List<?> FK_ProjectFavourite_ProjectId;
    }

    /**
     * ChildsBean types its flow fields as int and String, while ModelXmGcXxList declares the same
     * names as Object, so values moving between them need a type check.
     */
    public static class ChildsBean {

        public int Id;
        public String DateCreate;
        public String PhaseNames;
        public String ProjNumber;
        public String DatePlanFinish;
        public String ProjName;
        public String ProjVoltName;
        public String ProjTypeName;
        public int BridgeFact;
        public String ProjEmpName;
        public String BridgeGuid;
        public int CreatorEmpId;
        public String ProjPropertyName;
        public String FlowTurnedEmpIDs;
        public String FlowStatusName;
        public int FlowStatusID;
        public String FlowName;
        public int FlowID;
    }
}
