/*
 * Detail response for an equipment-get record. model holds the record itself and Stock lists the
 * equipment lines tied to it. The Object fields take whatever untyped value the response carries.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelCgDetail {

	public ModelBean model;
	public Object iframeID;
	public Object dgID;
	public Object divid;
	public Object loadingType;
	public String sitePath;
	/**
	 * Each entry pairs an equipment id, name, model and number with its own Id and a count.
	 */
	public List<StockBean> Stock;

	public static class ModelBean {

		public String LastModificationTime;
		public String DeletionTime;
		public String DeleterEmpName;
		/**
		 * Parsed as a double here, whereas ModeCgAdd sends this amount as a String.
		 */
		public double EquipGetMenoy;
		public String FlowTime;
		public int LastModifierEmpId;
		public int CreatorEmpId;
		public String CreatorDepName;
		public String LastModifierEmpName;
		public int Id;
		public String EquipGetDate;
		public String CreationTime;
		public int CreatorDepId;
		public int AgenEmpId;
		public String EquipGetNote;
		public int FlowID;
		public String EquipGetCustomer;
		public String EquipGetApplyDate;
		public String AgenEmpName;
		public int DeleterEmpId;
		public String CreatorEmpName;
	}

	public static class StockBean {

		public int EquipId;
		public String EquipName;
		public String EquipModel;
		public String EquipNumber;
		public int Id;
		/**
		 * An int count, separate from the string EquipNumber.
		 */
		public int Number;
	}
}
