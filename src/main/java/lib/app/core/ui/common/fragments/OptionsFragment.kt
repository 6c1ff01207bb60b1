package lib.app.core.ui.common.fragments

import lib.app.core.ui.common.base.BaseFragment

/**
 * A list of options over the document viewer; the chosen option goes back as its result.
 */
class OptionsFragment : BaseFragment()
