/*
 * Holds the list that Util.fetchSubListItems parses with Gson from a JSON asset, which fills
 * sublist from the JSON key of the same name.
 */
package com.apps.jainjinvaani.framework.dataobjects;

import java.util.List;

public class SubListDO {
	
	private List<SubListItem> sublist;

	public List<SubListItem> getSublist() {
		return sublist;
	}

	public void setSublist(final List<SubListItem> sublist) {
		this.sublist = sublist;
	}

	@Override
	public String toString() {
		return "SubListDO [sublist=" + sublist + "]";
	}
}
