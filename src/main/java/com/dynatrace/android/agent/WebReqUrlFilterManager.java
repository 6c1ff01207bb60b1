/*
 * Builds an ordered list of request URL filters from properties named "DTXUrlFilter.<n>.UrlName"
 * (a regex) and "DTXUrlFilter.<n>.Filter" (a filter type), counting n from 0. getFilteredReqDesc
 * applies the first filter whose regex occurs in a request description, replacing it with the
 * host, the file name, both, or null. With no filters, descriptions pass through unchanged.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.util.Utility;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class WebReqUrlFilterManager {

	private static final String PROP_URL_FILTER_URL_NAME_SUFFIX = "UrlName";
	private static final String PROP_URL_FILTER_TYPE_SUFFIX = "Filter";
	private static final String PROP_URL_FILTER_PREFIX = "DTXUrlFilter.";
	private static final String LOGTAG = Global.LOG_PREFIX + "WebReqUrlFilterManager";

	private List<WebReqUrlFilter> filterList = new ArrayList<WebReqUrlFilter>();

	/**
	 * Indices must be consecutive: the first index lacking either property, or having an empty
	 * one, ends the scan, so with indices 0 and 2 only 0 is read. An unparsable type or a regex
	 * that fails to compile skips that entry, but the scan continues.
	 */
	public WebReqUrlFilterManager(Map<String, String> properties) {
		int i = 0;
		boolean stop = false;
		do {
			String sKey = PROP_URL_FILTER_PREFIX + i + "." + PROP_URL_FILTER_URL_NAME_SUFFIX;
			String fKey = PROP_URL_FILTER_PREFIX + i + "." + PROP_URL_FILTER_TYPE_SUFFIX;
			i++;
			String pattern = properties.get(sKey);
			String filterType = properties.get(fKey);
			if (pattern != null && pattern.length() != 0 && filterType != null && filterType.length() != 0) {
				WebReqUrlFilter.FilterType fType = WebReqUrlFilter.FilterType.parseFilterType(filterType);
				if (Global.DEBUG) {
					Utility.zlogD(LOGTAG, String.format("Filter expression %d is '%s'", i, pattern));
					Utility.zlogD(LOGTAG, "Filter type is " + fType);
				}

				if (fType != null) {
					try {
						Pattern p = Pattern.compile(pattern);
						filterList.add(new WebReqUrlFilter(fType, p));
					} catch (RuntimeException e) {
						if (Global.DEBUG) {
							Utility.zlogE(LOGTAG, String.format("Can't compile regex pattern from '%s'", pattern));
						}
					}
				}
			} else {
				stop = true;
			}
		} while (!stop);

		if (Global.DEBUG) {
			Utility.zlogD(LOGTAG, "filter count = " + filterList.size());
		}
	}

	/**
	 * Returns the file name part of the URL, i.e. the text after the last "/".
	 */
	public String getFilePart(URL url) {
		// A null result from trimWebRequest becomes "", and a value without "/" is returned whole.
		String file = url.getFile();
		file = Utility.trimWebRequest(file);
		if (file == null) {
			return "";
		}

		if (file.contains("/")) {
			file = file.substring(file.lastIndexOf("/") + 1);
		}
		return file;
	}

	public String getFilteredReqDesc(String reqDesc, URL url) {
		/* Retrieve filter list if filtering is turned on */
		if (filterList.size() <= 0) {
			return reqDesc;
		} else {
			if (Global.DEBUG) {
				Utility.zlogD(LOGTAG, String.format("Looking for matching filter using '%s'", reqDesc));
			}

			/* Find first matching regular expression filter in list */
			for (int i = 0; i < filterList.size(); i++) {
				WebReqUrlFilter filter = filterList.get(i);
				if (filter.getPattern().matcher(reqDesc).find()) {
					/* match found, return request description if required. */
					if (Global.DEBUG) {
						Utility.zlogD(LOGTAG, String.format("Matched reqDesc '%s' against filter expression '%s'", reqDesc, filter.getPattern().pattern()));
					}

					switch (filter.getFilterType()) {
					case SERVER:
						if (url != null) {
							reqDesc = Utility.trimWebRequest(url.getHost());
						}
						break;
					case FILE:
						if (url != null) {
							reqDesc = Utility.trimWebRequest(getFilePart(url));
						}
						break;
					case SERVER_PLUS_FILE:
						if (url != null) {
							reqDesc = Utility.trimWebRequest(url.getHost() + "/" + getFilePart(url));
						}
						break;
					case NONE:
						reqDesc = null;
						break;
					default:
						break;
					}

					if (Global.DEBUG) {
						Utility.zlogD(LOGTAG, String.format("Returning '%s' based on filter type %s", reqDesc, filter.getFilterType()));
					}
					return reqDesc;
				}
			}
		}

		/* no match found, just return original request description */
		if (Global.DEBUG) {
			Utility.zlogD(LOGTAG, "No matching filter found. Filter count is " + filterList.size());
		}
		return reqDesc;
	}

	/**
	 * True once at least one filter compiled successfully in the constructor.
	 */
	public boolean isFilteringUrls() {
		return filterList.size() > 0;
	}

}
