package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.ReportingDashboardViewObservable;

/**
 * Binding of fragment_rei_dashboard: finds the toolbar, the progress bar and the three buttons by
 * id (no nested header binding), and shows the observable's live data while the binding's
 * lifecycle owner is active: the progress bar while loading (headerVisibility), the details
 * (emptyVisibility) with the reporting label, the period (summaryVisibility), the due date
 * (dueDateVisibility) and the notification reporter's note (notificationVisibility). Any of the
 * eight live data (local fields 0-7) rebinds them all.
 */
public class IncomeReportBindingImpl extends IncomeReportBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.firstButton, 3);
        sViewsWithIds.put(R.id.secondButton, 4);
        sViewsWithIds.put(R.id.thirdButton, 5);
    }

    public long mDirtyFlags = -1L;
    public final View detailsLayout;
    public final TextView reportingLabel;
    public final View summaryLayout;
    public final TextView dateRange;
    public final View dueDateLayout;
    public final TextView dueDate;
    public final View notification;

    public IncomeReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private IncomeReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (Button) bindings[3], (Button) bindings[4], (Button) bindings[5],
                (ProgressBar) bindings[2], null, (BmToolbar) bindings[1]);
        this.detailsLayout = (View) bindings[6];
        this.reportingLabel = (TextView) bindings[7];
        this.summaryLayout = (View) bindings[8];
        this.dateRange = (TextView) bindings[9];
        this.dueDateLayout = (View) bindings[10];
        this.dueDate = (TextView) bindings[11];
        this.notification = (View) bindings[12];
        for (int i = 6; i < 13; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewObservable(ReportingDashboardViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        ReportingDashboardViewObservable observable = this.viewObservable;
        this.progressBar.setVisibility(visibility(0, observable != null ? observable.getHeaderVisibility() : null));
        this.detailsLayout.setVisibility(visibility(1, observable != null ? observable.getEmptyVisibility() : null));
        this.summaryLayout.setVisibility(visibility(2, observable != null ? observable.getSummaryVisibility() : null));
        this.dueDateLayout.setVisibility(visibility(3, observable != null ? observable.getDueDateVisibility() : null));
        this.notification.setVisibility(visibility(4, observable != null ? observable.getNotificationVisibility() : null));
        TextViewBindingAdapter.setText(this.reportingLabel, text(5, observable != null ? observable.getReportingLabel() : null));
        TextViewBindingAdapter.setText(this.dateRange, text(6, observable != null ? observable.getDateRange() : null));
        TextViewBindingAdapter.setText(this.dueDate, text(7, observable != null ? observable.getDueDate() : null));
    }

    /** Observes [live] as local field [field] and gives its value (a missing value shows the view). */
    private int visibility(int field, LiveData<Integer> live) {
        updateLiveDataRegistration(field, live);
        return safeUnbox(live != null ? live.getValue() : null);
    }

    private String text(int field, LiveData<String> live) {
        updateLiveDataRegistration(field, live);
        return live != null ? live.getValue() : null;
    }
}
