/*
 * Binds a change reason screen made of three included layouts: an option list question, a primary
 * button and a tertiary button. Setting the ChangeReasonViewObservable marks bit 0x8.
 * executeBindings then reads the option list model and both button models from it, registers each
 * one as an observed field in slots 0 to 2, hands them to the nested bindings and runs those
 * bindings. A change reported by one of the three models sets only that model's own bit (0x1, 0x2
 * or 0x4), so only the nested binding fed by that model is refreshed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChangeReasonBinding2 extends ChangeReasonBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // All three includes sit inside the view at index 1 and take binding indices 2, 3 and 4,
        // in the order their names and layouts are listed.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_bt_button_primary", "dhs_bt_button_tertiary"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_tertiary});
        // No extra views are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final app.databinding.IndexOptionsBinding3 mboundView2;
    @NonNull
    public final app.databinding.ValueInputBinding mboundView3;
    @NonNull
    public final app.databinding.ItemBinding5 mboundView4;

    public ChangeReasonBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 slots: the scroll view, the linear layout and the three included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChangeReasonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three models that executeBindings registers in slots 0,
        // 1 and 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.databinding.IndexOptionsBinding3) bindings[2];
        // Registering each include as a contained binding ties it to this binding, so it can be
        // invalidated, checked and executed from here.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (app.databinding.ValueInputBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (app.databinding.ItemBinding5) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes, so all three
                // models are read and pushed again. The includes are invalidated as well because
                // this binding's flags do not cover their own views.
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole screen, since
        // executeBindings runs the includes at the end.
        if (mboundView2.hasPendingBindings()) {
            return true;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; the value is stored in mChangeReasonObservable, and
        // any other id returns false.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.changereason.ChangeReasonViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.changereason.ChangeReasonViewObservable ViewObservable) {
        this.mChangeReasonObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x8 is in all three read masks (0x19, 0x1a and 0x1c), so a new observable
            // refreshes every model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to each include so the includes follow the same lifecycle owner as this
        // binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the updateRegistration calls: 0 is the primary button model, 1
        // is the tertiary button model and 2 is the option list model.
        switch (localFieldId) {
            case 0 :
                return onTitleModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onSecondModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onOptionsModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel TitleModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false and schedules nothing. The
        // next two handlers follow the same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel SecondModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOptionsModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel OptionsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags under the lock lets changes that arrive during binding
            // start a fresh batch.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.changereason.ChangeReasonViewObservable changeReasonObservable = this.mChangeReasonObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel optionsModelGetModel2 = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel titleModelGetModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel secondModelGetModel = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers bits 0x1, 0x8 and 0x10: a primary model change, a new observable or
            // a full invalidate. For example, flags of 0x2 after a tertiary change fail this test,
            // so the primary read is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read changeReasonObservable.getPrimaryButtonModel()
                    titleModelGetModel = (changeReasonObservable != null) ? changeReasonObservable.getPrimaryButtonModel() : null;
                    // Re-registering slot 0 drops the listener on the previous model and watches
                    // the new one, or none when it is null.
                    updateRegistration(0, titleModelGetModel);
            }
            // Mask 0x1a covers bits 0x2, 0x8 and 0x10, so a primary-only change (0x1) leaves the
            // tertiary model alone.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read changeReasonObservable.getTertiaryButtonModel()
                    secondModelGetModel = (changeReasonObservable != null) ? changeReasonObservable.getTertiaryButtonModel() : null;
                    updateRegistration(1, secondModelGetModel);
            }
            // Mask 0x1c covers bits 0x4, 0x8 and 0x10, so the option list is refreshed by its own
            // change, by a new observable or by a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read changeReasonObservable.getOptionListModel()
                    optionsModelGetModel2 = (changeReasonObservable != null) ? changeReasonObservable.getOptionListModel() : null;
                    updateRegistration(2, optionsModelGetModel2);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The same masks gate each push, so an include receives a model only when it was
            // re-read above; otherwise the local is still null and must not be passed on.
            this.mboundView2.setModel(optionsModelGetModel2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setViewModel(titleModelGetModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setViewModel(secondModelGetModel);
        }
        // The includes run their own pending bindings now, so their views reflect the new models
        // in this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
