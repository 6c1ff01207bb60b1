/*
 * Builds the declaration screen: it inflates the layout, finds two text views and the next and
 * cancel buttons, turns the button clicks into observables, and passes them with a navigation
 * callback to a DeclarationViewObservable. That observable handles rendering and click handling,
 * and is tied to the fragment's view lifecycle. The fragment also clears the options menu.
 */
package au.gov.welsarix.lib.sellanor.addchild.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import au.gov.welsarix.lib.sellanor.R
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import com.jakewharton.rxbinding2.view.RxView

/**
 * Fragment showing the declaration, with controls for accepting or declining it.
 */
class DeclarationFragment : AddChildFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu below would not be called and the menu could not be
        // cleared.
        setHasOptionsMenu(true)
    }

    /**
     * Instance of DeclarationViewObservable used to bind view properties and capture user input.
     */
    private lateinit var viewObservable: DeclarationViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.declaration_fragment, container, false);

        val viewModel = getViewModel()
        val dotPoint2 = view.findViewById<TextView>(R.id.tv_dot_point_2)
        val dotPoint4 = view.findViewById<TextView>(R.id.tv_dot_point_4)
        val nextButton = view.findViewById<View>(R.id.btn_next)
        val cancelButton = view.findViewById<View>(R.id.btn_cancel)

        val nextButtonObservable = RxView.clicks(nextButton)
        val cancelButtonObservable = RxView.clicks(cancelButton)

        // The declaration observable calls this when a link in the fourth dot point is tapped.
        val callback = { findNavController().navigate(R.id.action_to_claim_dashboard_entry_fragment) }

        // A new observable is built each time the view is created, so it always holds the freshly
        // inflated views and click streams.
        viewObservable = DeclarationViewObservable(
            viewModel,
            dotPoint2,
            dotPoint4,
            nextButtonObservable,
            cancelButtonObservable,
            callback
        )

        // The view lifecycle owner is used instead of the fragment, because the views passed in
        // exist only as long as this view.
        viewObservable.addLifecycleObserver(viewLifecycleOwner)

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item from the menu, so this screen shows no menu actions.
        menu.clear()
    }
}
