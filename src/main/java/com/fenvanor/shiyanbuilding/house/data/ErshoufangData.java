/*
 * Holds listing fields, each a String with a getter and setter pair that only read or write the
 * field, with no checks, conversions or links between fields. A record is filled through the
 * setters, or through the public fields id_NewHouseBusiness, tel_contacts and tel_tel, which can
 * also be written directly. ErshoufangAdapter reads six values per row: picture, name, price,
 * address, tel_unit and tel_mianji. Other values, such as counts, dates and coordinates, stay text
 * here, so any arithmetic or comparison needs parsing by the caller first.
 */
package com.fenvanor.shiyanbuilding.house.data;

import java.io.Serializable;

/**
 * Listing record of the second-hand list, and through Zufang_item of the rental list. No
 * serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and data serialized before the change can no longer be read back.
 * Every value is a String, including counts, areas, prices and coordinates. A field never set
 * stays null.
 */
public class ErshoufangData implements Serializable {
	/**
	 * May hold one of the two placeholder texts instead of an image URL. ErshoufangAdapter tests
	 * for those texts and for null before loading.
	 */
	private String pic_NewHouseBusiness;// 图片
	/**
	 * Name, price and address are passed straight to TextView.setText by ErshoufangAdapter, so
	 * their text appears exactly as stored; a null shows as an empty field.
	 */
	private String name_NewHouseBusiness;// 名称
	/**
	 * Status is kept as free text; nothing in this class limits it to a fixed set of values.
	 */
	private String status_NewHouseBusiness;// 状态
	private String address_NewHouseBusiness;// 地址
	private String location_NewHouseBusiness;// 位置
	private String price_NewHouseBusiness;// 售价
	/**
	 * Market price sits beside price_NewHouseBusiness with no link between them; setting one
	 * leaves the other unchanged.
	 */
	private String price_MarketNewHouseBusiness;
	private String favorableTag_NewHouseBusiness;// 优惠信息--tag
	private String favorable_NewHouseBusiness;// 优惠信息

	/**
	 * A picture count stored as text, with nothing here tying it to the picture fields, so it can
	 * disagree with them.
	 */
	private String picNum_NewHouseBusiness;// 图片数量

	private String attentionNum_NewHouseBusiness;// 关注数
	private String applyNum_NewHouseBusiness;// 预约数量
	private String applyNumBaiTeng_NewHouseBusiness;// 预约人数量
	/**
	 * Delivery and opening times, like timeStay below, are text; this class neither parses nor
	 * orders them.
	 */
	private String timeFinish_NewHouseBusiness;// 交房时间
	private String type_NewHouseBusiness;// 物业类型
	private String use_NewHouseBusiness;
	private String doorArea_NewHouseBusiness;
	private String developers_NewHouseBusiness;// 开发商
	private String addressSales_NewHouseBusiness;// 销售地址
	private String timeOpen_NewHouseBusiness;// 开盘时间
	private String timeStay_NewHouseBusiness;
	private String card_NewHouseBusiness;

	/**
	 * Ratios and areas such as these keep whatever units or symbols the source text carries.
	 */
	private String volumeFraction_NewHouseBusiness;
	private String greeningRate_NewHouseBusiness;
	private String totalHouseNm_NewHouseBusiness;// 总户数
	private String coveredArea_NewHouseBusiness;// 总建面
	private String floorArea_NewHouseBusiness;
	/**
	 * mainDoorPic, mainDoor and mainDoorArea are single strings, so a record holds one value of
	 * each rather than a list.
	 */
	private String mainDoorPic_NewHouseBusiness;// 主力户型图片
	private String mainDoor_NewHouseBusiness;// 户型名称
	private String mainDoorArea_NewHouseBusiness;// 户型面积
	private String picSand_Table_NewHouseBusiness;// 沙盘图
	private String sand_TableContent_NewHouseBusiness;// 沙盘说明
	private String picLocation_NewHouseBusiness;// 地理位置图
	private String location_rim_NewHouseBusiness;// 周边配套
	/**
	 * Longitude and latitude have separate setters, so a caller must set both to get a usable
	 * point; setting one alone leaves the other null.
	 */
	private String location_lon_NewHouseBusiness;// 地理位置说明--经度
	private String location_lat_NewHouseBusiness;// 地理位置说明--纬度

	/**
	 * Public like tel_contacts and tel_tel, so a direct write and setId_NewHouseBusiness reach the
	 * same value; the setter adds nothing beyond the assignment.
	 */
	public String id_NewHouseBusiness;

