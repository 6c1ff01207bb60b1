/*
 * Fetches an assessment summary from the injected service through a two-step task chain and hands
 * the raw result to the bridge. On failure, other than an upgrade error, it posts a sticky alert
 * whose OK button posts a sticky finish event. The first step then rethrows the error, so the
 * second step always sees the fault and only logs it. The presenter also creates and lays out its
 * view on first request and returns that same instance afterwards.
 */
package au.gov.welsarix.elvinor.ccr.views.landing.extended;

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

public class LandingExtPresenter implements LandingExtContract.Presenter {
    private static final String TAG = LandingExtPresenter.class.getSimpleName();
    /**
     * Shared by every alert this class posts; clicking it posts a sticky FinishEvent built with
     * true, 0 and null.
     */
    private static final OnClickListener ONCLICK_FINISH_LISTENER =
        new OnClickListener() {
            @Override
            public void onClick() {
                new FinishEvent(true, 0, null)
                    .postSticky();
            }
        };
    private CcrService erdiService;
    private LandingExtView view;

    public LandingExtPresenter() {
        // Taken once at construction, so each getSummary call uses the same service instance.
        erdiService = Injection.getService();
    }

    private String getString(int resId) {
        return DHSApplication.getInstance().getString(resId);
    }

    private CcrBridge getBridge() {
        return Injection.getBridge();
    }

    @Override
    public void getSummary(String assessmentId) {

        erdiService.getSummary(assessmentId)
            .continueWith(new Continuation<String, Void>() {
                @Override
                public Void then(Task<String> task) throws Exception {
                    if (task.isFaulted() || task.isCancelled()) {
                        Exception error = task.getError();

                        // Upgrade errors skip the alert and are rethrown unchanged, leaving them
                        // to the logging step below.
                        if (error instanceof UpgradeException) {
                            throw error;
                        }

                        // Every other fault or cancellation shows the service-unavailable alert
                        // before rethrowing.
                        new AlertEvent(
                            getString(R.string.Oops),
                            getString(R.string.ServiceNotAvailable),
                            false,
                            getString(R.string.Ok),
                            false,
                            ONCLICK_FINISH_LISTENER
                        ).postSticky();
                        throw error;
                    }

                    // Reached only on success; the summary string goes to the bridge as returned
                    // by the service.
                    getBridge().didGetSummaryDataWithResult(task.getResult());

                    return null;
                }
            })
            .continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    // Sees the first step's rethrown error as a fault and only logs it; returning
                    // null ends the chain there.
                    if (task.isFaulted() || task.isCancelled()) {
                        Log.e(TAG, "then: ", task.getError());
                    }
                    return null;
                }
            });
    }

    @Override
    public LandingExtContract.View getView(Context context) {
        // Created and laid out once; later calls return the cached view and ignore the context
        // they pass.
        if (view == null) {
            view = new LandingExtView(context);

            view.layout(this);
        }

        return view;
    }
}
