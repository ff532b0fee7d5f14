/*
 * Immutable pair of a formatted modification date and an absolute file path for one grid cell.
 */
package com.beldarex.constant;

public class ImageItem {
	private String path;
	private String date;

	public ImageItem(String date, String path) {
		super();
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}


}
