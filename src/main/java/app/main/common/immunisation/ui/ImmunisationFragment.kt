package app.main.common.immunisation.ui

import androidx.fragment.app.Fragment

/**
 * Base of the immunisation screens that keep a view cache: each clears it when its view goes.
 */
abstract class ImmunisationFragment : Fragment() {

    open fun clearViewCache() {
    }
}
