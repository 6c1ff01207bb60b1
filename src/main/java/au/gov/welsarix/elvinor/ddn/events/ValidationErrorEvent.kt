package au.gov.welsarix.elvinor.ddn.events

import org.mozilla.javascript.NativeObject

/**
 * Send an `Event` to indicate a field in a Web Form has an validation error.
 */
class ValidationErrorEvent (domain : String, errorField : Int, errorInfo : NativeObject?) : AbstractDdnEvent() {

    /**
     * Retrieve the field that failed custom validation.
     *
     * @return Domain of the failed field.
     */
    val domain: String

    /**
     * Retrieve the ID of the DDN item where the validation error has occurred.
     *
     * @return (Android View) ID.
     */
    val errorField: Int

    /**
     * Retrieve the object with all the information about the error causing validation to fail, or `null` if nothing is in use.
     *
     * @return Validation error information.
     */
    val errorInfo: NativeObject?

    /**
     * Create a new instance.
     *
     * @param domain        The field that failed custom validation.
     * @param errorField    Identifies the Control in which the error has occurred.
     * @param errorInfo     The information as provided by JavaScript so a meaningful error message can be displayed.
     */
    init {
        this.domain = domain
        this.errorField = errorField
        this.errorInfo = errorInfo
    }

    /**
     * Retrieve the error message to use, if there is one.
     *
     * @return The message, or an empty string if there is none.
     */
    fun getMessage(): String {
        val result: String

        // send() only passes non-null info, but the public constructor accepts null, so this check
        // covers events built directly.
        if ((null != errorInfo) && errorInfo.containsKey("message")) {
            // Any value under "message" goes through toString(), so a non-string value gives its
            // string form, and a stored null gives "null".
            result = errorInfo.get("message").toString()
        } else {
            // With no info or no "message" key the result is an empty string, never null.
            result = ""
        }
        return result
    }

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param domain        The field that failed custom validation.
         * @param errorField    Identifies the Control in which the error has occurred.
         * @param errorInfo     The information as provided by JavaScript so a meaningful error message can be displayed.
         */
        @JvmStatic
        fun send(domain: String, errorField: Int, errorInfo: NativeObject) {
            // errorField is an Android View ID, which listeners use to find the failing control.
            ValidationErrorEvent(domain, errorField, errorInfo).post()
        }
    }
}
