/*
 * One page of file rows with total. Every field is a string, including Size and EmpID.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelFjListHc implements Serializable {

	public int total;
	public List<RowsBean> rows;

	public static class RowsBean{
		public String EmpID;
		public String FileName;
		public String Size;
		public String LastModifiedTime;
		public String RealName;
		public String UploadTime;
		public String EmpName;
	}
}
