/*
 * Supplies navigation and cards for the employment-status update flow, switching on the
 * REIPresentationModel's state. In REIUpdateEmploymentStatusState it emits an empty "overlay"
 * change set, an "overlayWithNavigation" set holding the ceased-employment card, and a
 * "ceasedEmploymentReview" set; in the receipt state it emits one "ceasedEmploymentReceipt" card
 * wired to postListener, which resizes the card's parent and scrolls it into view. Any other state
 * yields an empty list. One UpdateEmploymentStatusPresentationModel, created in the constructor,
 * is the model for every card.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.UpdateEmploymentStatusPresentationModel;

import app.core.common.ui.res.LayoutIds;
import app.core.common.ui.res.NavigationIds;
import app.core.common.ui.res.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Choreographer to handle the UpdateEmploymentStatusState
 */

public class UpdateEmploymentStatusChoreographer implements Choreographer {

    public final REIPresentationModel presentationModel;
    public final UpdateEmploymentStatusPresentationModel employmentStatusPresentationModel;
    /**
     * If no ScrollView ancestor exists the listener does nothing. Otherwise the parent grows to at
     * least the viewport height, e.g. parent 300 and viewport 800 gives 800 then scrolls to the
     * bottom, while parent 1200 keeps 1200 and scrolls so the parent's top is shown.
     */
    public transient final OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(final View view) {
            final ScrollView scrollView = findScrollView(view);

            if (scrollView == null) {
                return;
            }

            final View parent = (View) view.getParent();
            // Assumes the parent sits in a LinearLayout; any other layout params type throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
            final Rect rect = new Rect();

            // The drawing rect is the scroll view's visible area, so its height is the viewport
            // height.
            scrollView.getDrawingRect(rect);

            // Captured before the resize so the delayed check compares against the original
            // height.
            final int parentHeight = parent.getMeasuredHeight();
            layoutParams.height = Math.max(parentHeight, rect.height());
            parent.setLayoutParams(layoutParams);

            // Scroll after a 500ms delay once the new layout is applied
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rect.height() > parentHeight) {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    } else {
                        int y = parent.getTop();
                        scrollView.smoothScrollTo(0, y);
                    }
                }
            }, 500);
        }

        // Walks up from the view's parent, not the view itself, returning the nearest ScrollView,
        // or null once a parent is not a View.
        public final ScrollView findScrollView(View currentView) {
            View parent = currentView.getParent() instanceof View ? (View) currentView.getParent() : null;

            if (parent == null) {
                return null;
            }

            if (parent instanceof ScrollView) {
                return (ScrollView) parent;
            }

            return findScrollView(parent);
        }
    };

    /**
     * Constructor to create UpdateEmploymentStatusChoreographer
     *
     * @param p presentationModel
     */
    public UpdateEmploymentStatusChoreographer(REIPresentationModel p) {
        presentationModel = p;
        employmentStatusPresentationModel = new UpdateEmploymentStatusPresentationModel(p);
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        // Only the receipt state gets plain navigation; every other state, the review state
        // included, gets back and done.
        if (State.REIUpdateEmploymentStatusReceiptState.equals(presentationModel.getState())) {
            return NavigationIds.rei_navigation;
        } else {
            return NavigationIds.rei_navigation_back_done;
        }
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        ArrayList<ChangeSet> changeSets = new ArrayList<>();

        addNoLongerReportingCard(changeSets);

        return changeSets;
    }

    public final void addNoLongerReportingCard(List<ChangeSet> changeSets) {
        String methodName = "addNoLongerReportingCard(): ";

        String message =  methodName + presentationModel.getState().name();

        if (State.REIUpdateEmploymentStatusState.equals(presentationModel.getState())) {
            // The "overlay" change set carries no cards.
            changeSets.add(new ChangeSet("overlay", new ArrayList(0)));
            changeSets.add(new ChangeSet("overlayWithNavigation", new ArrayList<Card>() {
                {
                    int resId;
                    // resId is assigned inline so the layout id serves as both card id and layout;
                    // position 0 and no listener.
                    Card card = new Card(resId = LayoutIds.rei_ceased_employment, resId, employmentStatusPresentationModel, 0, null);
                    add(card);
                }
            }));
            changeSets.add(new ChangeSet("ceasedEmploymentReview", new ArrayList<Card>() {
                {
                    int resId;
                    Card card = new Card(resId = LayoutIds.rei_ceased_employment_review, resId, employmentStatusPresentationModel, 0, null);
                    add(card);
                }
            }));

        } else if (State.REIUpdateEmploymentStatusReceiptState.equals(presentationModel.getState())) {
            changeSets.add(new ChangeSet("ceasedEmploymentReceipt", new ArrayList<Card>() {
                {
                    int resId;
                    // The receipt card is the only one given postListener.
                    Card card = new Card(resId = LayoutIds.rei_ceased_employment_receipt, resId, employmentStatusPresentationModel, 0, postListener);
                    add(card);
                }
            }));
        }
    }
}
