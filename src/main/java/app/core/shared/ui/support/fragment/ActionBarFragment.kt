package app.core.shared.ui.support.fragment

import lib.app.core.ui.common.base.BaseFragment

/**
 * A document screen fragment with its own action bar, whose height the fragment gives.
 */
abstract class ActionBarFragment : BaseFragment() {

    abstract fun actionBarHeight(): Int
}
