/*
 * One page of list results: total, a permission string and the rows. Each RowsBean is also
 * Serializable, so a single row can be serialized apart from the page.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelBgsqList implements Serializable {

	public int total;
	public String permission;
	public List<RowsBean> rows;

	public static class RowsBean implements Serializable {
		public String ColAttVal4;
		public String DesignChange;
		public int CreatorEmpId;
		public String DesignReason;
		public String FormDate;
		/**
		 * Numbered position of the row within the result set, kept next to the form data.
		 */
		public int row_number;
		public String FlowFinishControls;
		public String Number;
		public String ColAttVal3;
		public int FlowStatusID;
		public String ProjName;
		public String CreatorEmpName;
		public int FormID;
		public String FlowStatusName;
		public String ProjNumber;
		/**
		 * The ids are held in one string rather than a list.
		 */
		public String FlowTurnedEmpIDs;
		public int FlowID;
		public int FlowNodeOrder;
		public String ColAttVal1;
		public int FlowMultiSignStatus;
		public String CreationTime;
		public String FlowName;
		public int FlowNodeTypeID;
		public String ColAttVal9;
	}
}
