/*
 * Holds the state of one workflow step: completion flags, the current node and step order, integer
 * action codes, and a list of next steps, each with its own candidate users. Data nests one way
 * only, from NextSteps down to each step's Users. Nothing here computes or checks any of it.
 */
package com.dravera.taizhou.model;

import java.util.List;

public class ModelJDInfo {

    public boolean Result;
    public boolean IsFinished;
    public boolean IsFlowFinished;
    public boolean IsLastStep;
    public String DefaultNote;
    public String AllowEditControls;
    public int FlowMultiSignID;
    public int UserID;
    public String UserName;
    public int DepartmentID;
    public String DepartmentName;
    public String Date;
    public String NodeName;
    public int FlowID;
    public int FlowRefID;
    public int FlowNodeID;
    public int StepOrder;
    /**
     * These action codes are plain ints with no named constants here, and any that are unset read
     * 0.
     */
    public int NextAction;
    public int RejectAction;
    public int ChangeAction;
    public int BackAction;
    public int FinishAction;
    public Object SignControls;
    public boolean IsNew;
    public Object Message;
    public int DefaultChoosedStep;
    public String SignDatas;
    public Object LastNote;
    public int CreatorEmpId;
    public Object AgentEmpName;
    public boolean IsNoteRequired;
    public boolean IsAllowUndo;// 是否可以撤销 flase不可已撤销，可以撤销不显示
    public Object FlowName;
    public Object ProgressUrl;
    public Object ActionUrl;
    /**
     * Null until filled, so loop over it only after a null check.
     */
    public List<NextStepsBean> NextSteps;

    public static class NextStepsBean {

        public String NodeName;
        public int NodeID;
        public int NodeType;
        public String ChoosedUsers;
        public String ChoosedUserNames;
        public int DefaultChoosedUser;
        public int Order;
        /**
         * Each next step carries its own user list, which is also null until set.
         */
        public List<UsersBean> Users;

        public static class UsersBean {

            public String Name;
            public int ID;
            /**
             * A String here, while the step's own Order is an int, so sorting users by it compares
             * text: "10" sorts before "9".
             */
            public String Order;
        }
    }
}
