package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection.BrileTixCollectionViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import shared.app.common.binding.BindingIds;

/**
 * Binding of layout/aac_fragment_rapid_address_search (the address search; variable
 * "viewObservable"): the flow's error (binding_1), the overseas address button (binding_2) and
 * Next (binding_3). The search field and the list are the fragment's.
 */
public class AacFragmentRapidAddressSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView error;
    public final Button overseas;
    public final Button next;
    @Nullable
    private BrileTixCollectionViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentRapidAddressSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AacFragmentRapidAddressSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.error = (TextView) bindings[1];
        this.overseas = (Button) bindings[2];
        this.next = (Button) bindings[3];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable BrileTixCollectionViewObservable viewObservable) {
        mViewObservable = viewObservable;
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
        if (variableId == BindingIds.viewObservable) {
            setViewObservable((BrileTixCollectionViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        BrileTixCollectionViewObservable observable = mViewObservable;
        DhsLabelObservable errorMessage = observable != null ? observable.getErrorMessage() : null;
        updateRegistration(0, errorMessage);
        ButtonModel overseasButton = observable != null ? observable.getOverseasButtonState() : null;
        updateRegistration(1, overseasButton);
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(2, nextButton);

        error.setText(errorMessage != null ? errorMessage.getLabel() : null);
        error.setVisibility(errorMessage != null ? errorMessage.getVisibility() : View.GONE);
        AacBindings.bindButton(overseas, overseasButton);
        AacBindings.bindButton(next, nextButton);
    }
}
