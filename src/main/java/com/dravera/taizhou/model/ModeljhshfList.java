/*
 * Holds one page of fee rows, each tied to a project id and a contract id, with a date, an amount
 * held as a double, a note, the creator name and a text field, plus a total count.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModeljhshfList{

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public int ProjID;
        public int ConID;
        public String FeeDate;
        public double FeeMoney;
        public String FeeNote;
        /**
         * A boolean that defaults to false, so an unset row reads as not finished.
         */
        public boolean IsFinished;
        public String CreatorEmpName;
        public String text;
    }
}
