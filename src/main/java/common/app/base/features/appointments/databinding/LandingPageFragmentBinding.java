package common.app.base.features.appointments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.appointments.landingpage.AppointmentsLandingPageObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import shared.app.core.ui.resources.BindingIds;

/**
 * Binding of appointments_fragment_landing_page: the appointment list (appointmentView) is shown
 * while the landing page observable's visibility says so.
 */
public class LandingPageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appointmentProgress, 1);
        sViewsWithIds.put(R.id.unavailable, 2);
        sViewsWithIds.put(R.id.appointmentView, 3);
        sViewsWithIds.put(R.id.appointmentsContainer, 4);
    }

    public final ProgressBar appointmentProgress;
    public final TextView unavailable;
    public final LinearLayout appointmentView;
    public final LinearLayout appointmentsContainer;
    @Nullable
    private AppointmentsLandingPageObservable mData;
    private boolean mDirty;

    public LandingPageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LandingPageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.appointmentProgress = (ProgressBar) bindings[1];
        this.unavailable = (TextView) bindings[2];
        this.appointmentView = (LinearLayout) bindings[3];
        this.appointmentsContainer = (LinearLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setData(@Nullable AppointmentsLandingPageObservable data) {
        mData = data;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.data == variableId) {
            setData((AppointmentsLandingPageObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Integer> visibility = mData != null ? mData.getVisibility() : null;
        updateLiveDataRegistration(0, visibility);
        Integer value = visibility != null ? visibility.getValue() : null;
        if (value != null) {
            appointmentView.setVisibility(value);
        }
    }
}
