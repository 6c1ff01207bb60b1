/*
 * Builds the roadblock for full-time employment with no income as one overlay card, and relays
 * start-work validation errors to its model. The card and the roadblock model share one scroll
 * listener, which scrolls the bound view to the bottom only after the card has been posted and
 * bound. getChangeSets must be called before either error setter, because it creates the model
 * they write to.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockFullTimeEmploymentNoIncomePresentationModel;

import app.core.base.common.ui.LayoutIds;
import app.core.base.common.ui.NavigationIds;
import app.core.base.common.ui.ViewBinder2;
import app.core.base.common.ui.choreography.Choreographer;
import app.core.base.common.ui.listeners.ScrollListener;

import java.util.ArrayList;
import java.util.List;

public class FullTimeEmploymentNoIncomeStateChoreographer implements Choreographer {
    private transient final ViewBinder2 cardBinder = new ViewBinder2();

    private RoadblockFullTimeEmploymentNoIncomePresentationModel roadblockModel;
    private REIPresentationModel presentationModel;

    public FullTimeEmploymentNoIncomeStateChoreographer(final REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    private transient final ScrollListener scrollListener = new ScrollListener() {
        // Stays true once set, since the listener lives as long as the choreographer and is reused
        // by every model built in getChangeSets.
        private boolean hasPosted;

        @Override
        public void onPost(final View view) {
            // Binding before the flag is set means any scroll that passes the check has a bound
            // view.
            cardBinder.bind(view);
            cardBinder.update();
            hasPosted = true;
        }

        @Override
        public void onScrollToBottom() {
            String msg = "scrollToBottom:" + hasPosted;
            // only scroll once the card has been posted
            if (hasPosted) {
                cardBinder.scrollToBottom();
            }
        }
    };

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done;
    }


    public void setWillStartWorkError(String error) {
        roadblockModel.setWillStartWorkError(error);
    }

    public void setHasStartedWorkError(String error) {
        roadblockModel.setHasStartedWorkError(error);
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        // A new model is built on each call, so errors set earlier stay on the previous model.
        roadblockModel = new RoadblockFullTimeEmploymentNoIncomePresentationModel(presentationModel, scrollListener);
        List<ChangeSet> changeSets = new ArrayList<ChangeSet>();
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_roadblock_fulltime_employment_no_income, LayoutIds.rei_roadblock_fulltime_employment_no_income, roadblockModel, 0, scrollListener));
        }}));
        return changeSets;
    }
}
