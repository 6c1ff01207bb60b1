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
import au.gov.welsarix.lib.updatecaringdetails.view.receivewages.ReceiveWagesViewObservable;

/**
 * Binding of layout/ucd_fragment_receive_wages: whether the carer is paid wages (binding_1), its options
 * (binding_2), next (binding_3) and cancel (binding_4).
 */
public class UcdFragmentReceiveWagesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView title;
    public final RadioGroup options;
    public final Button next;
    public final Button cancel;
    @Nullable
    private ReceiveWagesViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentReceiveWagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UcdFragmentReceiveWagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.title = (TextView) bindings[1];
        this.options = (RadioGroup) bindings[2];
        this.next = (Button) bindings[3];
        this.cancel = (Button) bindings[4];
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
            mViewObservable = (ReceiveWagesViewObservable) variable;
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
        ReceiveWagesViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        SelectionListModel optionList = data.getReceiveWagesIndexOptionsList();
        updateRegistration(1, optionList);
        updateRegistration(2, data.getNextCancelButton().getNextButton());
        updateRegistration(3, data.getNextCancelButton().getCancelButton());
        title.setText(data.getReceiveWagesLabel());
        UcdFragmentPersonalCareBinding.bindOptions(options, optionList);
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextCancelButton().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }
}
