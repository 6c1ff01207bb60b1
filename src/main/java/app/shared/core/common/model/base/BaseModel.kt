package app.shared.core.common.model.base

import au.gov.welsarix.elvinor.common.context.DHSApplication

/**
 * Base of the task models: resolves their labels from the application's resources.
 */
open class BaseModel {
    fun getString(resId: Int): String = DHSApplication.getInstance().getString(resId)
}
