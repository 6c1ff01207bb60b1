/*
 * Binds an ExternalStpPromptViewObservable to its layout, whose included primary-button layout is
 * driven by a WidgetModelBinding2 child. setViewObservable stores the observable and sets a dirty
 * bit. executeBindings then reads and clears the bits, fetches the continue-button ButtonModel,
 * registers it as observed field 0 and hands it to the child. When that model reports a
 * whole-object change, onFieldChange sets another bit, so the next pass fetches and rebinds it
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstpprompt.ExternalStpPromptViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ExternalStpPromptBinding2 extends ExternalStpPromptBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final WidgetModelBinding2 mboundView3;

    static {
        // Four slots. The layout included inside slot 1 fills slot 2, and the view with id
        // dtv_confirm_pay fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"dhs_button_primary"},
            new int[] {2},
            new int[] {R.layout.dhs_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dtv_confirm_pay, 3);
    }

    public ExternalStpPromptBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the four slots in the order the casts below expect: 0
        // NestedScrollView root, 1 LinearLayout, 2 included button binding, 3 DhsTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ExternalStpPromptBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only field 0, the continue-button model, is
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (NestedScrollView) bindings[0]
            , (DhsTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (WidgetModelBinding2) bindings[2];
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(this.mboundView3);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x4 alone lies inside the 0x7 mask, so the next pass runs
                // every step anyway.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included child has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included button binding uses the same lifecycle owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the continue-button model. Any other id is not observed here and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewObservablePromptModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservablePromptModel(ButtonModel ViewObservablePromptModel, int fieldId) {
        // fieldId 0 is data binding's whole-object change. It sets bit 0x1, which is inside the
        // 0x7 mask. Other property ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewObservable == variableId) {
            setViewObservable((ExternalStpPromptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(ExternalStpPromptViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the continue button from the new observable. If the
            // observable is null, the child gets null instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExternalStpPromptViewObservable viewObservable = this.viewObservable;
        ButtonModel viewObservablePromptModel = null;

        // Example: after setViewObservable only 0x2 is set. 0x2 & 0x7 = 0x2, so the button is
        // fetched. All three bits share this mask.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewObservable != null) {
                    viewObservablePromptModel = viewObservable.getContinueButton();
                }
                // Points observed field 0 at the current model, or at nothing if it is null, so a
                // replaced ButtonModel stops reaching onFieldChange.
                updateRegistration(0, viewObservablePromptModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setModel(viewObservablePromptModel);
        }

        // Runs after setModel above, so the included button shows the new model in this same pass.
        executeBindingsOn(mboundView3);
    }
    // one bit per observed field and the variable; 0x4 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
