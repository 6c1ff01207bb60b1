/*
 * Binds a scrolling screen whose inner LinearLayout hosts three included layouts: a markdown text
 * view and two buttons. Setting the MarkdownViewObservable variable marks the binding dirty.
 * executeBindings then reads the three child models from it, points the listener slots at them,
 * and pushes each one into its included binding before flushing that child. Bits in mDirtyFlags
 * record what changed: 0x1, 0x2 and 0x4 for listener slots 0 to 2, 0x8 for the variable and 0x10
 * for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.MarkdownViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MarkdownBinding2 extends MarkdownBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five mapped entries in total: index 1, the content LinearLayout, contains the three
        // includes, which mapBindings places at indices 2, 3 and 4 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_markdown_text_view", "dhs_button_primary", "dhs_button_tertiary"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dhs_markdown_text_view, R.layout.dhs_button_primary, R.layout.dhs_button_tertiary});
        sViewsWithIds = null;
    }
    // one bit per observed field and variable that still needs rebinding
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MarkdownTextBinding markdownText;
    @NonNull
    public final DhsButtonPrimaryBinding primaryButton;
    @NonNull
    public final ButtonTertiaryBinding tertiaryButton;

    public MarkdownBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the inflated tree and returns five entries: 0 is the scroll root, 1 is
        // the content layout, and 2 to 4 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public MarkdownBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of listener slots, matching slot ids 0 to 2 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 3
            );
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.markdownText = (MarkdownTextBinding) bindings[2];
        // Each include is attached as a child, so a rebind it requests goes through this binding.
        setContainedBinding(this.markdownText);
        this.primaryButton = (DhsButtonPrimaryBinding) bindings[3];
        setContainedBinding(this.primaryButton);
        this.tertiaryButton = (ButtonTertiaryBinding) bindings[4];
        setContainedBinding(this.tertiaryButton);
        setRootTag(root);
        // Schedules the first full bind; the initial -1 flag value is replaced here by the single
        // full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x10 lies in every mask that
                // executeBindings tests and so covers any other pending bit.
                mDirtyFlags = 0x10L;
        }
        markdownText.invalidateAll();
        primaryButton.invalidateAll();
        tertiaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markdownText.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("RestrictTo")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id this layout accepts; any other id returns false so the
        // caller knows it was not consumed.
        if (307 == variableId) {
            setMarkdownObservable((MarkdownViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMarkdownObservable(@Nullable MarkdownViewObservable MarkdownObservable) {
        // Bit 0x8 is in all three model masks, so a new observable makes executeBindings re-read
        // every child model.
        this.viewModel = MarkdownObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markdownText.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        tertiaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by listener slot as assigned in executeBindings: slot 0 holds the tertiary
        // model, slot 1 the markdown observable and slot 2 the primary model.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeMarkdownText((DhsMarkDownTextViewObservable) object, fieldId);
            case 2 :
                return onChangeTertiaryModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePrimaryModel(ButtonModel PrimaryModel, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other property ids return false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only by mask 0x19, so a change here refreshes only the
                    // tertiary button; likewise 0x2 feeds only 0x1a and 0x4 feeds only 0x1c.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownText(DhsMarkDownTextViewObservable MarkdownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryModel(ButtonModel TertiaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarkdownViewObservable viewModel = this.viewModel;
        // Each local stays null when its mask is clear, and it is used only behind the same mask
        // it was read under, so a null is never pushed to a child that was not dirty.
        ButtonModel viewModelTertiaryModel = null;
        DhsMarkDownTextViewObservable viewModelMarkdownObservable = null;
        ButtonModel viewModelPrimaryModel = null;

        // Each nested mask combines 0x10 and 0x8 with one slot bit. Example: a slot-1 change gives
        // 0x02, which matches 0x1a but not 0x19 or 0x1c, so only the markdown observable is
        // re-read and re-pushed.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tertiaryModel
                        viewModelTertiaryModel = viewModel.getTertiaryModel();
                    }
                // Moves listener slot 0 to the tertiary model just read, so later changes on it
                // arrive through onFieldChange.
                updateRegistration(0, viewModelTertiaryModel);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markdownObservable
                        viewModelMarkdownObservable = viewModel.getMarkdownObservable();
                    }
                updateRegistration(1, viewModelMarkdownObservable);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryModel
                        viewModelPrimaryModel = viewModel.getPrimaryModel();
                    }
                updateRegistration(2, viewModelPrimaryModel);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            markdownText.setViewObservable(viewModelMarkdownObservable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            primaryButton.setModel(viewModelPrimaryModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            tertiaryButton.setModel(viewModelTertiaryModel);
        }
        // Each child is flushed on every pass, even when none of its inputs changed, so its own
        // pending work runs now.
        executeBindingsOn(markdownText);
        executeBindingsOn(primaryButton);
        executeBindingsOn(tertiaryButton);
    }
}
