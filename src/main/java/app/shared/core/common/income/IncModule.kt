package app.shared.core.common.income

/**
 * The income calculator module. initialise starts a calculation with no answers kept from an
 * earlier one.
 */
object IncModule {

    val answers = HashMap<String, String>()

    @JvmStatic
    fun initialise() {
        answers.clear()
    }
}
