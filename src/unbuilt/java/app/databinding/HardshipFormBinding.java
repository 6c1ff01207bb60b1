/*
 * Binds a financial-hardship view observable to a scrolling layout. The observable's
 * selection-list model goes into the included IndexOptionsBinding3, and its disclaimer LiveData
 * goes into textView. Setters and change callbacks only OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views they cover. Observed slot 0 holds the selection model and slot 1 the LiveData, and
 * changes to either arrive through onFieldChange. The included binding shares this binding's
 * lifecycle owner, invalidation and pending state, and it is executed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.financialhardship.FinancialHardshipViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HardshipFormBinding extends HardshipFormBindingBase  {
    /**
     * Bit 1 marks the selection model changed, 2 the disclaimer LiveData, 4 a new view observable
     * and 8 a full invalidation; starting at -1 sets every bit, so the first pass refreshes
     * everything.
     */
    public long mDirtyFlags = -1L;
    /**
     * Twenty-two binding slots; slot 2, the content frame, hosts the included option-list layout,
     * which lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray VIEW_IDS;
    public final ScrollView scrollContainer;
    public final IndexOptionsBinding3 includedBinding;

    static {
        INCLUDES.setIncludes(2, new String[]{"dhs_index_option_list_question_bt_text"}, new int[]{3}, new int[]{R.layout.dhs_index_option_list_question_bt_text});
        // Views without binding expressions get fixed slots 4 to 21 so the constructor can pick
        // them out of the mapped array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.tv_bullet_1, 4);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_1, 5);
        VIEW_IDS.put(R.ViewIds.tv_bullet_2, 6);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_2, 7);
        VIEW_IDS.put(R.ViewIds.tv_bullet_3, 8);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_3, 9);
        VIEW_IDS.put(R.ViewIds.tv_bullet_4, 10);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_4, 11);
        VIEW_IDS.put(R.ViewIds.tv_bullet_5, 12);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_5, 13);
        VIEW_IDS.put(R.ViewIds.tv_bullet_6, 14);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_6, 15);
        VIEW_IDS.put(R.ViewIds.tv_bullet_7, 16);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_7, 17);
        VIEW_IDS.put(R.ViewIds.tv_bullet_8, 18);
        VIEW_IDS.put(R.ViewIds.tv_dot_point_8, 19);
        VIEW_IDS.put(R.ViewIds.btn_next, 20);
        VIEW_IDS.put(R.ViewIds.btn_cancel, 21);
    }

    public HardshipFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 22-element array that the
        // three-argument constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setViewObservable(FinancialHardshipViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        // Setting bit 4 makes the next pass re-read both the model (mask 13) and the disclaimer
        // (mask 14).
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final boolean onWidgetModelChanged(SelectionListModel WidgetModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other property id is ignored and reported as
        // unhandled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
    }

    public final boolean onLiveDataChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FinancialHardshipViewObservable vm = this.viewObservable;
        SelectionListModel widgetModel = null;
        LiveData<String> lDisclaimer = null;
        String disclaimer = null;
        // 15 covers bits 1, 2, 4 and 8. Example: only the LiveData changed (bit 2), so mask 13
        // fails and the model is left alone, while mask 14 passes and the disclaimer is re-read.
        if ((15L & dirtyFlags) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                if (vm != null) {
                    widgetModel = vm.getSelectionListModel();
                }

                // Re-registering slot 0 moves observation to the current model, or to null when
                // there is no view observable, so the model's later changes come back as
                // localFieldId 0.
                this.updateRegistration(0, widgetModel);
            }

            if ((dirtyFlags & 14L) != 0) {
                if (vm != null) {
                    lDisclaimer = vm.getDisclaimerText();
                }

                // Registering the LiveData on slot 1 lets value changes set bit 2; the text shown
                // is the value at this moment, or null when the observable or the LiveData is
                // absent.
                this.updateLiveDataRegistration(1, lDisclaimer);
                if (lDisclaimer != null) {
                    disclaimer = (String)lDisclaimer.getValue();
                }
            }
        }

        if ((13L & dirtyFlags) != 0) {
            this.includedBinding.setModel(widgetModel);
        }

        if ((14L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textView, disclaimer);
        }

        // Runs the included binding's own pending work after it has been given the model.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending if either this binding or the included one has unapplied changes.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 8 alone is enough because every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 8;
        }

        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onWidgetModelChanged((SelectionListModel)object, fieldId);
            case 1:
                return this.onLiveDataChanged((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding runs under the same lifecycle owner as this one.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 307:
                // 307 is the same id passed to notifyPropertyChanged in setViewObservable; any
                // other id is refused with false.
                this.setViewObservable((FinancialHardshipViewObservable)variable);
                return true;
            default:
                return false;
        }
    }

    public HardshipFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order fixes which view lands in which base field: 21 and 20 are the cancel and next
        // buttons, 2 the content frame, the even slots 4 to 18 the bullets, the odd slots 5 to 19
        // the dot points, and 1 the disclaimer text view; the 2 is the count of observed slots.
        super(bindingComponent, view, 2, (Button) bindings[21], (Button) bindings[20], (FrameLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[1]);
        this.scrollContainer = (ScrollView) bindings[0];
        // Bound views have their tags cleared once located, and the root receives the binding's
        // own tag through setRootTag.
        this.scrollContainer.setTag((Object)null);
        this.includedBinding = (IndexOptionsBinding3) bindings[3];
        this.setContainedBinding(this.includedBinding);
        this.contentFrame.setTag((Object)null);
        this.textView.setTag((Object)null);
        this.setRootTag(view);
        // Marks everything dirty so the first pass applies the initial state.
        this.invalidateAll();
    }
}
