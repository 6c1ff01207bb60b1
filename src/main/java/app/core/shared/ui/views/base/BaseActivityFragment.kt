package app.core.shared.ui.views.base

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.core.base.BaseActivity

/** A fragment that reaches its host as the app's base activity (null when it is another one or gone). */
abstract class BaseActivityFragment : Fragment() {

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity
}
