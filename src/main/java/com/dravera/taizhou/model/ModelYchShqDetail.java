/*
 * Holds one vehicle-use application detail: a creator id and car info at the top level, placement
 * values, and a nested bean with the request, check-in, audit, fee, distance, fuel and kilometre
 * data. Both classes are Serializable and declare no serialVersionUID, so the JVM computes one
 * from the class shape, and adding or removing a field stops earlier serialized copies from being
 * read.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;

public class ModelYchShqDetail implements Serializable {

    /**
     * CreatorEmpId appears both here and inside ModelBean as separate fields, and nothing copies
     * one into the other.
     */
    public int CreatorEmpId;
    public String CarInfo;
    public ModelBean model;
    /**
     * These values are Object-typed, so each keeps whatever runtime type was assigned.
     */
    public Object divid;
    public Object iframeID;
    public Object loadingType;
    public Object dgID;
    public String sitePath;

    public static class ModelBean implements Serializable {

        public String UsePurpose;
        public String UsePlace;
        public String DateLeavePlan;
        public String DateArrivePlan;
        public int UseLeaderEmp;
        public String AgenEmpName;
        public int AgenEmpId;
        public String UsePeople;
        public int UsePeopleNum;
        public String UseCarDriver;
        public String UseNote;
        public int CarID;
        public String UseCheckNote;
        public int UseCheckInEmpId;
        public String UseCheckInEmpName;
        public int UseCheckInDepId;
        public String UseCheckInDateTime;
        public int CreatorEmpId;
        public String CreatorEmpName;
        public int CreatorDepId;
        public String CreatorDepName;
        public String CreationTime;
        public int LastModifierEmpId;
        public String LastModifierEmpName;
        public String LastModificationTime;
        public int DeleterEmpId;
        public String DeleterEmpName;
        public String DeletionTime;
        public int IsFinish;
        public int FlowID;
        public String FlowTime;
        public String UseApplyDatetime;
        /**
         * The fee, distance and fuel fields are doubles that default to 0.0, so an unset value
         * cannot be told apart from zero.
         */
        public double UseCarFee;
        public double Distance;
        public double OilQuantity;
        public String DateLeave;
        public String DateArrive;
        /**
         * KmLeave and KmArrive are strings while Distance is a double, so any arithmetic on them
         * needs parsing first.
         */
        public String KmLeave;
        public String KmArrive;
        public int UseCarFeeInvoice;
        public int Id;
    }
}
