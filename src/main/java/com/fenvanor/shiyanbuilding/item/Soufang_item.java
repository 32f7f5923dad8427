/*
 * Holds one search result as strings: id, title, image, address, area, price, sale state and
 * phone. Area can be set but has no getter, so nothing reads it back from here.
 */
package com.fenvanor.shiyanbuilding.item;

/**
 * A search result row (Sousuo_Activity).
 */
public class Soufang_item {
	private String id;
	private String title;
	private String img;
	private String address;
	private String area;
	private String price;
	private String sale;
	private String tel;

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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Write-only: no getter exists, so a value stored here cannot be shown through this class.
	 */
	public void setArea(String area) {
		this.area = area;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSale() {
		return sale;
	}

	public void setSale(String sale) {
		this.sale = sale;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
