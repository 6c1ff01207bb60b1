package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.letters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.databinding.InboxLettersBinding
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.BmPDFActivity
import au.gov.welsarix.centrelinkexpressplus.base.adapters.LettersListAdapter
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment
import shared.app.common.ui.util.helpers.DateFormatHolder

/**
 * Lists the letters of the account the inbox shows (the customer's own, or the one picked as their
 * nominee); the search narrows them by title, and a tap opens the letter in the PDF viewer, read.
 */
class LettersFragment : LandingPageBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<InboxLettersBinding>(inflater, R.layout.bm_fragment_inbox_letters, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val letters = viewModel.lettersAccount?.getLetters().orEmpty()
        val adapter = LettersListAdapter(ArrayList(letters), requireContext())
        binding.listView.adapter = adapter
        // tv_no_letters for an account without letters, which then has nothing to search
        binding.titleText.visibility = if (letters.isEmpty()) View.VISIBLE else View.GONE
        binding.container.visibility = if (letters.isEmpty()) View.GONE else View.VISIBLE
        binding.searchInput.doAfterTextChanged { text ->
            adapter.filter.filter(text) { count -> binding.emptyText.visibility = if (count == 0) View.VISIBLE else View.GONE }
        }
        binding.listView.setOnItemClickListener { _, row, position, _ ->
            val letter = adapter.getItem(position)!!
            (row.tag as LettersListAdapter.ViewHolder).markAsRead()
            viewModel.readLetter(letter)
            openLetter(letter)
        }
        inflateHelpMenu()
        return binding.root
    }

    /** The PDF viewer downloads the letter (its vault item has no file yet), titled as an inbox letter. */
    private fun openLetter(letter: Letter) {
        val session = viewModel.session
        val model = DLSModel(session.customerId, session.gsk, session.baseUrl)
        model.isPdf = true
        model.vaultItem = VaultItem(title = letter.description, date = DateFormatHolder.SDF_DD_MMM_YYYY.parse(letter.letterDate)!!,
            status = VaultDBHelper.Status.DOWNLOADED, type = VaultDBHelper.Type.LETTER, filePath = "",
            whom = "My Letters", letterId = letter.letterId)
        startActivity(BmPDFActivity.createIntent(viewModel.unreadLetters, requireContext(), session, model, letter))
    }
}
