/*
 * Hosts a two-field card entry screen: a MedicareCardViewObservable over the activity-scoped
 * ImmunisationViewModel backs a data-bound layout, and each field is wired to an EditText found
 * inside its own container view. Finished edits flow back through viewObservable.editFinished. The
 * observable can call clearFields to reset committed values, and onResume clears both fields once
 * whenever the shared view model reports a pending clear.
 */
package au.gov.welsarix.immunisation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.immunisation.viewobservables.MedicareCardViewObservable
import app.main.common.immunisation.ImmunisationBindingIds
import app.main.common.immunisation.ImmunisationLayoutIds
import app.main.common.immunisation.ImmunisationViewIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.HashMap

class MedicareCardFragment : Fragment() {
    lateinit var viewObservable: MedicareCardViewObservable
    lateinit var jsEngine: ImmunisationViewModel

    /**
     * Resets the committed value of both fields; passed to the observable as a callback so it can
     * trigger the reset itself.
     */
    fun clearFields() {
        viewObservable.medicareNumberField.resetCommittedValue()
        viewObservable.referenceNumberField.resetCommittedValue()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an attached activity nothing is assigned, and onCreateView's later reads of
        // viewObservable and onResume's read of jsEngine would throw.
        activity?.let {
            jsEngine = ViewModelProvider(it).get(ImmunisationViewModel::class.java)
            viewObservable = MedicareCardViewObservable(jsEngine, { clearFields() })
            viewObservable.registerLifecycle(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, ImmunisationLayoutIds.medicare_card, container, false)
        binding.setVariable(ImmunisationBindingIds.viewObservable, viewObservable)
        // Ties LiveData-backed binding expressions to the view lifecycle so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // The lookup is scoped to the medicare_number container because each field nests a child
        // with the same edit_text id; searching from the root would return whichever edit_text
        // comes first.
        binding.root.findViewById<View>(ImmunisationViewIds.medicare_number)
                .findViewById<EditText>(ImmunisationViewIds.edit_text)
                .let { viewObservable.medicareNumberField.attachEditText(it, { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }) }

        // Same two-step lookup for the child_number container; its EditText feeds
        // referenceNumberField, and both lambdas forward the method name and value unchanged to
        // editFinished.
        binding.root.findViewById<View>(ImmunisationViewIds.child_number)
                .findViewById<EditText>(ImmunisationViewIds.edit_text)
                .let { viewObservable.referenceNumberField.attachEditText(it, { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the activity-scoped view model, so another screen can request the
        // clear before this one resumes; switching it off first means the fields clear once per
        // request, not on every resume.
        if (jsEngine.isClearPending()) {
            jsEngine.setClearPending(false)
            Logger.withTag("MedicareCardFragment").debug("Clearing medicare details")
            viewObservable.medicareNumberField.clear()
            viewObservable.referenceNumberField.clear()
        }
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
