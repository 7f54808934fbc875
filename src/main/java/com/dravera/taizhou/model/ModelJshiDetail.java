/*
 * Holds one record together with its alert entries. The nested ModelBean carries the record's
 * title, content, reference and audit fields. list holds ListBean entries, each with an employee,
 * receive text and IsReceive and IsRead flags.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelJshiDetail {

    /**
     * Null until assigned, so code reading the record's fields must check it first.
     */
    public ModelBean model;
    public Object loadingType;
    public Object divid;
    public Object iframeID;
    public Object dgID;
    public String sitePath;
    /**
     * Null unless assigned, so check it before looping.
     */
    public List<ListBean> list;

    public static class ModelBean {

        public int Id;
        public int ProjId;
        public int EventGroupId;
        public String EventTitle;
        public String EventContent;
        /**
         * EventRefId and EventRefTable together point at another record by id and table name, and
         * nothing here checks that they match.
         */
        public int EventRefId;
        public String EventRefTable;
        public int CreatorEmpId;
        public int CreatorDepId;
        public String CreatorEmpName;
        public String CreatorDepName;
        public String CreationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public String LastModificationTime;
        public int DeleterEmpId;
        public String DeleterEmpName;
        public String DeletionTime;
        public int AgenCreatorEmpId;
        public String AgenCreatorEmpName;
        public int AgenLastModifierEmpId;
        public String AgenLastModifierEmpName;
        public int AgenDeleterEmpId;
        public String AgenDeleterEmpName;
    }

    public static class ListBean {

        public int Id;
        /**
         * Nothing here enforces that EventId equals the owning model's Id.
         */
        public int EventId;
        public String ReceiveContent;
        /**
         * These booleans read false when unset, so false can't be told apart from absent.
         */
        public boolean IsReceive;
        public int AlertEmpId;
        public String AlertEmpName;
        public int AlertEmpDepId;
        public String AlertEmpDepName;
        public boolean IsRead;
    }
}
