/*
 * Shows a plain placeholder layout while the flow starts up, without data binding or an
 * observable. It also hides the done, help and share menu items for as long as it is the visible
 * screen.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import app.shared.common.features.myo.MyoLayoutIds
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.common.features.myo.ui.MyoFragment

class InitialisingFragment : MyoFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment never receives onPrepareOptionsMenu, and the three items
        // below would stay visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        return inflater.inflate(MyoLayoutIds.initialising, container, false)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null if the menu lacks the id, so this requires the host menu to
        // contain all three items.
        menu.findItem(R.id.myo_done).isVisible = false
        menu.findItem(R.id.myo_help).isVisible = false
        menu.findItem(R.id.myo_share).isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
