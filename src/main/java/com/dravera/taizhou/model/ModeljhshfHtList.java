/*
 * Holds one page of invoice rows, each tied to a project id and a contract id, with a date, an
 * amount held as a double, a note, the creator name and a text field, plus a total count.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModeljhshfHtList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public int ProjID;
        public int ConID;
        public String InvoiceDate;
        public double InvoiceMoney;
        public String InvoiceNote;
        public String CreatorEmpName;
        public String text;
    }
}
