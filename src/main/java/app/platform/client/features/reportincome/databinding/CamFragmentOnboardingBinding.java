package app.platform.client.features.reportincome.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.onboarding.OnboardingViewObservable;

/**
 * Binding of layout/cam_fragment_onboarding (variable "viewObservable"): the tutorial's pager,
 * tabs and buttons are set up by the screen itself, so nothing in the layout is bound.
 */
public class CamFragmentOnboardingBinding extends ViewDataBinding {

    @Nullable
    private OnboardingViewObservable mViewObservable;

    public CamFragmentOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.viewObservable) {
            mViewObservable = (OnboardingViewObservable) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
