package app.core.common.childcare.subsidy.ui.provider

/** A provider tile of the add-child provider dashboard: its name, whether its enrolment is confirmed, and the action a tap dispatches. */
class ProviderCard(val name: String, val status: Boolean, val onTapped: String) {

    companion object {
        /** One card per map ("name", "status", "onTapped"); a null list gives none. */
        fun fromList(providers: List<Map<String, Any?>>?): Collection<ProviderCard> =
            providers?.map { ProviderCard(it["name"] as String, it["status"] == true, it["onTapped"] as String) } ?: emptyList()
    }
}
