package au.gov.welsarix.jscore

/**
 * Stores the specification for a JS callback.
 */
class JSCallbackSpec(
        val obj: Any,
        val jsObj: Any?,
        val properties: HashMap<String, Any>,
        val options: HashMap<String, Any>?
)
