/*
 * Binds the not-required screen. An observable supplies a button model for the included primary
 * button and a Spanned message shown in a markdown text view. The observable uses observer slot 0
 * and dirty bit 1, its button model slot 1 and bit 2, and its message LiveData slot 2 and bit 4;
 * bit 8 marks a full invalidate. Setting the observable, or a change in any of these, ORs in a bit
 * and requests a rebind. executeBindings takes and clears the bits, re-reads the affected values,
 * then runs the button's own binding.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.notrequired.NotRequiredViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NotRequiredBinding2 extends NotRequiredBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ButtonPrimaryBinding buttonBinding;
    @NonNull
    public final LinearLayout rootLayoout;
    @NonNull
    public final DhsMarkdownTextView messageView;
    public long dirtyFlags;

    static {
        // Four views are mapped; the included button layout sits inside view 1 and fills bindings
        // slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"dhs_bt_button_primary"},
                new int[]{3},
                new int[]{R.layout.dhs_bt_button_primary});
        sViewsWithIds = null;
    }

    public NotRequiredBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NotRequiredBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots are reserved, and view 0 goes to the parent as its scroll view.
        super(bindingComponent, root, 3, (ScrollView) bindings[0]);
        this.dirtyFlags = -1;
        scrollView.setTag(null);
        rootLayoout = (LinearLayout) bindings[1];
        rootLayoout.setTag(null);
        buttonBinding = (ButtonPrimaryBinding) bindings[3];
        // Registers the button binding as a child, so invalidation, pending checks and execution
        // reach it through this binding.
        setContainedBinding(buttonBinding);
        messageView = (DhsMarkdownTextView) bindings[2];
        messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeObservable(NotRequiredViewObservable observable, int fieldId) {
        // Bit 1 lies in both masks, so a property change on the observable re-reads the button
        // model and the message.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 lies only in the 0xd mask, so a new message leaves the button untouched.
     */
    public final boolean onChangeMessage(LiveData<Spanned> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 lies only in the 0xb mask, so a change inside the button model re-pushes it without
     * re-reading the message.
     */
    public final boolean onChangeButtonModel(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNotRequiredViewObservable(@Nullable NotRequiredViewObservable NotRequiredViewObservable) {
        // Registers the observable itself in slot 0 before storing it, so its own change
        // notifications reach onChangeObservable.
        updateRegistration(0, NotRequiredViewObservable);
        this.viewObservable = NotRequiredViewObservable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Spanned> message = null;
        NotRequiredViewObservable viewObservable = this.viewObservable;
        ButtonModel buttonModel = null;
        Spanned messageGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is bits 1, 2 and 8; for example, flags of 4 alone skip this block.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getButtonModel()
                        buttonModel = viewObservable.getButtonModel();
                    }
                    // The button model is observed as a data-binding Observable rather than
                    // LiveData; a null model moves slot 1 off the earlier one.
                    updateRegistration(1, buttonModel);
            }
            // 0xd is bits 1, 4 and 8, covering the observable, the message and a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getMessage()
                        message = viewObservable.getMessage();
                    }
                    // Moves slot 2 to the current message LiveData, or drops it when there is
                    // none.
                    updateLiveDataRegistration(2, message);


                if (message != null) {
                    // read viewObservable.getMessage().getValue()
                    messageGetValue = message.getValue();
                }
            }
        }
        // With no observable, buttonModel stays null and the child binding receives null.
        if ((dirtyFlags & 0xbL) != 0) {

            this.buttonBinding.setViewModel(buttonModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.messageView, messageGetValue);
        }
        // Runs the button binding now, so it reflects the model set just above in the same pass.
        ViewDataBinding.executeBindingsOn(buttonBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here too.
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, since bit 8 alone satisfies both masks in executeBindings.
            dirtyFlags = 8;
        }
        // The child is invalidated as well, so the button also refreshes completely.
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 observable, 1 button model, 2 message; any other
        // slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeObservable((NotRequiredViewObservable) object, fieldId);
            }
            case 1: {
                return onChangeButtonModel((ButtonModel) object, fieldId);
            }
            case 2: {
                return onChangeMessage((LiveData<Spanned>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the button binding observe LiveData on the same lifecycle.
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted, and it sets the observable; any other id returns false.
        if (307 == variableId) {
            setNotRequiredViewObservable((NotRequiredViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
