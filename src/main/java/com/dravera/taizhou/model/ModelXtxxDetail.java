/*
 * Holds one message detail as plain public fields with no behavior: four page-placement values, a
 * site path and a nested bean with the message title, date, link, note, sender, flags and dialog
 * size.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelXtxxDetail {

    /**
     * These four values are typed Object, so each keeps whatever runtime type was assigned and
     * callers must check or cast it.
     */
    public Object divid;
    public Object iframeID;
    public Object loadingType;
    public Object dgID;
    public String sitePath;
    public ModelBean model;

    public static class ModelBean {

        public int Id;
        public String MessRefTable;
        public int MessRefID;
        public String MessTitle;
        public String MessDate;
        public String MessTag;
        public String MessLinkUrl;
        public String MessLinkTitle;
        public String MessNote;
        public int MessEmpId;
        public String MessEmpName;
        public boolean MessIsSystem;
        public boolean MessIsAutoReturn;
        public boolean MessIsDeleted;
        public int MessDialogWidth;
        public int MessDialogHeight;
        /**
         * A wildcard list with no fixed element type, so reading entries needs casts; it stays
         * null unless assigned.
         */
        public List<?> FK_OaMessRead_Id;
    }
}
