/*
 * Data holder whose field names match the JSON keys, because Gson maps by field name by default.
 * Renaming a field silently leaves it null when mainlist.json is parsed.
 */
package com.apps.jainjinvaani.framework.dataobjects;

/**
 * One entry of mainlist.json, filled by Gson: icon names a drawable, sublist_location the asset
 * path of its sublist (or Util.PLACES_CUE_TEXT for the nearby temples screen).
 */
public class MainListItem {

	private String name;

	private String icon;

	/**
	 * MainActivity compares this exactly with Util.PLACES_CUE_TEXT to choose between screens.
	 */
	private String sublist_location;

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(final String icon) {
		this.icon = icon;
	}

	public String getSublist_location() {
		return sublist_location;
	}

	public void setSublist_location(final String sublist_location) {
		this.sublist_location = sublist_location;
	}

	@Override
	public String toString() {
		return "MainListItem [name=" + name + ", icon=" + icon
				+ ", sublist_location=" + sublist_location + "]";
	}

}
