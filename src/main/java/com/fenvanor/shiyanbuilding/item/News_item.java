package com.fenvanor.shiyanbuilding.item;

/**
 * A row of the home list (MainActivity). type 0 is a news row (id, title, summary, img), any
 * other type a building (hid, hname, img, price, tel, haddress).
 */
public class News_item {
	private int type;
	private String id;
	private String title;
	private String summary;
	private String img;
	private String hid;
	private String hname;
	private String price;
	private String tel;
	private String haddress;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getHname() {
		return hname;
	}

	public void setHname(String hname) {
		this.hname = hname;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getHaddress() {
		return haddress;
	}

	public void setHaddress(String haddress) {
		this.haddress = haddress;
	}
}
