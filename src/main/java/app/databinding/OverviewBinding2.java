/*
 * Binds an OverviewViewObservable into a scroll view whose container holds two included layouts, a
 * markdown text block and a primary button, each with its own child binding. executeBindings
 * fetches the overview's markdown observable and button model, registers them as observed slots 1
 * and 0, and hands them to the child bindings. A change to either object marks only its own dirty
 * bit, so only that child is re-fed. Invalidation, pending checks and the lifecycle owner are
 * forwarded to both children, and every executeBindings ends by flushing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.overview.OverviewViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class OverviewBinding2 extends OverviewBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Four binding slots: 0 is the scroll view root and 1 the container. Slots 2 and 3 are the
        // two layouts included inside slot 1, in that order, which the constructor casts to the
        // markdown and button bindings.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(1,
                new String[]{"dhs_markdown_text_view", "dhs_button_primary"},
                new int[]{2, 3},
                new int[]{R.layout.dhs_markdown_text_view, R.layout.dhs_button_primary});
        VIEW_ID_MAP = null;
    }

    public final LinearLayout container;
    public final MarkdownTextBinding markdownBinding;
    public final ActionButtonBinding8 buttonBinding;

    public long dirtyFlags = -1L;

    public OverviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    public OverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching the button model (0) and the markdown
        // observable (1) registered in executeBindings.
        super(bindingComponent, root, 2, (ScrollView) bindings[0]);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.markdownBinding = (MarkdownTextBinding) bindings[2];
        // Registering each included binding as contained ties it to this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.markdownBinding);
        this.buttonBinding = (ActionButtonBinding8) bindings[3];
        setContainedBinding(this.buttonBinding);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The overview itself is not registered for observation, so later changes inside it go
     * unnoticed. Only the two objects it returns are observed.
     */
    public void setOverview(@Nullable OverviewViewObservable overview) {
        this.mOverviewObservable = overview;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked too, so a pending change in either included layout counts even
        // when this binding has no dirty bits.
        if (this.markdownBinding.hasPendingBindings()) {
            return true;
        }

        if (this.buttonBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough because both child masks, 0xd and 0xe, include it. That forces
            // both objects to be fetched and passed on.
            dirtyFlags = 0x8L;
        }
        this.markdownBinding.invalidateAll();
        this.buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonModel((ButtonModel) object, fieldId);
            case 1:
                return onChangeObservable((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeButtonModel(ButtonModel buttonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeObservable(DhsMarkDownTextViewObservable observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.markdownBinding.setLifecycleOwner(lifecycleOwner);
        this.buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setOverview((OverviewViewObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverviewViewObservable overview = this.mOverviewObservable;
        ButtonModel buttonModelObservable = null;
        DhsMarkDownTextViewObservable markdownObservable = null;
        
        if ((dirtyFlags & 0xfL) != 0) {
            // Bits for this branch are 0x1 (button model changed), 0x4 (overview replaced) and 0x8
            // (full invalidate). A markdown-only change (0x2) skips it and leaves
            // buttonModelObservable null, but the same mask also skips the setModel step below.
            if ((dirtyFlags & 0xd) != 0) {
                if (overview != null) {
                    buttonModelObservable = overview.getButtonModel();
                }
                // Re-registration runs even when the new value is null, which moves the observer
                // off the previous button model.
                updateRegistration(0, buttonModelObservable);
            }
            if ((dirtyFlags & 0xe) != 0) {
                if (overview != null) {
                    markdownObservable = overview.getMarkdownObservable();
                }
                updateRegistration(1, markdownObservable);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.markdownBinding.setViewObservable(markdownObservable);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.buttonBinding.setModel(buttonModelObservable);
        }

        // The children are flushed on every pass, after their inputs are set, so the values
        // assigned above appear in the same pass.
        ViewDataBinding.executeBindingsOn(this.markdownBinding);
        ViewDataBinding.executeBindingsOn(this.buttonBinding);
    }
}
