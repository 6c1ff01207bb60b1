package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.feature.aac.BindingIds;
import app.core.feature.aac.views.accommodation.sharers.cards.SharerCardItem;
import app.core.feature.widget.status.CardStrings;

/**
 * Binding of layout/aac_item_sharer_card (a sharer's card; variable "viewModel"): the name
 * (binding_1), the status label on its level's colour (binding_2) and the card's button (binding_3).
 */
public class AacItemSharerCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView name;
    public final TextView status;
    public final Button action;
    @Nullable
    private SharerCardItem mViewModel;
    private boolean mDirty;

    public AacItemSharerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AacItemSharerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.name = (TextView) bindings[1];
        this.status = (TextView) bindings[2];
        this.action = (Button) bindings[3];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SharerCardItem viewModel) {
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
            setViewModel((SharerCardItem) variable);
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
        SharerCardItem card = mViewModel;
        updateRegistration(0, card != null ? card.getActionButtonModel() : null);
        name.setText(card != null ? card.getName() : null);
        CardStrings label = card != null ? card.getStatus() : null;
        status.setText(label != null ? label.getLabel() : null);
        status.setVisibility(label != null ? View.VISIBLE : View.GONE);
        if (label != null) {
            status.setTextColor(label.getColour());
        }
        AacBindings.bindButton(action, card != null ? card.getActionButtonModel() : null);
    }
}
