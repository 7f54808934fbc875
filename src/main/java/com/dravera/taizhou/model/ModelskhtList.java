/*
 * Holds one page of contract rows with a total count. Each row carries both its own fee values and
 * the SumConFee and SumConBalanceFee totals, and nothing here derives one from the other.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelskhtList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public int Id;
        public int Keyid;
        public String ConNumber;
        public double FeeFact;
        public double FeeInvoice;
        public double NoFee;
        /**
         * NewConFee is a String alongside the double ConFee, and ConIsFeeFinished is a String
         * here, while the detail model holds it as a boolean.
         */
        public String NewConFee;
        public String ConName;
        public String CustName;
        public String ConDate;
        public String ConIsFeeFinished;
        public double SumConFee;
        public double SumConBalanceFee;
        public int ConFulfilType;
        public int CreatorEmpId;
        public double ConBalanceFee;
        public double ConFee;
        public int row_number;
        public String ConFulfilTypeName;
        public int FatherID;
        public String FlowName;
        public int FlowIDD;
        public String FlowStatusName;
        public int FlowStatusID;
        public String FlowTurnedEmpIDs;
        public String state;
        /**
         * children is a wildcard list that sits beside FatherID and state; any nesting of rows
         * comes only from the data and is not enforced here.
         */
        public List<?> children;
    }
}
