/*
 * Drives the header's pager of historical date-range periods, reading period data from REI.js and
 * reporting the user's page choice back to it. refresh posts refreshTask, which on its first run
 * builds one page per non-blank date range and caches them, then shows every cached page on the
 * landing page or only the latest period elsewhere. onHistoricalPeriodsPositionChanged stores
 * newPage and posts pageChangeTask, which, on the landing page, tells REI.js in a background task
 * when newPage differs from currentPage. Both tasks read and write currentPage and newPage. They
 * run on the Looper of the thread that built the model, because each Handler is created with the
 * no-argument constructor.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.PageChangeEvent;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPage;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.shared.common.res.ColorResources;
import app.core.shared.common.res.DimenResources;
import app.core.shared.common.res.LayoutIds;
import app.core.shared.common.presentation.base.BasePresentationModel;

import bolts.Task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.mozilla.javascript.NativeObject;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

@PresentationModel
public class ReiParallaxHeaderPresentationModel extends BasePresentationModel
        implements Serializable, PresentationModelMixin {

    public final transient Runnable pageChangeTask = new Runnable() {
        @Override
        public void run() {
            // Only switch periods while on the landing page and when the selected page has changed.
            if (reiPresentationModel.isOnLandingPage()) {
                String message = String.format("Current Page : %1$s, New Page : %2$s", currentPage, newPage);
                // Before the first refresh currentPage is -1, so any reported page counts as a
                // change.
                if (currentPage != newPage) {
                    currentPage = newPage;
                    // Copied to a final local so the background callable sends the index chosen
                    // now, even if currentPage changes before it runs.
                    final int selectedPage = currentPage;

                    // Inform REI.js of page selection changed.
                    Task.callInBackground(new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            // The returned Task is not kept, so a failure here does not reach this
                            // runnable.
                            callFunction(reiJs.getReiObject(), "didSwitchToPeriodAtIndex", selectedPage);
                            return null;
                        }
                    });
                }
            }
        }
    };

    /**
     * Both stay null after the no-argument constructor; the tasks and JS calls dereference them,
     * so they must be set first.
     */
    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;

    public transient Handler pageChangeHandler;

    public RoboViewPagerPages historicalPages = new RoboViewPagerPages(new ArrayList<RoboViewPagerPage>(), 0, false);

    /**
     * Null until refreshTask first runs; the null check there decides whether periods are loaded
     * from REI.js.
     */
    public RoboViewPagerPages historicalPagesCache;

    public final transient Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Once built, the cache is reused by later refreshes; an empty period list still
            // yields a non-null cache, so REI.js is not queried again.
            if (historicalPagesCache == null) {
                List<String> periods = getDateRanges();
                int numberOfPeriods = periods.size();

                // build historical pages
                List<RoboViewPagerPage> historicalPages = new ArrayList<>();
                for (int i = 0; i < numberOfPeriods; i++) {
                    RoboViewPagerPage page = new RoboViewPagerPage(LayoutIds.rei_date_range_page,
                            new PeriodDateRangePagePresentationModel(i, numberOfPeriods, periods.get(i)));
                    historicalPages.add(page);
                }
                // Selects the newest period; for 3 periods currentPage and newPage become 2, and
                // for none they become -1.
                currentPage = numberOfPeriods - 1;
                newPage = currentPage;
                historicalPagesCache = new RoboViewPagerPages(historicalPages, currentPage, false);
            }

            boolean onLandingPage = reiPresentationModel.isOnLandingPage();
            String message = "On Landing page " + onLandingPage;
            if (onLandingPage) {
                setHistoricalPages(historicalPagesCache);
            } else {
                List<RoboViewPagerPage> historyPages = new ArrayList<>();
                // Off the landing page only the last cached period is shown, rebuilt as page 0 of
                // 1; for 5 cached pages, index 4's range becomes the single page and currentPage
                // ends at 0. With an empty cache the list stays empty and currentPage is
                // unchanged.
                if (historicalPagesCache != null && !historicalPagesCache.getPages().isEmpty()) {
                    // Set it to last location
                    currentPage = historicalPagesCache.getPages().size() - 1;
                    RoboViewPagerPage page = (RoboViewPagerPage) historicalPagesCache.getPages().get(currentPage);
                    PeriodDateRangePagePresentationModel presentationModel = (PeriodDateRangePagePresentationModel) page.getPresentationModel();
                    historyPages.add(new RoboViewPagerPage(page.getLayoutId(),
                            new PeriodDateRangePagePresentationModel(0, 1, presentationModel.getDateRange())));
                    // currentPage stays 0 afterwards, so a later page change is compared against
                    // 0.
                    currentPage = 0;
                }
                RoboViewPagerPages roboViewPagerPages = new RoboViewPagerPages(historyPages, currentPage, false);
                setHistoricalPages(roboViewPagerPages);
            }
        }
    };

    /**
     * -1 means no period has been selected yet.
     */
    public int currentPage = -1;
    public int newPage = 0;

    public ReiParallaxHeaderPresentationModel() {
        pageChangeHandler = new Handler();

        // build the default pages of historical periods
        historicalPages = new RoboViewPagerPages(new ArrayList<RoboViewPagerPage>(), 0, false);
    }

    public ReiParallaxHeaderPresentationModel(REIPresentationModel reiPresentationModel) {
        this.reiPresentationModel = reiPresentationModel;
        reiJs = (ReiJs) reiPresentationModel.getReiJs();
        pageChangeHandler = new Handler();
        // build the default pages of historical periods
        historicalPages = new RoboViewPagerPages(new ArrayList<RoboViewPagerPage>(), 0, false);
    }

    public void onHistoricalPeriodsPositionChanged(PageChangeEvent event) {
        String message = "onHistoricalPeriodsPositionChanged " + event.getPage();
        newPage = event.getPage();
        // Removing before posting merges rapid page changes into one run that uses the latest
        // newPage.
        pageChangeHandler.removeCallbacks(pageChangeTask);
        pageChangeHandler.post(pageChangeTask);
    }

    public transient Handler refreshHandler = new Handler();

    public void refresh() {
        // Same coalescing as page changes: repeated refresh calls before the task runs produce one
        // run.
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.post(refreshTask);
    }

    // Copies the given pages into the existing pages object instead of replacing it.
    public void setHistoricalPages(RoboViewPagerPages historicalPages) {
        // The argument's pages are copied element by element, so later changes to the argument's
        // list do not show up here.
        this.historicalPages.getPages().clear();
        this.historicalPages.getPages().addAll(historicalPages.getPages());
        this.historicalPages.setCurrentPage(historicalPages.getCurrentPage());
    }

    public RoboViewPagerPages getHistoricalPages() {
        return this.historicalPages;
    }

    @DependsOnStateOf("historicalPages")
    public int getBackground() {
        // An empty pager gets a transparent background; any page gives the dark opaque colour.
        return historicalPages == null || historicalPages.getPages().isEmpty() ? android.R.color.transparent : ColorResources.dark_opaque;
    }

    public int getHistoricalPeriodsSize() {
        // Counts the cached pages, so off the landing page it still reports every period while
        // only one is shown.
        if (historicalPagesCache == null || historicalPagesCache.getPages() == null) {
            return 0;
        }
        return historicalPagesCache.getPages().size();
    }

    public float getRadius() {
        return getContext().getResources().getDimensionPixelSize(DimenResources.DP_1);
    }

    public final String getDateRangeAt(int i) {
        // A null result from REI.js becomes the empty string, which getDateRanges then skips.
        Object daterangeAti = callFunction(reiJs.getReiObject(), "availablePeriodsDateRangeStringAtIndex", i);
        return daterangeAti == null ? "" : (String) daterangeAti;
    }

    public final List<String> getDateRanges() {
        final int numberOfPeriods;

        try {
            // REI.js numbers arrive as Double and intValue truncates them, so 3.0 gives 3; null
            // gives 0, and a non-Double result throws and falls into the catch, returning an empty
            // list.
            Object numberOfPeriodsObj = callFunction(reiJs.getReiObject(), "numberOfAvailablePeriods");
            numberOfPeriods = numberOfPeriodsObj == null ? 0 : ((Double) numberOfPeriodsObj).intValue();
        } catch (Exception e) {
            Log.e("ReiParallaxHeaderPM", "Failed to get historical periods", e);
            return new ArrayList<>();
        }

        String message = "count: " + numberOfPeriods;

        //build chunks of date range pages
        List<String> dateRanges = new ArrayList<>();
        for (int i = 0; i < numberOfPeriods; i++) {
            String daterangeAti = getDateRangeAt(i);
            // Skipped ranges shrink the list; for 4 periods with index 1 blank the result holds 3
            // ranges, from REI.js indices 0, 2 and 3.
            if (!TextUtils.isEmpty(daterangeAti)) { // only add if not blank
                dateRanges.add(daterangeAti);
            }
            message = "daterange of " + i + ": " + daterangeAti;
        }
        return dateRanges;
    }

    /**
     * Both overloads pass the given object to reiJs as the context for the named function and
     * return its raw result.
     */
    public final Object callFunction(NativeObject context, String function) {
        return reiJs.callFunction(context, function);
    }

    public final Object callFunction(NativeObject context, String function, Object... arguments) {
        return reiJs.callFunction(context, function, arguments);
    }
}
