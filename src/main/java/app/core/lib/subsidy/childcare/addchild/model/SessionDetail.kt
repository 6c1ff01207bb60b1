package app.core.lib.subsidy.childcare.addchild.model

/** A session of an enrolment as the add-child session details rows show it: its day, times and fee. */
class SessionDetail(val day: String, val time: String, val fee: String) {

    companion object {
        /** One session per map ("day", "time", "fee"); a null list gives none. */
        fun fromMaps(sessions: List<Map<String, Any?>>?): Collection<SessionDetail> =
            sessions?.map { SessionDetail(it["day"] as String, it["time"] as String, it["fee"] as String) } ?: emptyList()
    }
}
