/*
 * Binds a ReceiptViewObservable to a scroll container whose linear layout holds a title text view
 * and five included bindings: a receipt-state layout, three markdown text views and a primary
 * button. The observable exposes six parts: body, header and footer markdown, the receipt state, a
 * state button and a LiveData of spannable state text. executeBindings re-reads only the parts
 * whose own bit, or one of the two shared bits, is set. It registers each part in its own slot and
 * passes it to a child binding or to the title. Bit 0x100 marks a new observable and 0x200 a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.receipt.ReceiptViewObservable;

public class ReceiptBinding extends ReceiptViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. All includes sit inside the view at index 1: the
        // receipt-state layout at slot 3, the three markdown layouts at slots 4 to 6 and the
        // primary button at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"receipt_state_bt", "dhs_markdown_text_view", "dhs_markdown_text_view", "dhs_markdown_text_view", "dhs_button_primary"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.receipt_state_bt, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout container;
    public final MarkdownTextBinding firstMarkdownText;
    public final MarkdownTextBinding secondMarkdownText;
    public final DhsButtonPrimaryBinding buttonPrimary;
    public final android.widget.TextView titleText;

    public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 counts registration slots 0 to 7, which onFieldChange handles. The super
        // constructor gets the markdown binding from slot 4, the receipt-state binding from slot 3
        // and the scroll view from slot 0.
        super(bindingComponent, root, 8
                , (MarkdownTextBinding) bindings[4]
                , (BottomBarBinding) bindings[3]
                , (android.widget.ScrollView) bindings[0]
        );
        // headerBinding and detailsBinding come through the super constructor, and the other three
        // children are assigned below. Each child is linked so that its rebinds run through this
        // binding.
        setContainedBinding(this.headerBinding);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.firstMarkdownText = (MarkdownTextBinding) bindings[5];
        setContainedBinding(this.firstMarkdownText);

        this.secondMarkdownText = (MarkdownTextBinding) bindings[6];
        setContainedBinding(this.secondMarkdownText);

        this.buttonPrimary = (DhsButtonPrimaryBinding) bindings[7];
        setContainedBinding(this.buttonPrimary);

        this.titleText = (android.widget.TextView) bindings[2];
        // The title is the only plain view this class updates, and it shows the state text.
        this.titleText.setTag(null);
        setContainedBinding(this.detailsBinding);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in all six group masks, so a full invalidation re-reads every part.
                // Each of the five children is also invalidated, because each keeps its own flags.
                mDirtyFlags = 0x200L;
        }
        detailsBinding.invalidateAll();
        headerBinding.invalidateAll();
        firstMarkdownText.invalidateAll();
        secondMarkdownText.invalidateAll();
        buttonPrimary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each child in the same order used by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (firstMarkdownText.hasPendingBindings()) {
            return true;
        }
        if (secondMarkdownText.hasPendingBindings()) {
            return true;
        }
        if (buttonPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(ReceiptViewObservable Observable) {
        // 0x100 is in every group mask, so replacing the observable re-reads and re-registers all
        // six of its parts on the next pass.
        this.mReceiptObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, 0x1 through 0x80. executeBindings registers slot 0 with the
        // body, 1 with the receipt state, 3 with the state text LiveData, 4 with the header, 5
        // with the state button and 6 with the footer.
        switch (localFieldId) {
            case 0 :
                return onChangeBodyMarkdown((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onChangeReceiptState((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
            case 2 :
                return onChangeStateBinding((BottomBarBinding) object, fieldId);
            case 3 :
                return onChangeStateText((androidx.lifecycle.LiveData<android.text.Spannable>) object, fieldId);
            case 4 :
                return onChangeHeaderMarkdown((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 5 :
                return onChangeStateButton((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 6 :
                return onChangeFooterMarkdown((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 7 :
                return onChangeActionButton((MarkdownTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the seven handlers after it, this one sets its bit and returns true only for field id
     * 0. Any other field id returns false.
     */
    public final boolean onChangeBodyMarkdown(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeReceiptState(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStateBinding(BottomBarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStateText(androidx.lifecycle.LiveData<android.text.Spannable> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeHeaderMarkdown(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStateButton(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFooterMarkdown(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeActionButton(MarkdownTextBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means changes made during this pass set
            // fresh bits for the next pass.
            mDirtyFlags = 0x0L;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable receiptObservableHeaderObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable receiptObservableFooterObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable receiptObservableBodyObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable receiptObservableReceiptState = null;
        ReceiptViewObservable receiptObservable = mReceiptObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel receiptObservableStateButton = null;
        android.text.Spannable receiptObservableStateTextGetValue = null;
        androidx.lifecycle.LiveData<android.text.Spannable> receiptObservableStateText = null;

        // 0x37b is the union of the six group masks below, so all reads are skipped when none of
        // their bits is set.
        if ((dirtyFlags & 0x37bL) != 0) {



            if ((dirtyFlags & 0x301L) != 0) {

                    if (receiptObservable != null) {
                        // read receiptObservable.bodyObservable
                        receiptObservableBodyObservable = receiptObservable.getBodyObservable();
                    }
                    updateRegistration(0, receiptObservableBodyObservable);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (receiptObservable != null) {
                        // read receiptObservable.receiptState
                        receiptObservableReceiptState = receiptObservable.getReceiptState();
                    }
                    updateRegistration(1, receiptObservableReceiptState);
            }
            // Example: the state text LiveData changes, and onChangeStateText sets 0x8. Only the
            // mask 0x308 matches, so the LiveData is re-read and re-registered and the title is
            // set from its current value, while the other five groups are skipped.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (receiptObservable != null) {
                        // read receiptObservable.stateText
                        receiptObservableStateText = receiptObservable.getStateText();
                    }


                    // LiveData changes are delivered only once a lifecycle owner has been given
                    // through setLifecycleOwner. A null LiveData drops the previous registration
                    // in slot 3.
                    updateLiveDataRegistration(3, receiptObservableStateText);


                    // The current value is read during this pass. A null LiveData or a null value
                    // leaves the title text null.
                    if (receiptObservableStateText != null) {
                        // read receiptObservable.stateText.getValue()
                        receiptObservableStateTextGetValue = receiptObservableStateText.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (receiptObservable != null) {
                        // read receiptObservable.headerObservable
                        receiptObservableHeaderObservable = receiptObservable.getHeaderObservable();
                    }
                    updateRegistration(4, receiptObservableHeaderObservable);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (receiptObservable != null) {
                        // read receiptObservable.stateButton
                        receiptObservableStateButton = receiptObservable.getStateButton();
                    }
                    updateRegistration(5, receiptObservableStateButton);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (receiptObservable != null) {
                        // read receiptObservable.footerObservable
                        receiptObservableFooterObservable = receiptObservable.getFooterObservable();
                    }
                    updateRegistration(6, receiptObservableFooterObservable);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x310L) != 0) {

            // headerBinding receives the header markdown sub-observable, under mask 0x310.
            this.headerBinding.setViewObservable(receiptObservableHeaderObservable);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.firstMarkdownText.setViewObservable(receiptObservableBodyObservable);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.secondMarkdownText.setViewObservable(receiptObservableFooterObservable);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // buttonPrimary receives the state button model, under mask 0x320.
            this.buttonPrimary.setViewModel(receiptObservableStateButton);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, receiptObservableStateTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // detailsBinding receives the receipt state, under mask 0x302.
            this.detailsBinding.setObservable(receiptObservableReceiptState);
        }
        // The children run after their new values were set above, so every included view updates
        // in the same pass.
        executeBindingsOn(detailsBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(firstMarkdownText);
        executeBindingsOn(secondMarkdownText);
        executeBindingsOn(buttonPrimary);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all five children, which lets their LiveData bindings follow
        // the same lifecycle as the state text registered here.
        super.setLifecycleOwner(lifecycleOwner);
        detailsBinding.setLifecycleOwner(lifecycleOwner);
headerBinding.setLifecycleOwner(lifecycleOwner);
        firstMarkdownText.setLifecycleOwner(lifecycleOwner);
        secondMarkdownText.setLifecycleOwner(lifecycleOwner);
buttonPrimary.setLifecycleOwner(lifecycleOwner);
    }
}
