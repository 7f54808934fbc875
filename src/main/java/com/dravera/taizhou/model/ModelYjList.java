/*
 * Holds one page of mail rows with a total count; each row has a title, sender name, flag, note,
 * date and two separate int ids, Id and MailID.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelYjList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public String MailTitle;
        public String MailEmpName;
        public String MailFlag;
        public String MailNote;
        public String MailDate;
        public int MailID;
    }
}
