/*
 * Forwards user actions on the summary screen to the script bridge as named library calls, and
 * builds the view lazily on first request. New employer lists reach the view's model through one
 * reused Runnable posted to a Handler. Each update cancels any pending run, stores the latest list
 * and reposts. As a result only the newest list is applied. If the view does not exist yet, the
 * task retries every 100 ms until getOrCreateView has run.
 */
package app.summary;

import android.content.Context;
import android.os.Handler;

import app.res.script.ResBridgeScriptExtensions;
import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract;

import java.util.List;

public class SummaryPresenter implements SummaryContract.Presenter {

    public Context context;
    public SummaryView view;
    /**
     * new Handler() binds to the looper of the thread that constructs the presenter, and every
     * employer update runs on that thread.
     */
    public Handler handler = new Handler();
    public EmployerUpdateTask task = new EmployerUpdateTask();

    public SummaryPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void selectEmployer(final int i) {
        ResBridgeScriptExtensions.getInstance().callLibraryMethod("didSelectEmployer", i);
    }

    @Override
    public void addEmployer() {
        ResBridgeScriptExtensions.getInstance().callLibraryMethod("didSelectAddEmployer");
    }

    @Override
    public void deleteEmployer(final int i) {
        ResBridgeScriptExtensions.getInstance().callLibraryMethod("didSelectDelete", i);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two layouts.
     */
    public synchronized SummaryView getOrCreateView() {
        if (view == null) {
            view = new SummaryLayout(context);
            view.layout(this);
        }
        return view;
    }

    public void dismissDeclaration(final boolean b) {
        ResBridgeScriptExtensions.getInstance().callLibraryMethod("didDismissDeclaration", b);
    }

    public void updateEmployers(final List<Employer> e) {
        // Removing before posting keeps at most one run queued, and an earlier list not yet
        // applied is replaced by this one.
        handler.removeCallbacks(task);
        task.employers = e;
        handler.post(task);
    }

    public class EmployerUpdateTask implements Runnable {

        public List<Employer> employers;

        @Override
        public void run() {
            if(view == null) {
                // View not created yet, try again shortly
                handler.postDelayed(task, 100);
                return;
            }
            // setEmployers copies the elements into the model, so later changes to the caller's
            // list do not reach it.
            view.getModel().setEmployers(employers);
        }
    }
}
