/*
 * Serializable snapshot of the signed-in customer, filled from a parsed Context by updateFrom and
 * used to display the CRN.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class Customer implements Serializable {

	public String crn;
	public Name name;
	public Date systemDate;

	public String partnerCrn;
	public Name partnerName;

	public Card[] displayableCards;

	public void updateFrom(Context context) {

		// A null context leaves every field as it was.
		if (null == context) {
			return;
		}

		// Overwrites each copied field even with null; displayableCards is not touched.
		this.crn = context.getCrn();
		this.partnerCrn = context.getPartnerCrn();
		this.partnerName = context.getPartnerName();
		this.name = context.getName();
		this.systemDate = context.getSystemDate();

	}

	// Groups a 10-character CRN as "XXX XXX XXXX"
	public String formatCrn() {
		if (crn == null) {
			return "";
		}
		// Trimmed and upper-cased first, so " 123456789a " becomes "123 456 789A"; other lengths
		// return the cleaned string ungrouped.
		String crn = this.crn.trim().toUpperCase(Locale.ENGLISH);
		if (crn.length() == 10) {
			return String.format(
					"%1$s %2$s %3$s",
					crn.substring(0, 3),
					crn.substring(3, 6),
					crn.substring(6));
		} else {
			return crn;
		}
	}

	public Name getName() {
		return name;
	}

	public Name getPartnerName() {
		return partnerName;
	}

	public String getCrn() {
		return this.crn;
	}
}
