package au.gov.welsarix.ccscalltoaction.fie.models

/** A reason the family income went down, and whether it is the one chosen. */
class ReasonItem(val reason: String, var selected: Boolean)
