/*
 * Holds one news detail as public fields: page-placement strings, a site path and a nested bean
 * with the news title, summary, image, content, flow, type, dates, and creator, modifier and
 * deleter data.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelXwNewDetail {

    public String divid;
    public String iframeID;
    public String loadingType;
    public String dgID;
    public String sitePath;
    public ModelBean model;

    public static class ModelBean {

        public int Id;
        public String NewsTitle;
        public String NewsDescription;
        public String NewsImage;
        public String NewsContent;
        public int FlowID;
        public String FlowTime;
        /**
         * Typed Object, unlike the int NewsTypeID next to it, so its runtime type depends on what
         * was assigned.
         */
        public Object FK_OaNew_NewsTypeID;
        public int NewsTypeID;
        public int NewsOrNotice;
        public String NewsDate;
        public String AgenEmpName;
        public int AgenEmpId;
        public String CreationTime;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int CreatorDepId;
        public String CreatorDepName;
        public int DeleterEmpId;
        public String DeleterEmpName;
        public String LastModificationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        /**
         * A wildcard list with no fixed element type, so reading entries needs casts.
         */
        public List<?> FK_OaNewsRead_Id;
    }
}
