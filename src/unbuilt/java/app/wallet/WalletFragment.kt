/*
 * Shows the user's cards in a horizontally paged ViewPager2. onCreateView requires the arguments
 * that newInstance sets. It records the screen for analytics, tells the base class's viewModel
 * that the screen was shown, and optionally shows a toolbar with back navigation. It then observes
 * viewModel.cards and sets up the pager so neighbouring cards show at the edges. Each time a card
 * list arrives, showCards hides the progress bar and flattens the list through filterCards. It
 * then either shows the empty text or installs a new CardPagerAdapter that creates one
 * CardDetailFragment per card.
 */
package app.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import analytics.Analytics
import app.databinding.DigitalWalletBinding
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.model.Card
import au.gov.welsarix.centrelinkexpressplus.R

class WalletFragment : LandingPageBaseFragment() {

    companion object{
        @JvmStatic
        fun newInstance(showActionBar : Boolean) : WalletFragment {
            val wallet = WalletFragment()
            val args = Bundle()
            args.putBoolean("showActionBar", showActionBar)
            wallet.arguments = args
            return wallet
        }
    }

    lateinit var binding: DigitalWalletBinding



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A fragment created without newInstance has no arguments and fails here.
        val args = this.arguments ?:
                run {
                    throw RuntimeException("Failed to get arguments")
                }

        Analytics.trackScreen("Digital Wallet Screen")
        viewModel.onScreenShown()
        this.binding = DigitalWalletBinding.inflate(inflater, container, false)

        // If the flag is missing it counts as false, and the toolbar keeps its layout visibility.
        val showUp = args.getBoolean("showActionBar", false)
        if (showUp)
        {
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setUpNavClickListener {
                navigateBack(it)
            }
        }
        // Tied to the view lifecycle, so no updates reach a destroyed binding; each emission
        // replaces the adapter.
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            showCards(cards)
        }


        val cardPager = binding.cardPager
        // getDimension returns a float in pixels, and toInt truncates it.
        val cardMargin = cardPager.resources.getDimension(R.dimen.card_margin).toInt()
        val pageMargin = cardPager.resources.getDimension(R.dimen.page_margin).toInt()
        val pagerMargin = MarginPageTransformer(pageMargin)

        // No clipping, plus horizontal padding, lets the neighbouring pages show in the padded
        // edges. Keeping two pages alive on each side means those neighbours are already created.
        // The transformer adds pageMargin between pages.
        cardPager.clipToPadding = false
        cardPager.clipChildren = false
        cardPager.offscreenPageLimit = 2
        cardPager.setPadding(cardMargin, 0, cardMargin, 0)
        cardPager.setPageTransformer(pagerMargin)

        return binding.root
    }




    private fun navigateBack(view: View) {
        val ctx = activity
        // The call does nothing when the fragment is not attached to an activity.
        val dispatcher = ctx?.onBackPressedDispatcher
        dispatcher?.onBackPressed()
    }

    /**
     * Returns null for null input. Otherwise it flattens each item's nested cards in order and
     * drops those whose type is null, empty or whitespace. For example, nested types ["A", " "]
     * and [null, "B"] give [A, B].
     */
    fun filterCards(cards: List<Card>?): List<Card>?
    {

        var filteredcards : ArrayList<Card>? = null
        cards?.let {allcards ->
            filteredcards = arrayListOf()

            allcards.forEach { account ->
                account.cards.forEach { card  ->
                    val type = card.type
                    type?.let {
                        if (!type.isBlank()) {
                            filteredcards?.add(card)
                        }
                    }
                }
            }
        }
        return filteredcards
    }

    fun showCards(cards: List<Card>?) {
        binding.progressBar.visibility = View.GONE
        val allcards = filterCards(cards)
        // The progress bar was hidden above even when the result is empty, so the empty text
        // replaces it.
        if (allcards.isNullOrEmpty()) {
            binding.emptyCardsText.visibility = View.VISIBLE
        } else {
            binding.emptyCardsText.visibility = View.GONE
            binding.cardPager.adapter = CardPagerAdapter(this, allcards)
        }
    }

    /**
     * One CardDetailFragment is created per position, and fragment state is tied to the hosting
     * fragment through FragmentStateAdapter.
     */
    class CardPagerAdapter(fragment: Fragment, val cards: List<Card>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return cards.size
        }
        override fun createFragment(position: Int): Fragment {
            return CardDetailFragment.newInstance(cards[position])
        }
    }
}
