/*
 * Holds a two-level menu tree: a top item and its children list. Each ChildrenBean repeats the
 * item fields but keeps its own children as an untyped Object, so deeper levels have no fixed
 * shape.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelQx implements Serializable {

    public int id;
    public String text;
    public String iconCls;
    public boolean isMust;
    public String orderCode;
    public String attributes;
    public int parentID;
    public boolean isSecond;
    public String MenuImageUrl;
    /**
     * Null when not set, so loop over it only after a null check.
     */
    public List<ChildrenBean> children;

    /**
     * parentID is stored as given, and nothing here checks that it matches the enclosing item's
     * id.
     */
    public static class ChildrenBean {

        public int id;
        public String text;
        public String iconCls;
        public boolean isMust;
        public String orderCode;
        public String attributes;
        public int parentID;
        public boolean isSecond;
        public String MenuImageUrl;
        public Object children;
    }
}
