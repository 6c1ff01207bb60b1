package au.gov.welsarix.appointments.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AppointmentItem;
import common.app.base.resources.binding.BR;
import common.app.base.ui.listeners.ItemClickListener;
import common.app.base.views.models.SelectableItemModel;
import common.mobile.lib.core.date.DateItem;
import io.reactivex.subjects.Subject;
import shared.mobile.core.modules.appointments.BindingIds;

/**
 * Binding of the appointment list rows (variables item, position, listener): a day of the date
 * list, a time slot, a thing to bring. A tap on a day or a slot tells the listener the row's
 * position; a thing to bring opens or closes its description.
 */
public class AppointmentsRowBinding extends ViewDataBinding {

    private final View[] views;
    @Nullable private Object mItem;
    @Nullable private Object mListener;
    private int mPosition;
    private boolean mDirty;

    public AppointmentsRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AppointmentsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
            if (views[i] != null && i > 0) {
                views[i].setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.item || variableId == BindingIds.variable) {
            mItem = variable;
        } else if (variableId == BR.position) {
            mPosition = (Integer) variable;
        } else if (variableId == BR.listener) {
            mListener = variable;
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
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        mDirty = false;
        View root = getRoot();
        if (mItem instanceof DateItem) {
            DateItem day = (DateItem) mItem;
            ((TextView) views[1]).setText(day.getDayName());
            ((TextView) views[2]).setText(day.getDayNumber());
            root.setActivated(day.getSelected());
            root.setOnClickListener(v -> ((ItemClickListener) mListener).onItemClick(mPosition));
        } else if (mItem instanceof SelectableItemModel) {
            SelectableItemModel slot = (SelectableItemModel) mItem;
            updateLiveDataRegistration(0, slot.getSelected());
            CheckedTextView row = (CheckedTextView) root;
            row.setText(slot.getSelection().getLabel());
            row.setChecked(Boolean.TRUE.equals(slot.getSelected().getValue()));
            root.setOnClickListener(v -> ((Subject<Integer>) mListener).onNext(mPosition));
        } else if (mItem instanceof AppointmentItem) {
            AppointmentItem item = (AppointmentItem) mItem;
            updateRegistration(1, item);
            ((TextView) views[1]).setText(item.getLabel());
            ((TextView) views[2]).setText(item.getDescription());
            views[2].setVisibility(item.getDetailVisibility());
            root.setOnClickListener(v -> item.onClicked());
        }
    }
}
