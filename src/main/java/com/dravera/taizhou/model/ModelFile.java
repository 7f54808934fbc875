/*
 * Holds a source path, a save path, a file name and a start and end position.
 */
package com.dravera.taizhou.model;

public class ModelFile {
	public String path;
	public String savePath;
	public String fileName;
	/**
	 * The positions are longs, so offsets past the int range still fit.
	 */
	public long startPosition;
	public long endPosition;
}
