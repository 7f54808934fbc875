/*
 * Flow-submission body with hFormType and a field named $uplohad$_cache_y12$t1m. _processor is
 * preset to a fixed value.
 */
package com.dravera.taizhou.model;

public class ModelAddPub {
	public String _nextEmpIDs;
	public int _flowNodeID;
	public int _nextNodeID;
	public String $uplohad$_cache_y12$t1m;
	public String hFormType;
	public String _action;
	public String _note;
	public String _processor = "OA,OA.FlowProcessor.OaCarUseFlow";
	public String _refTable;
	public int _refID;
	public int _flowMultiSignID;
}
