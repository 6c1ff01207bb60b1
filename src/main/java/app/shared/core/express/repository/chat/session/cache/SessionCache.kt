package app.shared.core.express.repository.chat.session.cache

/**
 * Values kept for the current chat session, dropped when the session ends.
 */
class SessionCache private constructor() {

    private val values = HashMap<String, Any>()

    @Synchronized
    fun put(key: String, value: Any) {
        values[key] = value
    }

    @Synchronized
    fun get(key: String): Any? = values[key]

    @Synchronized
    fun clear() {
        values.clear()
    }

    companion object {
        private val instance = SessionCache()

        @JvmStatic
        fun getInstance(): SessionCache = instance
    }
}
