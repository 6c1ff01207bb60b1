package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.common.core.claims.res.BR;
import io.reactivex.subjects.Subject;
import lib.shared.core.view.selection.SelectableItem;

/** A search's item (dhs_selectable_search_item): its label, checked when picked; a tap hands its position on. */
public class ClaimsSearchItemBinding extends ViewDataBinding {

    private final CheckedTextView view;
    private boolean dirty;
    @Nullable
    private SelectableItem item;
    private int position;
    @Nullable
    private Subject<Integer> clickListener;
    @Nullable
    private LiveData<Boolean> observed;
    @Nullable
    private Observer<Boolean> observer;

    public ClaimsSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        view = (CheckedTextView) root;
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.item) {
            item = (SelectableItem) variable;
        } else if (variableId == BR.position) {
            position = (Integer) variable;
        } else if (variableId == BR.clickListener) {
            clickListener = (Subject<Integer>) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (observed != null && observer != null) {
            observed.removeObserver(observer);
        }
        observed = null;
        observer = null;
        if (item == null) {
            return;
        }
        SelectableItem shown = item;
        view.setText(shown.getItem().getText());
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null) {
            observer = picked -> {
                if (item == shown) {
                    view.setChecked(Boolean.TRUE.equals(picked));
                }
            };
            observed = shown.getSelected();
            observed.observe(owner, observer);
        }
        view.setChecked(Boolean.TRUE.equals(shown.getSelected().getValue()));
        int at = position;
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onNext(at);
            }
        });
    }
}
