/*
 * Holds a page of serializable rows with a separate total. Each row adds two fields, Number and
 * isChecked, that carry starting values of their own.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelSBList implements Serializable{

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public int Id;
        public String EquipName;
        public String EquipNumber;
        public String EquipModel;
        public int EquipTotalCount;
        public String EquipNote;
        public String CreatorEmpName;
        public int EquipId;
        public int SJKC;
        /**
         * Starts at 1 rather than 0, so a new row already holds a Number of 1 until changed.
         */
        public int Number = 1;
        /**
         * False until set.
         */
        public boolean isChecked;

    }
}
