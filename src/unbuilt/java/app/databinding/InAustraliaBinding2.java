/*
 * Binds the in-Australia address screen to an InAustraliaViewObservable. The layout has three
 * markdown message includes, an option list include and a next/cancel include. Setters and
 * per-slot change callbacks set bits in mDirtyFlags. executeBindings clears those bits, re-reads
 * only the models whose bits are set, registers each model on an observable slot, and pushes
 * visibility and models into the includes. It then runs each include's bindings. A visibility
 * change on a message model only resets that include's visibility. Replacing the observable or
 * calling invalidateAll refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress.InAustraliaViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InAustraliaBinding2 extends InAustraliaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots. The ConstraintLayout in slot 1 contains the five includes, which go into
        // slots 2 to 6.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"dhs_markdown_text_message_box",
                        "dhs_markdown_text_message_box",
                        "dhs_markdown_text_message_box",
                        "dhs_index_option_list_question_bt_text",
                        "sd_next_cancel",},
                new int[] {2, 3, 4, 5, 6},
                new int[] {R.layout.dhs_markdown_text_message_box,
                        R.layout.dhs_markdown_text_message_box,
                        R.layout.dhs_markdown_text_message_box,
                        R.layout.dhs_index_option_list_question_bt_text,
                        R.layout.sd_next_cancel});
        // No view is found by id alone. Every bound view carries a binding tag.
        VIEW_IDS = null;
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    public void setSearchViewObservable(@Nullable InAustraliaViewObservable searchViewObservable) {
        this.mInAustraliaViewObservable = searchViewObservable;
        synchronized(this) {
            // Flag 8 is in every read and apply mask in executeBindings, so a new observable
            // refreshes all five includes. nextCancelBinding receives the observable itself.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final NextCancelBindingBase nextCancelBinding;

    public InAustraliaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all seven slots in one walk of the view tree before delegating.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    public InAustraliaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the observable slot count, matching cases 0 to 7 in onFieldChange. Slot 0 is
        // the ScrollView and slots 2 to 5 are the four includes the superclass holds.
        super(bindingComponent, root, 8
                , (SearchBindingBase) bindings[2]
                , (SearchBindingBase) bindings[3]
                , (SearchBindingBase) bindings[4]
                , (IndexOptionsBinding3) bindings[5]
                , (ScrollView) bindings[0]
                );
        // Each include is attached as a child so that its pending work and changes reach this
        // binding.
        setContainedBinding(this.markdownTextBinding);
        setContainedBinding(this.markdownSubTextBinding);
        setContainedBinding(this.markdownSectionTextBinding);
        setContainedBinding(this.optionListBinding);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        // The next/cancel include is held only here, not by the superclass, so it is attached
        // separately.
        this.nextCancelBinding = (NextCancelBindingBase) bindings[6];
        setContainedBinding(this.nextCancelBinding);
        // Clears the binding tags left on the mapped views.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 12, which every mask in executeBindings contains, replacing any
                // bits that are already set.
                mDirtyFlags = 0x1000L;
        }
        markdownTextBinding.invalidateAll();
        markdownSubTextBinding.invalidateAll();
        markdownSectionTextBinding.invalidateAll();
        optionListBinding.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or any of the five includes still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markdownTextBinding.hasPendingBindings()) {
            return true;
        }
        if (markdownSubTextBinding.hasPendingBindings()) {
            return true;
        }
        if (markdownSectionTextBinding.hasPendingBindings()) {
            return true;
        }
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 307 is accepted. Any other id returns false and leaves the observable unchanged.
        boolean variableSet = true;
        if (307 == variableId) {
            setSearchViewObservable((InAustraliaViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to every include so that LiveData bound inside them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        markdownTextBinding.setLifecycleOwner(lifecycleOwner);
        markdownSubTextBinding.setLifecycleOwner(lifecycleOwner);
        markdownSectionTextBinding.setLifecycleOwner(lifecycleOwner);
        optionListBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the slot a model or include was registered on. For example, slot 2 is
        // registered with getMarkdownSubText() in executeBindings, and its handler sets the
        // subtext flags 0x4 and 0x200.
        switch (localFieldId) {
            case 0 :
                return onSecondOptionChanged((SearchBindingBase) object, fieldId);
            case 1 :
                return onFirstOptionChanged((SearchBindingBase) object, fieldId);
            case 2 :
                return onFirstVisibilityChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
            case 3 :
                return onThirdVisibilityChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
            case 4 :
                return onNextCancelChanged((IndexOptionsBinding3) object, fieldId);
            case 5 :
                return onSecondVisibilityChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
            case 6 :
                return onOptionListChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 7 :
                return onOptionChanged((SearchBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Flags 0x80, 0x2, 0x1 and 0x10, set by this handler and the next three, are not tested by any
     * mask in executeBindings. They only mark the binding as pending.
     */
    public final boolean onOptionChanged(SearchBindingBase Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFirstOptionChanged(SearchBindingBase Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondOptionChanged(SearchBindingBase Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNextCancelChanged(IndexOptionsBinding3 Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOptionListChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 3, which executeBindings registers with getMarkdownText(), so the flags
     * set here are the markdown-text flags 3 and 10.
     */
    public final boolean onThirdVisibilityChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // This id sets the visibility-only flag. It is in mask 0x1508 but not in 0x1108, so
            // the include's visibility is reset while setObservable is skipped.
            case 545 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 2, the getMarkdownSubText() registration. Its flags are 2 and 9.
     */
    public final boolean onFirstVisibilityChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Example: a subtext visibility change sets 0x200. In the next pass 0x200 & 0x1304 is
            // nonzero, so the subtext is re-read and its visibility applied. 0x200 & 0x1104 is
            // zero, so setObservable is not called again.
            case 545 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 5, the getMarkdownSectionText() registration. Its flags are 5 and 11.
     */
    public final boolean onSecondVisibilityChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 545 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under lock, so that changes raised while binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InAustraliaViewObservable searchViewObservable = mInAustraliaViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel dhsMarkdownTxt = null;
        // The visibility values start at 0, which is View.VISIBLE. An include whose model is
        // missing is therefore shown rather than hidden.
        int dhsMarkdownTxtJavaLangObjectNull1 = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel dhsMarkdownSubTxt = null;
        int dhsMarkdownSubTxtVisibility2 = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel dhsMarkdownSectionTxt = null;
        int dhsMarkdownSectionTxtVisibility3 = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel oneOptionModel = null;

        // 0x1f6c is the union of the four read masks, so the getters are skipped when only include
        // flags are set.
        if ((dirtyFlags & 0x1f6cL) != 0) {
            if ((dirtyFlags & 0x1304L) != 0) {
                if (searchViewObservable != null) {
                    dhsMarkdownSubTxt = searchViewObservable.getMarkdownSubText();
                }
                // Registering a null model on the slot removes the listener from the previous
                // model.
                updateRegistration(2, dhsMarkdownSubTxt);
                if (dhsMarkdownSubTxt != null) {
                    dhsMarkdownSubTxtVisibility2 = dhsMarkdownSubTxt.getVisibility();
                }
            }
            if ((dirtyFlags & 0x1508L) != 0) {
                if (searchViewObservable != null) {
                    dhsMarkdownTxt = searchViewObservable.getMarkdownText();
                }
                updateRegistration(3, dhsMarkdownTxt);
                if (dhsMarkdownTxt != null) {
                    dhsMarkdownTxtJavaLangObjectNull1 = dhsMarkdownTxt.getVisibility();
                }
            }
            if ((dirtyFlags & 0x1920L) != 0) {
                if (searchViewObservable != null) {
                    dhsMarkdownSectionTxt = searchViewObservable.getMarkdownSectionText();
                }
                updateRegistration(5, dhsMarkdownSectionTxt);
                if (dhsMarkdownSectionTxt != null) {
                    dhsMarkdownSectionTxtVisibility3 = dhsMarkdownSectionTxt.getVisibility();
                }
            }
            // The option list model has no visibility flag, so it is re-read only for flag 6, a
            // new observable or invalidateAll.
            if ((dirtyFlags & 0x1140L) != 0) {
                if (searchViewObservable != null) {
                    oneOptionModel = searchViewObservable.getOptionListModel();
                }
                updateRegistration(6, oneOptionModel);
            }
        }
        // Visibility and model are applied under separate masks, so a visibility-only change does
        // not rebind the include's content.
        if ((dirtyFlags & 0x1508L) != 0) {
            this.markdownTextBinding.getRoot().setVisibility(dhsMarkdownTxtJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            this.markdownTextBinding.setObservable(dhsMarkdownTxt);
        }
        if ((dirtyFlags & 0x1304L) != 0) {
            this.markdownSubTextBinding.getRoot().setVisibility(dhsMarkdownSubTxtVisibility2);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            this.markdownSubTextBinding.setObservable(dhsMarkdownSubTxt);
        }
        if ((dirtyFlags & 0x1920L) != 0) {
            this.markdownSectionTextBinding.getRoot().setVisibility(dhsMarkdownSectionTxtVisibility3);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            this.markdownSectionTextBinding.setObservable(dhsMarkdownSectionTxt);
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            this.optionListBinding.setModel(oneOptionModel);
        }
        // Only a new observable or invalidateAll rebinds next/cancel, since mask 0x1100 holds just
        // those two flags.
        if ((dirtyFlags & 0x1100L) != 0) {
            this.nextCancelBinding.setObservable(searchViewObservable);
        }
        // The includes run after their inputs are set, so each sees the new values in this pass.
        executeBindingsOn(markdownTextBinding);
        executeBindingsOn(markdownSubTextBinding);
        executeBindingsOn(markdownSectionTextBinding);
        executeBindingsOn(optionListBinding);
        executeBindingsOn(nextCancelBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L), flag 1 (0x2L), flag 7 (0x80L): markdown message bindings
        flag 2 (0x4L): searchViewObservable.getMarkdownSubText()
        flag 3 (0x8L): searchViewObservable.getMarkdownText()
        flag 4 (0x10L): optionListBinding
        flag 5 (0x20L): searchViewObservable.getMarkdownSectionText()
        flag 6 (0x40L): searchViewObservable.getOptionListModel()
        flag 8 (0x100L): searchViewObservable
        flag 9 (0x200L): searchViewObservable.getMarkdownSubText().visibility
        flag 10 (0x400L): searchViewObservable.getMarkdownText().visibility
        flag 11 (0x800L): searchViewObservable.getMarkdownSectionText().visibility
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
