/*
 * Asks the user to name the image picked earlier, validates that the name is not empty, and saves
 * the document through DocumentRepository into the Documents folder. Validation messages are shown
 * by updating a data-bound AmountInputModel with a map of label, value and error. A text watcher
 * is added only after the first empty submit, so the message then updates live as the user types.
 * After saving, a disclaimer dialog is followed by a confirmation dialog whose button finishes the
 * activity.
 */
package au.gov.welsarix.elvinor.dls.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.widget.DhsDialog
import lib.app.core.feature.vault.BR
import lib.app.core.feature.vault.DocumentRepository
import lib.app.core.feature.vault.R
import lib.app.core.feature.vault.databinding.FragmentNameDocumentBinding
import lib.app.core.ui.common.base.BaseFragment
import app.core.common.ui.DialogButton
import shared.mobile.core.ui.inputs.AmountInputModel

class NameDocumentFragment : BaseFragment() {

    lateinit var editText: EditText
    val viewModel: AmountInputModel = AmountInputModel()
    private var watcherAdded: Boolean = false

    /**
     * Runs before the binding exists, so the label is already set when the layout first binds to
     * viewModel.
     */
    init {
        val pairs = mutableMapOf<String, Any>()
        pairs["label"] = "Document name"
        viewModel.update(pairs)
    }

    private fun addTextWatcher() {
        val model = viewModel
        val textWatcher = object : TextWatcher {
            // Each edit rebuilds the whole map; the error entry is added only when the text is
            // empty, otherwise the map carries just label and value.
            override fun afterTextChanged(s: Editable?) {
                val pairs = mutableMapOf<String, Any>()
                pairs["label"] = model.label
                pairs["value"] = s.toString()
                if (s.toString().isEmpty()) {
                    pairs["error"] = "Document name cannot be empty."
                }
                model.update(pairs)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        editText.addTextChangedListener(textWatcher)
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun submitName() {
        // Uses isEmpty, so a name made only of spaces passes.
        if (editText.text.isEmpty()) {
            // show error message
            val pairs = mutableMapOf<String, Any>()
            pairs["label"] = viewModel.label
            // The map cannot hold null, so a missing value becomes an empty string.
            pairs["value"] = viewModel.value ?: ""
            pairs["error"] = "Document name cannot be empty."
            viewModel.update(pairs)

            // Without this flag every empty submit would attach another watcher, each updating the
            // model on every keystroke.
            if (!watcherAdded) {
                addTextWatcher()
                watcherAdded = true
            }
        } else {
            // Saves the URI that EditImageFragment stored on VaultViewObservable; the dialogs are
            // built in the callback given to save.
            DocumentRepository.save(VaultViewObservable.getInstance().uri, editText.text.toString(), FileUtils.Folder.Documents, true) {
                DhsDialog.createDefault().run {
                    setTitleText("Disclaimer")
                    setMessageStyle(R.string.disclaimer_message)
                    // Confirming the disclaimer opens a second dialog that repeats the entered
                    // name, and its button finishes the activity to end the flow.
                    setButtons(DialogButton(R.string.dialog_button, DialogButton.primaryStyle()) {
                        DhsDialog.createDefault().run {
                            setMessageText(getString(R.string.document_saved, editText.text.toString()))
                            setButtons(DialogButton(R.string.dialog_button, DialogButton.secondaryStyle()) {
                                activity?.finish()
                            })
                            build(requireContext())
                        }
                    })
                    build(requireContext())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentNameDocumentBinding>(
            inflater,
            R.layout.fragment_name_document,
            container,
            false
        )
        binding.setVariable(BR.viewModel, viewModel)
        val root = binding.root
        root.findViewById<Button>(R.id.submit).setOnClickListener {
            submitName()
        }
        root.findViewById<Button>(R.id.back).setOnClickListener {
            goBack()
        }

        // editText is lateinit, so it must be assigned here before either button or the watcher
        // uses it.
        editText = root.findViewById(R.id.tiet_text_field_id)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
