/*
 * Holds one deal data row as strings: building id and name, count, price, area, amount and phone,
 * plus a title and content. The title and content have setters only, so nothing reads them back
 * from here.
 */
package com.fenvanor.shiyanbuilding.item;

/**
 * A deal data row (Transaction_data1..3).
 */
public class Transaction_item {
	private String hid;
	private String title;
	private String hname;
	private String num;
	private String price;
	private String area;
	private String amount;
	private String tel;
	private String conetnt;

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	/**
	 * Write-only: there is no getTitle; screens show the building name through getHname.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getHname() {
		return hname;
	}

	public void setHname(String hname) {
		this.hname = hname;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * Write-only: there is no getter for conetnt, so the stored text is never read back from here.
	 */
	public void setConetnt(String conetnt) {
		this.conetnt = conetnt;
	}
}
