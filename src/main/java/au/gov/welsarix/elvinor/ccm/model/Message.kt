/*
 * Exposes one message's date and text, both looked up by key from a JavaScript NativeObject
 * through BaseModel.
 */
package au.gov.welsarix.elvinor.ccm.model

import org.mozilla.javascript.NativeObject

class Message(nativeObject: NativeObject?) : BaseModel(nativeObject) {

    val date: String? get() = getString("date")

    val message: String? get() = getString("message")
}
