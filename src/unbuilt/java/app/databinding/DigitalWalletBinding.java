/*
 * Holds the views of the fragment_digital_wallet layout and builds itself either by inflating that
 * layout or by looking the views up under an existing root. inflate always inflates detached and
 * then adds the root to parent itself, so the binding's root is the inflated layout and never the
 * parent. bind looks up the four required children in a fixed order and throws on the first one it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class DigitalWalletBinding {

    public final ConstraintLayout rootView;

    public final ViewPager2 cardPager;

    public final TextView emptyCardsText;

    public final ProgressBar progressBar;

    public final BmToolbar toolbar;

    public DigitalWalletBinding(ConstraintLayout rootView, BmToolbar toolbar,
            ViewPager2 cardPager, ProgressBar progressBar,
            TextView emptyCardsText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardPager = cardPager;
        this.progressBar = progressBar;
        this.emptyCardsText = emptyCardsText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DigitalWalletBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.fragment_digital_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DigitalWalletBinding bind(View rootView) {
        int id;
        missingId: {
            // The ids differ from the field names: the toolbar is found by action_bar, the
            // progress bar by cards_busy_barrier and the text by empty_cards.
            id = R.id.action_bar;
            BmToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                // Each break leaves id holding the first missing view's id, which the code after
                // the block turns into a resource name for the exception message.
                break missingId;
            }

            id = R.id.card_pager;
            ViewPager2 cardPager = ViewBindings.findChildViewById(rootView, id);
            if (cardPager == null) {
                break missingId;
            }

            id = R.id.cards_busy_barrier;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.empty_cards;
            TextView emptyCardsText = ViewBindings.findChildViewById(rootView, id);
            if (emptyCardsText == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new DigitalWalletBinding((ConstraintLayout) rootView, toolbar, cardPager,
                    progressBar, emptyCardsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
