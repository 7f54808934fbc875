/*
 * Holds five workflow values as strings and sets all of them through one constructor in a fixed
 * order. Because every argument is a String, swapping two of them still compiles but stores the
 * wrong values.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;

public class ModelPostData implements Serializable{
    public String _refID;
    public String _refTable;
    public String _flowNodeID;//流程节点id
    public String _action;
    public String _flowMultiSignID;

    /**
     * There is no no-argument constructor, so every instance needs all five values up front. A
     * null argument leaves that field null.
     */
    public ModelPostData(String _refID, String _refTable, String _flowNodeID, String _action, String _flowMultiSignID) {
        this._refID = _refID;
        this._refTable = _refTable;
        this._flowNodeID = _flowNodeID;
        this._action = _action;
        this._flowMultiSignID = _flowMultiSignID;
    }
}
