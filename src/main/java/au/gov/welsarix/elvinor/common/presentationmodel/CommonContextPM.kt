package au.gov.welsarix.elvinor.common.presentationmodel

import android.content.Context
import androidx.annotation.StringRes

/**
 * Base of the feature presentation models that read their texts from the resources of the context
 * they are made with.
 */
abstract class CommonContextPM(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    fun getResourceString(@StringRes id: Int): String = getString(id)
}
