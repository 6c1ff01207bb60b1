/*
 * Binds a ScanCodeViewObservable to a scrolling screen of six buttons and an included message box.
 * setScanCode watches the observable in slot 0, and each binding pass re-registers the button
 * models and message-box item that it returns in slots 1 to 5. A change to any of these objects
 * reaches onFieldChange, which turns it into dirty bits. executeBindings recomputes only the
 * values whose bit masks match, writes them to the views and then runs the included binding's own
 * pass. Each button's click listener carries an id that handleClick maps to the observable or to
 * one of its button models.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ScanCodeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.models.MessageBoxViewItem;
import callback.BindingClickListener;

public class ScanCodeViewBinding extends ScanCodeBinding implements BindingClickListener.ClickCallbackOwner {

    // System Properties
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Slot 1, the content layout, includes the message-box layout, whose binding lands at
        // index 8 of the nine-entry bindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[] {"dhs_message_box"}, new int[] {8}, new int[] {R.layout.dhs_message_box});
        VIEWS_BY_ID = null;
    }

    // Member Properties
    public final ScrollView scrollRoot;
    public final LinearLayout contentLayout;
    public final MarkdownBodyBinding messageBox;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button quaternaryButton;
    public final Button quinaryButton;
    public final Button labelButton;
    public final View.OnClickListener onClickListenerFive;
    public final View.OnClickListener onClickListenerThree;
    public final View.OnClickListener onClickListenerOne;
    public final View.OnClickListener onClickListenerSix;
    public final View.OnClickListener onClickListenerFour;
    public final View.OnClickListener onClickListenerTwo;

    // Status Properties
    public long dirtyFlags = -1;

    public ScanCodeViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_BY_ID));
    }

    public ScanCodeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six watch slots, 0 to 5, cover the observable and the five objects read from it in
        // executeBindings.
        super(bindingComponent, root, 6);
        // Slot 0 is the ScrollView root and slot 1 is the content layout holding the include,
        // while slots 2 to 7 are the six buttons in order.
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        messageBox = (MarkdownBodyBinding) bindings[8];
        // Links the included binding to this one as its container.
        setContainedBinding(this.messageBox);
        primaryButton = (Button) bindings[2];
        primaryButton.setTag(null);
        secondaryButton = (Button) bindings[3];
        secondaryButton.setTag(null);
        tertiaryButton = (Button) bindings[4];
        tertiaryButton.setTag(null);
        quaternaryButton = (Button) bindings[5];
        quaternaryButton.setTag(null);
        quinaryButton = (Button) bindings[6];
        quinaryButton.setTag(null);
        labelButton = (Button) bindings[7];
        labelButton.setTag(null);
        setRootTag(root);

        // Listeners
        onClickListenerFive = new BindingClickListener(this, 5);
        // Each listener carries the id that handleClick switches on. executeBindings attaches them
        // as primary 1, secondary 2, tertiary 3, quaternary 4, quinary 5 and label 6.
        onClickListenerThree = new BindingClickListener(this, 3);
        onClickListenerOne = new BindingClickListener(this, 1);
        onClickListenerSix = new BindingClickListener(this, 6);
        onClickListenerFour = new BindingClickListener(this, 4);
        onClickListenerTwo = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2000 is the full-refresh bit and is part of every mask tested in
            // executeBindings. One pass therefore rewrites every view, including the click
            // listeners, which no other bit sets.
            dirtyFlags = 0x2000L;
        }
        // The included binding is invalidated too, because its views are not covered by this
        // binding's flags.
        messageBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setScanCode((ScanCodeViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScanCode(ScanCodeViewObservable ScanCode) {
        // Watches the new observable in slot 0 and drops the listener on any previous one, so
        // passing null leaves slot 0 unwatched.
        updateRegistration(0, ScanCode);
        this.scanCode = ScanCode;
        synchronized(this) {
            // Bit 0x1 is in every value mask, though not the listener mask, so replacing the
            // observable recomputes every label, visibility and the message-box item.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        messageBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch follows the watch slot an object was registered in, not its type. Returning
        // true tells the base class that a rebind is needed, and false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onScanCodeFieldChanged((ScanCodeViewObservable) object, fieldId);
            case 1 :
                return onQuaternaryModelChanged((ButtonModel) object, fieldId);
            case 2 :
                return onStatusFieldChanged((MessageBoxViewItem) object, fieldId);
            case 3 :
                return onTertiaryModelChanged((ButtonModel) object, fieldId);
            case 4 :
                return onPrimaryModelChanged((ButtonModel) object, fieldId);
            case 5 :
                return onSecondaryModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onScanCodeFieldChanged(ScanCodeViewObservable ScanCodeFieldObject, int fieldId) {
        // Field id 0 is the catch-all change and marks the observable as a whole. Each other id
        // marks only the values that depend on it: 65 sets 0x40 for the layout visibilities, 295
        // sets 0x4 for the message-box item, 432 sets 0x8 for the slot 3 model and 94 sets 0x10
        // for the slot 4 model.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 432: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 65: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 295: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onStatusFieldChanged(MessageBoxViewItem StatusFieldObject, int fieldId) {
        // Only a whole-object change counts here. Bit 0x4 makes the next pass hand the item to the
        // message box again.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onPrimaryModelChanged(ButtonModel PrimaryModelFieldObject, int fieldId) {
        // For slot 4, which holds getTertiaryButton's model, a whole change sets 0x10, which
        // re-reads both label and visibility. Id 270 sets 0x400 for the label only, and 545 sets
        // 0x800 for the visibility only.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 270 :
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case 545 :
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    public final boolean onSecondaryModelChanged(ButtonModel SecondaryModelFieldObject, int fieldId) {
        // For slot 5, which holds getPrimaryButton's model, both a whole change (bit 0x20) and id
        // 270 (bit 0x1000) re-read its label into the tertiary and quaternary buttons.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 270 :
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    public final boolean onTertiaryModelChanged(ButtonModel TertiaryModelFieldObject, int fieldId) {
        // For slot 3, which holds getActionButton's model, bit 0x8 and, for id 270, bit 0x200
        // re-read its label for the primary and secondary buttons.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 270 :
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    public final boolean onQuaternaryModelChanged(ButtonModel QuaternaryModelFieldObject, int fieldId) {
        // For slot 1, which holds getSecondaryButton's model, 0x2 refreshes both label and
        // visibility. Id 270 sets 0x80 for the label and 545 sets 0x100 for the visibility, and
        // both are shown on the label button.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 270 :
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 545 :
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made during the pass set
            // fresh bits and schedule another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanCodeViewObservable scanCode = this.scanCode;
        String actionButtonLabel = null;
        String primaryButtonLabel = null;
        String tertiaryButtonLabel = null;
        String secondaryButtonLabel = null;
        MessageBoxViewItem statusField = null;
        int standardVisibility = 0;
        int alternateVisibility = 0;
        // The button-model visibilities stay 0, which equals View.VISIBLE, when the model is null,
        // so a missing model leaves the quinary or label button shown.
        int tertiaryButtonVisibility = 0;
        int secondaryButtonVisibility = 0;

        // 0x3fff covers bits 0x1 through 0x2000, so any pending change enters this block.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x2041L) != 0) {
                boolean alternateLayout = false;
                if (scanCode != null) {
                    alternateLayout = scanCode.isAlternateLayout();
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    if (alternateLayout) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example: with isAlternateLayout true, standard is GONE and alternate is VISIBLE,
                // so the primary and quaternary buttons hide and the secondary and tertiary ones
                // show. A null observable counts as false and gives the opposite.
                standardVisibility = alternateLayout ? View.GONE : View.VISIBLE;
                alternateVisibility = alternateLayout ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2183L) != 0) {
                ButtonModel secondaryModel = null;
                if (scanCode != null) {
                    secondaryModel = scanCode.getSecondaryButton();
                }
                // Each pass re-registers whatever model the observable now returns, so the slot
                // follows a replaced model and stops watching the old one. A null model just
                // clears the slot.
                updateRegistration(1, secondaryModel);

                // Label and visibility are read only when their own bit or a broader one is set.
                // After a label-only change the visibility local stays 0, but it is not written
                // either, because the write below tests the same mask.
                if (((dirtyFlags & 0x2103L) != 0) && (secondaryModel != null)) {
                    secondaryButtonVisibility = secondaryModel.getVisibility();
                }
                if (((dirtyFlags & 0x2083L) != 0) && (secondaryModel != null)) {
                    secondaryButtonLabel = secondaryModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                if (scanCode != null) {
                    statusField = scanCode.getMessageBox();
                }
                // Slot 2 watches the message-box item so that its own changes rebind this screen.
                updateRegistration(2, statusField);
            }
            if ((dirtyFlags & 0x2209L) != 0) {
                ButtonModel actionModel = null;
                if (scanCode != null) {
                    actionModel = scanCode.getActionButton();
                }
                updateRegistration(3, actionModel);

                if (actionModel != null) {
                    actionButtonLabel = actionModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x2c11L) != 0) {
                ButtonModel tertiaryModel = null;
                if (scanCode != null) {
                    tertiaryModel = scanCode.getTertiaryButton();
                }
                updateRegistration(4, tertiaryModel);

                if (((dirtyFlags & 0x2411L) != 0) && (tertiaryModel != null)) {
                    tertiaryButtonLabel = tertiaryModel.getLabel();
                }
                if (((dirtyFlags & 0x2811L) != 0) && (tertiaryModel != null)) {
                    tertiaryButtonVisibility = tertiaryModel.getVisibility();
                }
            }
            if ((dirtyFlags & 0x3021L) != 0) {
                ButtonModel primaryModel = null;
                if (scanCode != null) {
                    primaryModel = scanCode.getPrimaryButton();
                }
                updateRegistration(5, primaryModel);

                if (primaryModel != null) {
                    primaryButtonLabel = primaryModel.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // The included binding receives the item, which is null when the observable or its
            // message box is absent.
            this.messageBox.setObservable(statusField);
        }
        // Listeners are attached only on a full refresh, since the listener objects are final and
        // never change after construction.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.primaryButton.setOnClickListener(onClickListenerOne);
            this.secondaryButton.setOnClickListener(onClickListenerTwo);
            this.tertiaryButton.setOnClickListener(onClickListenerThree);
            this.quaternaryButton.setOnClickListener(onClickListenerFour);
            this.quinaryButton.setOnClickListener(onClickListenerFive);
            this.labelButton.setOnClickListener(onClickListenerSix);
        }
        if ((dirtyFlags & 0x2209L) != 0) {
            // getActionButton's label is shown on both the primary and secondary buttons, and
            // getPrimaryButton's label on both the tertiary and quaternary buttons below.
            TextViewBindingAdapter.setText(this.primaryButton, actionButtonLabel);
            TextViewBindingAdapter.setText(this.secondaryButton, actionButtonLabel);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            this.primaryButton.setVisibility(standardVisibility);
            this.secondaryButton.setVisibility(alternateVisibility);
            this.tertiaryButton.setVisibility(alternateVisibility);
            this.quaternaryButton.setVisibility(standardVisibility);
        }
        if ((dirtyFlags & 0x3021L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryButton, primaryButtonLabel);
            TextViewBindingAdapter.setText(this.quaternaryButton, primaryButtonLabel);
        }
        if ((dirtyFlags & 0x2411L) != 0) {
            TextViewBindingAdapter.setText(this.quinaryButton, tertiaryButtonLabel);
        }
        if ((dirtyFlags & 0x2811L) != 0) {
            this.quinaryButton.setVisibility(tertiaryButtonVisibility);
        }
        if ((dirtyFlags & 0x2083L) != 0) {
            TextViewBindingAdapter.setText(this.labelButton, secondaryButtonLabel);
        }
        if ((dirtyFlags & 0x2103L) != 0) {
            this.labelButton.setVisibility(secondaryButtonVisibility);
        }
        // Runs the included binding's pending pass after this one has handed it its item.
        executeBindingsOn(messageBox);
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 call onActionClick, ids 3 and 4 click the primary button model, 5 clicks the
        // tertiary model and 6 the secondary. Each step is skipped when the observable or the
        // model is null, so a click before setScanCode does nothing.
        switch(sourceId) {
            case 1: {
                // scanCode != null
                boolean scanCodeJavaLangObjectNull = false;
                ScanCodeViewObservable scanCode = this.scanCode;

                scanCodeJavaLangObjectNull = (scanCode) != (null);
                if (scanCodeJavaLangObjectNull) {
                    scanCode.onActionClick();
                }
                break;
            }
            case 2: {
                // scanCode != null
                boolean scanCodeJavaLangObjectNull = false;
                ScanCodeViewObservable scanCode = this.scanCode;

                scanCodeJavaLangObjectNull = (scanCode) != (null);
                if (scanCodeJavaLangObjectNull) {
                    scanCode.onActionClick();
                }
                break;
            }
            case 3: {
                // scanCode != null
                boolean scanCodeJavaLangObjectNull = false;
                // Here this.scanCode is read through its DhsPrimarySecondaryButtonObservable type,
                // and only getPrimaryButton is used from it.
                DhsPrimarySecondaryButtonObservable scanCode = this.scanCode;

                // scanCode.getPrimaryButton()
                ButtonModel scanCodeGetPrimaryButton = null;
                // scanCode.getPrimaryButton() != null
                boolean scanCodeGetPrimaryButtonJavaLangObjectNull = false;

                scanCodeJavaLangObjectNull = (scanCode) != (null);
                if (scanCodeJavaLangObjectNull) {
                    scanCodeGetPrimaryButton = scanCode.getPrimaryButton();

                    scanCodeGetPrimaryButtonJavaLangObjectNull = (scanCodeGetPrimaryButton) != (null);
                    if (scanCodeGetPrimaryButtonJavaLangObjectNull) {
                        scanCodeGetPrimaryButton.onClick();
                    }
                }
                break;
            }
            case 4: {
                // scanCode != null
                boolean scanCodeJavaLangObjectNull = false;
                DhsPrimarySecondaryButtonObservable scanCode = this.scanCode;

                // scanCode.getPrimaryButton()
                ButtonModel scanCodeGetPrimaryButton = null;
                // scanCode.getPrimaryButton() != null
                boolean scanCodeGetPrimaryButtonJavaLangObjectNull = false;

                scanCodeJavaLangObjectNull = (scanCode) != (null);
                if (scanCodeJavaLangObjectNull) {
                    scanCodeGetPrimaryButton = scanCode.getPrimaryButton();

                    scanCodeGetPrimaryButtonJavaLangObjectNull = (scanCodeGetPrimaryButton) != (null);
                    if (scanCodeGetPrimaryButtonJavaLangObjectNull) {
                        scanCodeGetPrimaryButton.onClick();
                    }
                }
                break;
            }
            case 5: {
                // scanCode != null
                boolean scanCodeJavaLangObjectNull = false;
                ScanCodeViewObservable scanCode = this.scanCode;

                // scanCode.getTertiaryButton()
                ButtonModel scanCodeGetTertiaryButton = null;
                // scanCode.getTertiaryButton() != null
                boolean scanCodeGetTertiaryButtonJavaLangObjectNull = false;

                scanCodeJavaLangObjectNull = (scanCode) != (null);
                if (scanCodeJavaLangObjectNull) {
                    scanCodeGetTertiaryButton = scanCode.getTertiaryButton();

                    scanCodeGetTertiaryButtonJavaLangObjectNull = (scanCodeGetTertiaryButton) != (null);
                    if (scanCodeGetTertiaryButtonJavaLangObjectNull) {
                        scanCodeGetTertiaryButton.onClick();
                    }
                }
                break;
            }
            case 6: {
                // scanCode != null
                boolean scanCodeJavaLangObjectNull = false;
                DhsPrimarySecondaryButtonObservable scanCode = this.scanCode;

                // scanCode.getSecondaryButton()
                ButtonModel scanCodeGetSecondaryButton = null;
                // scanCode.getSecondaryButton() != null
                boolean scanCodeGetSecondaryButtonJavaLangObjectNull = false;

                scanCodeJavaLangObjectNull = (scanCode) != (null);
                if (scanCodeJavaLangObjectNull) {
                    scanCodeGetSecondaryButton = scanCode.getSecondaryButton();

                    scanCodeGetSecondaryButtonJavaLangObjectNull = (scanCodeGetSecondaryButton) != (null);
                    if (scanCodeGetSecondaryButtonJavaLangObjectNull) {
                        scanCodeGetSecondaryButton.onClick();
                    }
                }
                break;
            }
        }
    }
}
