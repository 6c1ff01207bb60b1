package app.shared.core.express.fragments.secure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Card

/**
 * Lists the customer's concession cards: type, benefit and expiry, one row per card.
 */
class CardsFragment : Fragment() {

    private var cards: List<Card> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.landing_cards_fragment, container, false)
        val args = requireArguments()
        view.findViewById<View>(R.id.landing_cards_title).visibility =
            if (args.getBoolean(ARG_SHOW_TITLE)) View.VISIBLE else View.GONE
        val list = view.findViewById<LinearLayout>(R.id.landing_cards_list)
        val showStatus = args.getBoolean(ARG_SHOW_STATUS)
        if (cards.isEmpty()) {
            list.addView(row(inflater, list, getString(R.string.landing_no_cards)))
        }
        for (card in cards) {
            val lines = listOfNotNull(card.getType(), card.getBenefitType(),
                card.getExpiryDate()?.let { getString(R.string.landing_card_expiry, it) },
                if (showStatus) card.getCardStatus() else null)
            list.addView(row(inflater, list, lines.joinToString("\n")))
        }
        return view
    }

    private fun row(inflater: LayoutInflater, parent: ViewGroup, text: String): TextView =
        (inflater.inflate(R.layout.landing_cards_row, parent, false) as TextView).apply { this.text = text }

    companion object {
        private const val ARG_SHOW_TITLE = "showTitle"
        private const val ARG_SHOW_STATUS = "showStatus"

        @JvmStatic
        fun newInstance(showTitle: Boolean, showStatus: Boolean, cards: List<Card>) = CardsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_TITLE, showTitle)
                putBoolean(ARG_SHOW_STATUS, showStatus)
            }
            this.cards = cards
        }
    }
}
