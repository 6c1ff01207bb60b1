package g.a.b.u.p

import androidx.databinding.BaseObservable

/**
 * An observable view model that names its kind by an id, so lists can tell row kinds apart.
 */
abstract class BaseViewModel : BaseObservable() {
    abstract fun getViewModelId(): Int
}
