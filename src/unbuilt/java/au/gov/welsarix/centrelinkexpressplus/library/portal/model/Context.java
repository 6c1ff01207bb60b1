/*
 * Parses the portal context JSON, which uses upper-case keys, into the customer's and partner's
 * CRNs, names and the system date. Customer.updateFrom then copies these values across. Each field
 * is set only when its key is present, and a parse error in any part, including the date, ends the
 * whole call with an exception.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model;

import app.shared.common.data.model.util.DateFormats;

import java.util.Date;

import org.json.JSONObject;

/**
 * Portal Context
 */
public class Context {

	public String crn;
	public Name name;
	public Date systemDate;

	public String partnerCrn;
	public Name partnerName;

	public static String parseTitleCode(JSONObject titleContainer) {
		// optString returns an empty string when CODE is missing instead of throwing.
		return titleContainer.optString("CODE");
	}

	/**
	 * TITLE is a nested object whose CODE becomes the title; each name part missing from the
	 * container stays unset on the returned Name.
	 */
	public static Name parseName(JSONObject nameContainer) throws Exception {

		Name nameBean = new Name();

		if (nameContainer.has("TITLE")) {
			nameBean.setTitle(parseTitleCode(nameContainer.getJSONObject("TITLE")));
		}
		if (nameContainer.has("LASTNAME")) {
			nameBean.setLastName(nameContainer.getString("LASTNAME"));
		}
		if (nameContainer.has("FIRSTNAME")) {
			nameBean.setFirstName(nameContainer.getString("FIRSTNAME"));
		}
		if (nameContainer.has("MIDDLENAME")) {
			nameBean.setMiddleName(nameContainer.getString("MIDDLENAME"));
		}
		return nameBean;
	}

	// The portal encodes flags as "Y" / other
	public static boolean parseFlag(String flag) {
		// The comparison is exact and case-sensitive: "y" and null both give false.
		return "Y".equals(flag);
	}

	public static Context fromJson(String json) throws Exception {

		Context fs = new Context();
		JSONObject fsJO = new JSONObject(json);

		if (fsJO.has("CUSTOMER_CRN")) {
			fs.setCrn(fsJO.getString("CUSTOMER_CRN"));
		}

		if (fsJO.has("PARTNER_CRN")) {
			fs.setPartnerCrn(fsJO.getString("PARTNER_CRN"));
		}

		if (fsJO.has("CUSTOMER_NAME")) {
			fs.setName(parseName(fsJO.getJSONObject("CUSTOMER_NAME")));
		}

		if (fsJO.has("PARTNER_NAME")) {
			fs.setPartnerName(parseName(fsJO.getJSONObject("PARTNER_NAME")));
		}

		if (fsJO.has("IS_CUST_PPE_PTR")) {
			fs.setCustPpePtr(parseFlag(fsJO.getString("IS_CUST_PPE_PTR")));
		}

		if (fsJO.has("CUST_LOCKED")) {
			fs.setCustLocked(parseFlag(fsJO.getString("CUST_LOCKED")));
		}

		if (fsJO.has("SYSTEM_DATE")) {
			String dateString = fsJO.getString("SYSTEM_DATE");
			// A date the shared format cannot read throws a ParseException out of fromJson, so the
			// whole context is lost rather than only its date.
			fs.setSystemDate(DateFormats.systemDateFormat.parse(dateString));
		}

		return fs;
	}

	public void setCrn(String crn) {
		this.crn = crn;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public void setSystemDate(Date systemDate) {
		this.systemDate = systemDate;
	}

	public void setPartnerCrn(String partnerCrn) {
		this.partnerCrn = partnerCrn;
	}

	public Name getName() {
		return name;
	}

	public void setCustPpePtr(boolean custPpePtr) {

	}

	public void setCustLocked(boolean custLocked) {

	}

	public void setPartnerName(Name partnerName) {
		this.partnerName = partnerName;
	}

	public String getCrn() {
		return crn;
	}

	public Date getSystemDate() {
		return systemDate;
	}

	public Name getPartnerName() {
		return partnerName;
	}

	public String getPartnerCrn() {
		return partnerCrn;
	}


}
