/*
 * Detail response for a contract record. model holds the record, and the outer fields carry
 * ProjSubIDs, the creator id, a permission string and untyped Object fields.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelFkht {

	/**
	 * Several ids held in one string.
	 */
	public String ProjSubIDs;
	public int CreatorEmpId;
	public Object dgID;
	public Object divid;
	public Object loadingType;
	public Object iframeID;
	public String sitePath;
	public String permission;
	public ModelBean model;

	public static class ModelBean {

		public String LastModificationTime;
		public String DeletionTime;
		public String DeleterEmpName;
		/**
		 * Each FK_ field typed Object takes whatever untyped value the response carries for that
		 * relation.
		 */
		public Object FK_BussContractSub_ConSubType;
		public Object FK_BussContractSub_ConSubCustId;
		/**
		 * The ColAtt fields come in sets of five, numbered 1 to 5, for Float, Date, Val and Type;
		 * their order in the class varies.
		 */
		public double ColAttFloat4;
		public double ConSubFee;
		public int ColAttType5;
		public String FlowTime;
		public int ConSubCustId;
		public int LastModifierEmpId;
		public int ConSubCategory;
		/**
		 * Both CreateEmpId and CreatorEmpId are kept as separate ints.
		 */
		public int CreateEmpId;
		public int CreatorEmpId;
		public int ConSubStatus;
		public String CreatorDepName;
		public String LastModifierEmpName;
		public int Id;
		public int CreatorDepId;
		public String ConSubDate;
		public int AgenEmpId;
		public Object FK_BussContractSub_ConSubCategory;
		public String CreationTime;
		public String ConSubNumber;
		public String CreateDate;
		public String ConSubNote;
		public Object FK_BussContractSub_ConSubStatus;
		public String ColAttDate1;
		public String ColAttDate2;
		public String ColAttDate3;
		public String ColAttDate4;
		public String ColAttDate5;
		public int DeleterEmpId;
		public double ColAttFloat5;
		public double ColAttFloat1;
		public double ColAttFloat3;
		public double ColAttFloat2;
		public String ColAttVal1;
		public String ColAttVal2;
		public String ColAttVal3;
		public String ColAttVal4;
		public String ColAttVal5;
		public String AgenEmpName;
		public Object FK_BussContractSub_ConID;
		public String CreatorEmpName;
		public String ArchNumber;
		public int FlowID;
		public int ConID;
		public String ConSubName;
		/**
		 * Boolean state, while ConSubStatus, ConSubType and ConSubCategory are ints.
		 */
		public boolean ConIsFeeFinished;
		public int ConSubType;
		public String Condition;
		public int ColAttType2;
		public int ColAttType1;
		public int ColAttType4;
		public int ColAttType3;
		/**
		 * Wildcard lists of related records; their element type is left open.
		 */
		public List<?> FK_ProjSub_ConSubID;
		public List<?> FK_BussSubFeeFact_ConSubId;
		public List<?> FK_BussSubFeeInvoice_ConSubId;
	}
}
