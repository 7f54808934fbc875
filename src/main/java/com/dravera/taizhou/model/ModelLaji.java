/*
 * Holds search filters, each starting as an empty string so none is null when left unset.
 */
package com.dravera.taizhou.model;

public class ModelLaji {

    public String txtCondtion = "";
    public String DateLower = "";
    public String DateUpper = "";
}
