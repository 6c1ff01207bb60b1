package lib.mobile.shared.utils.conversion

object ViewUtils {

    /** True only for "true", in any case. */
    @JvmStatic
    fun parseBoolean(value: String): Boolean = value.equals("true", ignoreCase = true)
}
