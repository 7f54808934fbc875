/*
 * One page of equipment-get rows: total, a permission string and Serializable rows carrying the
 * form fields and flow state.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelCgList implements Serializable {

	public int total;
	public String permission;
	public List<RowsBean> rows;

	public static class RowsBean implements Serializable{
		public int FlowStatusID;
		public int FlowID;
		public String FlowName;
		public int CreatorEmpId;
		public String EquipGetDate;
		public String EquipGetCustomer;
		public String EquipGetApplyDate;
		public String FlowTurnedEmpIDs;
		public String EquipGetNote;
		public double EquipGetMenoy;
		public String CreatorEmpName;
		public int Id;
		public String FlowStatusName;
		/**
		 * Holds the flow definition as text on every row.
		 */
		public String FlowXml;
		public int FlowNodeTypeID;
		public String FlowFinishControls;
		public int FlowNodeOrder;
		public int FlowMultiSignStatus;
	}
}
