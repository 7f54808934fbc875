/*
 * Holds one page of project event rows with a total count. Each row carries a title, content, a
 * reference table name and id, a group id, and creator, modifier, deleter and agent employee data.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelgchjshList implements Serializable {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public int ProjId;
        public String EventTitle;
        public String EventContent;
        /**
         * EventRefTable and EventRefId are stored as given, and nothing here checks that they
         * match each other.
         */
        public String EventRefTable;
        public int EventRefId;
        public int EventGroupId;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int CreatorDepId;
        public String CreatorDepName;
        public String CreationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public String LastModificationTime;
        public int DeleterEmpId;
        public String DeleterEmpName;
        public String DeletionTime;
        /**
         * The Agen fields repeat the creator, modifier and deleter roles with their own id and
         * name pairs; the ids default to 0 and the names to null.
         */
        public int AgenCreatorEmpId;
        public String AgenCreatorEmpName;
        public int AgenLastModifierEmpId;
        public String AgenLastModifierEmpName;
        public int AgenDeleterEmpId;
        public String AgenDeleterEmpName;
    }
}
