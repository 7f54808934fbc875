/*
 * Three public String fields; two start with fixed values and queryInfo starts null.
 */
package com.dravera.taizhou.model;

public class ModelXmChoose {

    public String RoleJoinProject = "1";
    public String ChooseType = "408";
    public String queryInfo;
}
