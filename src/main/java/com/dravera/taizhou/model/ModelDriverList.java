/*
 * Serializable pair of a driver name and its int Id.
 */
package com.dravera.taizhou.model;

import java.io.Serializable;

public class ModelDriverList implements Serializable {
	public String CarDriver;
	public int Id;
}
