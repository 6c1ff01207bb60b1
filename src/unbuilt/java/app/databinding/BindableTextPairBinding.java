/*
 * Binds a summary view model to a layout holding a value text view and two included label layouts,
 * each driven by its own label observable from the view model. The view model and both labels are
 * watched through three observable slots. Each notification ORs one bit into dirtyFlags, and
 * executeBindings re-reads only the pieces whose mask intersects the snapshot. The included
 * bindings share this binding's invalidation, pending state and lifecycle owner, and they are
 * flushed at the end of every pass. Bit 32 means full invalidation and is part of every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import viewmodel.SummaryViewModel2;

public class BindableTextPairBinding extends TypedValueBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final DhsTextBinding4 firstIncludedBinding;
    public final LinearLayout firstContainer;
    public final DhsTextBinding4 secondIncludedBinding;
    public final LinearLayout secondContainer;
    public final TextView valueText;

    public BindableTextPairBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 and 1 hold the two containers, 2 the value text, and 3 and 4 the
        // included label bindings, matching the indices in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public BindableTextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the view model, 1 the first label and 2 the second label.
        super(bindingComponent, root, 3);
        this.firstIncludedBinding = (DhsTextBinding4)bindings[3];
        // Registers the include as a child of this binding; the second include is registered the
        // same way below.
        this.setContainedBinding(this.firstIncludedBinding);
        this.firstContainer = (LinearLayout)bindings[0];
        this.firstContainer.setTag(null);
        this.secondIncludedBinding = (DhsTextBinding4)bindings[4];
        this.setContainedBinding(this.secondIncludedBinding);
        this.secondContainer = (LinearLayout)bindings[1];
        this.secondContainer.setTag(null);
        this.valueText = (TextView)bindings[2];
        this.valueText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }

        // The includes are invalidated as well, so a full refresh of this layout also redraws
        // their own views.
        this.firstIncludedBinding.invalidateAll();
        this.secondIncludedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (this.firstIncludedBinding.hasPendingBindings()) {
            return true;
        } else if (this.secondIncludedBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner, so any lifecycle-aware bindings inside them follow
        // this layout's lifecycle.
        this.firstIncludedBinding.setLifecycleOwner(lifecycleOwner);
        this.secondIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChange((SummaryViewModel2)object, fieldId);
            case 1:
                return this.onFirstObservableChange((DhsLabelObservable)object, fieldId);
            case 2:
                return this.onSecondObservableChange((DhsLabelObservable)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 marks bit 1, which every mask includes, so everything is re-read. Id 156 marks
     * bit 8, which feeds only secondContainer's visibility, and id 369 marks bit 16, which feeds
     * only valueText.
     */
    public final boolean onViewModelChange(SummaryViewModel2 value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else if (fieldId == 156) {
            synchronized(this) {
                this.dirtyFlags |= 8L;

                return true;
            }
        } else if (fieldId == 369) {
            synchronized(this) {
                this.dirtyFlags |= 16L;

                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onFirstObservableChange(DhsLabelObservable firstObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;

                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSecondObservableChange(DhsLabelObservable secondObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            this.setViewModel((SummaryViewModel2)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(SummaryViewModel2 viewModel) {
        // The slot-0 listener moves to the new view model before it is stored, so its later
        // property changes reach onViewModelChange.
        this.updateRegistration(0, viewModel);
        this.itemModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SummaryViewModel2 viewModel = itemModel;
        DhsLabelObservable firstObservable = null;
        int containerVisible = 0;
        String valueTextText = null;
        DhsLabelObservable secondObservable = null;

        // The masks are 35 = 32|2|1 for the first label, 37 = 32|4|1 for the second label, 41 =
        // 32|8|1 for visibility and 49 = 32|16|1 for the value text. Example: a field-369 change
        // sets only bit 16; 16&49 is nonzero while 16&35, 16&37 and 16&41 are zero, so only
        // valueText is re-read and set.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 35L) != 0L) {
                if (viewModel != null) {
                    firstObservable = viewModel.getFirstLabel();
                }

                // Re-registering slot 1 moves the listener to the label the view model returns
                // now, so changes on a previous label stop marking bit 2.
                this.updateRegistration(1, firstObservable);
            }

            if ((dirtyFlags & 41L) != 0L) {
                if (viewModel != null) {
                    // With a null view model, containerVisible stays 0, which is View.VISIBLE, so
                    // the second container is shown.
                    containerVisible = viewModel.getContainerVisibility();
                }
            }

            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    valueTextText = viewModel.getValueText();
                }
            }

            if ((dirtyFlags & 37L) != 0L) {
                if (viewModel != null) {
                    secondObservable = viewModel.getSecondLabel();
                }

                this.updateRegistration(2, secondObservable);
            }
        }

        if ((dirtyFlags & 35L) != 0L) {
            // The include receives null when the view model is null.
            this.firstIncludedBinding.setViewObservable(firstObservable);
        }

        if ((dirtyFlags & 37L) != 0L) {
            this.secondIncludedBinding.setViewObservable(secondObservable);
        }

        if ((dirtyFlags & 41L) != 0L) {
            // The visibility is applied to secondContainer alone.
            this.secondContainer.setVisibility(containerVisible);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueTextText);
        }

        // Each include flushes its own pending bindings here on every pass, including passes where
        // this layout changed nothing.
        ViewDataBinding.executeBindingsOn(this.firstIncludedBinding);
        ViewDataBinding.executeBindingsOn(this.secondIncludedBinding);
    }

    static {
        // Root index 0 includes the same layout twice, placed in binding slots 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"dhs_text_view_bindable", "dhs_text_view_bindable"}, new int[]{3, 4}, new int[]{R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable});
        viewIdMap = null;
    }
}
