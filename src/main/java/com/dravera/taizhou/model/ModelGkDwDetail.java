/*
 * Holds one customer record. The outer class carries page values and a permission string, and the
 * nested ModelBean carries the customer's contact, bank, staffing and audit fields. Nothing here
 * checks or fills values: unset ints read 0, booleans false and references null.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelGkDwDetail {

    /**
     * Null until assigned, so any code reading the customer fields must check it first.
     */
    public ModelBean model;
    public Object loadingType;
    public Object divid;
    public Object iframeID;
    public Object dgID;
    public String sitePath;
    /**
     * Kept as a raw string; the app does not read it.
     */
    public String permission;

    public static class ModelBean {

        public int Id;
        public String CustName;
        public int CustType;
        /**
         * Held as one string despite the plural name. Nothing here splits it or validates it.
         */
        public String CustTypeIDs;
        public int CustAddressID;
        public String CustWeb;
        public String CustTel;
        public String CustChineseName;
        public String CustChineseTel;
        public String CustChineseTitle;
        public String CustEmail;
        public String CustFax;
        public String CustPost;
        public String CustAddress;
        public String CustEstablishDate;
        public String CustQualification;
        /**
         * Held as a double, so decimal amounts like 0.1 are stored only approximately.
         */
        public double CustCustomerFee;
        public int CustQualiGrade;
        public String EmpDate;
        public int EmpId;
        public String CustBusiness;
        public String CustSpecilIDs;
        public String CustCommercial;
        public String CustBankName;
        public String CustBankTariff;
        public String CustBankAccount;
        public String CustVoltName;
        public String CustTechnologyName;
        public String CustTechnologyTitle;
        public String CustTechnologyTel;
        public String CustBusinessDate;
        public String CustProjectEmpName;
        /**
         * These five ints are independent. Nothing here enforces any relation between them, such
         * as the parts summing to CustPersonAll.
         */
        public int CustPersonAll;
        public int CustProfessionals;
        public int CustEngineers;
        public int CustSkilled;
        public int CustJunior;
        public String CustNote;
        public String CustBusinessCreateDate;
        public String CustDate;
        public int AgenEmpId;
        public String AgenEmpName;
        public int CreatorEmpId;
        public int CreatorDepId;
        public String CreatorEmpName;
        public String CreatorDepName;
        public String CreationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public String LastModificationTime;
        public int DeleterEmpId;
        public int FlowID;
        public String FlowTime;
        /**
         * The relation fields mix Object and wildcard List types, so readers must cast each one
         * and check it for null.
         */
        public Object FK_BussBiddingInfo_CustID;
        public List<?> FK_BussContractSub_ConSubCustId;
        public List<?> FK_BussCustomerEvaluate_CustID;
        public List<?> FK_BussCustomerLinkMan_CustID;
        public List<?> FK_BussCustomerRemember_CustID;
        public Object FK_BussCustomer_CustAddressID;
        public Object FK_BussCustomer_CustType;
        public List<?> FK_BussProjInfoRecords_CustID;
        public List<?> FK_BussTendersInfoDetail_CustomerID;
        public List<?> FK_ProjSub_ColAttType2;
        /**
         * A separate field from CustType above, and nothing here keeps the two consistent.
         */
        public int TypeID;
    }
}
