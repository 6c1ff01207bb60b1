package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.core.common.res.ids.BindingVariables;
import app.core.common.widget.models.SelectableListItem;
import io.reactivex.subjects.Subject;

/**
 * Binding of layout/ucd_search_item: one search result (its label, shown as chosen when selected);
 * a tap sends the row's position to the click listener.
 */
public class UcdSearchItemBinding extends ViewDataBinding {

    private final TextView label;
    @Nullable
    private SelectableListItem mItem;
    private int mPosition;
    @Nullable
    private Subject<Integer> mClickListener;
    private boolean mDirty;

    public UcdSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.label = (TextView) root;
        root.setTag(null);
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
        if (variableId == BindingVariables.ITEM) {
            mItem = (SelectableListItem) variable;
        } else if (variableId == BindingVariables.POSITION) {
            mPosition = (Integer) variable;
        } else if (variableId == BindingVariables.CLICK_LISTENER) {
            mClickListener = (Subject<Integer>) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SelectableListItem item = mItem;
        updateRegistration(0, item);
        if (item == null) {
            return;
        }
        label.setText(item.getItem().getLabel());
        label.setActivated(item.isSelected());
        final int position = mPosition;
        final Subject<Integer> clicks = mClickListener;
        label.setOnClickListener(v -> {
            if (clicks != null) {
                clicks.onNext(position);
            }
        });
    }
}
