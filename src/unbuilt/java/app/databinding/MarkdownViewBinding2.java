/*
 * Binds a scrolling layout whose container (slot 1) includes a markdown text view (slot 2) and a
 * primary button (slot 3). Setting a MarkdownViewObservable under id 307 marks bit 0x4. The next
 * pass reads its markdown observable and button model, registers them in local slots 0 and 1, and
 * passes each to the matching child binding. A later change in either sub-model sets only its own
 * bit, so only that child is refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.MarkdownViewObservable;

public class MarkdownViewBinding2 extends MarkdownViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; setIncludes(1, …) places both included layouts under the container
        // in slot 1, with their bindings in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_markdown_text_view", "dhs_button_primary"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final MarkdownTextBinding markdownTextView;
    @NonNull
    public final DhsButtonPrimaryBinding buttonPrimary;

    public MarkdownViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MarkdownViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the markdown observable and slot 1 for the button model,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.markdownTextView = (MarkdownTextBinding) bindings[2];
        setContainedBinding(this.markdownTextView);
        this.buttonPrimary = (DhsButtonPrimaryBinding) bindings[3];
        setContainedBinding(this.buttonPrimary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, which is part of both the 0xd and 0xe masks,
                // then invalidates both children too.
                mDirtyFlags = 0x8L;
        }
        markdownTextView.invalidateAll();
        buttonPrimary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or either child has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markdownTextView.hasPendingBindings()) {
            return true;
        }
        if (buttonPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setMarkdownViewObservable((MarkdownViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observable itself is not registered for change events. Its property changes therefore do
     * not trigger a rebind; only calling this setter again does.
     */
    public void setMarkdownViewObservable(@Nullable MarkdownViewObservable MarkdownViewObservable) {
        this.viewObservable = MarkdownViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markdownTextView.setLifecycleOwner(lifecycleOwner);
        buttonPrimary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onChangeModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(DhsMarkDownTextViewObservable Observable, int fieldId) {
        // A whole-object change of the markdown observable sets bit 0x1, which only the 0xd mask
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the button model sets bit 0x2, which only the 0xe mask contains.
     */
    public final boolean onChangeModel(ButtonModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarkdownViewObservable viewObservableViewObservable = viewObservable;
        DhsMarkDownTextViewObservable viewObservableMarkdown = null;
        ButtonModel viewObservableButtonModel = null;

        // 0xf covers every bit, so any pending flag enters this block. The inner masks then decide
        // which sub-model is re-read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = all | viewObservable | markdown. Worked example: a markdown change gives 0x1.
            // Then 0x1 & 0xd = 0x1 re-reads the markdown, while 0x1 & 0xe = 0 leaves the button
            // model alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getMarkdownObservable()
                    viewObservableMarkdown = viewObservableViewObservable.getMarkdownObservable();
                }
                // Re-points the slot 0 listener at the current markdown observable, or drops it
                // when there is no view observable.
                updateRegistration(0, viewObservableMarkdown);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getButtonModel()
                    viewObservableButtonModel = viewObservableViewObservable.getButtonModel();
                }
                // Re-points the slot 1 listener at the current button model, or drops it when
                // null.
                updateRegistration(1, viewObservableButtonModel);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.markdownTextView.setViewObservable(viewObservableMarkdown);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonPrimary.setModel(viewObservableButtonModel);
        }
        // Applies each child's pending bindings in this same pass, so the models set above show
        // immediately.
        executeBindingsOn(markdownTextView);
        executeBindingsOn(buttonPrimary);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.getMarkdownObservable()
        flag 1 (0x2L): viewObservable.getButtonModel()
        flag 2 (0x4L): viewObservable
        flag 3 (0x8L): all (invalidateAll)
    flag mapping end*/
}
