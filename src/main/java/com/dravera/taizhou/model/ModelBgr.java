/*
 * Pair of an employee id and name, both kept as strings; it is Serializable so it can be passed
 * through Java serialization.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;

public class ModelBgr implements Serializable {
	public String KeepEmpId;
	public String KeepEmpName;
}
