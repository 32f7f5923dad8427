package com.fenvanor.shiyanbuilding.item;

/**
 * A consultant of one building (Xlb).
 */
public class Zygw {
	private String userId;
	private String name;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
