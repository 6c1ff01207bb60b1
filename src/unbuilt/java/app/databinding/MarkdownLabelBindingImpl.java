/*
 * Keeps two views in step with three LiveData properties of a DhsStripeLabelViewModel: label text,
 * label visibility and icon visibility. Setting the model, or a change in any observed LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-registers observers only for the affected properties, reads their current values and
 * writes the matching views. The constructor ends with invalidateAll so the first pass binds every
 * property. mDirtyFlags is guarded by synchronizing on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.LabelVisibilityAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsStripeLabelViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;

public class MarkdownLabelBindingImpl extends MarkdownLabelBindingBase {

    /**
     * With no included layouts and no id-only views, mapBindings locates both views by their
     * binding tags alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public MarkdownLabelBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Maps the layout's root views into a two-slot array, which the next constructor unpacks
        // by index.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    public MarkdownLabelBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes. It matches ids 0 to 2 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, roots[0], 3
                , (DhsMarkdownTextView) bindings[1]
                , (View) bindings[0]
        );
        // Clears the binding tags once mapBindings has found the views.
        this.label.setTag(null);
        this.iconView.setTag(null);
        // The layout has several roots; every root is tagged with this binding, not only roots[0],
        // which serves as the binding root.
        setRootTag(roots);
        // Marks everything dirty so the first executeBindings reads all three properties. If no
        // model has been set, the label resolves to null and both visibilities to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them in, since bit 0x10 alone is enough: every
            // mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is a single LiveData change, the model or
            // a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is handled. Any other id returns false and leaves the binding
        // untouched.
        if (307 == variableId) {
            setObservable((DhsStripeLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(DhsStripeLabelViewModel Observable) {
        this.observable = Observable;
        synchronized (this) {
            // Bit 0x8 forces all three property reads, because a new model brings new LiveData
            // objects to observe. For example, setting a model whose label LiveData is null gives
            // the label null text on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot id given to updateLiveDataRegistration: 0 is visibility, 1
        // is label and 2 is icon visibility. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVisibility((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeLabel((LiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeIconVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVisibility(LiveData<Integer> ViewModelVisibility, int fieldId) {
        // Only field id 0 marks the property dirty. Any other id returns false and leaves
        // mDirtyFlags alone; the two methods below follow the same pattern with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(LiveData<CharSequence> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconVisibility(LiveData<Integer> ViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits that another
            // thread sets during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelVisibility = 0;
        CharSequence ViewModelLabel = null;
        int ViewModelIconVisibility = 0;
        DhsStripeLabelViewModel observable = this.observable;

        // 0x1f covers all five flags, bits 0 to 4.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is visibility (0x1), model (0x8) or invalidateAll (0x10), so a change to the
            // label alone (0x2) skips this read.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> visibilityData = null;
                if (observable != null) {
                    // read ViewModel.visibility
                    visibilityData = observable.getVisibility();
                }
                // Re-observes slot 0 with the model's current LiveData, replacing any earlier one;
                // with no model it passes null and stops observing. A missing LiveData or a null
                // value then unboxes to 0.
                updateLiveDataRegistration(0, visibilityData);

                // read safeUnbox(ViewModel.visibility.getValue())
                ViewModelVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<CharSequence> labelData = null;
                if (observable != null) {
                    // read ViewModel.label
                    labelData = observable.getLabel();
                }
                updateLiveDataRegistration(1, labelData);

                // A null LiveData or null value leaves the label text null.
                if (labelData != null) {
                    // read ViewModel.label.getValue()
                    ViewModelLabel = labelData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> iconVisibilityData = null;
                if (observable != null) {
                    // read ViewModel.iconVisibility
                    iconVisibilityData = observable.getIconVisibility();
                }
                updateLiveDataRegistration(2, iconVisibilityData);

                // read safeUnbox(ViewModel.iconVisibility.getValue())
                ViewModelIconVisibility = ViewDataBinding.safeUnbox(iconVisibilityData != null ? iconVisibilityData.getValue() : null);
            }
        }
        // View writes reuse the read masks, so a local still at its default is never written.
        // Example: only the label changes, giving flags 0x2. Then 0x2 & 0x1a is nonzero and the
        // text is set, while 0x2 & 0x1c and 0x2 & 0x19 are zero, so both visibilities stay as they
        // were.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.label, ViewModelLabel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.iconView.setVisibility(ViewModelIconVisibility);
        }
        // The adapter receives 0 when the visibility LiveData or its value is missing.
        if ((dirtyFlags & 0x19L) != 0) {
            LabelVisibilityAdapter.setVisibility(this.label, ViewModelVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): observable.visibility
        flag 1 (0x2L): observable.label
        flag 2 (0x4L): observable.iconVisibility
        flag 3 (0x8L): observable
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
