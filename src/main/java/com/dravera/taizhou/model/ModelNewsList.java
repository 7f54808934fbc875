/*
 * Holds a page of news rows with a separate total. Each row has a title, a date string, an author
 * name and a type id with its name.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelNewsList {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int Id;
        public String NewsTitle;
        public String NewsDate;
        public String CreatorEmpName;
        public int NewsTypeID;
        public String NewsTypeName;
    }
}
