/*
 * Holds one housing project's listing details as a mutable bean of String fields, each read and
 * written through its own getter and setter pair, with no logic, validation or conversion between
 * them. Because every field is a String, values that look numeric, such as prices, counts, areas,
 * rates and coordinates, stay as text, and any parsing or formatting is left to the code that
 * reads them. The class implements Serializable and all of its state is String, so a whole
 * instance can go through Java serialization as one object. Three fields are public and can also
 * be read or written directly, bypassing their accessors, with the same effect on the object.
 */
package com.fenvanor.shiyanbuilding.house.data;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field null
 * until a setter or a direct assignment fills it; callers must expect null from any getter on a
 * partly filled instance.
 */
public class NewHouseBusinessData implements Serializable{
	/**
	 * Public as well as having accessors, so the id can be changed from outside without going
	 * through setId_NewHouseBusiness; both routes write the same field.
	 */
	public String id_NewHouseBusiness;
	/**
	 * Also public, like the id, so a direct assignment and setName_NewHouseBusiness are
	 * interchangeable.
	 */
	public String name_NewHouseBusiness;
	/**
	 * Kept as free text; nothing here limits it to a fixed set of values, so any comparison
	 * against expected status words must be done by the reader.
	 */
	private String status_NewHouseBusiness;
	private String location_NewHouseBusiness;
	/**
	 * Price and market price are two independent strings; nothing keeps them consistent or derives
	 * one from the other, and neither is parsed.
	 */
	private String price_NewHouseBusiness;
	private String price_MarketNewHouseBusiness;
	private String address_NewHouseBusiness;
	/**
	 * The tag and the favorable text beside it are set separately, so updating one leaves the
	 * other unchanged.
	 */
	private String favorableTag_NewHouseBusiness;
	private String favorable_NewHouseBusiness;
	/**
	 * A picture count held as text; nothing ties it to the picture fields, so it is not recomputed
	 * when pictures change.
	 */
	private String picNum_NewHouseBusiness;
	/**
	 * Attention and apply counts are text, so raising one means parsing it, adding, and writing
	 * the result back through the setter.
	 */
	private String attentionNum_NewHouseBusiness;
	private String applyNum_NewHouseBusiness;
	/**
	 * Separate from applyNum_NewHouseBusiness; the two counts are stored and updated
	 * independently.
	 */
	private String applyNumBaiTeng_NewHouseBusiness;
	/**
	 * Dates and times here and in timeOpen and timeStay are plain text with no enforced format, so
	 * ordering or comparing them needs parsing first.
	 */
	private String timeFinish_NewHouseBusiness;
    private String pic_NewHouseBusiness;    
    private String type_NewHouseBusiness;
    private String use_NewHouseBusiness;
	private String doorArea_NewHouseBusiness;
	private String developers_NewHouseBusiness;
	/**
	 * Private and independent of the public tel_tel field below; setting one never changes the
	 * other.
	 */
	private String tel_NewHouseBusiness;
	private String addressSales_NewHouseBusiness;
	private String timeOpen_NewHouseBusiness;    
    private String timeStay_NewHouseBusiness;
    private String card_NewHouseBusiness;
    /**
     * Volume fraction and greening rate are stored as given, with no range check and no conversion
     * between a percent sign and a decimal.
     */
    private String volumeFraction_NewHouseBusiness;
    private String greeningRate_NewHouseBusiness;
    /**
     * Stored as text even though it is a count, so numeric use needs parsing.
     */
    private String totalHouseNm_NewHouseBusiness;//几栋
    /**
     * Covered area and floor area are separate strings with no unit attached or checked by this
     * class.
     */
    private String coveredArea_NewHouseBusiness;
    private String floorArea_NewHouseBusiness;
    /**
     * The main unit's picture, name and area live in three separate fields; a caller replacing the
     * main unit must update all three to keep them matching.
     */
    private String mainDoorPic_NewHouseBusiness;//主力户型图片
    private String mainDoor_NewHouseBusiness;
    private String mainDoorArea_NewHouseBusiness;
    /**
     * The sand table picture and its text content are set independently, so one can be present
     * while the other stays null.
     */
    private String picSand_Table_NewHouseBusiness;//沙盘图
    private String sand_TableContent_NewHouseBusiness;//沙盘内容
    private String picLocation_NewHouseBusiness;//位置图
    private String location_rim_NewHouseBusiness;//周边情况
    /**
     * Longitude and latitude are kept as strings; Double.parseDouble on either throws
     * NumberFormatException for non-numeric text and NullPointerException when the field was never
     * set.
     */
    private String location_lon_NewHouseBusiness;//经度
    private String location_lat_NewHouseBusiness;//纬度
    
