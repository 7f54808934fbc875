/*
 * Response envelope whose stateValue is a plain string.
 */
package com.dravera.taizhou.model;

public class ModelCreateQun {

	public String url;
	public String stateValue;
	public Object validationResults;
	public String stateMsg;
	public int stateType;
}
