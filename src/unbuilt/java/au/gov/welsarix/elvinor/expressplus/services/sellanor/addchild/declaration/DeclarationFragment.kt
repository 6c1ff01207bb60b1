/*
 * Builds the declaration step of the add-child flow. It inflates the layout and turns the next and
 * cancel buttons into click streams. It then passes those streams, the second and fourth dot-point
 * text views, the shared view model and a navigation callback to DeclarationViewObservable, which
 * holds all the screen's behaviour. The callback moves to the privacy screen, and the observable
 * calls it only from links in the fourth dot point.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewevents.RxViewClicks

class DeclarationFragment : SellaNorAddChildAbstractFragment(){
    private lateinit var viewObservable: DeclarationViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
    /**
     * Empties the menu so this step shows no option items. setHasOptionsMenu(true) in onCreate is
     * what makes this callback run.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.ccs_add_child_fragment_declaration, container, false)
        val vm = viewModel()

        val tvSecond = v.findViewById<TextView>(R.id.tv_dot_point_2)
        val tvFourth = v.findViewById<TextView>(R.id.tv_dot_point_4)

        val nextButtonObservable = RxViewClicks.clicks(v.findViewById<View>(R.id.btn_next))
        val cancelButtonObservable = RxViewClicks.clicks(v.findViewById<View>(R.id.btn_cancel))

        // The lambda is not run here. It is stored and runs when a link in the fourth dot point is
        // clicked.
        viewObservable = DeclarationViewObservable(vm, tvSecond, tvFourth, nextButtonObservable, cancelButtonObservable,
            {
                findNavController().navigate(R.id.action_ccsAddChildDeclarationFragment_to_ccsAddChildPrivacyFragment)
            })

        // Uses the view's lifecycle owner, not the fragment's, so the bindings follow the view,
        // which can be destroyed and recreated while the fragment lives on.
        viewObservable.bindLifecycle(viewLifecycleOwner)
        return v
    }
}
