/*
 * Binds a transition message screen to a TransitionMessageViewObservable. The view model's
 * ButtonModel goes to an included primary button layout, and its markdown text observable goes to
 * an included markdown text layout. setViewModel and whole-object notices from the two registered
 * sub-objects set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, re-reads what changed, re-registers observers and passes the values into the included
 * bindings, then runs their pending bindings. Pending checks, invalidation and lifecycle owner
 * changes are passed on to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.TransitionMessageViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReiFragmentCamPreTransitionMessageBinding extends ReiFragmentCamPreTransitionMessageBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout kbitmap;
    public final ScrollView sessionKey;
    /**
     * Included markdown binding kept in this class; executeBindings hands it the view model's
     * messageText.
     */
    public final MarkdownTextBinding qrVersion;
    // Dirty bits: 0x1 button model, 0x2 button binding, 0x4 message text, 0x8 view model, 0x10 invalidate all
    public long mDirtyFlags;

    static {
        // Index 0, the root LinearLayout, includes the button layout that lands at index 3. Index
        // 1, the ScrollView kept in sessionKey, includes the markdown layout that lands at index 2
        // and is kept in qrVersion.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"dhs_bt_button_primary"},
                new int[]{3},
                new int[]{R.layout.dhs_bt_button_primary});
        sIncludes.setIncludes(1,
                new String[]{"dhs_markdown_text_view"},
                new int[]{2},
                new int[]{R.layout.dhs_markdown_text_view});
        // Slots 4 to 6 hold id-only views, which are passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modal_image, 4);
        sViewsWithIds.put(R.id.tv_divider_modal, 5);
        sViewsWithIds.put(R.id.tv_modal_title, 6);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ReiFragmentCamPreTransitionMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Three observable local fields, matching onFieldChange ids 0 to 2.
        super(bindingComponent, root, 3
                , (DhsBtButtonPrimaryBinding) bindings[3], (View) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);
        // All bits stay set until invalidateAll at the end replaces them with 0x10.
        mDirtyFlags = -1L;
        setContainedBinding(this.buttonPrimary);
        this.kbitmap = (LinearLayout) bindings[0];
        this.kbitmap.setTag(null);
        this.sessionKey = (ScrollView) bindings[1];
        this.sessionKey.setTag(null);
        this.qrVersion = (MarkdownTextBinding) bindings[2];
        // qrVersion is assigned and marked contained before invalidateAll below, because
        // invalidateAll calls qrVersion.invalidateAll and needs the field already set.
        setContainedBinding(this.qrVersion);
        setRootTag(root);
        invalidateAll();
    }

    public ReiFragmentCamPreTransitionMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.qrVersion.hasPendingBindings()) {
            return true;
        }
        if (this.buttonPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so it forces both reads and both
            // child updates. The children are invalidated too, so they rebind their own views.
            mDirtyFlags = 16L;
        }
        this.qrVersion.invalidateAll();
        this.buttonPrimary.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.qrVersion.setLifecycleOwner(owner);
        this.buttonPrimary.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // executeBindings registers the button model as id 0 and the message text as id 2,
                // which here set bits 0x1 and 0x4.
                return onChangeTransitionModel((ButtonModel) object, fieldId);
            case 1:
                return onChangeModel((DhsBtButtonPrimaryBinding) object, fieldId);
            case 2:
                return onChangeMessageText((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTransitionModel(ButtonModel model, int fieldId) {
        // Only the whole-object notice (fieldId 0) counts; property-level notices return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModel(DhsBtButtonPrimaryBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMessageText(DhsMarkDownTextViewObservable messageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((TransitionMessageViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TransitionMessageViewObservable viewModel) {
        // The view model itself is not registered, so its later changes reach this binding only
        // through model and messageText.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock keeps a change that lands mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DhsMarkDownTextViewObservable viewModelMessageText = null;
        TransitionMessageViewObservable viewModel = this.viewModel;
        ButtonModel viewModelTransitionModel = null;

        // 0x1d is the union of the two read masks: 0x19 (invalidate, view model, button model) and
        // 0x1c (invalidate, view model, message text).
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelTransitionModel = viewModel.getModel();
                }
                // Moves the listener to the current button model; null unregisters. For example,
                // when only this ButtonModel sends a whole-object notice, flags are 0x1: only the
                // 0x19 branch runs, and the message text is neither re-read nor re-set.
                updateRegistration(0, viewModelTransitionModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.getMessageText();
                }
                updateRegistration(2, viewModelMessageText);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.buttonPrimary.setModel(viewModelTransitionModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The markdown observable is passed as a whole; the included binding renders it when
            // it runs just below.
            this.qrVersion.setTextData(viewModelMessageText);
        }
        // Both included bindings run their pending work after receiving new values, so the updates
        // show in this same pass.
        executeBindingsOn(this.qrVersion);
        executeBindingsOn(this.buttonPrimary);
    }
}
