/*
 * Event naming a library to start, carrying string-keyed extra arguments.
 */
package au.gov.welsarix.elvinor.common.events

class StartLibraryActivityEvent(val libraryName: LibraryName) : Event() {
    val args: MutableMap<String, Any> = HashMap()
    /**
     * A repeated key overwrites the earlier value.
     */
    fun addArg(key: String, value: Any) {
        args[key] = value
    }

    companion object {
        const val CHILD_CRN_KEY = "childCrn"
    }
}
