package com.dravera.taizhou.model;

import java.util.List;

/**
 * Paged list of the user's system messages (oa/Message/GetList); the rows are read through getters
 * by the XtxxList row.
 */
public class ModelSystemList {
    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {
        private int Id;
        private String MessTitle;
        private String MessLinkTitle;
        private boolean MessIsSystem;
        private String MessEmpName;
        private String MessDate;
        /**
         * "1900-01-01..." while the message is unread.
         */
        private String MessReadDate;

        public int getId() {
            return Id;
        }

        public String getMessTitle() {
            return MessTitle;
        }

        public String getMessLinkTitle() {
            return MessLinkTitle;
        }

        public boolean isMessIsSystem() {
            return MessIsSystem;
        }

        public String getMessEmpName() {
            return MessEmpName;
        }

        public String getMessDate() {
            return MessDate;
        }

        public String getMessReadDate() {
            return MessReadDate;
        }
    }
}
