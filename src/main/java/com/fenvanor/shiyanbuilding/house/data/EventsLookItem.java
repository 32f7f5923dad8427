/*
 * Holds one event record with its title, time, count, content and status, an optional linked
 * building (id, title, price, coordinates), a list of EventsLookItem2 entries and a yy value, all
 * kept as plain fields. Three constructors fill different subsets and the no-argument one fills
 * none; getters and setters then read or replace single fields with no checks.
 */
package com.fenvanor.shiyanbuilding.house.data;

import com.baiteng.widget.EventsLookItem2;

import java.util.ArrayList;
import java.util.List;

public class EventsLookItem {
	private String yy;
	private String lookId;
	private String lookTitle;
	private String lookTime;
	private String lookCount;
	private String lookContent;
	private String lookStatus;
	/**
	 * Starts as a new empty list, so the twelve-argument and no-argument constructors leave an
	 * empty list, not null; the list-taking constructors and the setter swap in the caller's own
	 * list object, and a null passed there is kept as null.
	 */
	private List<EventsLookItem2> mLookItem2List = new ArrayList<EventsLookItem2>();
	private String buildId;
	private String buildTitle;
	private String buildPrice;
	private String buildLon;
	private String buildLat;

	/**
	 * Every argument is a String, so a swapped argument still compiles: the order here is
	 * buildLon, buildLat, then buildPrice, then yy, which differs from the field order above.
	 */
	public EventsLookItem(String lookId, String lookTitle, String lookTime,
			String lookCount, String lookContent, String lookStatus,
			String buildId, String buildTitle, String buildLon,
			String buildLat, String buildPrice, String yy) {
		super();
		this.lookId = lookId;
		this.lookTitle = lookTitle;
		this.lookTime = lookTime;
		this.lookCount = lookCount;
		this.lookContent = lookContent;
		this.lookStatus = lookStatus;
		this.buildId = buildId;
		this.buildTitle = buildTitle;
		this.buildLon = buildLon;
		this.buildLat = buildLat;
		this.buildPrice = buildPrice;
		this.yy = yy;
	}

	/**
	 * Sets no building fields, so buildId, buildTitle, buildPrice, buildLon and buildLat stay
	 * null.
	 */
	public EventsLookItem(String lookId, String lookTitle, String lookTime,
			String lookCount, String lookContent, String lookStatus,
			List<EventsLookItem2> mLookItem2List, String yy) {
		super();
		this.lookId = lookId;
		this.lookTitle = lookTitle;
		this.lookTime = lookTime;
		this.lookCount = lookCount;
		this.lookContent = lookContent;
		this.lookStatus = lookStatus;
		this.mLookItem2List = mLookItem2List;
		this.yy = yy;
	}

	/**
	 * Fills every field, with the same argument order as the twelve-argument constructor plus the
	 * list inserted after lookStatus.
	 */
	public EventsLookItem(String lookId, String lookTitle, String lookTime,
			String lookCount, String lookContent, String lookStatus,
			List<EventsLookItem2> mLookItem2List, String buildId,
			String buildTitle, String buildLon, String buildLat,
			String buildPrice, String yy) {
		super();
		this.lookId = lookId;// 带看id
		this.lookTitle = lookTitle;// 带看的标题
		this.lookTime = lookTime;// 带看时间
		this.lookCount = lookCount;// 带看人数
		this.lookContent = lookContent;// 带看描述
		this.lookStatus = lookStatus;// 带看状态
		this.mLookItem2List = mLookItem2List;
		this.buildId = buildId;// 楼盘id
		this.buildTitle = buildTitle;// 楼盘名称
		this.buildLon = buildLon;// 楼盘经度
		this.buildLat = buildLat;// 楼盘纬度
		this.buildPrice = buildPrice;// 楼盘价格
		this.yy = yy;
	}

	/**
	 * Every String field starts null and the list starts empty; values come only through setters.
	 */
	public EventsLookItem() {
		super();
	}

	public String getYy() {
		return yy;
	}

	public void setYy(String yy) {
		this.yy = yy;
	}

	public String getBuildId() {
		return buildId;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}

	public String getBuildTitle() {
		return buildTitle;
	}

	public void setBuildTitle(String buildTitle) {
		this.buildTitle = buildTitle;
	}

	public String getBuildPrice() {
		return buildPrice;
	}

	public void setBuildPrice(String buildPrice) {
		this.buildPrice = buildPrice;
	}

	public String getBuildLon() {
		return buildLon;
	}

	public void setBuildLon(String buildLon) {
		this.buildLon = buildLon;
	}

	public String getBuildLat() {
		return buildLat;
	}

	public void setBuildLat(String buildLat) {
		this.buildLat = buildLat;
	}

	/**
	 * Returns the held list itself, so adding to it changes this item's contents.
	 */
	public List<EventsLookItem2> getmLookItem2List() {
		return mLookItem2List;
	}

	public void setmLookItem2List(List<EventsLookItem2> mLookItem2List) {
		this.mLookItem2List = mLookItem2List;
	}

	public String getLookId() {
		return lookId;
	}

	public void setLookId(String lookId) {
		this.lookId = lookId;
	}

	public String getLookTitle() {
		return lookTitle;
	}

	public void setLookTitle(String lookTitle) {
		this.lookTitle = lookTitle;
	}

	public String getLookTime() {
		return lookTime;
	}

	public void setLookTime(String lookTime) {
		this.lookTime = lookTime;
	}

	public String getLookCount() {
		return lookCount;
	}

	public void setLookCount(String lookCount) {
		this.lookCount = lookCount;
	}

	public String getLookContent() {
		return lookContent;
	}

	public void setLookContent(String lookContent) {
		this.lookContent = lookContent;
	}

	public String getLookStatus() {
		return lookStatus;
	}

	public void setLookStatus(String lookStatus) {
		this.lookStatus = lookStatus;
	}

}
