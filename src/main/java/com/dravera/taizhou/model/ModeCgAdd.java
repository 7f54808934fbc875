/*
 * Request body for an equipment-get form. It holds the form fields plus underscore-prefixed
 * flow-control fields, with _processor preset to a fixed value.
 */
package com.dravera.taizhou.model;

public class ModeCgAdd {
	public String EquipGetApplyDate;
	public String EquipGetCustomer;
	public String EquipGetDate;
	public String EquipGetNote;
	public String EquipId;
	/**
	 * Held as a String here, while ModelCgDetail and ModelCgList read this amount as a double.
	 */
	public String EquipGetMenoy;
	public String Id;
	public int _flowNodeID;
	public String _action;
	public String _note;
	public int _nextNodeID;
	public String _nextEmpIDs;
	public String _processor = "OA,OA.FlowProcessor.OaEquipGetFlow";
	public String _refTable;
	public int _refID;
	public int _flowMultiSignID;
	
}
