package au.gov.welsarix.elvinor.advances.model

/**
 * An advance type the customer can apply for, as the script lists it: its name (label) and its
 * code (description).
 */
class AdvanceType(val name: String?, val code: String?)
