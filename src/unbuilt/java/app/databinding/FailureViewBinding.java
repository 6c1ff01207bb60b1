/*
 * Binds a failure screen to a FailureViewObservable. A message LiveData supplies the text for
 * messageText, and two ButtonModel values go to the included primary and secondary button
 * bindings. Setting the observable, or a notification from any registered source, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and re-reads
 * only the values whose masks they hit. Bits 0x1 to 0x8 follow local field ids 0 to 3 (observable,
 * retry model, message, close model), and 0x10 marks a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FailureViewObservable;

public class FailureViewBinding extends FailureBinding {

    public FailureViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // The array has 8 slots, indices 0 to 7, which covers every index named in sIncludes and
        // sViewsWithIds; the three-argument constructor reads each slot by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FailureViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids and matches cases 0 to 3 in onFieldChange; slots
        // 7, 5, 2 and 6 go to the parent constructor in that order.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView) bindings[2]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (DhsButtonPrimaryBinding) bindings[3];
        // Registers the included button binding as a child of this binding, so it is tied to this
        // one as its container and can be flushed from executeBindings.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (DhsButtonSecondaryBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.messageText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x10, which every mask in executeBindings
        // contains, so the first pass reads and applies every value.
        invalidateAll();
    }

    public static final IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        // The LinearLayout at index 1 hosts two includes: the primary button layout at slot 3 and
        // the secondary button layout at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_button_primary", "dhs_button_secondary"},
            new int[] {3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_secondary});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_icon, 5);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.v_divider, 6);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_heading, 7);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final DhsButtonPrimaryBinding mboundView3;
    @NonNull
    public final DhsButtonSecondaryBinding mboundView4;

    @Override
    public void setViewObservable(@Nullable FailureViewObservable viewObservable) {
        // Registering under local id 0 before storing moves the listener onto the new observable,
        // so its notifications reach onFieldChange case 0; passing null only drops the old
        // listener.
        updateRegistration(0, viewObservable);
        this.mViewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under the same id that setVariable accepts, and then a rebind is
        // scheduled.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 307 is accepted; any other id leaves this binding unchanged and returns false.
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((FailureViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the same lock the change handlers use, so a bit
        // set during this pass survives and triggers the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewObservableMessageGetValue = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewObservableCloseButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewObservableRetryButton = null;
        LiveData<CharSequence> viewObservableMessage = null;
        FailureViewObservable viewObservable = mViewObservable;

        // Each mask combines 0x1 (observable replaced), 0x10 (invalidated) and one change bit. For
        // example, a retry change sets 0x2; 0x2 & 0x13 is non-zero but 0x2 & 0x15 and 0x2 & 0x19
        // are zero, so only the retry model is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {



            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.retryButton
                        viewObservableRetryButton = viewObservable.getRetryButton();
                    }
                    // This re-registers id 1 on whatever was read, including null when there is no
                    // observable, which moves the listener off any earlier retry model.
                    updateRegistration(1, viewObservableRetryButton);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.message
                        viewObservableMessage = viewObservable.getMessage();
                    }
                    // With a null observable or a null LiveData, the message stays null and
                    // setText receives null.
                    updateLiveDataRegistration(2, viewObservableMessage);


                    if (viewObservableMessage != null) {
                        // read viewObservable.message.getValue()
                        viewObservableMessageGetValue = viewObservableMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.closeButton
                        viewObservableCloseButton = viewObservable.getCloseButton();
                    }
                    updateRegistration(3, viewObservableCloseButton);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView3.setModelObservable(viewObservableRetryButton);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setModelObservable(viewObservableCloseButton);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewObservableMessageGetValue);
        }
        // The child bindings are flushed after their models were set above, so the new button
        // models take effect before this call returns.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, and 0x10 alone is enough because every
                // mask already includes it.
                mDirtyFlags = 0x10L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registrations: 0 is the observable, 1 the retry model, 2 the
        // message LiveData and 3 the close model. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onObservableChange((FailureViewObservable) object, fieldId);
            case 1 :
                return onPrimaryModelChange((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onLiveDataChange((LiveData) object, fieldId);
            case 3 :
                return onFieldModelChange((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChange(FailureViewObservable viewObservable, int fieldId) {
        // Only field id 0, the whole-object notification, marks the observable dirty; any other id
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets 0x2, which only mask 0x13 includes, so just the retry model is re-read and handed
     * to mboundView3.
     */
    public final boolean onPrimaryModelChange(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel FailureModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChange(LiveData<CharSequence> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldModelChange(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel FieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings, so they share the lifecycle used for
        // the message LiveData here.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }
}
