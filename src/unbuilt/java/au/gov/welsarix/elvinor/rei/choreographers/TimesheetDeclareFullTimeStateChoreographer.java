/*
 * Supplies the full-time timesheet declaration card in the "roadblockOverlay" change set, plus
 * empty "overlayWithNavigation" and "keyboardOverlay" change sets, with back/done navigation. The
 * FullTimeTimesheetJobsPresentationModel is built once in the constructor and reused by every
 * getChangeSets call. refreshJobs, goToNextPage, submit and showError therefore reach the model
 * the card shows without needing getChangeSets to run first. When the card's view is posted,
 * postListener binds it to a ViewBinder2 and calls setUp.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.FullTimeTimesheetJobsPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;

import h.a.a.d.g0.LayoutIds;
import h.a.a.d.g0.NavigationIds;
import h.a.a.d.g0.ViewBinder2;
import h.a.a.d.g0.o.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class TimesheetDeclareFullTimeStateChoreographer implements Choreographer {


    public final transient ViewBinder2 actionHandler = new ViewBinder2();

    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            actionHandler.setView(view);
            actionHandler.setUp();
        }

    };

    /**
     * Only this wrapper is kept; no separate reference to the REIPresentationModel is held.
     */
    public FullTimeTimesheetJobsPresentationModel jobsPresentationModel;

    public TimesheetDeclareFullTimeStateChoreographer(REIPresentationModel presentationModel) {
        jobsPresentationModel = new FullTimeTimesheetJobsPresentationModel(presentationModel);
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    public void refreshJobs() {
        jobsPresentationModel.update();
    }

    public void goToNextPage() {
        jobsPresentationModel.moveToNextPage();
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        List<ChangeSet> changeSets = new ArrayList<>();
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_timesheet_full_time_declaration, LayoutIds.rei_timesheet_full_time_declaration, jobsPresentationModel, 0, postListener));
        }}));

        changeSets.add(new ChangeSet("overlayWithNavigation", new ArrayList<>()));
        changeSets.add(new ChangeSet("keyboardOverlay", new ArrayList<>()));
        return changeSets;
    }

    public void submit() {
        jobsPresentationModel.onSubmit();
    }

    public void showError(String errorMessage) {
        jobsPresentationModel.showError(errorMessage);
    }
}
