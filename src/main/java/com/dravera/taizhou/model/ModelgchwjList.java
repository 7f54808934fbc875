/*
 * Holds one page of attachment rows with a total count; each row has a name, upload and change
 * dates, size, grade, version, tag, uploader, extension and path data.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelgchwjList implements Serializable {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int AttachID;
        public String AttachName;
        public String AttachDateUpload;
        public String AttachDateChange;
        public int AttachSize;
        public int AttachGrade;
        public int AttachVer;
        public String AttachTag;
        public int AttachEmpID;
        public String AttachEmpName;
        public String AttachExt;
        public String AttachOrderPath;
        public String AttachPathIDs;
        /**
         * state and _parentId are stored as given, and because _parentId is an int, a row with no
         * parent set reads as 0.
         */
        public String state;
        public int _parentId;
    }
}
