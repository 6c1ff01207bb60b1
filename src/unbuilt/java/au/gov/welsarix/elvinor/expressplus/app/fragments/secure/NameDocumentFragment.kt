/*
 * Lets the user name a document before it is stored in the vault. The fragment gets a VaultItem
 * and a default filename from saved state or, failing that, from its arguments, and shows the name
 * in a text field driven by the data-bound fieldState. On Save it checks the name, copies the file
 * to a new path built from a sanitised title plus a timestamp, and inserts the item on
 * ioDispatcher. A disclaimer dialog then a success dialog follow, and the second dialog's OK goes
 * back. mainDispatcher and ioDispatcher are lateinit and must be assigned before Save is pressed,
 * or reading them throws.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.centrelinkexpressplus.R
import analytics.FileUriHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NameDocumentFragment : BaseFragment() {
    companion object {
        /**
         * Both values go into the arguments so the restore methods can find them when there is no
         * saved state.
         */
        fun newInstance(vaultItem: VaultItem, defaultFilename: String): NameDocumentFragment {
            val fragment = NameDocumentFragment()
            val args = Bundle()
            args.putParcelable(ARG_VAULT_ITEM, vaultItem)
            args.putString(ARG_DEFAULT_FILENAME,defaultFilename)
            fragment.arguments = args
            return fragment
        }
        private const val ARG_VAULT_ITEM = "vaultItem"
        private const val ARG_DEFAULT_FILENAME = "defaultFilename"
    }

    private lateinit var vaultItem: VaultItem
    private lateinit var editText: EditText
    /**
     * The watcher is added only after the first empty save, so no error shows while the user first
     * edits the name, and the flag stops it being added twice.
     */
    private var textWatcherAttached = false

    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    private var defaultFilename: String = ""

    /**
     * Each slash becomes an underscore so the title cannot add a directory level to the target
     * filename.
     */
    private fun toFileSafeName(original: String): String =
        original.replace("/", "_")

    /**
     * Any character other than a letter, digit, hyphen, underscore or space becomes a space,
     * keeping the length; e.g. "Rent: May" becomes "Rent  May" and a warning is logged, while an
     * unchanged title logs nothing.
     */
    private fun sanitizeTitle(original: String): String =
        original.replace(Regex("[^-A-Za-z0-9_ ]"), " ").also {
                    if (it != original) {
                        DhsLogger.tag("NameDocumentFragment").warn("Found invalid characters in default title: '$original'. Changed it to '$it'.")
                    }
        }

    /**
     * @return `true` on success; `false` on failure.
     */
    private fun saveToVault(): Boolean {
        // Only a zero-length name is rejected; a name of spaces passes. The error is pushed into
        // fieldState, keeping its label and current value.
        if (editText.text.isEmpty()) {
            fieldState.update(
                LinkedHashMap<String, Any?>().apply {
                    put("label", fieldState.label)
                    put("value", fieldState.value ?: "")
                    put("error", "Document name cannot be empty.")
                }
            )
            if (!textWatcherAttached) {
                attachTextWatcher()
                textWatcherAttached = true
            }
            return false
        }

        DhsLogger.tag("NameDocumentFragment").debug("saveToVault.")

        val vaultItem = vaultItem
        // Save fails here before the title is touched, since there is no source to copy.
        if (vaultItem.filePath == null) {
            DhsLogger.tag("NameDocumentFragment").error("saveToVault filePath is null.")
            return false
        }

        val title = sanitizeTitle(editText.text.toString())
        // The title is set before the copy, so if the copy fails the item keeps the new title but
        // its old filePath.
        vaultItem.title = title
        val fileSafeName = toFileSafeName(title)

        val fileUtils = FileUtils.getInstance()
        // The millisecond suffix keeps repeated saves of the same name apart, e.g. "Rent
        // May_1700000000000.pdf".
        val targetFilename = "${fileSafeName}_${System.currentTimeMillis()}.pdf"
        val targetPath = FileUriHelper.getFileUri(requireContext(), targetFilename).path

        try {
            fileUtils.copyFile(vaultItem.filePath, targetPath, false, true)
        } catch (e: Exception) {
            DhsLogger.tag("NameDocumentFragment").exception(e, "Failed to copy file.")
            return false
        }
        // filePath is switched only after the copy succeeds, so the inserted item points at the
        // new file.
        vaultItem.filePath = targetPath

        // The insert runs in the view's lifecycle scope and is cancelled if the view is destroyed
        // first; saveToVault returns true without waiting for it.
        viewLifecycleOwner.lifecycleScope.launch(ioDispatcher) {
            VaultViewObservable.getInstance(mainDispatcher, ioDispatcher)
                .insertItem(vaultItem)
        }

        DhsDialog.information()
            .title("Disclaimer")
            .messageRes(R.string.dls_onSaveToPdfAlert)
            .addButton(
                DialogButton(
                    R.string.ok,
                    R.style.bt_button_primary_modal_information,
                ) {
                    // The message uses the raw text field, not the sanitised title, so it can show
                    // characters that were replaced in the stored title.
                    DhsDialog.success()
                        .message(
                            getString(
                                R.string.dls_documentSavedToVault,
                                editText.text.toString()
                            )
                        )
                        .addButton(
                            DialogButton(
                                R.string.ok,
                                R.style.bt_button_primary_modal_success
                            ) {
                                navigateBack()
                            })
                        .show(requireContext())

                })
            .show(requireContext())
        return true
    }

    /**
     * Created with the fragment, so onCreateView can bind it and saveToVault and the watcher can
     * update it.
     */
    val fieldState = TextFieldModel()
    private fun attachTextWatcher() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The state is rebuilt on every edit, and the map carries an error key only while
                // the text is empty.
                fieldState.update(
                    LinkedHashMap<String, Any?>().apply {
                        put("label", fieldState.label)
                        put("value", s.toString())
                        if (s.toString().isEmpty()) {
                            put("error", "Document name cannot be empty.")
                        }
                    }
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private fun navigateBack() = activity?.onBackPressedDispatcher?.onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DhsLogger.tag("NameDocumentFragment").info("onCreateView(${hashCode()})")

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.bm_fragment_name_document,
            container,
            false
        )
        // Binding variable id of the text field model
        binding.setVariable(148, fieldState)

        val view = binding.root
        view.findViewById<Button>(R.id.bSave).setOnClickListener {
            handleSaveClick(it)
        }
        view.findViewById<Button>(R.id.bCancel).setOnClickListener {
            handleCancelClick(it)
        }

        editText = view.findViewById(R.id.tiet_text_field_id)
        // Saved state is read first so the item survives recreation; this throws if neither source
        // holds it.
        vaultItem = restoreVaultItem(savedInstanceState)
        defaultFilename = restoreDefaultFilename(savedInstanceState)
        // Seeds the label and the default name with no error key, so the field starts without an
        // error.
        fieldState.update(
            mutableMapOf(
                "label" to "Document name",
                "value" to defaultFilename
            )
        )
        return view
    }

    /**
     * Both values are written under the argument keys so the restore methods find them first after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_VAULT_ITEM, vaultItem)
        outState.putString(ARG_DEFAULT_FILENAME, defaultFilename)
    }

    private fun handleSaveClick(view: View) {
        // The result is ignored; failure shows only as the field error or in the log.
        saveToVault()
    }

    private fun handleCancelClick(view: View) {
        navigateBack()
    }

    private fun restoreVaultItem(savedInstanceState: Bundle?): VaultItem {
        val savedItem = savedInstanceState?.let {
            // From API 33 the typed getParcelable is used; older releases use the untyped call
            // with a safe cast, so a value of the wrong type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_VAULT_ITEM, VaultItem::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_VAULT_ITEM) as? VaultItem
            }
        }
        if (savedItem != null) {
            return savedItem
        }
        val argumentItem = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_VAULT_ITEM, VaultItem::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_VAULT_ITEM) as? VaultItem
            }
        }
        // Throws when the item is in neither saved state nor arguments.
        return argumentItem ?: throw ServicesAusException.create("Failed to find vault item")
    }

    /**
     * Same order as restoreVaultItem: saved state, then arguments, else it throws.
     */
    private fun restoreDefaultFilename (savedInstanceState: Bundle?): String =
        savedInstanceState
            ?.getString(ARG_DEFAULT_FILENAME)
            ?: arguments
                ?.getString(ARG_DEFAULT_FILENAME)
            ?: throw ServicesAusException.create("Failed to find default filename")
}
