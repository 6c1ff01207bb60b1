/*
 * Shows the current and next financial years through a data-bound layout and keeps registry
 * observables alive while the view is in use. layout attaches the presenter, creates the model and
 * binds it; showObvaLin then copies a summary into that model, whose setters notify the binding.
 * createObservables fetches ids asynchronously and disposeObservables removes them, with a lock
 * and a disposed flag handling ids that arrive late.
 */
package au.gov.welsarix.elvinor.pch.obvalin;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.pch.model.ObvaLinSummary;

import bolts.Continuation;
import bolts.Task;

import app.common.core.modules.pch.ObservableRegistry;
import app.common.core.feature.pch.LayoutIds;
import app.common.core.feature.pch.databinding.FinancialYearsViewBinding;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;

public class ObvaLinView extends LinearLayout implements ObvaLinContract.View {

    private static final String TAG = "ObvaLinView";
    private ObvaLinModel model;

    private boolean active;
    /**
     * Starts empty, so disposing before the asynchronous ids arrive removes nothing here; the
     * callback then sees disposed and removes the late ids itself.
     */
    private List<String> observableIds = new ArrayList<>();
    /**
     * Volatile and also guarded by the view's lock; set false on create and true on dispose, and
     * read by the callback to decide whether to keep or release ids.
     */
    private volatile boolean disposed;

    public ObvaLinView(Context context) {
        super(context);
    }

    @Override
    public void createObservables() {
        Logger.tag(TAG).debug("createObservables()");
        disposed = false;
        // This completes asynchronously. If disposeObservables is called earlier, the ids are
        // removed as soon as they arrive.
        ObservableRegistry.getInstance().createObservables().continueWith(new Continuation<List<String>, Object>() {
            @Override
            public Object then(Task<List<String>> task) throws Exception {
                // A failed or cancelled request logs the error and leaves observableIds as it was.
                if (task.isCancelled() || task.isFaulted()) {
                    Log.e(TAG, "then: Failed to get observable ids.", task.getError());
                    return null;
                }

                // Same lock as disposeObservables, so a dispose cannot slip between the disposed
                // check and storing the ids.
                synchronized (ObvaLinView.this) {
                    if (disposed) {
                        ObservableRegistry.getInstance().removeObservables(task.getResult());
                    } else {
                        observableIds = task.getResult();
                    }
                }

                return null;
            }
        });
    }

    @Override
    public void disposeObservables() {
        synchronized (this) {
            disposed = true;
            ObservableRegistry.getInstance().removeObservables(observableIds);
        }
    }

    public ObvaLinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObvaLinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        active = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        active = false;
    }

    @Override
    public void showObvaLin(ObvaLinSummary obvaLinSummary) {
        // A model created here is replaced by layout, so values set before layout never reach the
        // binding; call this after layout.
        if (null == model) {
            model = new ObvaLinModel();
        }
        model.setCurrentFinancialYear(obvaLinSummary.getCurrentFinancialYear());
        model.setNextFinancialYear(obvaLinSummary.getNextFinancialYear());
    }

    @Override
    public void layout(ObvaLinContract.Presenter presenter) {
        // setModel must receive this same instance, so that showObvaLin updates the object
        // the binding observes.
        presenter.attachView(this);
        model = new ObvaLinModel();
        FinancialYearsViewBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.financial_years_view, this, true);
        layoutBinding.setModel(model);
        layoutBinding.setPresenter(presenter);
    }
}
