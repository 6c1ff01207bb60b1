package app.platform.core.data.local

/**
 * The app's local key-value store; a key never stored reads as "".
 */
class LocalRepositoryProvider {

    class LocalRepository {
        private val values = mutableMapOf<String, String>()

        @Synchronized
        fun getValue(key: String): String = values[key] ?: ""

        @Synchronized
        fun putValue(key: String, value: String) {
            values[key] = value
        }
    }

    private val repository = LocalRepository()

    fun getRepository(): LocalRepository = repository

    companion object {
        @JvmStatic
        val instance = LocalRepositoryProvider()
    }
}
