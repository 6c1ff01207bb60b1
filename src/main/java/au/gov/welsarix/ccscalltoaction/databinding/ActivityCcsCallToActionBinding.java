package au.gov.welsarix.ccscalltoaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.ccscalltoaction.BR;
import au.gov.welsarix.ccscalltoaction.viewmodels.CcsCallToActionViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.widget.NavigationPager;

/**
 * Binding of activity_ccs_call_to_action: the heading (binding_1), the navigation bar of the current
 * state (binding_2) and the progress spinner shown while the script works (binding_3).
 */
public class ActivityCcsCallToActionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_scene_root, 4);
    }

    public final TextView heading;
    public final NavigationPager navigationPager;
    public final ProgressBar progress;
    public final FrameLayout sceneRoot;
    @Nullable
    private CcsCallToActionViewModel mViewModel;
    private int mLoadedNavigation;
    private boolean mDirty;

    public ActivityCcsCallToActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCcsCallToActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.heading = (TextView) bindings[1];
        this.navigationPager = (NavigationPager) bindings[2];
        this.progress = (ProgressBar) bindings[3];
        this.sceneRoot = (FrameLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        heading.setTag(null);
        navigationPager.setTag(null);
        progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CcsCallToActionViewModel viewModel) {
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
            setViewModel((CcsCallToActionViewModel) variable);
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
        progress.setVisibility(Boolean.TRUE.equals(mViewModel.getProgressVisible()) ? View.VISIBLE : View.GONE);
        int navigation = mViewModel.getNavigationXml();
        if (navigation != mLoadedNavigation) {
            mLoadedNavigation = navigation;
            navigationPager.loadNavigation(navigation);
        }
    }
}
