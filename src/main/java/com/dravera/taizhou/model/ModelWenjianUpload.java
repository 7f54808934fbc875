/*
 * Serializable holder of three public String fields, each null until assigned.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;

public class ModelWenjianUpload implements Serializable {
    public String EmpName;
    public String Name;
    public String UploadDate;
}
