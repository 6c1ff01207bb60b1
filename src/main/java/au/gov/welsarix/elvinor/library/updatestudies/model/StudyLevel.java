/*
 * Gson-mapped study level holding a code, a display literal and three optional flags under the
 * named JSON keys. Each flag accessor treats a null value as false by testing Boolean.TRUE.equals,
 * so callers never unbox null.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import com.google.gson.annotations.SerializedName;

public class StudyLevel {

	@SerializedName("CODE")
	private String code;
	@SerializedName("LITERAL")
	private String literal;

	@SerializedName("L_RELOC")
	private Boolean relocation;

	@SerializedName("L_MASTERS")
	private Boolean isMasters;

	@SerializedName("L_SKBONUS")
	private Boolean schoolBonus;

	public String getCode() {
		return code;
	}

	public String getLiteral() {
		return literal;
	}

	public boolean isEligibleForRelocation() {
		return Boolean.TRUE.equals(relocation);
	}

	public boolean isEligibleForSchoolKidsBonus() {
		return Boolean.TRUE.equals(schoolBonus);
	}

	public boolean isMastersCourse() {
		return Boolean.TRUE.equals(isMasters);
	}
}
