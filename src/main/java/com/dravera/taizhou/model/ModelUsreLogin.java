/*
 * Groups a login result: a Result flag, a UserInfoBean, a session string, name and password text,
 * and two lists of nested beans, all public fields read and written directly.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelUsreLogin {

    public boolean Result;
    public UserInfoBean UserInfo;
    public String SessionID;
    public String name;
    public String password;
    public List<BaseDataBean> BaseData;
    public List<BaseEmployeeBean> BaseEmployee;

    public static class UserInfoBean {

        public int EmpID;
        public String EmpName;
        public int EmpDepID;
        public String EmpDepName;
    }

    public static class BaseDataBean {

        public int BaseID;
        public String BaseName;
        public String BaseNameEng;
        public String BaseOrder;
    }

    public static class BaseEmployeeBean {

        public int EmpID;
        public String EmpName;
        public int EmpDepID;
        public String EmpDepName;
        public int EmpOrder;
        /**
         * The only flag in the employee bean; it starts false for each new instance and changes
         * only by direct assignment.
         */
        public boolean isChecked;
    }
}
