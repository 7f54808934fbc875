/*
 * One page of employee rows with total. Each row holds personal, contact, department, role and
 * settings fields.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelEmploee {

	public int total;
	public List<RowsBean> rows;

	public static class RowsBean {
		public String DepartmentName;
		public String EmpHead;
		public String EmpDepName;
		public String EmpPassword;
		public String EmpBirthDate;
		public String RoleName;
		public String EmpComMail;
		/**
		 * Per-employee page size, held as an int.
		 */
		public int EmpPageSize;
		public boolean EmpIsAgent;
		/**
		 * An int here, while EmpIsAgent, EmpIsBind and EmpIsDeleted are booleans.
		 */
		public int EmpIsSub;
		public String EmpFJNum;
		public String DepartmentOrder;
		public String EmpNote;
		public String EmpSignUrl;
		public String EmpMenuType;
		public String EmpOaMail;
		public int EmpOrder;
		public int EmpDepID;
		public int DepartmentID;
		public String EmpThemesName;
		/**
		 * The two coefficients are doubles.
		 */
		public double PaySkillCoeff;
		public String EmpZWAddress;
		public double PayManageCoeff;
		public String EmpLogin;
		public int DepOrder;
		public String EmpTelNX;
		public boolean EmpIsBind;
		public String EmpIPAddress;
		public String EmpTel;
		public String EmpTitle;
		public String EmpTelWX;
		public String EmpGUId;
		public boolean EmpIsDeleted;
		public String EmpWGAddress;
		public String EmpName;
		public String SalaryPassword;
		public String EmpMacAddress;
		public String EmpPort;
		public String EmpDisk;
		public int EmpID;
		public String EmpComputer;
		/**
		 * Unlike the other fields, isChecked is named in lower camel case.
		 */
		public boolean isChecked;
	}
}
