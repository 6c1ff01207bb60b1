package au.gov.welsarix.elvinor.expressplus.libs.mygov

import java.net.URLDecoder

/**
 * Reads the query of an address (also one with a custom scheme, such as the sign-in redirect) into
 * its parameters: each name with its values in the order given, names and values URL-decoded.
 */
object UrlQueryParser {

    fun parse(url: String): Map<String, List<String>> {
        val query = url.substringBefore('#').substringAfter('?', "")
        val parameters = LinkedHashMap<String, MutableList<String>>()
        if (query.isEmpty()) {
            return parameters
        }
        for (pair in query.split('&')) {
            if (pair.isEmpty()) {
                continue
            }
            val name = decode(pair.substringBefore('='))
            val value = decode(pair.substringAfter('=', ""))
            parameters.getOrPut(name) { ArrayList() }.add(value)
        }
        return parameters
    }

    private fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")
}
