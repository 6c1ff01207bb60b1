/*
 * Builds the change sets for the activity-test excuse roadblock: an overlay roadblock card and a
 * list of excuse cards separated by dividers. getChangeSets replaces roadblockModel with a new one
 * built from the REI presentation model on each call. updateWiggle writes to that model, so it
 * needs getChangeSets to have run first.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.text.TextUtils;
import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockActivityTestExcusePresentationModel;

import app.core.common.ui.shared.LayoutIds;
import app.core.common.ui.shared.NavigationIds;
import app.core.common.ui.shared.ViewBinder2;
import app.core.common.ui.shared.flow.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class ParticipationExcuseStateChoreographer implements Choreographer {

    public REIPresentationModel presentationModel;
    public RoadblockActivityTestExcusePresentationModel roadblockModel;
    public final transient ViewBinder2 cardBuilder = new ViewBinder2();
    /**
     * Binds each posted roadblock view into cardBuilder and runs it.
     */
    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            cardBuilder.setView(view);
            cardBuilder.run();
        }
    };

    public ParticipationExcuseStateChoreographer(REIPresentationModel prm) {
        presentationModel = prm;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done;
    }

    public void updateWiggle(String errMsg) {
        // Wiggle is set only when a non-empty message is given.
        roadblockModel.setWiggle(errMsg != null && !TextUtils.isEmpty(errMsg));
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        roadblockModel = new RoadblockActivityTestExcusePresentationModel(presentationModel);
        List<ChangeSet> changeSets = new ArrayList<ChangeSet>();
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            final int roadblockLayout = LayoutIds.rei_roadblock_activity_test_excuse;
            // The layout id serves as both card id and layout, and the post listener binds the
            // view after it is posted.
            add(new Card(roadblockLayout, roadblockLayout, roadblockModel, 0, postListener));
        }}));

        changeSets.add(new ChangeSet("excusesCard", new ArrayList<Card>() {{
            final List excusesList = roadblockModel.getExcusePresentationModels();
            int listSize = excusesList.size();
            int position = 0;
            int excuseId = 0;
            // The divider check holds for every i inside the loop, so every excuse, the last
            // included, is followed by a divider. Excuse ids count 0, 1, 2 while positions advance
            // by two per pass, so excuses sit at 0, 2, 4 and dividers, whose id equals their
            // position, at 1, 3, 5.
            for(int i = 0; i < listSize; i++) {
                add(new Card("Excuse " + excuseId, LayoutIds.rei_activity_test_excuse, excusesList.get(i), position, null));
                if(i < listSize) {
                    position++;
                    add(new Card(position, LayoutIds.list_view_divider_line_80, presentationModel, position, null));
                }
                position++;
                excuseId++;
            }
        }}));

        return changeSets;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }
}
