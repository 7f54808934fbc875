package com.dravera.taizhou.model;

/**
 * Group details response; the group sits in stateValue.Model with the same fields as a group
 * list row.
 */
public class ModelQunZiLiao {

	public String url;
	public StateValueBean stateValue;
	public Object validationResults;
	public String stateMsg;
	public int stateType;

	public static class StateValueBean {
		public ModelQunList.RowsBean Model;
	}
}