	public String getId_NewHouseBusiness() {
		return id_NewHouseBusiness;
	}

	/**
	 * Each setter in this class stores its argument as given, null and empty text included, with
	 * no trimming.
	 */
	public void setId_NewHouseBusiness(String id_NewHouseBusiness) {
		this.id_NewHouseBusiness = id_NewHouseBusiness;
	}

	public String getPic_NewHouseBusiness() {
		return pic_NewHouseBusiness;
	}

	public void setPic_NewHouseBusiness(String pic_NewHouseBusiness) {
		this.pic_NewHouseBusiness = pic_NewHouseBusiness;
	}

	public String getName_NewHouseBusiness() {
		return name_NewHouseBusiness;
	}

	public void setName_NewHouseBusiness(String name_NewHouseBusiness) {
		this.name_NewHouseBusiness = name_NewHouseBusiness;
	}

	public String getStatus_NewHouseBusiness() {
		return status_NewHouseBusiness;
	}

	public void setStatus_NewHouseBusiness(String status_NewHouseBusiness) {
		this.status_NewHouseBusiness = status_NewHouseBusiness;
	}

	public String getLocation_NewHouseBusiness() {
		return location_NewHouseBusiness;
	}

	public void setLocation_NewHouseBusiness(String location_NewHouseBusiness) {
		this.location_NewHouseBusiness = location_NewHouseBusiness;
	}

	/**
	 * ErshoufangAdapter shows this value unformatted, so any currency or unit has to be part of
	 * the stored string.
	 */
	public String getPrice_NewHouseBusiness() {
		return price_NewHouseBusiness;
	}

	public void setPrice_NewHouseBusiness(String price_NewHouseBusiness) {
		this.price_NewHouseBusiness = price_NewHouseBusiness;
	}

	public String getPrice_MarketNewHouseBusiness() {
		return price_MarketNewHouseBusiness;
	}

	public void setPrice_MarketNewHouseBusiness(
			String price_MarketNewHouseBusiness) {
		this.price_MarketNewHouseBusiness = price_MarketNewHouseBusiness;
	}

	public String getAddress_NewHouseBusiness() {
		return address_NewHouseBusiness;
	}

	public void setAddress_NewHouseBusiness(String address_NewHouseBusiness) {
		this.address_NewHouseBusiness = address_NewHouseBusiness;
	}

	public String getFavorableTag_NewHouseBusiness() {
		return favorableTag_NewHouseBusiness;
	}

	public void setFavorableTag_NewHouseBusiness(
			String favorableTag_NewHouseBusiness) {
		this.favorableTag_NewHouseBusiness = favorableTag_NewHouseBusiness;
	}

	public String getFavorable_NewHouseBusiness() {
		return favorable_NewHouseBusiness;
	}

	public void setFavorable_NewHouseBusiness(String favorable_NewHouseBusiness) {
		this.favorable_NewHouseBusiness = favorable_NewHouseBusiness;
	}

	/**
	 * Returns the count as text; a caller that needs a number must parse it and handle non-numeric
	 * input itself.
	 */
	public String getPicNum_NewHouseBusiness() {
		return picNum_NewHouseBusiness;
	}

	public void setPicNum_NewHouseBusiness(String picNum_NewHouseBusiness) {
		this.picNum_NewHouseBusiness = picNum_NewHouseBusiness;
	}

	public String getAttentionNum_NewHouseBusiness() {
		return attentionNum_NewHouseBusiness;
	}

	public void setAttentionNum_NewHouseBusiness(
			String attentionNum_NewHouseBusiness) {
		this.attentionNum_NewHouseBusiness = attentionNum_NewHouseBusiness;
	}

	public String getApplyNum_NewHouseBusiness() {
		return applyNum_NewHouseBusiness;
	}

	public void setApplyNum_NewHouseBusiness(String applyNum_NewHouseBusiness) {
		this.applyNum_NewHouseBusiness = applyNum_NewHouseBusiness;
	}

	public String getApplyNumBaiTeng_NewHouseBusiness() {
		return applyNumBaiTeng_NewHouseBusiness;
	}

	public void setApplyNumBaiTeng_NewHouseBusiness(
			String applyNumBaiTeng_NewHouseBusiness) {
		this.applyNumBaiTeng_NewHouseBusiness = applyNumBaiTeng_NewHouseBusiness;
	}

