/*
 * Binding for a layout whose ConstraintLayout container holds a RecyclerView that is found by id.
 * It keeps one dirty bit, observes no fields and applies nothing in executeBindings, so its work
 * is limited to tracking whether a rebind is pending. The observable accepted through setVariable
 * is only stored on the inherited viewObservable field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.SummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ScheduleSummariesBinding extends SummaryViewBinding2 {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        
        VIEWS_WITH_IDS = new SparseIntArray();
        // The RecyclerView is located by id and lands in slot 1; the container is slot 0, giving
        // the two slots passed to mapBindings.
        VIEWS_WITH_IDS.put(R.id.rv_schedule_summaries, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout container;
    public long dirtyFlags = -1L;
    
    public ScheduleSummariesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public ScheduleSummariesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is consistent with onFieldChange never accepting a change.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 is the only bit this binding uses; the -1 start value is replaced here
                    // by the constructor's call.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id handled here, and any other id returns false. A value of
        // another type fails the cast with ClassCastException.
        if (307 == variableId) {
            setObservable((SummaryViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * Only assigns the field: no dirty bit is set and no rebind is requested.
     */
    public void setObservable(@Nullable SummaryViewObservable observable) {
        this.viewObservable = observable;
    }
    
    @Override
    public void executeBindings() {
        // Nothing is bound from the observable; this only clears the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
