package au.gov.welsarix.elvinor.myo.summary;

import android.content.Context;

import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.model.Debt;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.NetworkClient;

import bolts.Continuation;
import bolts.Task;

import java.util.List;
import java.util.concurrent.Callable;

public class SummaryPresenterImpl extends AbstractMyoPresenter<SummaryView> implements SummaryContract.Presenter {
    private static final String TAG = "SummaryPresenterImpl";

    public SummaryPresenterImpl(Context context) {
        super(context);
    }

    @Override
    protected SummaryView createView() {
        return new SummaryView(context, this);
    }

    @Override
    public void showOverview() {
        getView().setMoreInfo(false);
    }

    @Override
    public void showMoreInfo() {
        getView().setMoreInfo(true);
    }

    @Override
    public void toggleMoreInfo() {
        getLocator().toggleMoreInfo();
    }

    @Override
    public String getTotalOutstanding() {
        Object summary = getLocator().callMethod("getSummary");
        return summary == null ? null : (String) getLocator().asMap(summary).get("totalOutstanding");
    }

    @Override
    public List<Debt> getDebts() {
        return getLocator().getCurrentDebts();
    }

    /**
     * A failed fetch shows the service-not-available screen.
     */
    @Override
    public void loadSummary(final String url) {
        Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpResponse response = new NetworkClient().get(url);
                if (!response.isSuccess()) {
                    throw new RuntimeException(response.getBodyAsString());
                }
                return response.getBodyAsString();
            }
        }).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                if (task.isFaulted() || task.isCancelled()) {
                    Logger.tag(TAG).error(task.getError(), "loadSummary failed");
                    new SNAEvent(true, false).postSticky();
                } else {
                    getLocator().provideSummaryData(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
