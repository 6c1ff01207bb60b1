package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.modules.aac.BR;
import au.gov.welsarix.addressaccommodationcontact.views.informationprovided.InformationProvidedViewObservable;

/**
 * Binding of layout/fragment_information_provided (variable "aacViewData", the screen's
 * observable). It binds no views: the review information is fed by the fragment.
 */
public class FragmentInformationProvidedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    private InformationProvidedViewObservable mAacViewData;

    public FragmentInformationProvidedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentInformationProvidedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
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
        if (variableId == BR.aacViewData) {
            mAacViewData = (InformationProvidedViewObservable) variable;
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
