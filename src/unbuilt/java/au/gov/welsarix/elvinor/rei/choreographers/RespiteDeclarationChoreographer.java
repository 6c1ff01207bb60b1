/*
 * Supplies one card in the "roadblockOverlay" change set, backed by a
 * RoadblockExceededPresentationModel wrapped around the shared REIPresentationModel, with
 * back/done navigation. Each getChangeSets call builds a fresh roadblock model and stores it.
 * applyWiggle writes to that stored model, so getChangeSets must run first. When the card's view
 * is posted, postListener hands it to the ViewBinder2 and then calls setUp.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.text.TextUtils;
import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockExceededPresentationModel;

import h.a.a.d.g0.LayoutIds;
import h.a.a.d.g0.NavigationIds;
import h.a.a.d.g0.ViewBinder2;
import h.a.a.d.g0.o.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class RespiteDeclarationChoreographer implements Choreographer {

    public final transient ViewBinder2 actionHandler = new ViewBinder2();

    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            // The view is given to the ViewBinder2 before setUp runs, so setUp works against the
            // card that was just posted.
            actionHandler.setView(view);
            actionHandler.setUp();
        }
    };

    public REIPresentationModel presentationModel;

    public RoadblockExceededPresentationModel roadblockPresentationModel;

    public RespiteDeclarationChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }


    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done;
    }


    @Override
    public boolean isNavigationVisible() {
        return true;
    }


    /**
     * Sets the wiggle flag to true for any non-null, non-empty name and false otherwise. Before
     * getChangeSets has created the roadblock model the field is null and this throws
     * NullPointerException.
     */
    public void applyWiggle(String wiggleWordName) {
        roadblockPresentationModel.setWiggle(wiggleWordName != null && !TextUtils.isEmpty(wiggleWordName));
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        // The model is replaced on every call, so later applyWiggle calls reach the model held by
        // the card built here.
        roadblockPresentationModel = new RoadblockExceededPresentationModel(presentationModel);
        List<ChangeSet> changeSets = new ArrayList<>();
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_roadblock_exceeded, LayoutIds.rei_roadblock_exceeded, roadblockPresentationModel, 0, postListener));
        }}));
        return changeSets;
    }

}
