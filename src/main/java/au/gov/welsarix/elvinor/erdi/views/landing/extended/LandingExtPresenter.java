/*
 * Drives the landing extension screen: it builds the view once and, on request, fetches a summary
 * string from ErdiService and hands it to the bridge. The fetch runs as a Bolts task with two
 * continuations. The first sends a success to the bridge or turns a failure into an alert, and the
 * second logs whatever error the first leaves behind. The failure alert's button posts a sticky
 * FinishEvent through a listener that all instances share.
 */
package au.gov.welsarix.elvinor.erdi.views.landing.extended;

import android.content.Context;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.erdi.services.ErdiService;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Continuation;
import bolts.Task;

public class LandingExtPresenter implements LandingExtContract.Presenter {

    private static final String TAG = LandingExtPresenter.class.getSimpleName();

    private ErdiService erdiService = Injection.getService();
    private LandingExtView view;
    private static final OnClickListener ONCLICK_FINISH_LISTENER = new OnClickListener() {
        @Override
        public void onClick() {
            new FinishEvent(true, 0, null).postSticky();
        }
    };

    /**
     * Creates and lays out the view on the first call only; later calls return that same view and
     * ignore the context passed in.
     */
    @Override
    public LandingExtContract.View getView(Context context) {
        if (view == null) {
            view = new LandingExtView(context);
            view.layout(this);
        }
        return view;
    }

    /**
     * Looks up strings through the application instance rather than a view context.
     */
    private String getString(int messageId) {
        return DHSApplication.getInstance().getString(messageId);
    }

    @Override
    public void getSummary(String fastCorr) {
        erdiService.getSummary(fastCorr)
                .continueWith(new Continuation<String, Void>() {
                    @Override
                    public Void then(Task<String> task) throws Exception {
                        if (task.isFaulted() || task.isCancelled()) {
                            Exception error = task.getError();
                            // Upgrade errors skip the alert and are rethrown as they are. Any
                            // other failure first posts a sticky alert and is then rethrown, so
                            // the next continuation sees the task as faulted and logs it.
                            if (error instanceof UpgradeException) {
                                throw error;
                            } else {
                                new AlertEvent(getString(R.string.Oops),
                                        getString(R.string.ServiceNotAvailable),
                                        false, getString(R.string.Ok),
                                        false, ONCLICK_FINISH_LISTENER).postSticky();
                                throw error;
                            }
                        } else {
                            getBridge().didGetSummaryDataWithResult(task.getResult());
                        }
                        return null;
                    }
                }).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                if (task.isFaulted() || task.isCancelled()) {
                    Log.e(TAG, "then: ", task.getError());
                }
                return null;
            }
        });


    }

    private ErdiBridge getBridge() {
        return Injection.getBridge();
    }
}
