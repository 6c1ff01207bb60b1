/*
 * Base combining data-binding change notifications with a TypedModel type id.
 */
package app.models

import androidx.databinding.BaseObservable

abstract class ObservableModel : BaseObservable(), TypedModel
