/*
 * Holds one contact record for editing. ModelBean carries the contact's fields, CustName holds a
 * customer name at the outer level, and Gender is a list of selectable options.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelLXRDetail {

    public ModelBean model;
    public Object loadingType;
    public Object divid;
    public Object iframeID;
    public Object dgID;
    public String sitePath;
    public String CustName;
    /**
     * Null unless assigned, so check it before listing options.
     */
    public List<GenderBean> Gender;

    public static class ModelBean {

        public int Id;
        public int CustID;
        public String CustLinkManName;
        /**
         * Stored as a free string, and nothing here ties it to one of the Gender options' Values.
         */
        public String CustLinkManSex;
        public String CustLinkManTel;
        public String CustLinkManDepartMent;
        public String CustLinkManJob;
        public String CustLinkManNote;
        public int CustLinkManType;
        public String CustLinkManWeb;
        public int CustLinkManOther;
        public int AgenEmpId;
        public String AgenEmpName;
        public int FlowID;
        public String FlowTime;
        public int CreatorEmpId;
        public int CreatorDepId;
        public String CreatorEmpName;
        public String CreatorDepName;
        public String CreationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public String LastModificationTime;
        public Object FK_BussCustomerLinkMan_CustID;
        public Object FK_BussCustomerLinkMan_CustLinkManType;
    }

    /**
     * Each option has display Text, a Value, and Selected and Disabled flags. Nothing here ensures
     * that only one option is Selected.
     */
    public static class GenderBean {

        public boolean Disabled;
        public Object Group;
        public boolean Selected;
        public String Text;
        public String Value;
    }
}
