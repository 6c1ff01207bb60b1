/*
 * Binds a declaration screen to a DeclarationViewObservable. It reads the observable's accept
 * button, declaration text and decline button, watches each for changes and hands them to included
 * child bindings. Each change source sets its own bit in dirtyFlags; executeBindings takes and
 * clears the flags and refreshes only the children whose masks overlap those bits. The children
 * are registered as contained, so their invalidation, pending state and lifecycle owner follow
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.declaration.DeclarationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationBinding22 extends DeclarationViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: index 0 is the scroll view and index 1 is the container layout. The
        // container includes three layouts whose bindings fill indices 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"dhs_markdown_text_view", "dhs_bt_button_primary", "dhs_bt_button_tertiary"},
                new int[]{2, 3, 4},
                new int[]{R.layout.dhs_markdown_text_view, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
        sViewsWithIds = null;
    }

    public final LinearLayout containerLayout;

    public final MarkdownTextBinding markdownBinding;

    /**
     * Bits: 0x1 accept button, 0x2 and 0x4 the two button bindings, 0x8 declaration text, 0x10
     * decline button, 0x20 the observable, 0x40 full invalidation. The value is -1 until the
     * constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1;

    public DeclarationBinding22(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeclarationBinding22(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 3, 4 and 0 go to the base class; 5 is the number of observed slots that
        // onFieldChange handles.
        super(bindingComponent, root, 5
                , (ButtonPrimaryBinding) bindings[3]
                , (ButtonTertiaryBinding2) bindings[4]
                , (ScrollView) bindings[0]
                );
        // Contained children send their rebind requests through this binding, which runs them at
        // the end of executeBindings.
        this.setContainedBinding(this.actionBarBinding);
        this.setContainedBinding(this.headerBinding);
        this.scrollView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.markdownBinding = (MarkdownTextBinding) bindings[2];
        this.setContainedBinding(this.markdownBinding);
        setRootTag(root);
        // Sets 0x40 so the first pass reads all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in all three read masks (0x61, 0x68, 0x70), so the next pass refreshes
                // every child.
                dirtyFlags = 0x40L;
        }
        markdownBinding.invalidateAll();
        actionBarBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding or any child has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (markdownBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setDeclarationObservable((DeclarationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in all three read masks, so a new observable refreshes the accept button,
     * declaration text and decline button together.
     */
    public void setDeclarationObservable(DeclarationViewObservable DeclarationObservable) {
        this.mDeclarationObservable = DeclarationObservable;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the accept button, 3 the
     * declaration text and 4 the decline button; 1 and 2 are the button bindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstModelChange((ButtonModel) object, fieldId);
            case 1 :
                return onPrimaryButtonChange((ButtonPrimaryBinding) object, fieldId);
            case 2 :
                return onTertiaryButtonChange((ButtonTertiaryBinding2) object, fieldId);
            case 3 :
                return onMarkdownChange((DhsMarkDownTextViewObservable) object, fieldId);
            case 4 :
                return onSecondModelChange((ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all for any change on the observed object; other ids return false and
     * cause no rebind. The handlers below follow the same rule, each with its own bit.
     */
    public final boolean onFirstModelChange(ButtonModel AcceptButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x4 appear in none of the masks in executeBindings, so they only keep
     * hasPendingBindings true until the next pass clears them.
     */
    public final boolean onPrimaryButtonChange(ButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTertiaryButtonChange(ButtonTertiaryBinding2 TertiaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarkdownChange(DhsMarkDownTextViewObservable DeclarationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondModelChange(ButtonModel DeclineButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock; a change arriving mid-pass
        // sets fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonModel acceptButton = null;
        DhsMarkDownTextViewObservable declarationText = null;
        DeclarationViewObservable declarationObservable = this.mDeclarationObservable;
        ButtonModel declineButton = null;

        // 0x79 is the union of the three read masks. Example: a decline button change sets only
        // 0x10, which matches 0x79 and 0x70 but not 0x61 or 0x68, so only the decline button is
        // re-read and passed on.
        if ((dirtyFlags & 0x79L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (declarationObservable != null) {
                    // read declarationObservable.acceptButton
                    acceptButton = declarationObservable.getAcceptButton();
                }
                // Moves the listener from the previous accept button to the current one. With no
                // observable the value is null and slot 0 is simply cleared.
                updateRegistration(0, acceptButton);
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (declarationObservable != null) {
                    // read declarationObservable.declarationText
                    declarationText = declarationObservable.getDeclarationText();
                }
                updateRegistration(3, declarationText);
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (declarationObservable != null) {
                    // read declarationObservable.declineButton
                    declineButton = declarationObservable.getDeclineButton();
                }
                updateRegistration(4, declineButton);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.actionBarBinding.setViewModel(acceptButton);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.headerBinding.setViewModel(declineButton);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.markdownBinding.setViewObservable(declarationText);
        }
        // Runs the children now so the new values reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(markdownBinding);
        ViewDataBinding.executeBindingsOn(actionBarBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    /**
     * Children get the same owner, so any LiveData they observe follows this lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markdownBinding.setLifecycleOwner(lifecycleOwner);
        actionBarBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
