/*
 * Result flag plus four integer counters.
 */
package com.dravera.taizhou.model;

public class ModelCount {

	public boolean Result;
	public int OaGoing;
	public int OaLeave;
	public int OaOfrece;
	public int OaStampUse;
}
