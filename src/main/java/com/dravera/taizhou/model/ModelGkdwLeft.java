/*
 * Holds a page of customer rows, with total kept apart from the rows list. Each row pairs text
 * fields with type ids and per-customer counts.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelGkdwLeft {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public String CustName;
        public String CustAddress;
        public int CustTypeId;
        public String CustTypeName;
        /**
         * The counts are ints and read 0 when absent, so a 0 can't be told apart from a missing
         * value.
         */
        public int RecordCount;
        public int LinkManCount;
        public int BussCustomerEvaluateCount;
        public String CustPost;
        public String CustDate;
        public String CustRegion;
    }
}
