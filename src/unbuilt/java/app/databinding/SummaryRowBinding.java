/*
 * Fills one summary row of label, value and subtitle TextViews from a SummaryRowModel. The model
 * is not observed: the local field count is 0 and onFieldChange always returns false. The row
 * therefore changes only when setDetail runs again or the binding is invalidated. executeBindings
 * copies the model's three texts and two visibilities onto the views in one step.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.summary.SummaryRowModel;

public class SummaryRowBinding extends LabelledValueBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The guideline and the divider line are found by id at indices 4 and 5 and passed to the
        // superclass; nothing here binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.guideline, 4);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.v_line, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 detail set, 0x2 full rebind.
     */
    public long mDirtyFlags = -1;

    public SummaryRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0, three TextViews at 1 to 3, and the guideline and line at 4 and
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SummaryRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setDetail((SummaryRowModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(SummaryRowModel Detail) {
        // The row model is kept in the superclass field viewObservable and is not registered as an
        // observable.
        this.viewObservable = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryRowModel viewObservable = this.viewObservable;
        int viewObservableSubtitleVisibility = 0;
        java.lang.String viewObservableValueText = null;
        int viewObservableValueVisibility = 0;
        java.lang.String viewObservableLabelText = null;
        java.lang.String viewObservableSubtitleText = null;

        // Both checks use 0x3, which is every bit, so each pass rewrites all five view properties.
        if ((dirtyFlags & 0x3L) != 0) {



                // Worked example: with a null detail the texts stay null and both visibilities
                // stay 0, which is View.VISIBLE, so the value and subtitle show empty but visible.
                if (viewObservable != null) {
                    // read viewObservable.subtitleVisibility
                    viewObservableSubtitleVisibility = viewObservable.getSubtitleVisibility();
                    // read viewObservable.valueText
                    viewObservableValueText = viewObservable.getValueText();
                    // read viewObservable.valueVisibility
                    viewObservableValueVisibility = viewObservable.getValueVisibility();
                    // read viewObservable.labelText
                    viewObservableLabelText = viewObservable.getLabelText();
                    // read viewObservable.subtitleText
                    viewObservableSubtitleText = viewObservable.getSubtitleText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Goes through the TextView adapter, which skips the set when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewObservableLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewObservableValueText);
            this.valueText.setVisibility(viewObservableValueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewObservableSubtitleText);
            this.subtitleText.setVisibility(viewObservableSubtitleVisibility);
        }
    }
}
