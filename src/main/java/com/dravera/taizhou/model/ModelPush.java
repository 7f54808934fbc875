/*
 * Holds a title and a reference to another record by table name and int id.
 */
package com.dravera.taizhou.model;

public class ModelPush  {

    public String Title;
    public String RefTable;
    public int RefID;
}
