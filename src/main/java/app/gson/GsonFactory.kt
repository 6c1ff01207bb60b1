/*
 * Builds a Gson instance whose serialization leaves out the JS engine's Undefined objects and
 * still writes NaN and infinite numbers.
 */
package app.gson

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory {
    @JvmStatic
    fun getGson(): Gson {
        return GsonBuilder()
            .addSerializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    // No field is skipped by its name or attributes, so only the class check below
                    // excludes anything.
                    return false
                }

                // Skip the JS engine's "undefined" placeholder objects
                override fun shouldSkipClass(clazz: Class<*>): Boolean {
                    return clazz.name.equals("com.eclipsesource.v8.V8Object\$Undefined", ignoreCase = true)
                }
            }
            ).serializeSpecialFloatingPointValues().create()
    }
}
