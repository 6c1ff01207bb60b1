/*
 * Supplies the return-to-work-or-study roadblock card in the "roadblockOverlay" change set, with
 * back/done navigation. getChangeSets builds a new ReturnToWorkOrStudyPresentationModel, gives it
 * the same scroll-aware post listener the card uses, and keeps it so showReturnToWorkError can set
 * its error text afterwards. The listener binds the posted view to a ViewBinder2. It forwards
 * scroll-to-bottom events to the ViewBinder2 only once a view has been posted.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.ReturnToWorkOrStudyPresentationModel;

import h.a.a.d.g0.LayoutIds;
import h.a.a.d.g0.NavigationIds;
import h.a.a.d.g0.ViewBinder2;
import h.a.a.d.g0.o.Choreographer;
import h.a.a.d.g0.p.ScrollPostListener;

import java.util.ArrayList;
import java.util.List;

public class ReturnToWorkOrStudyStateChoreographer implements Choreographer {

    public final transient ViewBinder2 actionHandler = new ViewBinder2();

    public final transient ScrollPostListener postListener = new ScrollPostListener() {

        // Stays false until onPost runs, so a scroll event that arrives before the view is bound
        // never reaches the ViewBinder2.
        public boolean hasPosted;

        @Override
        public void onPost(View view) {
            actionHandler.setView(view);
            actionHandler.setUp();
            hasPosted = true;
        }

        @Override
        public void onScrollToBottom() {
            String message = "scrollToBottom:" + hasPosted;
            if (hasPosted) {
                actionHandler.onScrolledToBottom();
            }
        }

    };

    public REIPresentationModel presentationModel;

    public ReturnToWorkOrStudyPresentationModel returnToWorkOrStudyModel;

    public ReturnToWorkOrStudyStateChoreographer(REIPresentationModel presentationModel) {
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
     * Requires getChangeSets to have run. Before that the model field is null and this call throws
     * NullPointerException.
     */
    public void showReturnToWorkError(String errorMessage) {
        returnToWorkOrStudyModel.setReturnToWorkOrStudyError(errorMessage);
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        // postListener is passed to the model as well as to the card, so both share one listener
        // and its hasPosted flag.
        returnToWorkOrStudyModel = new ReturnToWorkOrStudyPresentationModel(presentationModel, postListener);
        List<ChangeSet> changeSets = new ArrayList<>();
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_roadblock_return_to_work_or_study, LayoutIds.rei_roadblock_return_to_work_or_study, returnToWorkOrStudyModel, 0, postListener));
        }}));
        return changeSets;
    }

}
