/*
 * Holds a status result: a type, a value, a message, a url and loosely typed validation results.
 */
package com.dravera.taizhou.model;

public class ModelJishi {

    public int stateType;
    public int stateValue;
    public String stateMsg;
    public String url;
    public Object validationResults;
}
