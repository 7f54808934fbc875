/*
 * Holds a page of contact rows with the same fields as ModelGkLianXiRen's rows. The two types are
 * unrelated, though, so one can't be passed where the other is expected.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelGkdwRight {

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
