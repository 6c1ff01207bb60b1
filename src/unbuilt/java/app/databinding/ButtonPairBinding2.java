/*
 * Binds two included button layouts to a button-pair model: the model's primary and tertiary
 * button models become the view models of the two included bindings. It watches three slots, the
 * pair model (0) and each current button model (1 and 2), and maps their changes to dirty bits.
 * executeBindings reads the button models whose bits are set, moves the slot listeners onto them
 * and hands them to the children. Invalidation, pending checks and the lifecycle owner are passed
 * on to both children, whose own binding passes run at the end of each pass here.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class ButtonPairBinding2 extends NextCancelButtonBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding-array slots: the root at 0 and the two included layouts at 1 and
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 includes the primary layout into slot 1 and the tertiary layout into slot 2. The
        // name, index and layout arrays must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"dhs_bt_button_primary", "dhs_bt_button_tertiary"},
            new int[] {1, 2},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_tertiary});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final ValueInputBinding primaryButtonBinding;
    public final ItemBinding5 tertiaryButtonBinding;

    public ButtonPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ButtonPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, numbered as onFieldChange uses them.
        super(bindingComponent, root, 3
        );
        this.primaryButtonBinding = (ValueInputBinding) bindings[1];
        // Registers the included binding as contained by this one, before the field is used
        // anywhere else.
        setContainedBinding(this.primaryButtonBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tertiaryButtonBinding = (ItemBinding5) bindings[2];
        setContainedBinding(this.tertiaryButtonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh uses 0x8, which both the 0xb and 0xd masks in executeBindings
                // include.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because their content is bound in their own passes.
        primaryButtonBinding.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted; other ids return false.
            if (307 == variableId) {
                setSummaryModel((buttons.ButtonPairModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSummaryModel(buttons.ButtonPairModel SummaryModel) {
        // Moves slot 0 to the new pair model. The button slots are re-pointed in executeBindings
        // once the new model's buttons are read.
        updateRegistration(0, SummaryModel);
        this.summaryModel = SummaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        tertiaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((buttons.ButtonPairModel) object, fieldId);
            case 1 :
                return onChangePrimaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onChangeTertiaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(buttons.ButtonPairModel SummaryModel, int fieldId) {
        // Field 0 dirties everything from the pair model; 314 marks only the primary button (0x2)
        // and 66 only the tertiary button (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel TertiaryModel, int fieldId) {
        // A whole-object change on the tertiary button model reuses bit 0x4, so that button is
        // read again and handed to its child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel PrimaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        buttons.ButtonPairModel summaryModel = this.summaryModel;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel tertiaryModelValue = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel primaryModel = null;

        // 0xb covers the pair model, primary and full-refresh bits. Example: a primary-only change
        // (0x2) passes 0xb but fails 0xd, so the tertiary child keeps its model.
        if ((dirtyFlags & 0xbL) != 0) {

                    if (summaryModel != null) {
                        // read summaryModel.getPrimaryButton()
                        primaryModel = summaryModel.getPrimaryButton();
                    }
            // Re-points slot 1 at the primary model now in use, so only that model's changes are
            // heard. With no pair model, primaryModel stays null and the slot is emptied.
            updateRegistration(1, primaryModel);


        }
        if ((dirtyFlags & 0xdL) != 0) {

                    if (summaryModel != null) {
                        // read summaryModel.getTertiaryButton()
                        tertiaryModelValue = summaryModel.getTertiaryButton();
                    }
            // The same re-pointing as for slot 1, done for the tertiary model in slot 2.
            updateRegistration(2, tertiaryModelValue);


        }
        if ((dirtyFlags & 0xbL) != 0) {

            primaryButtonBinding.setViewModel(primaryModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            tertiaryButtonBinding.setViewModel(tertiaryModelValue);
        }
        // These calls are unconditional, so each child gets its own pass whether or not its model
        // changed here.
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(tertiaryButtonBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryModel
        flag 1 (0x2L): summaryModel.getPrimaryButton()
        flag 2 (0x4L): summaryModel.getTertiaryButton()
        flag 3 (0x8L): null
    flag mapping end*/
}
