/*
 * Holds one address-book entry's name, telephone number and an extra value; toString returns the
 * name, so list widgets that render items through toString show the contact's name.
 */
package com.dorlalia.activity_common.new_ggfw;

final class ContactInfo {
	private String name;
	private String telephone;
	private String extra;
	final GetAddressListActivity activity;

	public ContactInfo(GetAddressListActivity getAddressListActivity) {
		this.activity = getAddressListActivity;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getTelephone() {
		return this.telephone;
	}

	public final void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final String toString() {
		return this.name;
	}
}
