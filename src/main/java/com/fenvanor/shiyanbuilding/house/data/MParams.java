package com.fenvanor.shiyanbuilding.house.data;

/**
 * One request parameter of ShiYanApi's list calls: a key and its value.
 */
public class MParams {
	private String key;
	private String value;

	public MParams(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
