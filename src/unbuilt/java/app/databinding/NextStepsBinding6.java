/*
 * Drives two included child bindings, a markdown text view and a primary button, from one
 * observable that supplies a sub-observable for each. The parent observable is watched in slot 0
 * and the two sub-observables in slots 1 and 2. A change in any slot, or a new parent, sets a
 * dirty bit; executeBindings then re-fetches the affected sub-observable, re-registers it and
 * hands it to its child binding. Invalidation, pending checks, the lifecycle owner and binding
 * passes are forwarded to both children so they stay in step with this binding.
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
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.nextsteps.NextStepsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NextStepsBinding6 extends NextStepsBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the parent observable was set or changed, 2 the markdown observable changed, 4
     * the button model changed and 8 a full invalidate.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MarkdownTextBinding markdownBinding;
    @NonNull
    public final ButtonPrimaryBinding buttonBinding;

    public NextStepsBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the scroll view at 0, the content layout at 1, and the two included bindings
        // at 2 and 3, as laid out by sIncludes.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    public NextStepsBinding6(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // The scroll view is passed to the superclass, which owns the scrollView field tagged
        // below; 3 is the number of observed local fields.
        super(dataBindingComponent, root, 3, (ScrollView) bindings[0]);
        this.dirtyFlags = -1L;
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.markdownBinding = (MarkdownTextBinding) bindings[2];
        // Containing the child makes any rebind it requests run through this binding.
        this.setContainedBinding(this.markdownBinding);
        this.buttonBinding = (ButtonPrimaryBinding) bindings[3];
        this.setContainedBinding(this.buttonBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        // The children are invalidated too, so their own views refresh along with this one.
        this.markdownBinding.invalidateAll();
        this.buttonBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The children are asked only when this binding itself has nothing pending.
        if (this.markdownBinding.hasPendingBindings()) {
            return true;
        } else if (this.buttonBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (307 == variableId) {
            this.setObservable((NextStepsViewObservable) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setObservable(@Nullable NextStepsViewObservable observable) {
        // Registering before storing routes the new observable's changes into onFieldChange slot 0
        // and moves the listener off any previous observable.
        this.updateRegistration(0, observable);
        this.observable = observable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so their LiveData observers follow the same lifecycle.
        this.markdownBinding.setLifecycleOwner(lifecycleOwner);
        this.buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onViewModelChanged((NextStepsViewObservable)object, fieldId);
                break;
            case 1:
                changed = this.onMarkdownChanged((DhsMarkDownTextViewObservable)object, fieldId);
                break;
            case 2:
                changed = this.onButtonChanged((ButtonModel)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean onViewModelChanged(NextStepsViewObservable observable, int fieldId) {
        // Only field id 0, a whole-object change, marks the parent dirty; a change reported for a
        // single property is ignored here.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    public final boolean onButtonChanged(ButtonModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        DhsMarkDownTextViewObservable markdownObservable = null;
        ButtonModel buttonModel = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NextStepsViewObservable observable = this.observable;
        if ((dirtyFlags & 15L) != 0L) {

            // Mask 11 is bits 8, 2 and 1. A new parent (flags 1) re-fetches both sub-observables,
            // while a markdown change (flags 2) gives 2&11 = 2 but 2&13 = 0, so only the markdown
            // child is updated.
            if ((dirtyFlags & 11L) != 0L) {

                // Observe changes in the Markdown data model
                if (observable != null) {
                    markdownObservable = observable.getMarkdownObservable();
                }

                // Passing null when there is no parent observable drops the slot 1 listener.
                this.updateRegistration(1, markdownObservable);
            }

            if ((dirtyFlags & 13L) != 0L) {

                // Observe the changes in the button view model
                if (observable != null) {
                    buttonModel = observable.getButtonModel();
                }

                this.updateRegistration(2, buttonModel);
            }

        }

        // Guarded by the same mask as the fetch, so a null left by a skipped fetch is never pushed
        // to the child.
        if ((dirtyFlags & 11L) != 0L) {
            this.markdownBinding.setViewObservable(markdownObservable);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.buttonBinding.setViewModel(buttonModel);
        }

        // Runs each child's pending work now, after its new observable has been set, rather than
        // waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(this.markdownBinding);
        ViewDataBinding.executeBindingsOn(this.buttonBinding);
    }

    static {
        // Four slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the view at index 1 and are stored at indexes 2 and 3, the
        // order in which the constructor casts them.
        sIncludes.setIncludes(
                1,
                new String[] { "dhs_markdown_text_view", "dhs_bt_button_primary" },
                new int[] { 2, 3 },
                new int[] { R.layout.dhs_markdown_text_view, R.layout.dhs_bt_button_primary }
        );
        // No view is looked up by id; only tagged views and the includes are mapped.
        sViewsWithIds = null;
    }
}
