/*
 * Loads a customer's detail through the erdi service and passes it to the bridge, shows an alert
 * when loading fails, relays employer card taps to the bridge, and builds the summary view.
 * getDetail chains two Bolts continuations: the first hands a successful String result to the
 * bridge or raises the task's error, and the second logs any error so it goes no further. The
 * service is taken from Injection once, at construction, while the bridge is fetched from
 * Injection again on each use. getString reads from the application instance, so alerts can be
 * built without a view context.
 */
package au.gov.welsarix.elvinor.erdi.views.summary;

import android.content.Context;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.erdi.model.ViewAction;
import au.gov.welsarix.elvinor.erdi.services.ErdiService;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Continuation;
import bolts.Task;

public class SummaryPresenter implements SummaryContract.Presenter {
    private static final String TAG = "SummaryPresenter";

    /**
     * One listener shared by every presenter instance; pressing the alert's button posts a sticky
     * FinishEvent with true, 0 and null, the same arguments on every press.
     */
    private static final OnClickListener ONCLICK_FINISH_LISTENER = new OnClickListener() {
        @Override
        public void onClick() {
            new FinishEvent(true, 0, null).postSticky();
        }
    };

    public SummaryPresenter() {
        // Resolved once and kept for the presenter's lifetime, so every later getDetail call
        // reuses the same service.
        erdiService = Injection.getService();
    }

    private ErdiService erdiService;

    /**
     * Holds the most recent view built by getView; each call to getView replaces it.
     */
    private SummaryView view;

    @Override
    public void getDetail(String customerId) {
        erdiService.getDetail(customerId)
        .continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                // An UpgradeException is rethrown with no alert, and the next continuation then
                // only logs it. Every other failure first posts a sticky alert whose Ok button
                // runs ONCLICK_FINISH_LISTENER.
                if (task.isFaulted() || task.isCancelled()) {
                    Exception e = task.getError();
                    if (e instanceof UpgradeException) {
                        throw e;
                    } else  {
                        new AlertEvent(
                                getString(R.string.Oops),
                                getString(R.string.ServiceNotAvailable),
                                false, getString(R.string.Ok),
                                false, ONCLICK_FINISH_LISTENER)
                                .postSticky();
                        // Rethrowing marks this continuation's task as faulted, so the next
                        // continuation logs the same error.
                        throw e;
                    }
                } else {
                    ErdiBridge bridge = getBridge();
                    // The raw String result goes to the bridge unchanged; this presenter does no
                    // parsing of it.
                    bridge.didGetDetailDataWithResult(task.getResult());
                    return null;
                }
            }
        })
        .continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                // Last step of the chain: an error from the first continuation is logged under TAG
                // and null is returned, so the error goes no further.
                if (task.isFaulted() || task.isCancelled()) {
                    Exception e = task.getError();
                    Log.e(TAG, "then: ", e);
                }
                return null;
            }
        });
    }

    @Override
    public void refreshSummary(boolean isPartnered, boolean previouslyPartnered) {
    }

    @Override
    public void onCardClicked(EmployerCard card) {
        // The card's summary action supplies both the id and the name that the bridge receives.
        ViewAction summaryAction = card.getSummaryAction();
        ErdiBridge bridge = getBridge();
        bridge.didSelectCardButton(summaryAction.getId(), summaryAction.getName());
    }

    @Override
    public SummaryContract.View getView(Context context) {
        // Each call builds a new SummaryView and lays it out with this presenter, so its layout
        // binds to this presenter.
        view = new SummaryView(context);
        view.layout(this);
        return view;
    }

    private String getString(int resId) {
        return DHSApplication.getInstance().getString(resId);
    }

    private ErdiBridge getBridge() {
        return Injection.getBridge();
    }
}
