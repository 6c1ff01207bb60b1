/*
 * Holds a JavaScript promise's resolve and reject callbacks so Kotlin code can later settle the
 * promise through the engine's executeCallback.
 */
package au.gov.welsarix.jscore

import com.eclipsesource.v8.V8Function

class JsPromise constructor(private val jsEngine: JSEngine, resolve: Any?, reject: Any?) {
    private val tag = "JsPromise"
    private val resolveFunc: V8Function? = convertAnyToV8Function(resolve)
    private val rejectFunc: V8Function? = convertAnyToV8Function(reject)

    /**
     * Null stays null, and resolve or reject then does nothing. Any other value must be a
     * V8Function, and its twin handle is kept.
     */
    private fun convertAnyToV8Function(func: Any?): V8Function? {
        return if(func == null) null else (func as V8Function).twin()
    }

    fun resolve(vararg objects: Any) {
        if(resolveFunc == null) return
        jsEngine.executeCallback(resolveFunc, *objects)
    }

    fun reject(vararg objects: Any) {
        if(rejectFunc == null) return
        jsEngine.executeCallback(rejectFunc, *objects)
    }
}
