/*
 * Binds an edit-choice model and a string-keyed label map to a layout with a description text and
 * a recycler list. setModel registers the model for change callbacks, but setLabels only stores
 * the map, so a labels update reaches the screen only through setLabels. executeBindings hands the
 * model to Binders.configureUpdateReasons to set up the list, and reads the "description" entry
 * for the text. Bit 8 marks a full refresh, set by invalidateAll.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.Binders;
import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceView;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Map;

public class ErdiEarningsEditChoiceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView earningsEditChoiceRecyclerView;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the
     * full-refresh bit 8.
     */
    private long mDirtyFlags = -1;
    private Map<String, String> mLabels;
    private EditChoiceModel mModel;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ErdiEarningsEditChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // There is only one observable field, the model at registration index 0; the labels map is
        // never registered.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.earningsEditChoiceRecyclerView = (RecyclerView) bindings[2];
        this.earningsEditChoiceRecyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit. Both masks in executeBindings include it: 9 = 8|1 for the
            // model and 10 = 8|2 for the labels.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (au.gov.welsarix.elvinor.erdi.BR.labels == variableId) {
            setLabels((Map) variable);
        } else if (au.gov.welsarix.elvinor.erdi.BR.model == variableId) {
            setModel((EditChoiceModel) variable);
        } else if (428 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(EditChoiceView View) {
    }

    public EditChoiceView getView() {
        return null;
    }

    public void setModel(EditChoiceModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    public EditChoiceModel getModel() {
        return this.mModel;
    }

    public void setLabels(Map<String, String> Labels) {
        // The map is not observed, since there is no updateRegistration call. Changing its entries
        // after this call does not trigger a rebind, so a new map must be passed to setLabels.
        this.mLabels = Labels;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public Map<String, String> getLabels() {
        return this.mLabels;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((EditChoiceModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(EditChoiceModel Model, int fieldId) {
        switch (fieldId) {
            // Only id 0, a whole-object change, marks the model dirty. Any specific property id
            // returns false, so the list is not reconfigured for it.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String mboundView1LabelsDescription = null;
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditChoiceModel Model = this.mModel;
        Map<String, String> Labels = this.mLabels;
        if ((10 & dirtyFlags) != 0 && Labels != null) {
            // A null map, or a map without "description", leaves the text null, so the TextView
            // shows no text.
            mboundView1LabelsDescription = Labels.get("description");
        }
        if ((9 & dirtyFlags) != 0) {
            // This runs whenever the model was set or everything was invalidated, and the model
            // passed may be null.
            Binders.configureUpdateReasons(this.earningsEditChoiceRecyclerView, Model);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1LabelsDescription);
        }
    }

    public static ErdiEarningsEditChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ErdiEarningsEditChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ErdiEarningsEditChoiceBinding) DataBindingUtil.inflate(inflater, R.layout.erdi_earnings_edit_choice, root, attachToRoot, bindingComponent);
    }

    public static ErdiEarningsEditChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ErdiEarningsEditChoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.erdi_earnings_edit_choice, null, false), bindingComponent);
    }

    public static ErdiEarningsEditChoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ErdiEarningsEditChoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's tag throws instead of being bound.
        if ("layout/erdi_earnings_edit_choice_0".equals(view.getTag())) {
            return new ErdiEarningsEditChoiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
