package au.gov.welsarix.elvinor.library.updatestudies.model;

import h.c.c.g.c;

/**
 * Each field is tagged with a key through the c annotation.
 */
public class StudyLevel {

	@c("CODE")
	private String code;
	@c("LITERAL")
	private String literal;

	@c("L_RELOC")
	private Boolean relocation;

	@c("L_MASTERS")
	private Boolean isMasters;

	@c("L_SKBONUS")
	private Boolean schoolBonus;

	public String getCode() {
		return code;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * A missing (null) flag counts as false, as in the two methods below.
	 */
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
