/*
 * One page of flow-backed form rows: total, a permission string and Serializable rows. Each row
 * carries project, flow status and node fields.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;
import java.util.List;

public class ModelCbdjList implements Serializable {

	public int total;
	public String permission;
	public List<RowsBean> rows;

	public static class RowsBean implements Serializable {
		public int FlowID;
		public String ProjName;
		public String FormReason;
		public int FlowMultiSignStatus;
		public String FlowXml;
		public int CreatorEmpId;
		public String CreationTime;
		public int FlowStatusID;
		public String ProjEmpName;
		/**
		 * Like ProjPhaseIds below, this holds several ids in one string.
		 */
		public String PhaseIDs;
		public int FormID;
		public String FormNote;
		public String FlowName;
		public String ProjNumber;
		public String FlowStatusName;
		public String ColAttVal1;
		public String FlowTurnedEmpIDs;
		public int FlowNodeTypeID;
		public String CreatorEmpName;
		public String FlowFinishControls;
		public int FlowNodeOrder;
		public String ProjPhaseIds;
	}
}