    /**
     * Public, with accessors too, and unrelated to tel_NewHouseBusiness; code reading a phone
     * value must pick which of the two fields it means.
     */
    public String tel_tel;
    
    
	/**
	 * Returns the public field's current value, which may have been assigned directly rather than
	 * through the setter.
	 */
	public String getTel_tel() {
		return tel_tel;
	}
	/**
	 * Writes the same public field that outside code can assign directly.
	 */
	public void setTel_tel(String tel_tel) {
		this.tel_tel = tel_tel;
	}
	/**
     * 获取id_NewHouseBusiness
     * @return this.id_NewHouseBusiness
     */
	public String getId_NewHouseBusiness() {
		// Returns null until an id has been set either way.
		return id_NewHouseBusiness;
	}
	/**
     * 设置id_NewHouseBusiness
     */
	public void setId_NewHouseBusiness(String id_NewHouseBusiness) {
		// Accepts any string, including null or an empty string; no uniqueness or format is
		// checked.
		this.id_NewHouseBusiness = id_NewHouseBusiness;
	}
	/**
     * 获取pic_NewHouseBusiness
     * @return this.pic_NewHouseBusiness
     */
	public String getPic_NewHouseBusiness() {
		// Returns the stored text as is; nothing here checks that it is a usable picture
		// reference.
		return pic_NewHouseBusiness;
	}
	/**
     * 设置pic_NewHouseBusiness
     */
	public void setPic_NewHouseBusiness(String pic_NewHouseBusiness) {
		// Stores the value without checking it, so placeholder text or null passes through
		// unchanged.
		this.pic_NewHouseBusiness = pic_NewHouseBusiness;
	}
	/**
     * 获取name_NewHouseBusiness
     * @return this.name_NewHouseBusiness
     */
	public String getName_NewHouseBusiness() {
		return name_NewHouseBusiness;
	}
	/**
     * 设置name_NewHouseBusiness
     */
	public void setName_NewHouseBusiness(String name_NewHouseBusiness) {
		this.name_NewHouseBusiness = name_NewHouseBusiness;
	}
	/**
     * 获取status_NewHouseBusiness
     * @return this.status_NewHouseBusiness
     */
	public String getStatus_NewHouseBusiness() {
		// Returns whatever text was stored, or null if none was.
		return status_NewHouseBusiness;
	}
	/**
     * 设置status_NewHouseBusiness
     */
	public void setStatus_NewHouseBusiness(String status_NewHouseBusiness) {
		this.status_NewHouseBusiness = status_NewHouseBusiness;
	}
	/**
     * 获取location_NewHouseBusiness
     * @return this.location_NewHouseBusiness
     */
	public String getLocation_NewHouseBusiness() {
		return location_NewHouseBusiness;
	}
	/**
     * 设置location_NewHouseBusiness
     */
	public void setLocation_NewHouseBusiness(String location_NewHouseBusiness) {
		this.location_NewHouseBusiness = location_NewHouseBusiness;
	}
	/**
     * 获取price_NewHouseBusiness
     * @return this.price_NewHouseBusiness
     */
	public String getPrice_NewHouseBusiness() {
		// The price comes back as stored text; callers that sort or sum prices must parse it
		// themselves.
		return price_NewHouseBusiness;
	}
	/**
     * 设置price_NewHouseBusiness
     */
	public void setPrice_NewHouseBusiness(String price_NewHouseBusiness) {
		this.price_NewHouseBusiness = price_NewHouseBusiness;
	}
	/**
     * 获取price_MarketNewHouseBusiness
     * @return this.price_MarketNewHouseBusiness
     */
	public String getPrice_MarketNewHouseBusiness() {
		return price_MarketNewHouseBusiness;
	}
	/**
     * 设置price_MarketNewHouseBusiness
     */
	public void setPrice_MarketNewHouseBusiness(
			String price_MarketNewHouseBusiness) {
		this.price_MarketNewHouseBusiness = price_MarketNewHouseBusiness;
	}
	/**
     * 获取address_NewHouseBusiness
     * @return this.address_NewHouseBusiness
     */
	public String getAddress_NewHouseBusiness() {
		return address_NewHouseBusiness;
	}
	/**
     * 设置address_NewHouseBusiness
     */
	public void setAddress_NewHouseBusiness(String address_NewHouseBusiness) {
		this.address_NewHouseBusiness = address_NewHouseBusiness;
	}
	/**
     * 获取favorableTag_NewHouseBusiness
     * @return this.favorableTag_NewHouseBusiness
     */
	public String getFavorableTag_NewHouseBusiness() {
		return favorableTag_NewHouseBusiness;
	}
	/**
     * 设置favorableTag_NewHouseBusiness
     */
	public void setFavorableTag_NewHouseBusiness(
			String favorableTag_NewHouseBusiness) {
		this.favorableTag_NewHouseBusiness = favorableTag_NewHouseBusiness;
	}
	/**
     * 获取favorable_NewHouseBusiness
     * @return this.favorable_NewHouseBusiness
     */
	public String getFavorable_NewHouseBusiness() {
		return favorable_NewHouseBusiness;
	}
	/**
     * 设置favorable_NewHouseBusiness
     */
	public void setFavorable_NewHouseBusiness(String favorable_NewHouseBusiness) {
		this.favorable_NewHouseBusiness = favorable_NewHouseBusiness;
	}
	/**
     * 获取picNum_NewHouseBusiness
     * @return this.picNum_NewHouseBusiness
     */
	public String getPicNum_NewHouseBusiness() {
		// Returns text, so a caller wanting a number must parse it and handle null.
		return picNum_NewHouseBusiness;
	}
	/**
     * 设置picNum_NewHouseBusiness
     */
	public void setPicNum_NewHouseBusiness(String picNum_NewHouseBusiness) {
		this.picNum_NewHouseBusiness = picNum_NewHouseBusiness;
	}
	/**
     * 获取attentionNum_NewHouseBusiness
     * @return this.attentionNum_NewHouseBusiness
     */
	public String getAttentionNum_NewHouseBusiness() {
		return attentionNum_NewHouseBusiness;
	}
	/**
     * 设置attentionNum_NewHouseBusiness
     */
	public void setAttentionNum_NewHouseBusiness(
			String attentionNum_NewHouseBusiness) {
		// Stores the count as given; no check that it is a non-negative number.
		this.attentionNum_NewHouseBusiness = attentionNum_NewHouseBusiness;
	}
	/**
     * 获取applyNum_NewHouseBusiness
     * @return this.applyNum_NewHouseBusiness
     */
	public String getApplyNum_NewHouseBusiness() {
		return applyNum_NewHouseBusiness;
	}
	/**
     * 设置applyNum_NewHouseBusiness
     */
	public void setApplyNum_NewHouseBusiness(String applyNum_NewHouseBusiness) {
		this.applyNum_NewHouseBusiness = applyNum_NewHouseBusiness;
	}
	/**
     * 获取applyNumBaiTeng_NewHouseBusiness
     * @return this.applyNumBaiTeng_NewHouseBusiness
     */
	public String getApplyNumBaiTeng_NewHouseBusiness() {
		return applyNumBaiTeng_NewHouseBusiness;
	}
	/**
     * 设置applyNumBaiTeng_NewHouseBusiness
     */
	public void setApplyNumBaiTeng_NewHouseBusiness(
			String applyNumBaiTeng_NewHouseBusiness) {
		this.applyNumBaiTeng_NewHouseBusiness = applyNumBaiTeng_NewHouseBusiness;
	}
	/**
     * 获取timeFinish_NewHouseBusiness
     * @return this.timeFinish_NewHouseBusiness
     */
	public String getTimeFinish_NewHouseBusiness() {
		return timeFinish_NewHouseBusiness;
	}
	/**
     * 设置timeFinish_NewHouseBusiness
     */
	public void setTimeFinish_NewHouseBusiness(String timeFinish_NewHouseBusiness) {
		// No format is checked, so any text is accepted as the finish time.
		this.timeFinish_NewHouseBusiness = timeFinish_NewHouseBusiness;
	}
	/**
     * 获取type_NewHouseBusiness
     * @return this.type_NewHouseBusiness
     */
	public String getType_NewHouseBusiness() {
		return type_NewHouseBusiness;
	}
	/**
     * 设置type_NewHouseBusiness
     */
	public void setType_NewHouseBusiness(String type_NewHouseBusiness) {
		this.type_NewHouseBusiness = type_NewHouseBusiness;
	}
	/**
     * 获取use_NewHouseBusiness
     * @return this.use_NewHouseBusiness
     */
	public String getUse_NewHouseBusiness() {
		return use_NewHouseBusiness;
	}
	/**
     * 设置use_NewHouseBusiness
     */
	public void setUse_NewHouseBusiness(String use_NewHouseBusiness) {
		this.use_NewHouseBusiness = use_NewHouseBusiness;
	}
	/**
     * 获取doorArea_NewHouseBusiness
     * @return this.doorArea_NewHouseBusiness
     */
	public String getDoorArea_NewHouseBusiness() {
		return doorArea_NewHouseBusiness;
	}
	/**
     * 设置doorArea_NewHouseBusiness
     */
	public void setDoorArea_NewHouseBusiness(String doorArea_NewHouseBusiness) {
		// Area text is stored as is, with no unit added or removed.
		this.doorArea_NewHouseBusiness = doorArea_NewHouseBusiness;
	}
	/**
     * 获取developers_NewHouseBusiness
     * @return this.developers_NewHouseBusiness
     */
	public String getDevelopers_NewHouseBusiness() {
		return developers_NewHouseBusiness;
	}
	/**
     * 设置developers_NewHouseBusiness
     */
	public void setDevelopers_NewHouseBusiness(String developers_NewHouseBusiness) {
		this.developers_NewHouseBusiness = developers_NewHouseBusiness;
	}
	/**
     * 获取addressSales_NewHouseBusiness
     * @return this.addressSales_NewHouseBusiness
     */
	public String getAddressSales_NewHouseBusiness() {
		return addressSales_NewHouseBusiness;
	}
	/**
     * 设置addressSales_NewHouseBusiness
     */
	public void setAddressSales_NewHouseBusiness(
			String addressSales_NewHouseBusiness) {
		this.addressSales_NewHouseBusiness = addressSales_NewHouseBusiness;
	}
	/**
     * 获取timeOpen_NewHouseBusiness
     * @return this.timeOpen_NewHouseBusiness
     */
	public String getTimeOpen_NewHouseBusiness() {
		return timeOpen_NewHouseBusiness;
	}
	/**
     * 设置timeOpen_NewHouseBusiness
     */
	public void setTimeOpen_NewHouseBusiness(String timeOpen_NewHouseBusiness) {
		this.timeOpen_NewHouseBusiness = timeOpen_NewHouseBusiness;
	}
	/**
     * 获取timeStay_NewHouseBusiness
     * @return this.timeStay_NewHouseBusiness
     */
	public String getTimeStay_NewHouseBusiness() {
		return timeStay_NewHouseBusiness;
	}
	/**
     * 设置timeStay_NewHouseBusiness
     */
	public void setTimeStay_NewHouseBusiness(String timeStay_NewHouseBusiness) {
		this.timeStay_NewHouseBusiness = timeStay_NewHouseBusiness;
	}
	/**
     * 获取card_NewHouseBusiness
     * @return this.card_NewHouseBusiness
     */
	public String getCard_NewHouseBusiness() {
		return card_NewHouseBusiness;
	}
	/**
     * 设置card_NewHouseBusiness
     */
	public void setCard_NewHouseBusiness(String card_NewHouseBusiness) {
		// Stored as given, with no format check.
		this.card_NewHouseBusiness = card_NewHouseBusiness;
	}
	/**
     * 获取volumeFraction_NewHouseBusiness
     * @return this.volumeFraction_NewHouseBusiness
     */
	public String getVolumeFraction_NewHouseBusiness() {
		return volumeFraction_NewHouseBusiness;
	}
	/**
     * 设置volumeFraction_NewHouseBusiness
     */
	public void setVolumeFraction_NewHouseBusiness(
			String volumeFraction_NewHouseBusiness) {
		this.volumeFraction_NewHouseBusiness = volumeFraction_NewHouseBusiness;
	}
	/**
     * 获取greeningRate_NewHouseBusiness
     * @return this.greeningRate_NewHouseBusiness
     */
	public String getGreeningRate_NewHouseBusiness() {
		return greeningRate_NewHouseBusiness;
	}
	/**
     * 设置greeningRate_NewHouseBusiness
     */
	public void setGreeningRate_NewHouseBusiness(
			String greeningRate_NewHouseBusiness) {
		this.greeningRate_NewHouseBusiness = greeningRate_NewHouseBusiness;
	}
	/**
     * 获取totalHouseNm_NewHouseBusiness
     * @return this.totalHouseNm_NewHouseBusiness
     */
	public String getTotalHouseNm_NewHouseBusiness() {
		return totalHouseNm_NewHouseBusiness;
	}
	/**
     * 设置totalHouseNm_NewHouseBusiness
     */
	public void setTotalHouseNm_NewHouseBusiness(
			String totalHouseNm_NewHouseBusiness) {
		// Accepts any text for the count, including non-numeric values.
		this.totalHouseNm_NewHouseBusiness = totalHouseNm_NewHouseBusiness;
	}
	/**
     * 获取coveredArea_NewHouseBusiness
     * @return this.coveredArea_NewHouseBusiness
     */
	public String getCoveredArea_NewHouseBusiness() {
		return coveredArea_NewHouseBusiness;
	}
	/**
     * 设置coveredArea_NewHouseBusiness
     */
	public void setCoveredArea_NewHouseBusiness(String coveredArea_NewHouseBusiness) {
		this.coveredArea_NewHouseBusiness = coveredArea_NewHouseBusiness;
	}
	/**
     * 获取floorArea_NewHouseBusiness
     * @return this.floorArea_NewHouseBusiness
     */
	public String getFloorArea_NewHouseBusiness() {
		return floorArea_NewHouseBusiness;
	}
	/**
     * 设置floorArea_NewHouseBusiness
     */
	public void setFloorArea_NewHouseBusiness(String floorArea_NewHouseBusiness) {
		this.floorArea_NewHouseBusiness = floorArea_NewHouseBusiness;
	}
	/**
     * 获取mainDoorPic_NewHouseBusiness
     * @return this.mainDoorPic_NewHouseBusiness
     */
	public String getMainDoorPic_NewHouseBusiness() {
		return mainDoorPic_NewHouseBusiness;
	}
	/**
     * 设置mainDoorPic_NewHouseBusiness
     */
	public void setMainDoorPic_NewHouseBusiness(String mainDoorPic_NewHouseBusiness) {
		// Changing the picture alone leaves the main unit's name and area as they were.
		this.mainDoorPic_NewHouseBusiness = mainDoorPic_NewHouseBusiness;
	}
	/**
     * 获取mainDoor_NewHouseBusiness
     * @return this.mainDoor_NewHouseBusiness
     */
	public String getMainDoor_NewHouseBusiness() {
		return mainDoor_NewHouseBusiness;
	}
	/**
     * 设置mainDoor_NewHouseBusiness
     */
	public void setMainDoor_NewHouseBusiness(String mainDoor_NewHouseBusiness) {
		this.mainDoor_NewHouseBusiness = mainDoor_NewHouseBusiness;
	}
	/**
     * 获取mainDoorArea_NewHouseBusiness
     * @return this.mainDoorArea_NewHouseBusiness
     */
	public String getMainDoorArea_NewHouseBusiness() {
		return mainDoorArea_NewHouseBusiness;
	}
	/**
     * 设置mainDoorArea_NewHouseBusiness
     */
	public void setMainDoorArea_NewHouseBusiness(
			String mainDoorArea_NewHouseBusiness) {
		this.mainDoorArea_NewHouseBusiness = mainDoorArea_NewHouseBusiness;
	}
	/**
     * 获取picSand_Table_NewHouseBusiness
     * @return this.picSand_Table_NewHouseBusiness
     */
	public String getPicSand_Table_NewHouseBusiness() {
		return picSand_Table_NewHouseBusiness;
	}
	/**
     * 设置picSand_Table_NewHouseBusiness
     */
	public void setPicSand_Table_NewHouseBusiness(
			String picSand_Table_NewHouseBusiness) {
		this.picSand_Table_NewHouseBusiness = picSand_Table_NewHouseBusiness;
	}
	/**
     * 获取sand_TableContent_NewHouseBusiness
     * @return this.sand_TableContent_NewHouseBusiness
     */
	public String getSand_TableContent_NewHouseBusiness() {
		return sand_TableContent_NewHouseBusiness;
	}
	/**
     * 设置sand_TableContent_NewHouseBusiness
     */
	public void setSand_TableContent_NewHouseBusiness(
			String sand_TableContent_NewHouseBusiness) {
		this.sand_TableContent_NewHouseBusiness = sand_TableContent_NewHouseBusiness;
	}
	/**
     * 获取picLocation_NewHouseBusiness
     * @return this.picLocation_NewHouseBusiness
     */
	public String getPicLocation_NewHouseBusiness() {
		return picLocation_NewHouseBusiness;
	}
	/**
     * 设置picLocation_NewHouseBusiness
     */
	public void setPicLocation_NewHouseBusiness(String picLocation_NewHouseBusiness) {
		this.picLocation_NewHouseBusiness = picLocation_NewHouseBusiness;
	}
	/**
     * 获取location_rim_NewHouseBusiness
     * @return this.location_rim_NewHouseBusiness
     */
	public String getLocation_rim_NewHouseBusiness() {
		return location_rim_NewHouseBusiness;
	}
	/**
     * 设置location_rim_NewHouseBusiness
     */
	public void setLocation_rim_NewHouseBusiness(
			String location_rim_NewHouseBusiness) {
		this.location_rim_NewHouseBusiness = location_rim_NewHouseBusiness;
	}
	/**
     * 获取location_lon_NewHouseBusiness
     * @return this.location_lon_NewHouseBusiness
     */
	public String getLocation_lon_NewHouseBusiness() {
		// Returns the raw longitude text; parsing and range checks belong to the caller.
		return location_lon_NewHouseBusiness;
	}
	/**
     * 设置location_lon_NewHouseBusiness
     */
	public void setLocation_lon_NewHouseBusiness(
			String location_lon_NewHouseBusiness) {
		this.location_lon_NewHouseBusiness = location_lon_NewHouseBusiness;
	}
	/**
     * 获取location_lat_NewHouseBusiness
     * @return this.location_lat_NewHouseBusiness
     */
	public String getLocation_lat_NewHouseBusiness() {
		return location_lat_NewHouseBusiness;
	}
	/**
     * 设置location_lat_NewHouseBusiness
     */
	public void setLocation_lat_NewHouseBusiness(
			String location_lat_NewHouseBusiness) {
		// Stores the latitude text without checking that it parses or lies within plus or minus
		// 90.
		this.location_lat_NewHouseBusiness = location_lat_NewHouseBusiness;
	}
	/**
     * 获取tel_NewHouseBusiness
     * @return this.tel_NewHouseBusiness
     */
	public String getTel_NewHouseBusiness() {
		// Reads the private phone field, not the public tel_tel field read by getTel_tel.
		return tel_NewHouseBusiness;
	}
	/**
     * 设置tel_NewHouseBusiness
     */
	public void setTel_NewHouseBusiness(String tel_NewHouseBusiness) {
		// Writes only the private phone field; tel_tel keeps its own value.
		this.tel_NewHouseBusiness = tel_NewHouseBusiness;
	}
	
	
	
}
