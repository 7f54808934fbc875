/*
 * Holds a page of contact rows, with total kept apart from the rows list, so nothing forces it to
 * equal rows.size(). Each row is a flat set of strings plus an int Id.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelGkLianXiRen {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public String CustName;
        public String CustLinkManName;
        public String CustLinkManTel;
        public String CustLinkManWeb;
        public String CustLinkManSex;
        public String CustLinkManDepartMent;
        public String CustLinkManJob;
        public String CustLinkManNote;
    }
}
