/*
 * Holds a set of search conditions. list starts empty rather than null. Each ListBean defaults
 * filedType to "Int" and Contract to "like", so only Key and Value must be set.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelSearch implements Serializable {

    public boolean isGroup;
    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {

        public String filedType = "Int";
        public String Key;
        public String Value;
        public String Contract = "like";
    }
}
