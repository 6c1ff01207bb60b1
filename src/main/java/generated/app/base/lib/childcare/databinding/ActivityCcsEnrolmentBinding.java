package generated.app.base.lib.childcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.childcare.subsidy.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel;
import au.gov.welsarix.widget.NavigationPager;

/**
 * Binding of activity_ccs_enrolment: the heading (binding_1), the busy overlay (binding_2) and
 * the navigation bar (binding_3) loaded from the view model's navigation xml.
 */
public class ActivityCcsEnrolmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scene_root, 4);
    }

    public final TextView heading;
    public final View busyOverlay;
    public final NavigationPager navigation;
    public final FrameLayout sceneRoot;
    @Nullable
    private CcsEnrolmentViewModel mViewModel;
    private int mLoadedNavigation;
    private boolean mDirty;

    public ActivityCcsEnrolmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCcsEnrolmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.heading = (TextView) bindings[1];
        this.busyOverlay = (View) bindings[2];
        this.navigation = (NavigationPager) bindings[3];
        this.sceneRoot = (FrameLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        heading.setTag(null);
        busyOverlay.setTag(null);
        navigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CcsEnrolmentViewModel viewModel) {
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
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
        if (BR.viewModel == variableId) {
            setViewModel((CcsEnrolmentViewModel) variable);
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
        if (mViewModel == null) {
            return;
        }
        heading.setText(mViewModel.getHeading());
        busyOverlay.setVisibility(mViewModel.getBusy() ? View.VISIBLE : View.GONE);
        int navigationXml = mViewModel.getNavigationXml();
        if (navigationXml != mLoadedNavigation) {
            mLoadedNavigation = navigationXml;
            navigation.loadNavigation(navigationXml);
        }
    }
}
