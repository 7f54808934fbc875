package com.dravera.taizhou.model;

/**
 * One mail as oa/OaMail/editInfo returns it; SendEmp holds the recipients' names.
 */
public class ModelYjDetail {

    public ModelBean model;
    public String SendEmp;

    public static class ModelBean {

        public int Id;
        public String MailTitle;
        public String MailNote;
        public String MailDate;
        /**
         * 1 when the recipients are hidden (blind copy).
         */
        public int MailIsBBC;
        public int CreatorEmpId;
        public String CreatorEmpName;
        /**
         * The recipients' EmpIDs and names, comma-separated in the same order.
         */
        public String MailReceiveEmpID;
        public String MailReceiveEmpName;
    }
}
