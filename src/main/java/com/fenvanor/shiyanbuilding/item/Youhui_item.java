/*
 * Holds one news or discount row as strings. NewsListActivity fills id, title, img and summary
 * from each "list" entry and opens the detail screen with id.
 */
package com.fenvanor.shiyanbuilding.item;

/**
 * A discount or news row (Everything_Activity, NewsListActivity).
 */
public class Youhui_item {
	private String id;
	private String title;
	private String pubdate;
	private String img;
	private String summary;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Write-only: there is no getter for pubdate, so the value is stored but never read back from
	 * here.
	 */
	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
