package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.othercareraddress.OtherCarerAddressViewObservable;

/**
 * Binding of layout/ucd_fragment_know_address: the question (binding_1), its sublabel (binding_2),
 * the answers (binding_3), next (binding_4) and cancel (binding_5).
 */
public class UcdFragmentKnowAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final TextView sublabel;
    public final RadioGroup options;
    public final Button next;
    public final Button cancel;
    @Nullable
    private OtherCarerAddressViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentKnowAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UcdFragmentKnowAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.label = (TextView) bindings[1];
        this.sublabel = (TextView) bindings[2];
        this.options = (RadioGroup) bindings[3];
        this.next = (Button) bindings[4];
        this.cancel = (Button) bindings[5];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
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
        if (variableId == BR2.viewObservable) {
            mViewObservable = (OtherCarerAddressViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        OtherCarerAddressViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        SelectionListModel optionList = data.getKnowsAddressSelectOptions();
        updateRegistration(1, optionList);
        updateRegistration(2, data.getNextCancelButton().getNextButton());
        updateRegistration(3, data.getNextCancelButton().getCancelButton());
        label.setText(data.getKnowsAddressLabel());
        sublabel.setText(data.getKnowsAddressSublabel());
        UcdFragmentPersonalCareBinding.bindOptions(options, optionList);
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextCancelButton().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }
}
