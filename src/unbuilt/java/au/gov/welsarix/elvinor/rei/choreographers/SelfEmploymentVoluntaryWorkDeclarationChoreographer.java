/*
 * Supplies the self-employment and volunteer-hours roadblock card in the "roadblockOverlay" change
 * set, with back/done navigation. getChangeSets builds a fresh RoadblockVolunteerPresentationModel
 * over the shared REIPresentationModel and keeps it. The two error methods write to that kept
 * model, one for self-employment hours and one for volunteer hours. When the card's view is
 * posted, postListener binds it to a ViewBinder2 and calls setUp.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockVolunteerPresentationModel;

import h.a.a.d.g0.LayoutIds;
import h.a.a.d.g0.NavigationIds;
import h.a.a.d.g0.ViewBinder2;
import h.a.a.d.g0.o.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class SelfEmploymentVoluntaryWorkDeclarationChoreographer implements Choreographer {

    public final transient ViewBinder2 actionHandler = new ViewBinder2();
    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            // Hands the posted view to the ViewBinder2 before setUp runs on it.
            actionHandler.setView(view);
            actionHandler.setUp();
        }

    };
    public final REIPresentationModel presentationModel;
    public RoadblockVolunteerPresentationModel roadblockVolunteerPresentationModel;

    public SelfEmploymentVoluntaryWorkDeclarationChoreographer(REIPresentationModel presentationModel) {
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
     * Both error setters need getChangeSets to have run first. Until then the model field is null
     * and the call throws NullPointerException.
     */
    public void showSelfEmploymentHoursError(String errorMessage) {
        roadblockVolunteerPresentationModel.setSelfEmploymentHoursError(errorMessage);
    }

    public void showVolunteerHoursError(String errorMessage) {
        roadblockVolunteerPresentationModel.setVolunteerHoursError(errorMessage);
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        final List<ChangeSet> changeSets = new ArrayList<>();
        // The model is created before the card list, so the double-brace initializer below
        // captures the new model rather than the previous one or null.
        roadblockVolunteerPresentationModel = new RoadblockVolunteerPresentationModel(presentationModel);
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_roadblock_self_employed_volunteer, LayoutIds.rei_roadblock_self_employed_volunteer,
                    roadblockVolunteerPresentationModel, 0, postListener));
        }}));
        return changeSets;
    }


}
