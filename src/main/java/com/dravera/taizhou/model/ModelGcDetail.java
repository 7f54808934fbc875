/*
 * Holds one project record as plain data: a ModelGcDetail wraps a nested ModelBean that carries
 * the project's fields, and adds page-level values alongside it. Neither class has methods, and
 * nothing here validates or links the fields. Unset ints read 0 and unset references read null.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelGcDetail {

    /**
     * Null until assigned, so any code reading the nested project fields must check it first.
     */
    public ModelBean model;
    /**
     * Loosely typed as Object because the app never reads these values; changing the type
     * can make parsing fail on unexpected shapes.
     */
    public Object loadingType;
    public Object divid;
    public Object iframeID;
    public Object dgID;
    public String sitePath;
    /**
     * A primitive int, so it reads 0 when never set. It is a separate field from the nested
     * IsQuote, and nothing here keeps the two in step.
     */
    public int isquote;
    public int ChildModelId;
    public int Variety;
    public String Guid;



    /**
     * Static nested, so it can be created without an outer instance. It carries data only and has
     * no methods.
     */
    public static class ModelBean {

        public int Id;
        public int ParentId;
        public String ProjName;
        public String ProjNumber;
        public int CustID;
        public String CustName;
        public int ProjEmpId;
        public String ProjEmpName;
        public int ProjDepId;
        public int ProjStatus;
        public int ProjTypeID;
        public int ProjVoltID;
        public int ProjGradeID;
        public int ProjPropertyID;
        public int ProjTaskSource;
        /**
         * Dates and times in this bean are raw strings with no parsing or format check, so
         * comparing or sorting them as dates needs conversion first.
         */
        public String DatePlanStart;
        public String DatePlanFinish;
        /**
         * Held as double, so decimal values such as 0.1 are stored only approximately, and sums
         * can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double ProjBanlanceFee;
        public int ProjBanlanceStatus;
        public int ProjAreaID;
        public int IsQuote;
        public String CustLinkMan;
        public String CustLinkTel;
        public String CustLinkWeb;
        public String ProjJoinDepIds;
        public String ProjPhaseIds;
        public String ProjPhaseInfo;
        public double ProjFee;
        public String ProjFeeSource;
        public String ProjTaskContent;
        public String ProjNote;
        public String TaskBasisName;
        public String TaskBasisNumber;
        public String DatePlanDeliver;
        public String ProjDemand;
        public String ProjNoteOther;
        public int BridgeFact;
        public String BridgeGuid;
        public String ColAttDate1;
        public String ColAttDate2;
        public String ColAttDate3;
        public String ColAttDate4;
        public String ColAttDate5;
        public int ColAttType1;
        public int ColAttType2;
        public int ColAttType3;
        public int ColAttType4;
        public int ColAttType5;
        public int ColAttType6;
        public int ColAttType7;
        public int ColAttType8;
        public int ColAttType9;
        public int ColAttType10;
        public int ColAttType11;
        public String ColAttVal1;
        public String ColAttVal2;
        public String ColAttVal3;
        public String ColAttVal4;
        public String ColAttVal5;
        public String ColAttXml;
        public String DateCreate;
        public int CreatorEmpId;
        public int CreatorDepId;
        public String CreatorEmpName;
        public String CreatorDepName;
        public String CreationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public String LastModificationTime;
        public int DeleterEmpId;
        public String DeleterEmpName;
        public String DeletionTime;
        public int FlowID;
        public String FlowTime;
        public int AgenEmpId;
        public String AgenEmpName;
        /**
         * These wildcard lists carry no element type, so readers must cast each item, and nothing
         * checks the items' shape.
         */
        public List<?> FK_BusProjContractRelation_ProjID;
        public List<?> FK_IsoForm_EngID;
        public List<?> FK_IsoForm_ProjID;
        public List<?> FK_ProjCost_ProjID;
        public List<?> FK_ProjSub_ProjID;
        public List<?> FK_ProjectFavourite_ProjectId;
        /**
         * Typed only as Object, so whatever is stored here has no fixed shape, and readers must
         * cast and null-check it.
         */
        public Object FK_Project_ProjAreaID;
        public Object FK_Project_ProjDepId;
        public Object FK_Project_ProjGradeID;
        public Object FK_Project_ProjPropertyID;
        public Object FK_Project_ProjStatus;
        public Object FK_Project_ProjTaskSource;
        public Object FK_Project_ProjTypeID;
        public Object FK_Project_ProjVoltID;
    }
}
