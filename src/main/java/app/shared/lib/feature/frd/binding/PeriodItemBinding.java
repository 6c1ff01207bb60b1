package app.shared.lib.feature.frd.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.app.core.feature.model.PeriodItem;
import shared.app.core.modules.frd.BindingIds;

/**
 * Binding of layout/frd_period_item: a reporting period's title (binding_1), its first and last day
 * (binding_2, binding_3) and the date its report is due (binding_4).
 */
public class PeriodItemBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView startDate;
    public final TextView endDate;
    public final TextView dueDate;
    @Nullable
    private PeriodItem mViewVariable;
    private boolean mDirty;

    public PeriodItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private PeriodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.startDate = (TextView) bindings[2];
        this.endDate = (TextView) bindings[3];
        this.dueDate = (TextView) bindings[4];
        for (int i = 1; i <= 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewVariable(@Nullable PeriodItem viewVariable) {
        mViewVariable = viewVariable;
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
        if (variableId == BindingIds.viewVariable) {
            setViewVariable((PeriodItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        PeriodItem period = mViewVariable;
        title.setText(period != null ? period.getTitle() : null);
        startDate.setText(period != null ? period.getStartDate() : null);
        endDate.setText(period != null ? period.getEndDate() : null);
        dueDate.setText(period != null ? period.getDueDate() : null);
    }
}
