/*
 * Plugs ALPN into an OkHttp Platform through the SSLSocket application-protocol API.
 * configureTlsExtensions writes the offered protocol names into the socket's parameters, and
 * getSelectedProtocol reads back the protocol the handshake chose. The companion's isSupported
 * check gates buildIfSupported, so an instance is only built when the runtime is judged to have
 * that API.
 */
package alpn

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

class AlpnPlatform : Platform() {

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            val protocol = sslSocket.applicationProtocol
            // Both null and the empty string come back as null, so callers see one "no protocol"
            // value whatever the socket reports.
            when (protocol) {
                null, "" -> null
                else -> protocol
            }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        val parameters = sslSocket.sslParameters
        val applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
        parameters.applicationProtocols = applicationProtocols
        // Assigning the edited parameters back is what applies the protocol list to the socket.
        sslSocket.sslParameters = parameters
    }

    companion object {
        /** Feature detected when the runtime is Java 9 or above. */
        val isSupported: Boolean = run {
            // A plain integer such as "11" decides directly (11 >= 9 is true), while "1.8" fails
            // toIntOrNull, so the reflection probe below decides instead.
            val major = System.getProperty("java.specification.version")?.toIntOrNull()
            when {
                major != null -> major >= 9
                else -> {
                    try {
                        SSLSocket::class.java.getMethod("getApplicationProtocol")
                        true
                    } catch (e: NoSuchMethodException) {
                        false
                    }
                }
            }
        }

        /** Returns an instance if ALPN is supported or null if it isn't. */
        fun buildIfSupported(): AlpnPlatform? = if (isSupported) AlpnPlatform() else null
    }
}
