/*
 * Drives a pager with one page per job returned by the script function
 * potentiallyFulltimeTimesheetJobs on the customer object. update builds the pages and a parallel
 * list of per-job presentation models. currentItem indexes both that list and the script array, so
 * update has to run before moveToNextPage, onSubmit, showError or getPages use them. onSubmit
 * sends the current job to validateFulltimeTimesheetDeclaration, and showError puts a message on
 * the current job's model. moveToNextPage either advances currentItem or, on the last page, passes
 * the whole array to didDeclareTimesheetFulltimeEmployment on the period object.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerPage;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.base.core.ui.res.DimenResources;
import app.base.core.ui.res.LayoutIds;
import app.base.core.ui.binding.model.BasePresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import q.a.b.a.b;

@PresentationModel
public class FullTimeTimesheetJobsPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {
    // Join point describing setCurrentItem, handed to the aspect after each change
    public static q.a.a.a setCurrentItemJoinPoint = null;
    public PresentationModelChangeSupport __changeSupport;
    /**
     * Same order and length as potentiallyFullTimeTimesheetJobs, because update fills both in one
     * loop. It is rebuilt from scratch on every update.
     */
    public List<FullTimeTimesheetJobPresentationModel> fullTimeTimesheetJobPresentationModelList;
    public ReiJs reiJs;
    /**
     * Index of the page now shown. Change it through setCurrentItem so the change is reported.
     */
    public int currentItem;
    public NativeArray potentiallyFullTimeTimesheetJobs;
    public RoboViewPagerPages pages;
    public REIPresentationModel reiPresentationModel;

    static {
        // Runs once at class load, so the join point exists before any setCurrentItem call hands
        // it on.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        b factory = new b("FullTimeTimesheetJobsPresentationModel.java", FullTimeTimesheetJobsPresentationModel.class);
        setCurrentItemJoinPoint = factory.a("method-execution",
                factory.a("1", "setCurrentItem",
                        "au.gov.welsarix.elvinor.rei.presentationmodel.FullTimeTimesheetJobsPresentationModel", "int",
                        "currentItem", "", "void"), 69);
    }

    /**
     * Leaves reiPresentationModel and reiJs null, so the script-backed methods need the other
     * constructor.
     */
    public FullTimeTimesheetJobsPresentationModel() {
        super();
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
    }

    public FullTimeTimesheetJobsPresentationModel(REIPresentationModel reiPresentationModel) {
        super();
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.reiPresentationModel = reiPresentationModel;
        // Casts the value from getReiJs to ReiJs. Any other type fails here, at construction.
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();
    }

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
        __changeSupport = support;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.d(this);
    }

    public RoboViewPagerPages getPages() {
        return pages;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void moveToNextPage() {
        // With three jobs, currentItem steps from 0 to 1 to 2. At 2 it equals size() - 1, so the
        // declaration is sent with the full array instead of advancing.
        if (currentItem == (potentiallyFullTimeTimesheetJobs.size() - 1))
            reiJs.callFunction(reiJs.getReiPeriod(), "didDeclareTimesheetFulltimeEmployment", new Object[] {potentiallyFullTimeTimesheetJobs});
        else {
            // Goes through setCurrentItem rather than writing the field, so the aspect call in its
            // finally block runs.
            setCurrentItem(currentItem + 1);
        }
    }

    public void onSubmit() {
        // Sends only the job at currentItem, which is the element for the page now shown.
        reiJs.callFunction(reiJs.getReiPeriod(), "validateFulltimeTimesheetDeclaration",
                new Object[] { potentiallyFullTimeTimesheetJobs.get(currentItem) });
    }

    public void showError(String errorMsg) {
        // Uses the same index as onSubmit. This holds because update fills the list and the array
        // in parallel.
        fullTimeTimesheetJobPresentationModelList.get(currentItem).setFullTimeStartDateError(errorMsg);
    }

    public float getRadius() {
        // getDimensionPixelSize gives a whole number of pixels, so the radius is always an
        // integral value widened to float. It needs a context to resolve the resource.
        return getContext().getResources().getDimensionPixelSize(DimenResources.DP_1_5);
    }

    public boolean isIndicatorVisible() {
        return false;
    }

    public boolean isSwipeable() {
        return false;
    }

    public void setCurrentItem(int currentItem) {
        // The assignment sits in the try so that the finally block runs right after it on every
        // call.
        try {
            this.currentItem = currentItem;
        } finally {
            // Lets the presentation model aspect report the property change
            PresentationModelAspect.b().a(this, setCurrentItemJoinPoint);
        }
    }

    public void update() {
        // Collects one page per job, each using the fulltime input layout with that job's own
        // model bound to it.
        List<RoboViewPagerPage> jobs = new ArrayList<>();
        fullTimeTimesheetJobPresentationModelList = new ArrayList<>();
        potentiallyFullTimeTimesheetJobs = (NativeArray) reiJs.callFunction(reiJs.getCustomer(), "potentiallyFulltimeTimesheetJobs");
        for (int i = 0; i < potentiallyFullTimeTimesheetJobs.size(); i++) {
            // Each element is cast to NativeObject, so every entry the script returns must be an
            // object.
            NativeObject potentiallyFullTimeTimesheetJob = (NativeObject) potentiallyFullTimeTimesheetJobs.get(i);
            FullTimeTimesheetJobPresentationModel pm = new  FullTimeTimesheetJobPresentationModel(potentiallyFullTimeTimesheetJob, reiPresentationModel);
            fullTimeTimesheetJobPresentationModelList.add(pm);
            RoboViewPagerPage page = new RoboViewPagerPage(LayoutIds.rei_activity_fulltime_input, pm);
            jobs.add(page);
        }
        // pages is assigned only after the loop, so it keeps the old pages until the new set is
        // complete.
        pages = new RoboViewPagerPages(jobs, 0);
    }
}
