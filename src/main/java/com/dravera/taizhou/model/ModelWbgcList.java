/*
 * Holds a total and a list of RowsBean entries. Only RowsBean implements Serializable, so a single
 * row can go through Java serialization while the outer holder cannot.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelWbgcList {

    public int total;
    public List<RowsBean> rows;

    /**
     * Every field is public and mutable; ints start at 0 and Strings at null.
     */
    public static class RowsBean implements Serializable{

        public int Id;
        public int row_number;
        public String SubTypeName;
        public String SubName;
        public String SubNumber;
        public String SubEmpName;
        public String ColAttDate1;
        public String CustName;
        public String ProjName;
        public String ProjNumber;
        public String CreationTime;
        public int CreatorEmpId;
        public int FlowID;
        public String FlowName;
        public int FlowStatusID;
        public String FlowStatusName;
        public String FlowTurnedEmpIDs;
    }
}
