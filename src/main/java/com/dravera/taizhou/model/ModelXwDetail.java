/*
 * Holds one notice detail: four page-placement strings, a site path and one nested bean with the
 * notice title, content, type id, read count, creator data and deletion data. Unlike the sibling
 * models, every field is private and reached only through plain getter and setter pairs, and none
 * of them validate, copy or transform a value. A caller fills the wrapper through setters and
 * reads the nested bean through getModel.
 */
package com.dravera.taizhou.model;

public class ModelXwDetail {

    private String divid;
    private String iframeID;
    private String loadingType;
    private String dgID;
    private String sitePath;
    /**
     * Null until setModel runs, and getModel returns this same reference, so changing the bean
     * through it changes this wrapper's bean too.
     */
    private ModelBean model;

    public String getDivid() {
        return divid;
    }

    public void setDivid(String divid) {
        this.divid = divid;
    }

    public String getIframeID() {
        return iframeID;
    }

    public void setIframeID(String iframeID) {
        this.iframeID = iframeID;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getDgID() {
        return dgID;
    }

    public void setDgID(String dgID) {
        this.dgID = dgID;
    }

    public String getSitePath() {
        return sitePath;
    }

    public void setSitePath(String sitePath) {
        this.sitePath = sitePath;
    }

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * A static nested class, so it can be built without an outer instance. Its private fields
     * start with capital letters while the accessors use normal bean naming; for example, the
     * field Title is reached through getTitle and setTitle, which JavaBeans introspection reports
     * as the property title. Binding by field name therefore sees the capitalized names, and
     * binding by property sees the lower-case ones.
     */
    public static class ModelBean {

        private int Id;
        private String Title;
        private String Content;
        /**
         * These int fields default to 0, so an unset type id, read count or employee id reads as 0
         * and cannot be told apart from a real 0.
         */
        private int NoticeTypeID;
        private int ReadCount;
        /**
         * Times are kept as raw strings, and no parsing or format check happens in this class.
         */
        private String CreationTime;
        private int CreatorEmpId;
        private String CreatorEmpName;
        private int CreatorDepId;
        private String CreatorDepName;
        /**
         * The deleter id, name and deletion time stay at 0 or null unless set, and nothing in this
         * class links them to each other.
         */
        private int DeleterEmpId;
        private String DeleterEmpName;
        private String DeletionTime;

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

        public int getNoticeTypeID() {
            return NoticeTypeID;
        }

        public void setNoticeTypeID(int NoticeTypeID) {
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
