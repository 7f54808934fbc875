/*
 * One page of car records: total, a permission string and rows. Each row carries the car's details
 * along with driver name and contact fields.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelCarJlList implements Serializable {

	public int total;
	public String permission;
	public List<RowsBean> rows;

	public static class RowsBean {
		public String CarName;
		public String CarDriver;
		public String DriverEmpName;
		public int CreatorEmpId;
		public String CarOil;
		public int CarSeat;
		public String CarNumber;
		public String DriverEmpTelWx;
		public String QualificationsEmpID;
		public String CarBuyDate;
		public int Id;
		public String CarStateName;
		public String DriverEmpNameTel;
	}
}
