/*
 * Lets the user name a document and save the file whose URI is held in the activity-scoped
 * UriViewModel into the Documents folder. The name field's state lives in a TextFieldModel bound
 * to the layout. Save rejects an empty name by setting an error and, on the first failure,
 * attaching a watcher that revalidates on every edit. A successful save shows a disclaimer dialog
 * and then a success dialog, and confirming the second one finishes the activity. mainDispatcher
 * and ioDispatcher are lateinit and must be assigned before a save with a non-empty name and a
 * selected URI, or that access throws.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ButtonsBinding2
import app.viewmodel.UriViewModel
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.dls.utils.VaultUtils
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NameDocumentFragment : BaseActivity2() {
    lateinit var editText: EditText
    /**
     * Ensures the watcher is added at most once; it is set only after the first empty-name save.
     */
    private var listenerAttached = false
    val formState = TextFieldModel()

    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    init {
        // Sets the label before any view exists, so the bound field shows it as soon as it is
        // inflated.
        formState.update(mutableMapOf("label" to "Document name"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ButtonsBinding2>(
            inflater,
            R.layout.vault_fragment_name_document,
            container,
            false
        )

        // Generated binding variable id for the text field model
        binding.setVariable(148, formState)

        val view = binding.root

        view.findViewById<Button>(R.id.bSave).setOnClickListener(::onSaveClick)
        view.findViewById<Button>(R.id.bCancel).setOnClickListener(::onCancelClick)

        // editText is lateinit and gets its value here; the click handlers above read it, but they
        // can only fire after this view is returned.
        editText = view.findViewById<View>(R.id.tiet_text_field_id) as EditText

        return binding.getRoot()
    }

    private fun onSaveClick(view: View) {
        saveDocument()
    }

    private fun onCancelClick(view: View) {
        goBack()
    }

    private fun watchNameChanges() {
        editText.addTextChangedListener(object: TextWatcher {
            // Holds the same model object as the outer field, so updates reach the bound view.
            private val formState: TextFieldModel = this@NameDocumentFragment.formState
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Rebuilds the whole state on each edit, keeping the label and replacing the
                // value, with no error key when the text is non-empty.
                val map = mutableMapOf<String, Any?>(
                    "label" to formState.label,
                    "value" to s.toString()
                )
                // For example, deleting the last character leaves "", so the empty-name error is
                // added again.
                if (s.toString().isEmpty()) {
                    map["error"] = "Document name cannot be empty."
                }
                formState.update(map)
            }

        })
    }

    private fun goBack() = activity?.onBackPressed()

    private fun saveDocument() {
        // Validation reads the live EditText text, not formState.value.
        if (editText.text.isEmpty()) {

            formState.update(mutableMapOf(
                "label" to formState.label,
                "value" to (formState.value ?: ""),
                "error" to "Document name cannot be empty."
            ))
            if (!listenerAttached) {
                watchNameChanges()
                listenerAttached = true
            }
            return
        }

        lifecycleScope.launch {
            // The activityViewModels delegate gives the hosting activity's UriViewModel, so a URI
            // chosen on an earlier screen is visible here.
            val activityVM by activityViewModels<UriViewModel>()
            // If no URI was selected, nothing is saved and no dialog appears.
            activityVM.selectedUri?.let {
                // The trailing lambda passed to VaultUtils.save opens the dialog chain.
                VaultUtils.save(it, editText.text.toString(), FileUtils.Folder.Documents, true, requireContext(), mainDispatcher, ioDispatcher) {
                    DhsDialog.information()
                        .title("Disclaimer")
                        .messageRes(R.string.dls_onSaveToPdfAlert)
                        .button(
                            DialogButton(R.string.ok, R.style.bt_button_primary_modal_information) {
                                // The success dialog opens only after the disclaimer is
                                // acknowledged, and its message includes the entered document
                                // name.
                                DhsDialog.success()
                                    .message(getString(R.string.dls_documentSavedToVault, editText.text.toString()))
                                    .button(
                                        DialogButton(R.string.ok, R.style.bt_button_primary_modal_success) {
                                            // This closes the whole hosting activity, not just
                                            // this screen.
                                            activity?.finish()
                                        }
                                    ).show(requireContext())
                            }
                        ).show(requireContext())
                }
            }
        }
    }

    companion object
}
