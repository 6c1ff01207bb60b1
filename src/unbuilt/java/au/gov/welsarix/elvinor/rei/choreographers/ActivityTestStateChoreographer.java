/*
 * Shows a roadblock overlay card for an activity test and lets the caller flag whether a wiggle
 * value is present. Each call to buildChangeSets creates a new
 * RoadblockActivityTestPresentationModel and places a single card on "roadblockOverlay".
 * updateWiggle writes into that model, so it must run after a build. When the card view is posted,
 * postListener hands the view to the shared ViewBinder2 and starts it.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.text.TextUtils;
import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockActivityTestPresentationModel;

import app.main.base.core.rei.LayoutIds;
import app.main.base.core.rei.NavigationIds;
import app.main.base.core.rei.ViewBinder2;
import app.main.base.core.rei.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class ActivityTestStateChoreographer implements Choreographer {

    public final transient ViewBinder2 helper = new ViewBinder2();
    /**
     * Binds the posted card view to helper and starts it; the same helper instance serves every
     * post.
     */
    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(final View view) {
            helper.setView(view);
            helper.start();
        }
    };

    public REIPresentationModel presentationModel;
    public RoadblockActivityTestPresentationModel roadblockPresentationModel;

    public ActivityTestStateChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    /**
     * Sets the flag to true only for a non-empty string, so null and "" both give false. Needs
     * roadblockPresentationModel, which only buildChangeSets assigns.
     */
    public void updateWiggle(String wiggle) {
        roadblockPresentationModel.setWiggle(wiggle != null && !TextUtils.isEmpty(wiggle));
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public List<ChangeSet> buildChangeSets() {
        roadblockPresentationModel = new RoadblockActivityTestPresentationModel(presentationModel);

        List<ChangeSet> changeSets = new ArrayList<>();
        // Double-brace list holding one card whose id and layout are the same layout constant.
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {
            {
                int layout = LayoutIds.rei_roadblock_activity_test;
                add(new Card(layout, layout, roadblockPresentationModel, 0, postListener));
            }
        }));

        return changeSets;
    }
}
