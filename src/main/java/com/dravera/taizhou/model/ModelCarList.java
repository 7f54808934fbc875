/*
 * One page of car rows with total. Seats and Id are ints; the other details, including CarIsUse,
 * stay strings.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelCarList implements Serializable {
	public int total;
	public List<RowsBean> rows;

	public static class RowsBean {
		public String CarName;
		public String CarDriver;
		public int CarSeat;
		public String CarOil;
		public String CarNumber;
		public String CarIsUse;
		public String CarBuyDate;
		public int Id;
	}
}
