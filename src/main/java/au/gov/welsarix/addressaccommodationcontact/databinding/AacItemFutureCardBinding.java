package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.resources.model.cards.FutureCard;
import app.common.core.ui.text.TextHolder;

/**
 * Binding of layout/aac_item_future_card (a future address card; variable "variable"): each of the
 * card's texts in the view its holder names.
 */
public class AacItemFutureCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    private FutureCard mVariable;
    private boolean mDirty;

    public AacItemFutureCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AacItemFutureCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setVariable(@Nullable FutureCard variable) {
        mVariable = variable;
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
        if (variableId == app.common.core.resources.BindingIds.variable) {
            setVariable((FutureCard) variable);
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
        FutureCard card = mVariable;
        if (card == null) {
            return;
        }
        for (TextHolder holder : new TextHolder[] {card.getHeading(), card.getStartDateText(), card.getDetailsText()}) {
            ((TextView) getRoot().findViewById(holder.getId())).setText(holder.getText());
        }
    }
}
