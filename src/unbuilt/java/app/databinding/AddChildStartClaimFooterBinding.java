/*
 * Binds a footer to a StartClaimViewObservable; the footer has a primary button, a secondary
 * button and an included markdown message box. The observable's message view model is registered
 * in slot 0 and passed to the include. Either a new observable (0x2) or a change to that model
 * (0x1) makes it be re-read, while click listeners are attached only on a full invalidate (0x4).
 * handleClick reads the observable at click time and forwards ids 1 and 2 to the primary and
 * secondary handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.startclaim.StartClaimViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddChildStartClaimFooterBinding extends StartClaimBinding implements ClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View.OnClickListener mListener;
    @NonNull
    public final View.OnClickListener mListener1;
    @NonNull
    public final SearchBindingBase mboundView1;
    // Dirty-flag bits; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;

    static {
        // The messageFrame view at index 1 hosts the included message-box layout bound at index 4.
        // The eligibility-rules TextView has no expressions and is found by id at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] { "dhs_markdown_text_message_box" }, new int[] { 4 }, new int[] { R.layout.dhs_markdown_text_message_box });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_eligibility_rules, 5);
    }

    public AddChildStartClaimFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AddChildStartClaimFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field gives slot 0, which holds the message view model registration.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[5]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include is kept as a contained binding so that it rebinds together with this one.
        this.mboundView1 = (SearchBindingBase) bindings[4];
        setContainedBinding(this.mboundView1);
        this.messageFrame.setTag(null);
        setRootTag(root);
        // executeBindings puts id 1 on primaryButton and id 2 on secondaryButton.
        mListener = new ClickListener(this, 2);
        mListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means a full rebind and overwrites earlier bits; the include is invalidated as
            // well.
            mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((StartClaimViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable StartClaimViewObservable ViewObservable) {
        this.startClaimObservable = ViewObservable;
        synchronized (this) {
            // 0x2 is in the 0x7 mask, so the next pass fetches the message model from the new
            // observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onMessageChanged((DhsMarkdownMessageViewModel) object, fieldId);
    }

    public final boolean onMessageChanged(DhsMarkdownMessageViewModel Message, int fieldId) {
        // Only a whole-object change (fieldId 0) sets 0x1; single-property changes return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartClaimViewObservable viewObservable = startClaimObservable;
        DhsMarkdownMessageViewModel messageViewModel = null;

        // Any of the three bits re-reads the model and moves slot 0 onto it. A null observable
        // leaves the registration empty and passes null to the include. For example, after
        // setViewObservable only 0x2 is set, so the listener branch below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewObservable != null) {
                // read viewObservable.messageViewModel
                messageViewModel = viewObservable.getMessageViewModel();
            }
            updateRegistration(0, messageViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mListener1);
            this.secondaryButton.setOnClickListener(mListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The include receives the model before executeBindingsOn, so it binds that model in
            // this pass.
            this.mboundView1.setObservable(messageViewModel);
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void handleClick(int id, View view) {
        // Both cases read the current observable and ignore the click when it is null.
        switch (id) {
            case 1: {
                StartClaimViewObservable viewObservable = startClaimObservable;
                if (viewObservable != null) {
                    viewObservable.onPrimaryButtonClick();
                }
            }
            break;
            case 2: {
                StartClaimViewObservable viewObservable = startClaimObservable;
                if (viewObservable != null) {
                    viewObservable.onSecondaryButtonClick();
                }
            }
            break;
        }
    }
}
