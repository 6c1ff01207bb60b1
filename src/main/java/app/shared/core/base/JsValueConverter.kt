package app.shared.core.base

import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.utils.V8ObjectUtils

/** Turns a value the script hands over into its Java form (a script object becomes a map). */
object JsValueConverter {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getValue(value: Any?): T = (if (value is V8Object) V8ObjectUtils.toMap(value) else value) as T
}