	public String getTimeFinish_NewHouseBusiness() {
		return timeFinish_NewHouseBusiness;
	}

	public void setTimeFinish_NewHouseBusiness(
			String timeFinish_NewHouseBusiness) {
		this.timeFinish_NewHouseBusiness = timeFinish_NewHouseBusiness;
	}

	public String getType_NewHouseBusiness() {
		return type_NewHouseBusiness;
	}

	public void setType_NewHouseBusiness(String type_NewHouseBusiness) {
		this.type_NewHouseBusiness = type_NewHouseBusiness;
	}

	public String getUse_NewHouseBusiness() {
		return use_NewHouseBusiness;
	}

	public void setUse_NewHouseBusiness(String use_NewHouseBusiness) {
		this.use_NewHouseBusiness = use_NewHouseBusiness;
	}

	public String getDoorArea_NewHouseBusiness() {
		return doorArea_NewHouseBusiness;
	}

	public void setDoorArea_NewHouseBusiness(String doorArea_NewHouseBusiness) {
		this.doorArea_NewHouseBusiness = doorArea_NewHouseBusiness;
	}

	public String getDevelopers_NewHouseBusiness() {
		return developers_NewHouseBusiness;
	}

	public void setDevelopers_NewHouseBusiness(
			String developers_NewHouseBusiness) {
		this.developers_NewHouseBusiness = developers_NewHouseBusiness;
	}

	public String getAddressSales_NewHouseBusiness() {
		return addressSales_NewHouseBusiness;
	}

	public void setAddressSales_NewHouseBusiness(
			String addressSales_NewHouseBusiness) {
		this.addressSales_NewHouseBusiness = addressSales_NewHouseBusiness;
	}

	public String getTimeOpen_NewHouseBusiness() {
		return timeOpen_NewHouseBusiness;
	}

	public void setTimeOpen_NewHouseBusiness(String timeOpen_NewHouseBusiness) {
		this.timeOpen_NewHouseBusiness = timeOpen_NewHouseBusiness;
	}

	public String getTimeStay_NewHouseBusiness() {
		return timeStay_NewHouseBusiness;
	}

	public void setTimeStay_NewHouseBusiness(String timeStay_NewHouseBusiness) {
		this.timeStay_NewHouseBusiness = timeStay_NewHouseBusiness;
	}

	public String getCard_NewHouseBusiness() {
		return card_NewHouseBusiness;
	}

	public void setCard_NewHouseBusiness(String card_NewHouseBusiness) {
		this.card_NewHouseBusiness = card_NewHouseBusiness;
	}

	public String getVolumeFraction_NewHouseBusiness() {
		return volumeFraction_NewHouseBusiness;
	}

	public void setVolumeFraction_NewHouseBusiness(
			String volumeFraction_NewHouseBusiness) {
		this.volumeFraction_NewHouseBusiness = volumeFraction_NewHouseBusiness;
	}

	public String getGreeningRate_NewHouseBusiness() {
		return greeningRate_NewHouseBusiness;
	}

	public void setGreeningRate_NewHouseBusiness(
			String greeningRate_NewHouseBusiness) {
		this.greeningRate_NewHouseBusiness = greeningRate_NewHouseBusiness;
	}

	public String getTotalHouseNm_NewHouseBusiness() {
		return totalHouseNm_NewHouseBusiness;
	}

	public void setTotalHouseNm_NewHouseBusiness(
			String totalHouseNm_NewHouseBusiness) {
		this.totalHouseNm_NewHouseBusiness = totalHouseNm_NewHouseBusiness;
	}

	public String getCoveredArea_NewHouseBusiness() {
		return coveredArea_NewHouseBusiness;
	}

	public void setCoveredArea_NewHouseBusiness(
			String coveredArea_NewHouseBusiness) {
		this.coveredArea_NewHouseBusiness = coveredArea_NewHouseBusiness;
	}

	public String getFloorArea_NewHouseBusiness() {
		return floorArea_NewHouseBusiness;
	}

	public void setFloorArea_NewHouseBusiness(String floorArea_NewHouseBusiness) {
		this.floorArea_NewHouseBusiness = floorArea_NewHouseBusiness;
	}

	public String getMainDoorPic_NewHouseBusiness() {
		return mainDoorPic_NewHouseBusiness;
	}

	public void setMainDoorPic_NewHouseBusiness(
			String mainDoorPic_NewHouseBusiness) {
		this.mainDoorPic_NewHouseBusiness = mainDoorPic_NewHouseBusiness;
	}

