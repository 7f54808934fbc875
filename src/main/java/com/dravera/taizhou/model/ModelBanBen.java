/*
 * Response envelope whose stateValue nests a version record with its name, code, size and update
 * path.
 */
package com.dravera.taizhou.model;

public class ModelBanBen {
	public String url;
	public StateValueBean stateValue;
	public Object validationResults;
	public String stateMsg;
	public int stateType;

	public static class StateValueBean {
		public int isDelete;
		public String CreateDate;
		public String VersionsName;
		public int ID;
		public String UpdateInfo;
		public String DeviceModel;
		public String UpdatePath;
		public int VersionsCode;
		public int FileSize;
		public String AppName;
	}
}
