package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.briletix.BrileTixViewObservable;
import au.gov.welsarix.widget.models.TextMessageViewModel;

/**
 * Binding of layout/ucd_fragment_rapid_address_search: the message (binding_1), the search field's
 * hint (binding_2) and next (binding_3).
 */
public class UcdFragmentRapidAddressSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView message;
    public final EditText search;
    public final Button next;
    @Nullable
    private BrileTixViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentRapidAddressSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UcdFragmentRapidAddressSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.message = (TextView) bindings[1];
        this.search = (EditText) bindings[2];
        this.next = (Button) bindings[3];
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
            mViewObservable = (BrileTixViewObservable) variable;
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
        BrileTixViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        TextMessageViewModel messageModel = data.getMessageViewModel();
        updateRegistration(1, messageModel);
        updateRegistration(2, data.getNextButton());
        message.setText(messageModel.getLabel());
        message.setTextColor(messageModel.getColour());
        message.setVisibility(messageModel.getVisibility());
        search.setHint(data.getHint());
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextButton());
    }
}
