/*
 * Binds a mailing-messages screen: a ScrollView root wraps a LinearLayout holding three included
 * text layouts and an included next/cancel button layout. setViewObservable stores the screen
 * observable and sets bit 0x8. executeBindings then reads its three DhsLabelObservable properties,
 * registers each in its own slot (0, 1, 2) and feeds them to the three text bindings; the button
 * binding gets the whole observable. A change event on one label sets only that label's bit (0x1,
 * 0x2, 0x4), so only its text binding is fed again. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each extend to all four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.mailingmessages.ExtendAddressMailingMessagesViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ExtendAddressMailingMessagesBinding2 extends ExtendAddressMailingMessagesBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 1, the content LinearLayout, hosts the included layouts in slots 2 to 5: three
        // dhs_text_view_bindable copies and one aac_next_cancel_btn. 6 is the total slot count,
        // with the root at slot 0.
        includes = new IncludedLayouts(6);
        includes.setIncludes(1,
                new String[]{"dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_text_view_bindable", "aac_next_cancel_btn"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.dhs_text_view_bindable,
                                             R.layout.dhs_text_view_bindable,
                                             R.layout.dhs_text_view_bindable,
                                             R.layout.aac_next_cancel_btn});
        // No id map is used for this layout.
        viewsWithIds = null;
    }

    // views
    public final LinearLayout content;

    public ExtendAddressMailingMessagesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives each of the three label observables its own registration slot,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ScrollView) bindings[0]
        );
        this.scrollView.setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.firstTextView =
                (DhsTextBinding4) bindings[2];
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.firstTextView);
        this.secondTextView =
                (DhsTextBinding4) bindings[3];
        setContainedBinding(this.secondTextView);
        this.thirdTextView =
                (DhsTextBinding4) bindings[4];
        setContainedBinding(this.thirdTextView);
        this.nextCancelButtons =
                (NextCancelButtonBinding) bindings[5];
        setContainedBinding(this.nextCancelButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and every mask in executeBindings includes it, so each
            // child is fed again. The included bindings are also invalidated so that their own
            // views redraw.
            dirtyFlags = 0x10L;
        }
        this.firstTextView.invalidateAll();
        this.secondTextView.invalidateAll();
        this.thirdTextView.invalidateAll();
        this.nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending here.
        if (this.firstTextView.hasPendingBindings()) {
            return true;
        }
        if (this.secondTextView.hasPendingBindings()) {
            return true;
        }
        if (this.thirdTextView.hasPendingBindings()) {
            return true;
        }
        if (this.nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((ExtendAddressMailingMessagesViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(ExtendAddressMailingMessagesViewObservable viewObservable) {
        // Only the label slots are registered, not this observable. Replacing it through this
        // setter sets bit 0x8, which is in masks 0x19, 0x1a, 0x1c and 0x18, so all three labels
        // are re-read and the buttons are fed again.
        this.viewObservable = viewObservable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is mailNoLongerSentText, slot 1 nomineeCorrespondenceAddress and slot 2
        // mailSentText, as registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewObservableMailNoLongerSentText((DhsLabelObservable) object, fieldId);
            case 1:
                return onChangeViewObservableNomineeCorrespondenceAddress((DhsLabelObservable) object, fieldId);
            case 2:
                return onChangeViewObservableMailSentText((DhsLabelObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewObservableMailNoLongerSentText(DhsLabelObservable ViewObservableMailNoLongerSentText, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1, which selects the first text view in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewObservableNomineeCorrespondenceAddress(DhsLabelObservable ViewObservableNomineeCorrespondenceAddress, int fieldId) {
        // Only field id 0 counts; bit 0x2 feeds the third text view, not the second.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewObservableMailSentText(DhsLabelObservable ViewObservableMailSentText, int fieldId) {
        // Only field id 0 counts; bit 0x4 feeds the second text view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DhsLabelObservable viewObservableMailNoLongerSentText = null;
        ExtendAddressMailingMessagesViewObservable viewObservable = this.viewObservable;
        DhsLabelObservable viewObservableNomineeCorrespondenceAddress = null;
        DhsLabelObservable viewObservableMailSentText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 combines this label's bit 0x1 with the screen bit 0x8 and the full-refresh
            // bit 0x10. For example, a change event on mailSentText sets only 0x4, so this block
            // and the 0x1a block are skipped and only the second text view is fed again.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.mailNoLongerSentText
                    viewObservableMailNoLongerSentText = viewObservable.getMailNoLongerSentText();
                }
                // Registering on every read moves the slot 0 listener to whichever label object
                // the observable now returns; with a null observable, null is registered instead.
                updateRegistration(0, viewObservableMailNoLongerSentText);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.nomineeCorrespondenceAddress
                    viewObservableNomineeCorrespondenceAddress = viewObservable.getNomineeCorrespondenceAddress();
                }
                // The same rule applies to slot 1, the nominee correspondence address label.
                updateRegistration(1, viewObservableNomineeCorrespondenceAddress);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.mailSentText
                    viewObservableMailSentText = viewObservable.getMailSentText();
                }
                // The same rule applies to slot 2, the mail-sent label.
                updateRegistration(2, viewObservableMailSentText);
            }
        }
        // The text views are not fed in slot order: first gets mailNoLongerSentText, second gets
        // mailSentText and third gets nomineeCorrespondenceAddress.
        if ((dirtyFlags & 0x19L) != 0) {
            this.firstTextView.setViewObservable(viewObservableMailNoLongerSentText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.secondTextView.setViewObservable(viewObservableMailSentText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.thirdTextView.setViewObservable(viewObservableNomineeCorrespondenceAddress);
        }
        // The buttons depend on the whole observable, so only bits 0x8 and 0x10 reach them, and a
        // single label change does not.
        if ((dirtyFlags & 0x18L) != 0) {
            this.nextCancelButtons.setObservable(viewObservable);
        }
        // Runs each child's pending bindings after its new input has been set, so the parent and
        // its children update in the same pass.
        executeBindingsOn(firstTextView);
        executeBindingsOn(secondTextView);
        executeBindingsOn(thirdTextView);
        executeBindingsOn(nextCancelButtons);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstTextView.setLifecycleOwner(lifecycleOwner);
        this.secondTextView.setLifecycleOwner(lifecycleOwner);
        this.thirdTextView.setLifecycleOwner(lifecycleOwner);
        this.nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    // pending rebind flags
    public long dirtyFlags = -1L;
    // included layouts
    public final DhsTextBinding4 firstTextView;
    public final DhsTextBinding4 secondTextView;
    public final DhsTextBinding4 thirdTextView;
    public final NextCancelButtonBinding nextCancelButtons;

    public ExtendAddressMailingMessagesBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the scroll view, the content layout, the three text includes and the button
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
}
