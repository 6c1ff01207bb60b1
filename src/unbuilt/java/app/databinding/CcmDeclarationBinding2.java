/*
 * Binds a CcmDeclarationViewObservable to a scroll container and a constraint layout that includes
 * three child bindings: a markdown text view, a primary button and a tertiary button.
 * setObservable and the change callbacks set bits in mDirtyFlags. executeBindings takes those bits
 * and re-reads only the header, body or footer sub-observable whose bit group matched. It
 * re-registers that sub-observable for change events and hands it to a child binding, then runs
 * the children's pending bindings in the same pass. Invalidation, pending-binding checks and the
 * lifecycle owner are forwarded to the three children.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.ccm.ccmdeclaration.CcmDeclarationViewObservable;

public class CcmDeclarationBinding2 extends CcmDeclarationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 5 matches the five binding slots. setIncludes places the three included
        // layouts inside the view at index 1 and gives them slots 2, 3 and 4 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"dhs_markdown_text_view", "dhs_button_primary", "dhs_button_tertiary"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_tertiary});
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public CcmDeclarationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CcmDeclarationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots handled in onFieldChange. The super
        // call receives the bindings from slots 3, 4, 2 and 0: the primary button, the tertiary
        // button, the markdown binding and the scroll view.
        super(bindingComponent, root, 6
                , (DhsButtonPrimaryBinding) bindings[3]
                , (ButtonTertiaryBinding) bindings[4]
                , (MarkdownTextBinding) bindings[2]
                , (android.widget.ScrollView) bindings[0]
        );
        // Linking each included binding to this one sends its rebind requests through this
        // binding, so its work runs inside this binding's executeBindings.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.bodyBinding);
        setContainedBinding(this.footerBinding);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-invalidation bit and is part of every mask in
                // executeBindings. The children keep their own flags, so they are invalidated
                // separately below.
                mDirtyFlags = 0x80L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        bodyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with unbound changes also counts as pending. The children are checked only after
        // this binding's own flags.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled here; any other id returns false.
        if (307 == variableId) {
            setObservable((CcmDeclarationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(CcmDeclarationViewObservable Observable) {
        // The outer observable itself is not registered. Bit 0x40 is in every group mask, so the
        // next pass re-reads and re-registers all three sub-observables.
        this.mDeclarationObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so slots 0 to 5 map to 0x1 through 0x20. executeBindings
        // registers slot 0 with the header, slot 2 with the body and slot 4 with the footer
        // sub-observable.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onChangeBodyBinding((MarkdownTextBinding) object, fieldId);
            case 2 :
                return onChangeBodyObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 3 :
                return onChangeHeaderBinding1((ButtonTertiaryBinding) object, fieldId);
            case 4 :
                return onChangeHeaderObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 5 :
                return onChangeHeaderBinding((DhsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the five handlers after it, this one sets its bit and returns true only for field id 0.
     * Other field ids leave the flags unchanged and return false.
     */
    public final boolean onChangeHeaderModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ViewModel, int fieldId) {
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
    public final boolean onChangeBodyBinding(MarkdownTextBinding ViewModel, int fieldId) {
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
    public final boolean onChangeBodyObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable Observable, int fieldId) {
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
    public final boolean onChangeHeaderBinding1(ButtonTertiaryBinding ViewModel, int fieldId) {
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
    public final boolean onChangeHeaderObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ViewModel, int fieldId) {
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
    public final boolean onChangeHeaderBinding(DhsButtonPrimaryBinding ViewModel, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes made during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel declarationObservableHeaderObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable declarationObservableBodyObservable = null;
        CcmDeclarationViewObservable declarationObservable = mDeclarationObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel declarationObservableFooterObservable = null;

        // Mask 0xd5 is the union of the three group masks below (0xc1, 0xc4 and 0xd0), so all
        // reads are skipped when none of those bits is set.
        if ((dirtyFlags & 0xd5L) != 0) {



            // Example: a change on the header sub-observable sets 0x1. Only the mask 0xc1 matches,
            // so just the header is re-read, re-registered and handed to headerBinding, and the
            // body and footer groups are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (declarationObservable != null) {
                        // read declarationObservable.headerObservable
                        declarationObservableHeaderObservable = declarationObservable.getHeaderObservable();
                    }
                    // This is called even when the value is null, so a removed sub-observable no
                    // longer reports into slot 0.
                    updateRegistration(0, declarationObservableHeaderObservable);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (declarationObservable != null) {
                        // read declarationObservable.bodyObservable
                        declarationObservableBodyObservable = declarationObservable.getBodyObservable();
                    }
                    updateRegistration(2, declarationObservableBodyObservable);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (declarationObservable != null) {
                        // read declarationObservable.footerObservable
                        declarationObservableFooterObservable = declarationObservable.getFooterObservable();
                    }
                    // The footer sub-observable uses slot 4, whose handler sets 0x10, and 0x10 is
                    // the bit that this group and the bodyBinding update test.
                    updateRegistration(4, declarationObservableFooterObservable);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            this.headerBinding.setViewModel(declarationObservableHeaderObservable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // bodyBinding receives the footer sub-observable through setModel, under the footer's
            // mask 0xd0.
            this.bodyBinding.setModel(declarationObservableFooterObservable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // footerBinding receives the body sub-observable, under the body's mask 0xc4.
            this.footerBinding.setViewObservable(declarationObservableBodyObservable);
        }
        // Each child's pending bindings run now, after its new model was set above, so the
        // included views update in this same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(bodyBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each included binding lets their LiveData bindings follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
headerBinding.setLifecycleOwner(lifecycleOwner);
bodyBinding.setLifecycleOwner(lifecycleOwner);
    }
}
