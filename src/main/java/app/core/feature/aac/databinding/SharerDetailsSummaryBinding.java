package app.core.feature.aac.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.feature.aac.BindingIds;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacBindings;
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary.SharerDetailsSummaryViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/**
 * Binding of layout/aac_fragment_sharer_details_summary (the sharer details summary; variable
 * "viewModel"): the sharers' cards container (binding_1, filled by the screen), Add (binding_2) and
 * Next (binding_3).
 */
public class SharerDetailsSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final LinearLayout llSharers;
    public final Button add;
    public final Button next;
    @Nullable
    private SharerDetailsSummaryViewObservable mViewModel;
    private boolean mDirty;

    public SharerDetailsSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SharerDetailsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.llSharers = (LinearLayout) bindings[1];
        this.add = (Button) bindings[2];
        this.next = (Button) bindings[3];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SharerDetailsSummaryViewObservable viewModel) {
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
        if (variableId == BindingIds.viewModel) {
            setViewModel((SharerDetailsSummaryViewObservable) variable);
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
        SharerDetailsSummaryViewObservable viewModel = mViewModel;
        ButtonModel addButton = viewModel != null ? viewModel.getAddButtonModel() : null;
        updateRegistration(0, addButton);
        ButtonModel nextButton = viewModel != null ? viewModel.getNextButtonModel() : null;
        updateRegistration(1, nextButton);
        AacBindings.bindButton(add, addButton);
        AacBindings.bindButton(next, nextButton);
    }
}
