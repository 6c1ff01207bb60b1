package util.hash

import java.security.MessageDigest

object HashUtil {

    /** The SHA-256 digest of the UTF-8 bytes of [value], as lower-case hex. */
    fun sha256Hex(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
