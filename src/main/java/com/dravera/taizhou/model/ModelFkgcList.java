/*
 * One page of rows with total. Each row joins a project, contract and customer with planned and
 * actual finish dates.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelFkgcList {


	public int total;
	public List<RowsBean> rows;

	public static class RowsBean {
		public String SubPlanFinishDate;
		public String ColAttDate1;
		public String ProjNumber;
		public int Id;
		public String ConSubName;
		public String ProjName;
		public String CreationTime;
		public String SubNumber;
		public String SubFactFinishDate;
		public String CustName;
		public String ConSubNumber;
		/**
		 * The fee is a double; the dates stay strings.
		 */
		public double SubFee;
		public String SubName;
	}
}
