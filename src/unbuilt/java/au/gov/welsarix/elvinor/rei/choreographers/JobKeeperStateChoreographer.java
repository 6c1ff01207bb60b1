/*
 * Builds the card change sets for the job-keeper roadblock: one roadblock overlay card plus a list
 * of employer cards, picking the partner or customer layout from the presentation model's state.
 * getChangeSets creates a new roadblock model on each call, and showErrorMessage and updateWiggle
 * act on that model, so they only work after getChangeSets has run at least once.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.text.TextUtils;
import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockJobKeeperPresentationModel;

import app.core.common.ui.shared.LayoutIds;
import app.core.common.ui.shared.NavigationIds;
import app.core.common.ui.shared.ViewBinder2;
import app.core.common.ui.shared.flow.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class JobKeeperStateChoreographer implements Choreographer {

    public REIPresentationModel presentationModel;
    public RoadblockJobKeeperPresentationModel roadblockModel;
    public final transient ViewBinder2 cardBuilder = new ViewBinder2();
    /**
     * Card post hook: hands the freshly posted view to cardBuilder and runs it, so the single
     * shared binder works on whichever view was posted last.
     */
    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            cardBuilder.setView(view);
            cardBuilder.run();
        }
    };

    public JobKeeperStateChoreographer(REIPresentationModel prm) {
        presentationModel = prm;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done;
    }

    public void showErrorMessage(String errMsg) {
        updateWiggle(errMsg);
        roadblockModel.showError(errMsg);
    }

    /**
     * Wiggle is turned on only for a non-null, non-empty message; a null or empty message turns it
     * off.
     */
    public void updateWiggle(String errMsg) {
        roadblockModel.setWiggle(errMsg != null && !TextUtils.isEmpty(errMsg));
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        roadblockModel = new RoadblockJobKeeperPresentationModel(presentationModel);
        List<ChangeSet> changeSets = new ArrayList<ChangeSet>();
        final int roadblockLayout;
        String changeSetName;
        // The partner question state selects the partner roadblock layout and change set name;
        // every other state falls back to the customer's.
        if (presentationModel.getState() == State.REIPartnerJobKeeperQuestionState) {
            roadblockLayout = LayoutIds.rei_roadblock_jobkeeper_partner;
            changeSetName = "partnerEmployerCard";
        } else {
            roadblockLayout = LayoutIds.rei_roadblock_jobkeeper;
            changeSetName = "employerCard";
        }

        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            // The layout id doubles as the card id, and postListener binds the view once it has
            // been posted.
            add(new Card(roadblockLayout, roadblockLayout, roadblockModel, 0, postListener));
        }}));

        changeSets.add(new ChangeSet(changeSetName, new ArrayList<Card>() {{
            final List employers = roadblockModel.getEmployerModels();
            int position = 0;
            int cardModelSize = employers.size();
            // Each employer card is followed by a divider, the last one included; positions
            // interleave, so two employers give employer cards at 0 and 2 and dividers whose id
            // and position are 1 and 3.
            for (int i = 0; i < cardModelSize; i++) {
                add(new Card("Employer " + i, LayoutIds.rei_jobkeeper_employer, employers.get(i), position++, null));
                add(new Card(position, LayoutIds.list_view_divider_line_80, presentationModel, position++, null));
            }
        }}));

        return changeSets;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }
}
