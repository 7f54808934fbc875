/*
 * Serializable pair of public String fields, both null until assigned.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;

public class ModelType implements Serializable {

    public String StampBorrowType;
    public String StampBorrowTypeName;
}
