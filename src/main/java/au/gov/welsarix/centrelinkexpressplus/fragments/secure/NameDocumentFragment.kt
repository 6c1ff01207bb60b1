/*
 * Lets the user name a vault document and then saves a copy of it. The create factory puts the
 * item and a suggested name into the arguments. onCreateView reads them, fills both the text field
 * and the bound name model, and wires Save to saveToVault and Cancel to goBack. Saving checks the
 * field, cleans the title, copies the item's file to a new vault path, points the item at that
 * copy and inserts it in the background. It then shows a disclaimer dialog and, after that, a
 * confirmation dialog. editText and vaultItem are lateinit and set in onCreateView, so saveToVault
 * and addTextWatcher need that to have run first.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.widget.DhsDialog

import app.shared.core.data.binding.NameDocumentFragmentBinding
import app.shared.core.io.VaultFileStore
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import shared.mobile.core.ui.inputs.AmountInputModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class NameDocumentFragment : Fragment() {
    companion object {

        /**
         * The argument keys must match the ones onCreateView reads; if either is missing there,
         * onCreateView throws ServicesAusException.
         */
        fun create(vaultItem: VaultItem, defaultFilename: String): NameDocumentFragment {
            return NameDocumentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("vaultItem", vaultItem)
                    putString("defaultFilename", defaultFilename)
                }
            }
        }
    }

    private lateinit var editText: EditText
    private lateinit var vaultItem: VaultItem
    /**
     * Stops repeated empty saves from adding more than one TextWatcher to the field.
     */
    private var listenerAttached = false
    private var defaultFilename = ""
    /**
     * Model bound to the layout's name field; each update passes a map with "label" and "value"
     * keys, plus an "error" key when validation fails.
     */
    val nameObservable: AmountInputModel = AmountInputModel()
    fun goBack() {

        // Does nothing when the fragment is not attached, because activity is then null.
        activity?.onBackPressed()
    }

    /**
     * Runs at construction, before onCreateView reads the arguments, so defaultFilename here is
     * still the field's initial value; onCreateView fills the default name in once it is read.
     */
    init {
        val initText = mutableMapOf<String, Any>(
            "label" to "Document name",
            "value" to defaultFilename
        )
        nameObservable.update(initText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.tag("NameDocumentFragment").debug("onCreateView(${hashCode()})")

        val binding = DataBindingUtil.inflate<NameDocumentFragmentBinding>(
            inflater,
            R.layout.bm_fragment_name_document,
            container,
            false
        )
        // Binding variable id of the layout's name field model
        binding.setVariable(182, nameObservable)

        val contentView = binding.root

        contentView.findViewById<Button>(R.id.bSave).setOnClickListener {
            saveToVault()
        }
        contentView.findViewById<Button>(R.id.bCancel).setOnClickListener {
            goBack()
        }
        editText = contentView.findViewById(R.id.tiet_text_field_id)
        // Throws if the fragment was built without create, or with arguments that lack the key.
        vaultItem = arguments?.getParcelable("vaultItem")
            ?: throw ServicesAusException.create("Failed to find vault item")
        defaultFilename = arguments?.getString("defaultFilename")
            ?: throw ServicesAusException.create("Failed to find default filename")
        // Keeps the label that init set and replaces the empty value with the real default name.
        nameObservable.update(
            mutableMapOf<String, Any>(
                "label" to nameObservable.label,
                "value" to defaultFilename
            )
        )
        editText.setText(defaultFilename)

        return contentView
    }

    /**
     * Turns each "/" into "_", so "a/b" becomes "a_b"; no other character is changed.
     */
    fun replaceSlashes(filename: String): String {
        return filename.replace("/", "_")
    }

    fun saveToVault(): Boolean {
        val fileDescription: String?
        if (editText.text.isEmpty()) {
            // Keeps the model's current value, adds the error text and returns false without
            // touching the vault item.
            val filenameText = mutableMapOf<String, Any>(
                "label" to nameObservable.label,
                "value" to (nameObservable.value ?: ""),
                "error" to "Document name cannot be empty."
            )
            nameObservable.update(filenameText)
            // Need to add the listener only after first setting the error message
            if (!listenerAttached) {
                addTextWatcher()
                listenerAttached = true
            }
            return false
        }
        Logger.tag("NameDocumentFragment").info("saveToVault.")

        // Checked before any change is made to vaultItem, so a missing path leaves the item as it
        // was.
        val file = vaultItem.filePath
        if (file == null) {
            Logger.tag("NameDocumentFragment").error("saveToVault filePath is null.")

            return false
        }
        fileDescription = sanitizeTitle(editText.text.toString())
        vaultItem.title = fileDescription
        // The millisecond timestamp keeps names apart; for example, the title "Tax return" gives
        // "Tax return_<millis>.pdf".
        val filename = "${replaceSlashes(fileDescription)}_${System.currentTimeMillis()}.pdf"

        val fileUtils = FileUtils.createInstance()
        // Only the path of the returned file is used, as the copy target.
        val filePath = VaultFileStore.getFile(
            requireContext(),
            filename
        ).path

        try {
            // If any exception is thrown, it is logged and the method returns false, and
            // vaultItem.filePath still points at the source.
            fileUtils.copyFileWithCrypto(
                vaultItem.filePath,
                filePath,
                false,
                true
            )
        } catch (exception: Exception) {
            Logger.tag("NameDocumentFragment").logException(exception, "Failed to copy file.")
            return false
        }

        // Set only after the copy succeeds, so the inserted item refers to the new file.
        vaultItem.filePath = filePath

        vaultItem.let { item ->
            GlobalScope.launch(Dispatchers.IO) {
                VaultViewObservable.getInstance().insertItem(item)
            }
        }

        // Runs only when OK is pressed on the disclaimer. Its message uses the field's raw text,
        // not the cleaned title, and its OK button finishes the host activity.
        val onSavedFunc: () -> Unit = {
            val savedDialog = DhsDialog.createWithTitle()
            savedDialog.setMessageText(getString(R.string.dls_documentSavedToVault, editText.text.toString()))
            savedDialog.setButtons(
                DialogButton(
                    R.string.ok,
                    DialogButton.secondaryStyle(),
                    { activity?.finish() }
                )
            )
            savedDialog.build(requireContext())
        }

        // The disclaimer is shown first. requireContext throws if the fragment is not attached.
        val dialog = DhsDialog.createDefault()
        dialog.setTitleText("Disclaimer")
        dialog.setMessageStyle(R.string.dls_onSaveToPdfAlert)
        dialog.setButtons(
            DialogButton(
                R.string.ok,
                DialogButton.primaryStyle(),
                onSavedFunc
            )
        )
        dialog.build(requireContext())
        return true
    }


    private fun sanitizeTitle(title: String): String {
        // Each character outside letters, digits, "-", "_" and space becomes one space, with no
        // trimming: "Bill #3 (May)" becomes "Bill  3  May ".
        val fixedTitle = title.replace("""[^-A-Za-z0-9_ ]""".toRegex(), " ")
        // Logs a warning only when at least one character was replaced.
        if (fixedTitle != title) {
            Logger.tag("NameDocumentFragment").warn("Found invalid characters in default title: '$title'. Changed it to '$fixedTitle'.")
        }
        return fixedTitle
    }

    private fun addTextWatcher() {
        // On each edit, rebuilds the model from the field's text. The "error" key is added when
        // the text is empty and left out when it is not.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val map = mutableMapOf<String, Any>(
                    "label" to nameObservable.label,
                    "value" to s.toString()
                )
                if (s.toString().isEmpty()) {
                    map["error"] = "Document name cannot be empty."
                }
                nameObservable.update(map)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }
}
