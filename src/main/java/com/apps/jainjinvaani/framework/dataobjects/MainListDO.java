/*
 * Holds the top-level list that Util.fetchMainListItems parses from mainlist.json with Gson, which
 * fills main_list from the JSON key of the same name.
 */
package com.apps.jainjinvaani.framework.dataobjects;

import java.util.List;

public class MainListDO {
	
	private List<MainListItem> main_list;

	public List<MainListItem> getMain_list() {
		return main_list;
	}

	public void setMain_list(final List<MainListItem> main_list) {
		this.main_list = main_list;
	}

	@Override
	public String toString() {
		return "MainListDO [main_list=" + main_list + "]";
	}
}
