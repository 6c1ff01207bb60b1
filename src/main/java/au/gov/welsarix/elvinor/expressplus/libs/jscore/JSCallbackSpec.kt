package au.gov.welsarix.elvinor.expressplus.libs.jscore

/**
 * holds the data about a request to observe a Js map
 */
class JSCallbackSpec(
    val obj: Any,
    val jsObj: Any?,
    val properties: HashMap<String, Any>,
    val options: HashMap<String, Any>?,
)
