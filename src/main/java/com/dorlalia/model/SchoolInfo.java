/*
 * Describes one school's server setup: its code, name, login type, a service address, and six
 * address and type pairs with the prefixes mh, jw, xs, kj, oa and rl. MainService reads the code,
 * name and service address when it lists saved schools. toString returns the name, so list
 * adapters show schools by name.
 */
package com.dorlalia.model;

/**
 * 学校服务器设置
 */
public final class SchoolInfo {
	/**
	 * All fields start as empty strings, so a getter whose setter was never called returns ""
	 * rather than null.
	 */
	private String schoolDm = "";
	private String schoolName = "";
	private String loginType = "";
	/**
	 * Each address field pairs with the type field of the same prefix below, for example jwAddress
	 * with jwType. Both are stored exactly as given, with no format check.
	 */
	private String mhAddress = "";
	private String jwAddress = "";
	private String xsAddress = "";
	private String kjAddress = "";
	private String oaAddress = "";
	private String rlAddress = "";
	private String mhType = "";
	private String jwType = "";
	private String xsType = "";
	private String kjType = "";
	private String oaType = "";
	private String rlType = "";
	/**
	 * MainService publishes this one address under the key serviceurl in its school list.
	 */
	private String serviceAddress = "";

	public String getSchoolDm() {
		return schoolDm;
	}

	public void setSchoolDm(String schoolDm) {
		this.schoolDm = schoolDm;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getMhAddress() {
		return mhAddress;
	}

	public void setMhAddress(String mhAddress) {
		this.mhAddress = mhAddress;
	}

	public String getJwAddress() {
		return jwAddress;
	}

	public void setJwAddress(String jwAddress) {
		this.jwAddress = jwAddress;
	}

	public String getXsAddress() {
		return xsAddress;
	}

	public void setXsAddress(String xsAddress) {
		this.xsAddress = xsAddress;
	}

	public String getKjAddress() {
		return kjAddress;
	}

	public void setKjAddress(String kjAddress) {
		this.kjAddress = kjAddress;
	}

	public String getOaAddress() {
		return oaAddress;
	}

	public void setOaAddress(String oaAddress) {
		this.oaAddress = oaAddress;
	}

	public String getRlAddress() {
		return rlAddress;
	}

	public void setRlAddress(String rlAddress) {
		this.rlAddress = rlAddress;
	}

	public String getMhType() {
		return mhType;
	}

	public void setMhType(String mhType) {
		this.mhType = mhType;
	}

	public String getJwType() {
		return jwType;
	}

	public void setJwType(String jwType) {
		this.jwType = jwType;
	}

	public String getXsType() {
		return xsType;
	}

	public void setXsType(String xsType) {
		this.xsType = xsType;
	}

	public String getKjType() {
		return kjType;
	}

	public void setKjType(String kjType) {
		this.kjType = kjType;
	}

	public String getOaType() {
		return oaType;
	}

	public void setOaType(String oaType) {
		this.oaType = oaType;
	}

	public String getRlType() {
		return rlType;
	}

	public void setRlType(String rlType) {
		this.rlType = rlType;
	}

	public String getServiceAddress() {
		return serviceAddress;
	}

	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	/**
	 * Returns the school name. It is null only if setSchoolName(null) was called.
	 */
	public String toString() {
		return schoolName;
	}
}
