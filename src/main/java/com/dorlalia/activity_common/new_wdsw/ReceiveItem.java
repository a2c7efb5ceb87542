/*
 * Value holder for one entry of GetReceiveActivity, with a name, a code and a description.
 * toString returns the name, so widgets that render items by toString display it.
 */
package com.dorlalia.activity_common.new_wdsw;

final class ReceiveItem {
	private String name;
	private String code;
	private String description;
	final GetReceiveActivity activity;

	public ReceiveItem(GetReceiveActivity p1GetReceiveActivity) {
		this.activity = p1GetReceiveActivity;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String p1) {
		this.name = p1;
		return;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String p1) {
		this.description = p1;
		return;
	}

	public final void setCode(String p1) {
		this.code = p1;
		return;
	}

	/**
	 * Returns null until setName has been called.
	 */
	@Override
	public final String toString() {
		return this.name;
	}
}
