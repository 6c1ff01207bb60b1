package shared.mobile.core.childcare.subsidy.ui.startclaim

/** A child the script offers to add to the claim: the name and date of birth the start claim rows show. */
class ChildNameAndDateOfBirth(val name: String, val dateOfBirth: String) {

    companion object {
        /** One child per map ("name", "dateOfBirth"); a null list gives none. */
        fun fromMaps(children: List<Map<String, Any?>>?): Collection<ChildNameAndDateOfBirth> =
            children?.map { ChildNameAndDateOfBirth(it["name"] as String, it["dateOfBirth"] as String) } ?: emptyList()
    }
}
