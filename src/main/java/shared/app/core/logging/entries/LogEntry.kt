package shared.app.core.logging.entries

/**
 * A page logged for diagnosis: its body and the request headers.
 */
class LogEntry private constructor(val body: String?, val headers: Map<String, String?>) {

    override fun toString(): String = "headers=$headers body=$body"

    class Builder {
        private var body: String? = null
        private var headers: Map<String, String?> = emptyMap()

        fun body(body: String?) = apply { this.body = body }

        fun headers(headers: Map<String, String?>) = apply { this.headers = headers }

        fun build() = LogEntry(body, headers)
    }
}
