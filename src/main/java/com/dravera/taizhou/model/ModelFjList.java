/*
 * One page of attachment rows with total. Each Serializable row holds ids, version, size, type and
 * dates.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelFjList implements Serializable {
	public int total;
	public List<RowsBean> rows;

	public static class RowsBean implements Serializable {
		public int ID;
		public String LastModifyDate;
		public String Type;
		public int AttachVersionID;
		public String EmpName;
		public int Size;
		public int Version;
		/**
		 * A string id kept alongside the int ID and AttachID.
		 */
		public String IDD;
		public String Name;
		public int AttachID;
		public String UploadDate;
	}
}
