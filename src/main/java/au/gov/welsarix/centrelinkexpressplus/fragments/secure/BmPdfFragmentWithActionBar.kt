/*
 * Shows a letter's PDF in a fragment whose toolbar offers back navigation and sharing. newInstance
 * packs the letter, vault item, letter count and previous screen name into the arguments.
 * onCreateView reads them back and, when the vault file is absent or empty, downloads the PDF into
 * a new vault file before handing the path to loadPdf. The share button reads the vault item's
 * path when it is clicked, so it sees the path assigned before the download. Attachments appear in
 * a modal list, and each entry asks for confirmation before opening its URL outside the app.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Attachment
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.helper.DownloadFileHelper
import au.gov.welsarix.widget.DhsDialog

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.common.core.ui.components.dialogs.AlertDialogHelper
import shared.app.core.ui.fragments.base.BaseFragment
import shared.common.core.util.ShareHelper
import shared.common.core.util.VaultFileHelper

import java.io.File

import kotlinx.coroutines.launch

class BmPdfFragmentWithActionBar : BaseFragment(){

    companion object {
        /**
         * The argument keys written here must match the ones read in onCreateView. A null
         * vaultItem is accepted here, but onCreateView then throws.
         */
        fun newInstance(lettersCount: Int, letter: Letter, previousFragmentName: String, vaultItem: VaultItem?) =
                BmPdfFragmentWithActionBar().apply {
                    arguments = Bundle().apply {
                        putParcelable("vaultItem", vaultItem)
                        putSerializable("letter", letter)
                        putInt("letters_count", lettersCount)
                        putString("previousFragmentName", previousFragmentName)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.tag("BmPDFFragWithAB").debug("onCreateView")

        val root = inflater.inflate(R.layout.bm_fragment_inbox_view_letter, container, false)
        val pdfView = root.findViewById<PDFView>(R.id.pdfViewer)
        val args = arguments ?: throw RuntimeException("Failed to find arguments")
        // The letter is optional because of the safe cast, and later code falls back to default
        // labels when it is null. The vault item is mandatory.
        val letter = args.getSerializable("letter") as? Letter
        val vaultItem: VaultItem = args.getParcelable("vaultItem")
                ?: throw RuntimeException("Failed to find vaultItem argument")
        val lettersCount = args.getInt("letters_count", 0)
        val previousFragmentName = args.getString("previousFragmentName") ?: ""
        val upNavLabel = this.getInboxLabel(previousFragmentName, lettersCount)
        // A non-blank up label only occurs when no previous fragment name was given, and that case
        // titles the screen with the letter id. Otherwise it uses the description. For example, an
        // empty name with a count of 3 gives the inbox string plus " (3)", and the title is
        // letterId or "Letter".
        val mainLabel =
                if (upNavLabel.isNotBlank()) letter?.letterId ?: "Letter"
                else letter?.description ?: "Statement"

        if (isFileMissing(vaultItem.filePath)) {
            // download the letter into a new file in the vault directory
            val fileName = ((letter?.description ?: "") + "_${System.currentTimeMillis()}.pdf").replace('/', '_')
            val filePath = VaultFileHelper.instance.getVaultFile(requireContext(), fileName).path
            // The new path is stored on the vault item before the download starts, so the share
            // button and later checks point at the downloaded file.
            vaultItem.filePath = filePath
            viewLifecycleOwner.lifecycleScope.launch {
                // Without a URL the coroutine ends quietly and the PDF view is never loaded.
                val letterUrl = letter?.url ?: return@launch
                if (!DownloadFileHelper.downloadFileWithUtfRetry(requireContext(), letterUrl, vaultItem.filePath)) {
                    Logger.tag("BmPDFFragWithAB").error("Failed to download letter :${letterUrl}.")
                  // The failure dialog is only built while the fragment still has a context.
                  getContext()?.let {
                      DhsDialog.createDefault()
                              .apply { setMessageStyle( R.string.failedToDownload) }
                              .build(it)
                  }

                } else {
                    // filePath here is the same value just assigned to vaultItem.filePath.
                    loadPdf(filePath, pdfView, requireContext(), letter)
                }
            }
        } else {
            loadPdf(vaultItem.filePath ?: throw RuntimeException("File path in vault item is null"), pdfView, requireContext(), letter)
        }
        setupToolbar(root, mainLabel, upNavLabel, vaultItem, letter)

        val attachmentBtn: ConstraintLayout = root.findViewById(R.id.attachment_btn)

        // Comparing with true also covers a null letter, which hides the button.
        if (letter?.hasAttachments() == true) {
            attachmentBtn.setOnClickListener {
                showAttachments(letter)
            }
        } else {
            attachmentBtn.visibility = View.GONE
        }


        return (root)
    }

    /**
     * Only attachments with both a description and a URL get a row. The dialog is shown only if
     * its content layout is found; otherwise nothing appears.
     */
    fun showAttachments(letter: Letter) {
        val attachments = letter.attachments

        val dialog = AppCompatDialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.bm_attachment_modal)
        val content = dialog.findViewById<LinearLayout>(R.id.bm_inbox_appointments_modal)
        if (content != null) {

            if (attachments != null) {
                for (attachment in attachments) {
                    if (attachment.description != null && attachment.url != null) {
                        val view = createAttachmentView(content, attachment, dialog)
                        content.addView(view)
                    }
                }
            }

            val closeButton = dialog.findViewById<ImageButton>(R.id.bm_appointment_modal_close)
            if (closeButton != null) {
                val dismissListener = DismissClickListener(dialog)
                closeButton.setOnClickListener(dismissListener)
            }
            dialog.show()
        }
    }

    fun createAttachmentView(parent: ViewGroup, attachment: Attachment, dialog: AppCompatDialog): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bm_item_attachment, parent, false)
        with(view) {
            val itemText = findViewById<TextView>(R.id.textView)
            itemText.text = attachment.description
            setOnClickListener(AttachmentClickListener(parent, dialog, attachment))
        }
        return view
    }

    /**
     * On OK, the confirmation closes the attachments modal and opens the attachment URL with
     * ACTION_VIEW. The cancel button has no listener, so it only closes the alert.
     */
    private class AttachmentClickListener(private val parent: ViewGroup,
                                          private val dialog: AppCompatDialog,
                                          private val attachment: Attachment) : View.OnClickListener {
        override fun onClick(v: View) {
            AlertDialogHelper.getInstance().createDialog(
                    parent.context,
                    R.string.bm_va_alert,
                    R.string.bm_va_leaving,
                    true,
                    R.string.ok,
                    DialogInterface.OnClickListener { _, _ ->
                        dialog.dismiss()
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url))
                        parent.context.startActivity(i)
                    },
                    R.string.bm_va_cancel,
                    null)
                    .show()
        }
    }

    private class DismissClickListener(private val dialog: AppCompatDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }


    /**
     * The letter is marked read as soon as loading begins, whether or not the PDF renders. The
     * safe calls skip loading if fromUri returns null.
     */
    fun loadPdf(path: String, pdfView: PDFView, context: Context, letter: Letter?) {
        pdfView.visibility = View.VISIBLE
        letter?.setRead(true)
        pdfView.fromUri(Uri.fromFile(File(path)))?.apply { scrollHandle(DefaultScrollHandle(context, true)) }?.load()
    }

    /**
     * Returns an empty string whenever a previous fragment name is present. The count is appended
     * only when positive, so a count of 0 gives the bare inbox string.
     */
    fun getInboxLabel(previousFragmentName: String, letterCount: Int): String {
        return if (previousFragmentName.isNotEmpty()) "" else {
            getString(R.string.bm_inbox) + if (letterCount > 0) " ($letterCount)" else ""
        }
    }

    /**
     * A path counts as missing when it is null or blank, or when it is not a readable regular file
     * with a non-zero length. An empty file therefore triggers a fresh download into a new file.
     */
    fun isFileMissing(filePath: String?) =
            filePath.isNullOrBlank() ||
                    !File(filePath).let {
                        it.isFile && it.canRead() && it.length() > 0
                    }

    fun setupToolbar(root: View, mainLabel: String, upNavLabel: String, vaultItem: VaultItem, letter: Letter?) {
        val toolbar = root.findViewById<BmToolbar>(R.id.bm_inbox_toolbar_view_letter)
        toolbar.mainLabel = mainLabel
        toolbar.upNavigationVisibility = View.VISIBLE
        toolbar.setUpNavigationLabel(upNavLabel)
        // Back navigation only happens when the host is a BaseActivity.
        toolbar.setUpNavClickListener {
            (activity as? BaseActivity)?.onBackPressed()
        }
        // The toolbar's help button is reused as a share button with a share icon.
        toolbar.helpButton?.setImageResource(R.drawable.ic_share_white_24dp)
        toolbar.helpButton?.visibility = View.VISIBLE
        toolbar.helpButton?.setOnClickListener {
            // Throws if the vault item has no path at click time.
            val filePath = vaultItem.filePath ?: throw RuntimeException("File path in vault item is null")
            // The raw path is converted to a URI through VaultFileHelper and then handed to the
            // share intent, with the description or "Letter" as its label.
            val uri = VaultFileHelper.instance.getFileUri(requireContext(), filePath)
            val shareIntent = ShareHelper.instance.createShareIntent(vaultItem, letter?.description ?: "Letter", uri)
            ShareHelper.instance.share(requireContext(), uri, shareIntent)
        }
    }
}
