/*
 * Binds a scrolling layout with two included layouts, a markdown text view and a button, to a
 * MarkdownViewObservable. executeBindings reads the observable's markdown child and next-button
 * child, registers for each one's change events and hands each to its include. Dirty bits record
 * what changed: 0x1 and 0x2 for the two children, 0x4 for a new observable and 0x8 for a full
 * refresh. Each read or hand-off runs only under a mask of the bits it depends on.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarkdownBindingImpl extends MarkdownBinding4  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content layout, holds the two includes in slots 2 and 3. IncludedLayouts(4)
        // is sized for all four slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                        new String[]{"dhs_markdown_text_view", "dhs_button_primary"},
                        new int[]{2,3},
                        new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        sViewsWithIds = null;
    }
    /**
     * All bits set means pending until the constructor's invalidateAll assigns the single
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final MarkdownTextBinding MarkdownTextInclude;
    @NonNull
    public final WidgetModelBinding2 NextButtonInclude;

    public MarkdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MarkdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids, 0 and 1, are reserved, one for each child observable registered in
        // executeBindings.
        super(bindingComponent, root, 2
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.MarkdownTextInclude = (MarkdownTextBinding) bindings[2];
        // As a contained binding, the include is rebound under this binding's control. Its own
        // variable is set in executeBindings.
        setContainedBinding(this.MarkdownTextInclude);
        this.NextButtonInclude = (WidgetModelBinding2) bindings[3];
        setContainedBinding(this.NextButtonInclude);
        setRootTag(root);
        // Runs last, once every field is assigned, to force the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask of executeBindings, so assigning it alone is enough
                // for a full refresh.
                mDirtyFlags = 0x8L;
        }
        // Includes are invalidated as well, so a full refresh reaches their views even when the
        // values handed to them are unchanged.
        MarkdownTextInclude.invalidateAll();
        NextButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because their bindings run inside this
        // binding's pass.
        if (MarkdownTextInclude.hasPendingBindings()) {
            return true;
        }
        if (NextButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateRegistration: 0 for the markdown child, 1
        // for the button child.
        switch (localFieldId) {
            case 0 :
                return onChangeMarkdownObservableMarkdownObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onChangeMarkdownObservableNextButtonObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMarkdownObservableMarkdownObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownObservableMarkdownObservable, int fieldId) {
        // Only field id 0 sets the bit and returns true, which asks for a rebind. Any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownObservableNextButtonObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel MarkdownObservableNextButtonObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both includes observe lifecycle-aware data with the same owner as this
        // binding.
        MarkdownTextInclude.setLifecycleOwner(lifecycleOwner);
        NextButtonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setMarkdownObservable((au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.MarkdownViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMarkdownObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.MarkdownViewObservable MarkdownObservable) {
        this.mMarkdownObservable = MarkdownObservable;
        synchronized(this) {
            // Bit 0x4 is in both child masks, so a new observable causes both children to be
            // re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.MarkdownViewObservable markdownObservable = mMarkdownObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable markdownObservableMarkdownObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel markdownObservableNextButtonObservable = null;

        // Example: the button child reports a change, so the flags are 0x2. Then 0x2 & 0xf is
        // non-zero and 0x2 & 0xd is zero, so the markdown read is skipped. 0x2 & 0xe is non-zero,
        // so only the button child is re-read and registered again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (markdownObservable != null) {
                        // read MarkdownObservable.MarkdownObservable
                        markdownObservableMarkdownObservable = markdownObservable.getMarkdownObservable();
                    }
                    // Replaces any listener in slot 0 with one on the new child. It drops the
                    // listener when the observable or its child is null.
                    updateRegistration(0, markdownObservableMarkdownObservable);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (markdownObservable != null) {
                        // read MarkdownObservable.NextButtonObservable
                        markdownObservableNextButtonObservable = markdownObservable.getNextButtonObservable();
                    }
                    updateRegistration(1, markdownObservableNextButtonObservable);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read, so a child left null by a skipped read never
            // overwrites the include's current value.
            this.MarkdownTextInclude.setViewObservable(markdownObservableMarkdownObservable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.NextButtonInclude.setModel(markdownObservableNextButtonObservable);
        }
        // Includes run their pending bindings after receiving their new values, so their views
        // update in this same pass.
        executeBindingsOn(MarkdownTextInclude);
        executeBindingsOn(NextButtonInclude);
    }
           
}
