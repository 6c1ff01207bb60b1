/*
 * Binds a DeclarationViewObservable to a scrolling declaration screen made of two included
 * layouts, a markdown text binding and a buttons binding. The view observable goes straight to the
 * buttons binding. Its declaration text observable is fetched, registered as a second watched
 * field, and passed to the markdown binding. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed on to both included bindings, and executeBindings runs their
 * bindings after updating their inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DeclarationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationBinding14 extends DeclarationBinding13 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap = null;

    static {
        // Four slots. The layout at slot 1 includes two layouts, and their bindings go to slots 2
        // and 3 in the order of the names and layout ids given.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1,
                new String[]{"dhs_markdown_text_view", "upload_primary_tertiary_buttons"},
                new int[]{2, 3},
                new int[]{R.layout.dhs_markdown_text_view, R.layout.upload_primary_tertiary_buttons});
    }
    public final PrimarySecondaryButtonBinding buttonsBinding;
    public final LinearLayout contentLayout;
    public final ScrollView scrollRoot;
    /**
     * Bits: 0x1 view observable replaced or changed, 0x2 declaration text observable changed, 0x4
     * local field 2 changed, 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public DeclarationBinding14(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public DeclarationBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids are watched; the markdown text binding from slot 2 goes to the
        // superclass.
        super(bindingComponent, root, 3,
                (MarkdownTextBinding) bindings[2]
        );

        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.buttonsBinding = (PrimarySecondaryButtonBinding) bindings[3];
        // Registering both included bindings as contained ties them to this binding's rebinding.
        setContainedBinding(this.buttonsBinding);
        setContainedBinding(this.footerBinding);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
        }
        // The included bindings are invalidated too, so a full rebind here also redraws their
        // contents.
        footerBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work if either included binding still has some, even when this
        // binding's own flags are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setDeclarationViewObservable((DeclarationViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeclarationViewObservable(DeclarationViewObservable DeclarationViewObservable) {
        // Local field 0; field id 0 notifications from it set bit 0x1.
        updateRegistration(0, DeclarationViewObservable);
        this.declarationViewObservable = DeclarationViewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the declaration text observable registered in executeBindings; local
        // field 2 goes to onButtonsChanged.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DeclarationViewObservable) object, fieldId);
            case 1:
                return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
            case 2:
                return onButtonsChanged((MarkdownTextBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(DeclarationViewObservable DeclarationViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable DhsMarkDownTextViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonsChanged(MarkdownTextBinding MarkdownTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DhsMarkDownTextViewObservable declarationTextObservable = null;
        DeclarationViewObservable viewModel = this.declarationViewObservable;

        // 0xb is 0x8|0x2|0x1. When the view observable is replaced, getDeclarationText is called
        // again and the result is registered as local field 1, so later changes on the new text
        // observable set 0x2. A null view observable passes null on.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    declarationTextObservable = viewModel.getDeclarationText();
                }
                updateRegistration(1, declarationTextObservable);
            }
        }
        // 0x9 is 0x8|0x1: the buttons binding needs only the view observable itself, so a change
        // on the text observable alone does not push it again.
        if ((dirtyFlags & 0x9L) != 0) {

            this.buttonsBinding.setButtonObservable(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.footerBinding.setViewObservable(declarationTextObservable);
        }
        // Runs after the new inputs are set, so the included bindings bind current values; these
        // two calls happen on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.buttonsBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so both included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }
}
