/*
 * Pairs a total count with a list of RowsBean records, and unlike most sibling models keeps every
 * field private behind getter and setter pairs, so all access goes through those methods. Each
 * setter only assigns its argument and each getter only returns the field, with no checks or
 * copies, so a list passed to setRows is the same list the caller still holds.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelTZhList {

    /**
     * Defaults to 0 until setTotal runs; nothing ties it to the size of rows, so the two can
     * differ.
     */
    private int total;
    /**
     * Null until setRows is called, so getRows can return null.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each setter's parameter shadows the field of the same name, so the this prefix is what makes
     * the assignment reach the field rather than the parameter.
     */
    public static class RowsBean {

        private int Id;
        private String Title;
        private String Content;
        private String CreationTime;
        private int CreatorEmpId;
        private String CreatorEmpName;
        private int CreatorDepId;
        private String CreatorDepName;
        /**
         * Int id fields default to 0 and string fields to null, so an unset deleter reads as 0 and
         * null rather than as an absent value.
         */
        private int DeleterEmpId;
        private String DeleterEmpName;
        private String DeletionTime;
        /**
         * Held as a String, unlike the int id fields, so comparisons against it must be textual.
         */
        private String NoticeTypeID;
        private int ReadCount;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getNoticeTypeID() {
            return NoticeTypeID;
        }

        public void setNoticeTypeID(String NoticeTypeID) {
            this.NoticeTypeID = NoticeTypeID;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public int getCreatorEmpId() {
            return CreatorEmpId;
        }

        public void setCreatorEmpId(int CreatorEmpId) {
            this.CreatorEmpId = CreatorEmpId;
        }

        public String getCreatorEmpName() {
            return CreatorEmpName;
        }

        public void setCreatorEmpName(String CreatorEmpName) {
            this.CreatorEmpName = CreatorEmpName;
        }

        public int getCreatorDepId() {
            return CreatorDepId;
        }

        public void setCreatorDepId(int CreatorDepId) {
            this.CreatorDepId = CreatorDepId;
        }

        public String getCreatorDepName() {
            return CreatorDepName;
        }

        public void setCreatorDepName(String CreatorDepName) {
            this.CreatorDepName = CreatorDepName;
        }

        public int getDeleterEmpId() {
            return DeleterEmpId;
        }

        public void setDeleterEmpId(int DeleterEmpId) {
            this.DeleterEmpId = DeleterEmpId;
        }

        public String getDeleterEmpName() {
            return DeleterEmpName;
        }

        public void setDeleterEmpName(String DeleterEmpName) {
            this.DeleterEmpName = DeleterEmpName;
        }

        public String getDeletionTime() {
            return DeletionTime;
        }

        public void setDeletionTime(String DeletionTime) {
            this.DeletionTime = DeletionTime;
        }
    }
}
