/*
 * Holds the state of a two-week carer activity entry screen, backed by a JavaScript object that is
 * read and called through the Rhino-based ReiJs. setCurrentActivity must come first: it stores the
 * script object, then on a background thread reads the paid-employment flag, the two week objects
 * and the start-date text and sets up both week models, then on the UI thread builds the two pager
 * pages. weekOne selects the visible week, and the annotated getters recompute from it. Page
 * changes and confirmed copies hand navigation and submission to the parent REIPresentationModel.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.PageChangeEvent;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPage;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import bolts.Continuation;
import bolts.Task;

import app.shared.core.common.res.ColorResources;
import app.shared.core.common.res.DimenResources;
import app.shared.core.common.res.LayoutIds;
import app.shared.core.common.res.StringResources;
import app.shared.core.common.presentation.model.BasePresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

@PresentationModel
public class CarerActivityEntryPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {

    /**
     * The two week models are created only by the one-argument constructor.
     */
    public CarerActivityWeekEntryPresentationModel weekOnePresentationModel;
    public CarerActivityWeekEntryPresentationModel weekTwoPresentationModel;

    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;

    /**
     * The current activity's script object; callFunction and getProperty both read it, so they
     * depend on setCurrentActivity having run.
     */
    public NativeObject nativeObject;
    public NativeObject weekOneActivity;
    public NativeObject weekTwoActivity;

    /**
     * True means week one is current (page index 0), and false means week two (page 1).
     */
    public boolean weekOne = true; // current week
    public boolean weekOneReadOnly = false;


    /**
     * Leaves every reference null, so the week models, reiJs and the parent model exist only when
     * the other constructor is used.
     */
    public CarerActivityEntryPresentationModel() {
    }

    public CarerActivityEntryPresentationModel(REIPresentationModel reiPresentationModel) {
        this.reiPresentationModel = reiPresentationModel;
        reiJs = (ReiJs) reiPresentationModel.getReiJs();

        weekOnePresentationModel = new CarerActivityWeekEntryPresentationModel(reiPresentationModel);
        weekTwoPresentationModel = new CarerActivityWeekEntryPresentationModel(reiPresentationModel);
    }


    public void setCurrentActivity(NativeObject nativeObject) {
        this.nativeObject = nativeObject;

        // The script calls run off the UI thread; continueWith runs whether or not that task
        // succeeded, so the pages are built even if setup threw.
        Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The cast unboxes the script result to a primitive boolean.
                boolean isPaidActivity = (boolean) callFunction("isPaidEmployment");

                weekOneActivity = (NativeObject) getProperty("weekOneActivity");
                weekTwoActivity = (NativeObject) getProperty("weekTwoActivity");

                String startedOn = String.format(getString(StringResources.YouStartedThisActivityOn), callFunction("startDateString").toString());
                weekOnePresentationModel.setup(weekOneActivity, isPaidActivity, startedOn);
                weekTwoPresentationModel.setup(weekTwoActivity, isPaidActivity, startedOn);

                return isPaidActivity;
            }
        }).continueWith(new Continuation<Boolean, Object>() {
            @Override
            public Object then(Task<Boolean> task) throws Exception {

                List<RoboViewPagerPage> pages = new ArrayList<>();
                pages.add(new RoboViewPagerPage(LayoutIds.rei_carer_activity_weekly_input, weekOnePresentationModel));
                pages.add(new RoboViewPagerPage(LayoutIds.rei_carer_activity_weekly_input, weekTwoPresentationModel));

                // The initial page comes from weekOne, for example 0 while weekOne is true.
                weekPages = new RoboViewPagerPages(pages, getCurrentWeekPage(), true);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void setWeekOne(boolean weekOne) {
        this.weekOne = weekOne;
    }

    public void setWeekOneReadOnly(boolean weekOneReadOnly) {
        this.weekOneReadOnly = weekOneReadOnly;

        // The null check covers models built with the no-argument constructor.
        if (weekOnePresentationModel != null)
            weekOnePresentationModel.setReadOnly(weekOneReadOnly);
    }


    public boolean isWeekOne() {
        return weekOne;
    }

    public boolean isWeekOneReadOnly() {
        return weekOneReadOnly;
    }

    public RoboViewPagerPages weekPages;

    public RoboViewPagerPages getWeekPages() {
        return weekPages;
    }



    @DependsOnStateOf("weekOne")
    public String getRow1() {
        // This builds, for example, "OrgName - week one text"; a null organisationName is printed
        // as "null" by String.format.
        return String.format("%1$s - %2$s", getProperty("organisationName"),  getString(weekOne ? StringResources.weekOne : StringResources.weekTwo));
    }

    @DependsOnStateOf("weekOne")
    public String getRow2() {
        // Names the other week, the one not currently shown.
        return getString(weekOne ? StringResources.weekTwo : StringResources.weekOne);
    }


    @DependsOnStateOf("weekOne")
    public int getCurrentWeekPage() {
        return weekOne ? 0 : 1;
    }


    @DependsOnStateOf("weekOne")
    public boolean isCopyButtonVisible() {
        return weekOne;
    }

    @DependsOnStateOf("weekOne")
    public boolean isRightIconVisible() {
        return weekOne;
    }

    @DependsOnStateOf("weekOne")
    public boolean isLeftIconVisible() {
        return !weekOne;
    }

    @DependsOnStateOf("weekOneReadOnly")
    public int getCopyButtonColor() {
        // The copy button is dimmed to white_08 while week one is read-only, matching
        // onCopyClicked ignoring clicks then.
        return getContext().getResources().getColor(weekOneReadOnly ? ColorResources.white_08 : android.R.color.white);
    }

    public float getRadius() {
        // The integer pixel size is widened to float.
        return getContext().getResources().getDimensionPixelSize(DimenResources.DP_1_5);
    }

    public void changePage() {
        // Targets the other page: weekOne true gives page 1, and false gives page 0.
        onWeekChanged(new PageChangeEvent(weekOne ? 1 : 0));
    }

    public void onWeekChanged(PageChangeEvent pageEvent) {
        final int currentPage = pageEvent.getPage();
        // Page 0 means week one.
        final boolean weekOne = currentPage == 0;

        String message = "onWeekChanged " + currentPage + ", currentPage " + (!this.weekOne ? 1 : 0);

        // Errors on both weeks are cleared before any navigation.
        weekOnePresentationModel.clearErrors();
        weekTwoPresentationModel.clearErrors();

        // No need to update page if we are on the same page as the current page
        if (this.weekOne != weekOne) {
            // This runs in the background: moving to page 0 calls onBackPressed, and moving to
            // page 1 calls onSubmit; the weekOne field itself is not changed here.
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (weekOne)
                        reiPresentationModel.onBackPressed();
                    else
                        reiPresentationModel.onSubmit();

                    return null;
                }
            });
        }
    }

    public void onCopyClicked() {
        // Clicks are ignored while week one is read-only.
        if (weekOneReadOnly)
            return;

        // On Ok, the script copies week one's input into week two, the week two view is refreshed
        // and the parent submits.
        new ConfirmEvent(null, getString(StringResources.CopyOverToWeekTwo), false, false, getString(StringResources.Ok), new OnClickListener() {
            @Override
            public void onClick() {
                reiJs.callFunction(weekTwoActivity, "duplicateActivityInput", weekOneActivity);

                weekTwoPresentationModel.updateUI();

                reiPresentationModel.onSubmit();
            }

        }, getString(StringResources.Cancel), null).postSticky();
    }

    public Object callFunction(String functionName) {
        return reiJs.callFunction(nativeObject, functionName);
    }

    public final Object getProperty(String propertyName) {
        // JavaScript undefined is turned into null, so callers check only for null.
        Object value = ScriptableObject.getProperty(nativeObject, propertyName);
        if (value == null)
            return null;

        if (value instanceof Undefined)
            return null;

        return value;
    }

    public void setAmountError(String error) {
        // The error goes to the current week and the other week is cleared; for example, with
        // weekOne false, week one gets null and week two gets the error.
        weekOnePresentationModel.setAmountError(weekOne ? error : null);
        weekTwoPresentationModel.setAmountError(weekOne ? null : error);
    }

    public void setHoursError(String error) {
        weekOnePresentationModel.setDurationError(weekOne ? error : null);
        weekTwoPresentationModel.setDurationError(weekOne ? null : error);
    }

}
