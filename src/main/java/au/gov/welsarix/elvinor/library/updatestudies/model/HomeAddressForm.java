/*
 * Mutable holder for a home address being entered. It stores two address lines, suburb, state as
 * both a code and display text, postcode, whether the home is in Australia, and a validated flag.
 * Nothing here checks the values. The copy constructor builds a separate instance with the same
 * field values, all of them Strings, a Boolean or a primitive.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

public class HomeAddressForm {

	private String addressLine1;
	private String addressLine2;
	private String suburb;
	private String stateCode;
	private String postcode;
	private String stateLiteral;
	/**
	 * A Boolean, so it stays null until set.
	 */
	private Boolean homeInAustralia;

	/**
	 * Not computed in this class; it is only written by setValidated and read by isValidated.
	 */
	private boolean validated;

	public HomeAddressForm() {
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getStateLiteral() {
		return stateLiteral;
	}

	public String getSuburb() {
		return suburb;
	}

	public Boolean isHomeInAustralia() {
		return homeInAustralia;
	}

	public boolean isValidated() {
		return validated;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public void setHomeInAustralia(Boolean isInAustralia) {
		this.homeInAustralia = isInAustralia;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStateLiteral(String stateLiteral) {
		this.stateLiteral = stateLiteral;
	}

	public void setSuburb(String suburb) {
		this.suburb = suburb;
	}

	public void setValidated(boolean validated) {
		this.validated = validated;
	}

	public HomeAddressForm(HomeAddressForm source) {
		homeInAustralia = source.homeInAustralia;
		addressLine1 = source.addressLine1;
		addressLine2 = source.addressLine2;
		suburb = source.suburb;
		stateCode = source.stateCode;
		stateLiteral = source.stateLiteral;
		postcode = source.postcode;
		validated = source.validated;
	}

}
