/*
 * Presenter for the landing screen. It creates a single LandingView on the first getView call and
 * reuses it after that. Card button taps go straight to the bridge. getSummary fetches through
 * ErdiService as a bolts Task. On success the result goes to the bridge. On failure, any error
 * other than UpgradeException first posts a sticky alert whose Ok button posts a sticky
 * FinishEvent. In every failure case the error is then rethrown, so the second continuation logs
 * it and ends the chain.
 */
package au.gov.welsarix.elvinor.erdi.views.landing;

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

public class LandingPresenter implements LandingContract.Presenter {

	private static final String TAG = "LandingPresenter";
	private ErdiService erdiService;
	private LandingView view;
	/**
	 * One static listener is shared by every alert this presenter posts.
	 */
	private static final OnClickListener ONCLICK_FINISH_LISTENER = new OnClickListener() {
		@Override
		public void onClick() {
			new FinishEvent(true, 0, null).postSticky();
		}
	};

	public LandingPresenter() {
		erdiService = Injection.getService();
	}

	@Override
	public LandingContract.View getView(Context context) {
		// The view is cached, so the Context from the first call is the one it keeps for good.
		if (view == null) {
			view = new LandingView(context);
			view.layout(this);
		}
		return view;
	}

    @Override
    public void didSelectButton(String card, String button) {
        getBridge().didSelectCardButton(card, button);
    }

	private String getString(int stringId) {
		// Strings come from the application instance, not from the view's Context.
		return DHSApplication.getInstance().getString(stringId);
	}

	@Override
	public void getSummary(String summaryString) {
		// continueWith runs on success, fault and cancellation alike, so the fault checks below
		// are needed.
		erdiService.getSummary(summaryString).continueWith(new Continuation<String, Void>() {
			@Override
			public Void then(Task<String> task) throws Exception {
				if (task.isFaulted() || task.isCancelled()) {
					Exception error = task.getError();
					// An UpgradeException posts no alert here, but it is rethrown and logged like
					// any other error.
					if (error instanceof UpgradeException) {
						throw error;
					} else {
						new AlertEvent(getString(R.string.Oops), getString(R.string.ServiceNotAvailable), false,
                                getString(R.string.Ok), false, ONCLICK_FINISH_LISTENER).postSticky();
					}
					// Rethrowing faults the next task, and that is what sends the error to the
					// logging continuation.
					throw error;
				} else {
					getBridge().didGetSummaryDataWithResult(task.getResult());
					return null;
				}
			}
		}).continueWith(new Continuation<Void, Object>() {
			@Override
			public Object then(Task<Void> task) throws Exception {
				// This step logs the error and returns null, so the error goes no further down the
				// chain.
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
