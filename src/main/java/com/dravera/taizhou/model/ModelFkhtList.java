package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

/**
 * Page of payable (subcontract) contracts from bussiness/BussContractSub/json, read by
 * AdafkhtList and item WbgcList.
 */
public class ModelFkhtList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {
        public int Id;
        public String ConSubName;
        public String ConSubNumber;
        public String ConSubTypeName;
        public String ConSubCategoryName;
        public String ConSubStatusName;
        public String CustName;
        public double ConSubFee;
        public double AlreadySumFeeMoney;
        public double UnPay;
        public double AlreadySumInvoiceMoney;
        public String ArchNumber;
        public String ConSubDate;
    }
}
