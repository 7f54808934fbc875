/*
 * Holds one contract detail: placement values, a creator id, a permission string and a ProjIDs
 * string at the top level. A nested bean carries customer and contact data, contract numbers,
 * dates, codes, fees, audit fields, five numbered groups of generic values and lists of related
 * records. The outer class implements Serializable, but ModelBean does not.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelskhtDetail implements Serializable {

    public String divid;
    public String iframeID;
    public String loadingType;
    public String dgID;
    public String sitePath;
    public int CreatorEmpId;
    public String permission;
    /**
     * ProjIDs is a single string, not a list, so callers must split it themselves.
     */
    public String ProjIDs;
    public ModelBean model;

    public static class ModelBean {

        public int Id;
        public int CustID;
        public String CustName;
        public String CustLinkManName;
        public String CustLinkManTel;
        public String CustLinkManWeb;
        public int ConYear;
        public String ConNumber;
        public String ConMainNumber;
        public String ConStreamNumber;
        public String ConFileNumber;
        public String ConName;
        public String ConDate;
        public int ConArea;
        public String ConNote;
        public String ConPay;
        /**
         * ConType, ConFulfilType and ConStatus are int codes that default to 0. The Object fields
         * FK_BussContract_ConType and FK_BussContract_ConStatus are separate, and nothing keeps
         * them consistent with these codes.
         */
        public int ConType;
        public int ConFulfilType;
        public int ConStatus;
        /**
         * The fee fields are doubles, so amounts such as 0.1 are stored as the nearest binary
         * value, and sums can show small rounding errors.
         */
        public double ConFee;
        public double ConBalanceFee;
        public boolean ConIsFeeFinished;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int CreatorDepId;
        public String CreatorDepName;
        public String CreationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public String LastModificationTime;
        public int DeleterEmpId;
        public String DeleterEmpName;
        public String DeletionTime;
        public Object FK_BussContract_ConType;
        public Object FK_BussContract_ConStatus;
        public String FlowTime;
        /**
         * There are five numbered slots, each made of a string value, an int type, a date string
         * and a double; the groups line up only by their numeric suffix, and nothing here enforces
         * which field of a slot is filled.
         */
        public String ColAttVal1;
        public String ColAttVal2;
        public String ColAttVal3;
        public String ColAttVal4;
        public String ColAttVal5;
        public int ColAttType1;
        public int ColAttType2;
        public int ColAttType3;
        public int ColAttType4;
        public int ColAttType5;
        public String ColAttDate1;
        public String ColAttDate2;
        public String ColAttDate3;
        public String ColAttDate4;
        public String ColAttDate5;
        public double ColAttFloat1;
        public double ColAttFloat2;
        public double ColAttFloat3;
        public double ColAttFloat4;
        public double ColAttFloat5;
        public String AgenEmpName;
        public int AgenEmpId;
        public String CreateEmpName;
        public String CreateDate;
        public int CreateEmpId;
        public int FlowID;
        /**
         * FatherID is an int, so a contract with no parent set reads as 0.
         */
        public int FatherID;
        /**
         * Wildcard lists with no fixed element type, so reading entries needs casts, and each
         * stays null unless assigned.
         */
        public List<?> FK_BusProjContractRelation_ConID;
        public List<?> FK_BussFeeFact_ConID;
        public List<?> FK_BussFeeInvoice_ConID;
        public List<?> FK_BussFeePlan_ConID;
        public List<?> FK_BussContractSub_ConID;
        public List<?> FK_BussContractOther_ConID;
    }
}
