/*
 * Shows a list of entitlement letters and opens the tapped one in the PDF viewer. onCreateView
 * binds an EntitlementLetterViewObservable to the layout and watches its letters LiveData. Each
 * new list makes LettersObserver rebuild the ll_letters container. A row tap goes through
 * dispatchLetterTap to openLetter. openLetter reads the map's id, label and createdDate keys and
 * builds a DLSModel, VaultItem and Letter from them and the view model's session. It then starts
 * BmPDFActivity with them.
 */
package au.gov.welsarix.centrelinkexpressplus.ftb.entitlementletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.BmPDFActivity
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter

import shared.core.common.data.download.url.DownloadUrlBuilder
import shared.app.common.ui.util.helpers.DateFormatHolder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.core.common.ui.fragment.BaseFtbFragment
import shared.core.common.ui.fragment.item.LetterItem

import java.util.Date

class EntitlementLetterFragment : BaseFtbFragment() {


    /**
     * Set in onCreateView before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObservable: EntitlementLetterViewObservable
    private var viewCache: HashMap<Any, Any>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_ftb_entitlement_letter, container, false)
        // Ties LiveData updates in the binding to the view lifecycle, so bound values stop
        // updating once this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // A fresh observable is made for each view creation, so a recreated view gets its own
        // letters LiveData.
        this.viewObservable = EntitlementLetterViewObservable(getViewModel())
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // 366 is the data binding variable id of the bound view model
        binding.setVariable(366, viewObservable)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // binding and inflater it holds are not used after that.
        viewObservable.letters.observe(viewLifecycleOwner, LettersObserver(this, binding, inflater))

        return binding.root
    }


    override fun clearViewCache() {
        viewCache?.clear()
    }


    companion object {

        /**
         * Routes a row tap to openLetter on the fragment the click listener was given.
         */
        private fun dispatchLetterTap(
            fragment: EntitlementLetterFragment,
            letter: Map<String, String>
        ) {
            fragment.openLetter(letter)
        }
    }


    private class LettersObserver(
        private val fragment: EntitlementLetterFragment,
        private val binding: ViewDataBinding,
        private val inflater: LayoutInflater
    ) : Observer<List<Map<String, String>>> {

        /**
         * Rebuilds the whole list on every emission; clearing first keeps old rows from piling up.
         * For three letters the container ends with six children: row, divider, row, divider, row,
         * divider.
         */
        override fun onChanged(letters: List<Map<String, String>>) {

            val llLetters: LinearLayout = binding.root.findViewById(R.id.ll_letters)
            llLetters.removeAllViews()

            for (letter in letters) {

                // attachToRoot is true, so the row is added to llLetters here and no addView call
                // is needed.
                val fragmentBinding: ViewDataBinding =
                    DataBindingUtil.inflate(inflater, R.layout.fragment_ftb_entitlement_letter_item, llLetters, true)
                // A missing label or createdDate key shows as empty text instead of failing.
                fragmentBinding.setVariable(366, LetterItem(
                    letter["label"] ?: "",
                    letter["createdDate"] ?: ""
                ))
                fragmentBinding.root.setOnClickListener(LetterClickListener(letter, this, llLetters))
                // Inflating with a non-null root and no attach flag attaches the divider to
                // llLetters, so a divider follows every row, the last one included.
                inflater.inflate(R.layout.dhs_divider, llLetters)
            }
        }


        /**
         * Keeps the letter map of its own row, so each tap opens that row's letter.
         */
        private class LetterClickListener(
            private val letter: Map<String, String>,
            private val observer: LettersObserver,
            layout: LinearLayout
        ) : View.OnClickListener {

            override fun onClick(view: View) {
                dispatchLetterTap(observer.fragment, letter)
            }
        }
    }


    /**
     * Keeps the date as the raw string it was given, not parsed. The download URL comes from
     * resolveDownloadUrl.
     */
    private fun buildLetter(letterId: String, letterTitle: String, letterDate: String): Letter {

        val letter = Letter()
        letter.letterId = letterId
        letter.description = letterTitle
        letter.letterDate = letterDate
        letter.url = resolveDownloadUrl(letterId)

        return letter
    }


    private fun resolveDownloadUrl(letterId: String): String {

        // requireContext throws when the fragment is detached; openLetter only gets here while
        // activity is non-null.
        val downloadUrl = DownloadUrlBuilder(requireContext(), getViewModel().session).buildUrl(letterId)
        Logger.tag("InformationFragment").debug("File download URL: '$downloadUrl'")

        return downloadUrl
    }


    /**
     * Returns null instead of throwing on text that does not match, so parseLetterDate can try the
     * next format.
     */
    private fun parseFullDate(letterDate: String): Date? {

        try {

            return DateFormatHolder.SDF_DATE_TOSTRING.parse(letterDate)

        } catch (exception: Exception) {

            Logger.tag("InformationFragment").error(
                exception,
                "Failed to convert '$letterDate' using \"EEE MMM dd HH:mm:ss zzz yyyy\" format"
            )
        }

        return null
    }


    /**
     * Second format tried by parseLetterDate; a mismatch is logged and gives null.
     */
    private fun parseShortDate(letterDate: String): Date? {

        try {

            return DateFormatHolder.SDF_DD_MMM_YYYY.parse(letterDate)

        } catch (exception: Exception) {

            Logger.tag("InformationFragment").error(exception, "Failed to convert '$letterDate' using \"dd MMM yyyy\" format")
        }

        return null
    }


    /**
     * Always returns a Date. Empty text gives the current time. Otherwise the full format is tried
     * first, then dd MMM yyyy. If both fail, it falls back to the current time. A dd MMM yyyy
     * string fails the first parse, logs an error, then parses with the second.
     */
    private fun parseLetterDate(letterDate: String): Date {

        return if (letterDate.isEmpty()) {
            Date()

        } else {
            parseFullDate(letterDate) ?: parseShortDate(letterDate) ?: Date()
        }
    }


    /**
     * Does nothing when the fragment has no activity or the letter map has no id; title and date
     * fall back to empty strings.
     */
    private fun openLetter(letter: Map<String, String>) {

        activity?.let {

            val createdDate = letter["createdDate"] ?: ""
            val letterTitle = letter["label"] ?: ""
            // let is inline, so this return leaves openLetter itself, and no intent is built for a
            // letter without an id.
            val letterId = letter["id"] ?: return

            val dlsModel = DLSModel(getViewModel().session.customerId, getViewModel().session.gsk, getViewModel().session.baseUrl)
            // The VaultItem gets the parsed date, while buildLetter below gets the raw createdDate
            // string.
            val vaultItem = VaultItem(0, letterTitle, parseLetterDate(createdDate), VaultDBHelper.Status.DOWNLOADED, VaultDBHelper.Type.LETTER, "", 0, "My Letters", letterId)

            dlsModel.isPdf = true
            dlsModel.vaultItem = vaultItem

            val intent = BmPDFActivity.createIntentWithFragmentName(
                0,
                it,
                getViewModel().session,
                dlsModel,
                buildLetter(
                    letterId,
                    letterTitle,
                    createdDate
                ),
                "InformationFragment"
            )

            it.startActivity(intent)
        }
    }


    /**
     * Runs the base teardown first, then clears the view cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
