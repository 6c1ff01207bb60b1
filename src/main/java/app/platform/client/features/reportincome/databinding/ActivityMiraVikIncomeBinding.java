package app.platform.client.features.reportincome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.databinding.MiraVikIncomeBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.reportemploymentincome.observables.MiraVikIncomeGlobalObservable;

/**
 * Binding of activity_report_employment_income on the report's binding base: holds the report's
 * global observable (variable 80), the toolbar and the navigation host (the content frame), found
 * by id; nothing is bound to them yet.
 */
public class ActivityMiraVikIncomeBinding extends MiraVikIncomeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.miraVikToolbar, 1);
        sViewsWithIds.put(R.id.miraVikNavHostFragment, 2);
    }

    public ActivityMiraVikIncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMiraVikIncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            setGlobalObservable((MiraVikIncomeGlobalObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGlobalObservable(@Nullable MiraVikIncomeGlobalObservable globalObservable) {
        this.globalObservable = globalObservable;
    }

    @Nullable
    public MiraVikIncomeGlobalObservable getGlobalObservable() {
        return globalObservable;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
