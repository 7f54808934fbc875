/*
 * Has the same shape as ModelSearch but no filedType field. list starts empty, and each
 * condition's Contract defaults to "like".
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelSearchGk implements Serializable {

    public boolean isGroup;
    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {

        public String Key;
        public String Value;
        public String Contract = "like";
    }
}
