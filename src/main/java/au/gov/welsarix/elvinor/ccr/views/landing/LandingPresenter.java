/*
 * Handles the landing screen's actions. Continue and need-more-time go straight to the bridge,
 * while getSummary fetches a summary from the service and passes the result to the bridge.
 * Failures other than an upgrade error show a sticky alert whose OK button posts a finish event,
 * and failures are logged at the end of the chain. getView creates the view on first use and
 * reuses it afterwards.
 */
package au.gov.welsarix.elvinor.ccr.views.landing;

import android.content.Context;
import android.util.Log;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;
import au.gov.welsarix.elvinor.ccr.services.CcrService;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Continuation;
import bolts.Task;

public class LandingPresenter implements LandingContract.Presenter {

    /**
     * Created on the first getView call and kept for the presenter's lifetime.
     */
    private LandingView view;
    private CcrService service = Injection.getService();

    private static final String TAG = "LandingPresenter";

    /**
     * Shared OK handler for the service alert; it posts a sticky finish event.
     */
    private static final OnClickListener ONCLICK_FINISH_LISTENER = new OnClickListener() {
        @Override
        public void onClick() {
            new FinishEvent(true, 0, null).postSticky();
        }
    };

    private CcrBridge getBridge() {
        return Injection.getBridge();
    }

    @Override
    public void didSelectContinue() {
        getBridge().didSelectContinue();
    }

    @Override
    public void didSelectNeedMoreTime() {
        getBridge().didSelectNeedMoreTime();
    }

    @Override
    public void getSummary(String endpoint) {
        service.getSummary(endpoint).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                // An UpgradeException is rethrown with no alert; any other failure shows the alert
                // first and is then rethrown, so both reach the logging continuation below.
                if (task.isFaulted() || task.isCancelled()) {
                    final Exception ex = task.getError();
                    if (ex instanceof UpgradeException) {
                        throw ex;
                    } else {
                        new AlertEvent(
                                getString(R.string.Oops),
                                getString(R.string.ServiceNotAvailable),
                                false,
                                getString(R.string.Ok),
                                false,
                                ONCLICK_FINISH_LISTENER
                        ).postSticky();
                        throw ex;
                    }
                }

                // Reached only on success; the raw summary string goes to the bridge unparsed.
                getBridge().didGetSummaryDataWithResult(task.getResult());

                return null;
            }
        }).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                // Catches anything thrown above, bridge errors included, logs it, and returns null
                // so the chain ends there.
                if (task.isFaulted() || task.isCancelled()) {
                    Log.e(TAG, "then: ", task.getError());
                }
                return null;
            }
        });
    }

    private String getString(int id) {
        return DHSApplication.getInstance().getString(id);
    }

    @Override
    public LandingContract.View getView(Context context) {
        // Later calls return the first view, even when a different context is passed.
        if (view == null) {
            view = new LandingView(context);
            view.layout(this);
        }
        return view;
    }
}
