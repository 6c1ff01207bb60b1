package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import common.app.core.res.BindingIds;
import common.app.core.ui.model.SearchItem;
import io.reactivex.subjects.Subject;

/**
 * Binding of layout/aac_selectable_search_item: an address found by the search (its label, binding_1,
 * shown as chosen while selected); a tap sends the row's position to the click listener.
 */
public class AacSelectableSearchItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    @Nullable
    private SearchItem mItem;
    private int mPosition;
    @Nullable
    private Subject<Integer> mClickListener;
    private boolean mDirty;

    public AacSelectableSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AacSelectableSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.label = (TextView) bindings[1];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.item) {
            mItem = (SearchItem) variable;
        } else if (variableId == BindingIds.position) {
            mPosition = (Integer) variable;
        } else if (variableId == BindingIds.clickListener) {
            mClickListener = (Subject<Integer>) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SearchItem item = mItem;
        LiveData<Boolean> selected = item != null ? item.selectedState() : null;
        updateLiveDataRegistration(0, selected);
        if (item == null) {
            return;
        }
        label.setText(item.selectable().getLabel());
        getRoot().setActivated(Boolean.TRUE.equals(selected.getValue()));
        final int position = mPosition;
        final Subject<Integer> clicks = mClickListener;
        getRoot().setOnClickListener(v -> {
            if (clicks != null) {
                clicks.onNext(position);
            }
        });
    }
}
