/*
 * Installs a global console object in a V8 runtime whose log, info, warn and error calls forward
 * to a JsConsole. The constructor is private, so createJavaScriptObjects is the only way in; it
 * builds the console and installs it in one step.
 */
package au.gov.welsarix.jscore

import au.gov.welsarix.jscore.helpers.JsConsole
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object

class JsCreateJavaScriptObjects private constructor(private val v8: V8) {
    private val javaConsole: JsConsole = JsConsole()

    private fun createConsole() {
        val console = V8Object(v8)
        // The Java method name and the JavaScript name are the same, so each console call reaches
        // the like-named JsConsole method with a String argument.
        console.registerJavaMethod(javaConsole, "log", "log", arrayOf<Class<*>>(String::class.java))
        console.registerJavaMethod(javaConsole, "info", "info", arrayOf<Class<*>>(String::class.java))
        console.registerJavaMethod(javaConsole, "warn", "warn", arrayOf<Class<*>>(String::class.java))
        console.registerJavaMethod(javaConsole, "error", "error", arrayOf<Class<*>>(String::class.java))
        console.registerJavaMethod(javaConsole, "error", "error", arrayOf<Class<*>>(Any::class.java))
        // The console is added to the global scope only after every method is registered on it.
        v8.add("console", console)
    }

    companion object {
        fun createJavaScriptObjects(v8: V8) {
            JsCreateJavaScriptObjects(v8).createConsole()
        }
    }
}
