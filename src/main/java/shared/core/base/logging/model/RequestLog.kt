package shared.core.base.logging.model

/**
 * A web request as logged: its URL and headers.
 */
class RequestLog private constructor(val url: String?, val headers: Map<String, String?>) {

    override fun toString(): String = "Request $url headers=$headers"

    class Builder {
        private var url: String? = null
        private var headers: Map<String, String?> = emptyMap()

        fun url(url: String?) = apply { this.url = url }

        fun headers(headers: Map<String, String?>) = apply { this.headers = headers }

        fun build() = RequestLog(url, headers)
    }
}
