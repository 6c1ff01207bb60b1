/*
 * Binds an item model and a global loading observable onto a details child binding, a busy barrier
 * binding and the visibility of the details root view. Both observables are registered, in slots 0
 * and 1, so whole-object changes and certain property ids set dirty bits. executeBindings takes
 * those bits, re-reads only the values whose masks they hit, and pushes the progress value,
 * visibility and loading state to the children before running the children's pending bindings. The
 * host view setter only stores a reference and triggers no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import progress.ItemModel;

/**
 * Binds an ItemModel and an UpdateTortaRexGlobalObservable onto an included progress bar
 * layout and a busy barrier. Dirty bits: 1 observable, 2 globalObservable, 4 slot 2, 16 observable
 * field 546, 32 observable field 387, 64 global field 286, 128 full invalidate.
 */
public class UpdateTortaRexBinding extends ContentDetailsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BusyBarrierBinding progressBarBinding;

    public UpdateTortaRexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, the two includes at 1 and 2, the toolbar container at
        // 3 and the toolbar at 4.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    public UpdateTortaRexBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The superclass receives the toolbar container, the include at index 1 and the toolbar; 3
        // is the number of observed local fields.
        super(bindingComponent, root, 3, (FrameLayout)bindings[3], (ProgressValueBinding) bindings[1], (Toolbar)bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarBinding = (BusyBarrierBinding)bindings[2];
        this.setContainedBinding(this.progressBarBinding);
        // detailsBinding is a superclass field; it is contained here so that its rebinds run
        // through this binding, as the barrier's do.
        this.setContainedBinding(this.detailsBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 128 is in every mask executeBindings tests (177, 161, 145 and 194), so all
            // values are re-read.
            this.dirtyFlags = 128L;
        }
        this.detailsBinding.invalidateAll();
        this.progressBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.detailsBinding.hasPendingBindings()) {
            return true;
        } else if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Three variable ids are accepted, and each value is cast to its expected type, so an
        // object of the wrong type fails the cast.
        if (307 == variableId) {
            this.setObservable((ItemModel) variable);
            handled = true;
        } else if (205 == variableId) {
            this.setGlobalObservable((UpdateTortaRexGlobalObservable) variable);
            handled = true;
        } else if (542 == variableId) {
            this.setHostView((View) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setObservable(@Nullable ItemModel observable) {
        // Registering first moves the slot 0 listener to the new model before it is stored.
        this.updateRegistration(0, observable);
        this.observable = observable;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setGlobalObservable(@Nullable UpdateTortaRexGlobalObservable globalObservable) {
        this.updateRegistration(1, globalObservable);
        this.globalObservable = globalObservable;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(205);
        super.requestRebind();
    }

    /**
     * Only stores the reference: there is no dirty bit and no rebind, and executeBindings never
     * reads contentView.
     */
    public void setHostView(@Nullable View hostView) {
        this.contentView = hostView;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.detailsBinding.setLifecycleOwner(lifecycleOwner);
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onModelChanged((ItemModel)object, fieldId);
                break;
            case 1:
                changed = this.onLoadingChanged((UpdateTortaRexGlobalObservable)object, fieldId);
                break;
            case 2:
                changed = this.onBarrierChanged((ProgressValueBinding)object, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    public final boolean onModelChanged(ItemModel observable, int fieldId) {
        // A whole-object change marks everything that reads the model. Id 546 leads only to the
        // visible flag being re-read, and id 387 only to the progress value; any other property id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 546) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 387) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onLoadingChanged(UpdateTortaRexGlobalObservable observable, int fieldId) {
        // Id 286 leads only to the loading flag being re-read for the barrier.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 286) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 is in none of the masks in executeBindings, so it only marks the binding pending and
     * leads to the child passes.
     */
    public final boolean onBarrierChanged(ProgressValueBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The defaults 0, false and 0 are what the views receive when the matching observable is
        // null.
        ItemModel observable = this.observable;
        int progressVal = 0;
        boolean isLoading = false;
        int visibility = 0;
        UpdateTortaRexGlobalObservable globalObservable = this.globalObservable;
        if ((dirtyFlags & 177L) != 0L) {
            // Mask 161 is bits 128, 32 and 1. A change with id 387 alone (flags 32) re-reads the
            // progress value, but 32&145 = 0 leaves visibility alone.
            if ((dirtyFlags & 161L) != 0L && observable != null) {
                // If progressValue changed, set the new value
                progressVal = observable.getProgressValue();
            }

            // Mask 145 is bits 128, 16 and 1, which cover the visible flag.
            if ((dirtyFlags & 145L) != 0L) {
                boolean visible = false;
                if (observable != null) {
                    // If visibility changed, set the new value
                    visible = observable.getVisible();
                }

                if ((dirtyFlags & 145L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so a model that is not visible removes
                // the details view from the layout.
                visibility = visible ? 0 : 8;
            }
        }

        // Mask 194 is bits 128, 64 and 2; with no global observable, the barrier receives false.
        if ((dirtyFlags & 194L) != 0L && globalObservable != null) {
            isLoading = globalObservable.getLoading();
        }

        // Written under the same mask as the read, so the false default never replaces a state
        // that was not just re-read.
        if ((dirtyFlags & 194L) != 0L) {
            this.progressBarBinding.setVisible(isLoading);
        }

        if ((dirtyFlags & 145L) != 0L) {
            this.detailsBinding.getRoot().setVisibility(visibility);
        }

        if ((dirtyFlags & 161L) != 0L) {
            // Apply the progress value
            this.detailsBinding.setProgressValue(progressVal);
        }

        // The children run after receiving their new values, so the progress and barrier changes
        // appear in this same pass.
        ViewDataBinding.executeBindingsOn(this.detailsBinding);
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
    }

    static {
        // Five slots, matching mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit directly in the root view at index 0 and are stored at indexes 1 and
        // 2.
        sIncludes.setIncludes(
                0,
                new String[] { "dhs_status_progress_bar", "dhs_busy_barrier" },
                new int[] { 1, 2 },
                new int[] { R.layout.dhs_status_progress_bar, R.layout.dhs_busy_barrier }
        );
        sViewsWithIds = new SparseIntArray();
        // The toolbar container and the toolbar are found by id at indexes 3 and 4, which the
        // constructor passes to the superclass.
        sViewsWithIds.put(R.ViewIds.fl_toolbar, 3);
        sViewsWithIds.put(R.ViewIds.toolbar, 4);
    }
}
