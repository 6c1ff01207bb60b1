package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate JavaScript should now be executed per a user action.
 */
class SendUserActionToJavaScriptEvent private constructor(
        functionName : String,
        args: Array<Any>? = null) : AbstractDdnEvent() {

    /**
     * JavaScript method that needs to be run.
     */
    val functionName: String

    /**
     * Any args to go along with the method name.
     */
    val args: Array<Any>?

    /**
     * Create a new instance.
     *
     * @param functionName JavaScript method than needs to be run.
     * @param args Any args to go along with the method name.
     */
    init {
        // The constructor is private, so instances come only from the two send overloads.
        this.functionName = functionName
        this.args = args
    }

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param functionName JavaScript method than needs to be run.
         */
        @JvmStatic
        fun send(functionName: String) {
            // No args are passed, so args stays null rather than an empty array; listeners must
            // handle null.
            SendUserActionToJavaScriptEvent(functionName).post()
        }

        /**
         * Post a new instance of this `Event`.
         *
         * @param functionName JavaScript method than needs to be run.
         * @param args Any args to go along with the method name.
         */
        @JvmStatic
        fun send(functionName: String, args: Array<Any>) {
            // The array is kept by reference, so changing it after this call also changes what
            // listeners see.
            SendUserActionToJavaScriptEvent(functionName, args).post()
        }
    }
}
