/*
 * Flow-submission body for a project record. _processor comes preset; the other fields default to
 * null or 0 until filled.
 */
package com.dravera.taizhou.model;

public class ModeXmAdd {
	public int _flowMultiSignID;
	public int _nextNodeID;
	public String _processor = "Project,Project.FlowProcessor.ProjectMajorProcessor";
	public String _refTable;
	public int _refID;
	public int _flowNodeID;
	public String _action;
	public String _note;
	public String _nextEmpIDs;
	public String _guid;
	public int FatherProjID;
}
