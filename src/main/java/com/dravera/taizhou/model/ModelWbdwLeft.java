/*
 * Carries a total and a list of RowsBean rows; each row stores its own RecordCount, which nothing
 * here keeps in step with total.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelWbdwLeft {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int RecordCount;
        public int Id;
        public String TypeName;
        public String CustQualiGradeName;
        public String CustName;
        public String CustAddress;
        public String CustBusinessCreateDate;
        public int LinkManCount;
        public int BussCustomerEvaluateCount;
    }
}
