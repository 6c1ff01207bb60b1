package au.gov.welsarix.jscore.model

import com.eclipsesource.v8.V8Object

/**
 * A JsMethodRegistration bound to the V8 object (runtime or library context) it is registered on.
 */
class V8MethodRegistration(val context: V8Object, registration: JsMethodRegistration) {
    val target: Any = registration.nativeObj
    val methodName: String = registration.nativeMethodName
    val jsMethodName: String = registration.javaScriptMethodName
    val parameterTypes: Array<out Class<*>> = registration.parameterTypes
}
