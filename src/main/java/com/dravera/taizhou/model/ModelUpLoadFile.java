/*
 * Three public String fields, all null until set; not Serializable.
 */
package com.dravera.taizhou.model;

public class ModelUpLoadFile {
    public String ID;
    public String  EmpName;
    public String UploadDate;
}