	public String getMainDoor_NewHouseBusiness() {
		return mainDoor_NewHouseBusiness;
	}

	public void setMainDoor_NewHouseBusiness(String mainDoor_NewHouseBusiness) {
		this.mainDoor_NewHouseBusiness = mainDoor_NewHouseBusiness;
	}

	public String getMainDoorArea_NewHouseBusiness() {
		return mainDoorArea_NewHouseBusiness;
	}

	public void setMainDoorArea_NewHouseBusiness(
			String mainDoorArea_NewHouseBusiness) {
		this.mainDoorArea_NewHouseBusiness = mainDoorArea_NewHouseBusiness;
	}

	/**
	 * The sandbox picture and its description are independent fields; either may be set without
	 * the other.
	 */
	public String getPicSand_Table_NewHouseBusiness() {
		return picSand_Table_NewHouseBusiness;
	}

	public void setPicSand_Table_NewHouseBusiness(
			String picSand_Table_NewHouseBusiness) {
		this.picSand_Table_NewHouseBusiness = picSand_Table_NewHouseBusiness;
	}

	public String getSand_TableContent_NewHouseBusiness() {
		return sand_TableContent_NewHouseBusiness;
	}

	public void setSand_TableContent_NewHouseBusiness(
			String sand_TableContent_NewHouseBusiness) {
		this.sand_TableContent_NewHouseBusiness = sand_TableContent_NewHouseBusiness;
	}

	public String getPicLocation_NewHouseBusiness() {
		return picLocation_NewHouseBusiness;
	}

	public void setPicLocation_NewHouseBusiness(
			String picLocation_NewHouseBusiness) {
		this.picLocation_NewHouseBusiness = picLocation_NewHouseBusiness;
	}

	public String getLocation_rim_NewHouseBusiness() {
		return location_rim_NewHouseBusiness;
	}

	public void setLocation_rim_NewHouseBusiness(
			String location_rim_NewHouseBusiness) {
		this.location_rim_NewHouseBusiness = location_rim_NewHouseBusiness;
	}

	/**
	 * Returns the longitude exactly as stored; conversion to a number, and handling of null or
	 * malformed text, falls to the caller.
	 */
	public String getLocation_lon_NewHouseBusiness() {
		return location_lon_NewHouseBusiness;
	}

	public void setLocation_lon_NewHouseBusiness(
			String location_lon_NewHouseBusiness) {
		this.location_lon_NewHouseBusiness = location_lon_NewHouseBusiness;
	}

	public String getLocation_lat_NewHouseBusiness() {
		return location_lat_NewHouseBusiness;
	}

	public void setLocation_lat_NewHouseBusiness(
			String location_lat_NewHouseBusiness) {
		this.location_lat_NewHouseBusiness = location_lat_NewHouseBusiness;
	}

	/**
	 * tel_contacts and tel_tel are public on one declaration, while the next pair is private and
	 * reached only through accessors.
	 */
	public String tel_contacts, tel_tel;
	/**
	 * ErshoufangAdapter shows tel_unit in its huxing view and tel_mianji in its mianji view,
	 * despite the tel_ prefix.
	 */
	private String tel_mianji, tel_unit;

	/**
	 * Read by ErshoufangAdapter on each row bind; returns null until setTel_unit is called.
	 */
	public String getTel_unit() {
		return tel_unit;
	}

	public void setTel_unit(String tel_unit) {
		this.tel_unit = tel_unit;
	}

	public String getTel_mianji() {
		return tel_mianji;
	}

	public void setTel_mianji(String tel_mianji) {
		this.tel_mianji = tel_mianji;
	}

	public String getTel_contacts() {
		return tel_contacts;
	}

	public void setTel_contacts(String tel_contacts) {
		this.tel_contacts = tel_contacts;
	}

	public String getTel_tel() {
		return tel_tel;
	}

	public void setTel_tel(String tel_tel) {
		this.tel_tel = tel_tel;
	}

	/**
	 * This value is separate from tel_tel and tel_contacts; setting any one of the three leaves
	 * the other two unchanged.
	 */
	private String tel_NewHouseBusiness;// 置业顾问

	public String getTel_NewHouseBusiness() {
		return tel_NewHouseBusiness;
	}

	public void setTel_NewHouseBusiness(String tel_NewHouseBusiness) {
		this.tel_NewHouseBusiness = tel_NewHouseBusiness;
	}

}
