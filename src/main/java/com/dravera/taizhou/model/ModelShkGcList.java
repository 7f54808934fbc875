/*
 * Holds a page of rows, each with an id, number, name and a double amount, which stores decimals
 * only approximately.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelShkGcList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int ProjID;
        public String ProjNumber;
        public String ProjName;
        public double ConFee;
    }
}
