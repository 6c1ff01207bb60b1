/*
 * Binds a screen made of a scroll view, a constraint layout and four included child bindings
 * (message box, markdown view, primary and secondary button) to a BeforeYouStartViewObservable.
 * Setting the observable, or a change in one of its four observed models, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes the flags under the lock, rereads only the
 * models whose bits are set, re-registers them for change callbacks and hands each one to its
 * child binding. Every pass ends by running the four child bindings. invalidateAll, called last in
 * the constructor, sets the invalidate-all bit so the first pass pushes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.beforeyoustart.BeforeYouStartViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class BeforeYouStartBinding2 extends BeforeYouStartBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has six slots, one per bound view; the four included layouts sit under index 1
        // (the root layout) and land in slots 2 to 5, which the second constructor casts to the
        // child binding types.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_message_box", "dhs_markdown_text_view", "dhs_button_primary", "dhs_button_secondary"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.dhs_message_box,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_secondary});
        sViewsWithIds = null;
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;

    public BeforeYouStartBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BeforeYouStartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed-field slots; the localFieldIds 0 to 7 handled in
        // onFieldChange index into it.
        super(bindingComponent, root, 8
            , (DhsButtonSecondaryBinding) bindings[5]
            , (MarkdownTextBinding) bindings[3]
            , (DhsButtonPrimaryBinding) bindings[4]
            , (ScrollView) bindings[0]
            , (MessageBoxBinding) bindings[2]
            );
        setContainedBinding(this.secondaryButton);
        setContainedBinding(this.markdownView);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.primaryButton);
        this.scrollView.setTag(null);
        setContainedBinding(this.messageBox);
        setRootTag(root);
        // Runs last so that every field and child binding is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x200 is part of every mask that
                // executeBindings tests (0x3c6, 0x302, 0x304, 0x340, 0x380), so this single bit
                // refreshes all four children.
                mDirtyFlags = 0x200L;
        }
        // The children keep their own dirty state, which this binding's flags don't cover, so each
        // is invalidated separately.
        messageBox.invalidateAll();
        markdownView.invalidateAll();
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if its own flags are nonzero or any child is pending; the
            // checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        if (markdownView.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageBox.setLifecycleOwner(lifecycleOwner);
        markdownView.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false and stores nothing, and a value of
        // the wrong type for 307 throws ClassCastException at the cast.
        if (307 == variableId) {
            setViewObservable((BeforeYouStartViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observable itself is not registered for change callbacks; only its four models are,
     * inside executeBindings. Bit 0x100 is part of all four model masks, so a new observable makes
     * the next pass reread every model.
     */
    public void setViewObservable(BeforeYouStartViewObservable ViewObservable) {
        this.mBeforeYou = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 1, 2, 6 and 7 are registered
        // in executeBindings. Each handler reacts only to BR._all and returns false for any other
        // field id, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                // Bits 0x1, 0x8, 0x10 and 0x20, set for the child binding slots, appear in none of
                // executeBindings' masks. They only keep hasPendingBindings true until the next
                // pass clears them.
                return onChangePrimaryButton((DhsButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeMessageBoxModel((MessageBoxViewItem) object, fieldId);
            case 2 :
                return onChangeTitleModel((ButtonModel) object, fieldId);
            case 3 :
                return onChangeSecondaryButton((DhsButtonSecondaryBinding) object, fieldId);
            case 4 :
                return onChangeMessageBox((MessageBoxBinding) object, fieldId);
            case 5 :
                return onChangeMarkDownTextView((MarkdownTextBinding) object, fieldId);
            case 6 :
                return onChangeMarkDownObservable((DhsMarkDownTextViewObservable) object, fieldId);
            case 7 :
                return onChangeSubtitleModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMarkDownObservable(DhsMarkDownTextViewObservable MarkDownObservable, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryButton(DhsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkDownTextView(MarkdownTextBinding MarkDownTextView, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBox(MessageBoxBinding MessageBox, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleModel(ButtonModel SubtitleModel, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBoxModel(MessageBoxViewItem MessageBoxModel, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleModel(ButtonModel TitleModel, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryButton(DhsButtonSecondaryBinding SecondaryButton, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, and the reads and view updates happen
        // outside it. A change that arrives during a pass sets bits again for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonModel subtitleModelGet = null;
        DhsMarkDownTextViewObservable MarkDownObservable = null;
        MessageBoxViewItem MessageBoxModel = null;
        ButtonModel titleModelGet = null;

        BeforeYouStartViewObservable beforeYou = mBeforeYou;
        // 0x3c6 is the union of the four model masks. Example: a TitleModel change sets 0x4, which
        // matches only 0x304, so only the primary button receives a new model.
        if (((0x3c6L & dirtyFlags) != 0)) {
            if (((dirtyFlags & 0x302L) != 0)) {
                // With no observable, every model stays null, updateRegistration drops the old
                // listener and the child receives null.
                if (beforeYou != null) {
                    // read beforeYou.MessageBoxModel
                    MessageBoxModel = beforeYou.getMessageBoxModel();
                }
                // Re-registering on each read moves the change listener from the old model to the
                // new one; slot numbers here must match the cases in onFieldChange.
                updateRegistration(1, MessageBoxModel);
            }
            if (((dirtyFlags & 0x304L) != 0)) {
                if (beforeYou != null) {
                    // read beforeYou.TitleModel
                    titleModelGet = beforeYou.getTitleModel();
                }
                updateRegistration(2, titleModelGet);
            }
            if (((dirtyFlags & 0x340L) != 0)) {
                if (beforeYou != null) {
                    // read beforeYou.MarkDownObservable
                    MarkDownObservable = beforeYou.getMarkDownObservable();
                }
                updateRegistration(6, MarkDownObservable);

            }
            if (((dirtyFlags & 0x380L) != 0)) {
                if (beforeYou != null) {
                    // read beforeYou.SubtitleModel
                    subtitleModelGet = beforeYou.getSubtitleModel();
                }
                updateRegistration(7, subtitleModelGet);
            }
        }
        // Each setter tests the same mask as the read inside the outer block, so whenever a setter
        // runs, its local was assigned in this pass.
        if ((dirtyFlags & 0x380L) != 0) {
            this.secondaryButton.setModelObservable(subtitleModelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.markdownView.setViewObservable(MarkDownObservable);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.primaryButton.setModel(titleModelGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.messageBox.setObservable(MessageBoxModel);
        }
        // The children run their own pending bindings after receiving their new models, on every
        // pass.
        executeBindingsOn(messageBox);
        executeBindingsOn(markdownView);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
    /* flag mapping
        flag 0 (0x1L): primaryButton
        flag 1 (0x2L): beforeYou.MessageBoxModel
        flag 2 (0x4L): beforeYou.TitleModel
        flag 3 (0x8L): secondaryButton
        flag 4 (0x10L): messageBox
        flag 5 (0x20L): markdownView
        flag 6 (0x40L): beforeYou.MarkDownObservable
        flag 7 (0x80L): beforeYou.SubtitleModel
        flag 8 (0x100L): beforeYou
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
