/*
 * Binds an appointment screen built from two included layouts, a markdown text view and a primary
 * button, which both take their data from one view observable. setViewAppointment stores the
 * observable; executeBindings reads its markdown observable and button model, registers them as
 * observable slots 1 and 2, hands them to the two included bindings and then runs both bindings'
 * pending work. Invalidation, pending checks and the lifecycle owner are forwarded to both
 * included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAppointmentBinding2 extends ViewAppointmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both includes live inside the view at index 1, the root layout, and their bindings take
        // indices 2 and 3 of the four slots.
        INCLUDES.setIncludes(1, 
            new String[] {"dhs_markdown_text_view", "dhs_button_primary"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewAppointmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    public ViewAppointmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 gives one observer slot for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (WidgetModelBinding2) bindings[3]
            , (MarkdownTextBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        // Both included bindings are linked to this one so their rebind requests pass through it.
        setContainedBinding(this.leftBinding);
        setContainedBinding(this.rightBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each child is reset too; without that they would keep values from before the full
        // invalidation.
        rightBinding.invalidateAll();
        leftBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, even if this binding's own bits are clear.
        if (rightBinding.hasPendingBindings()) {
            return true;
        }
        if (leftBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewAppointment((au.gov.welsarix.elvinor.expressplus.services.ccm.viewappointment.ViewAppointmentViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewAppointment(@Nullable au.gov.welsarix.elvinor.expressplus.services.ccm.viewappointment.ViewAppointmentViewObservable ViewAppointment) {
        this.mViewObservable = ViewAppointment;
        synchronized(this) {
            // Flag 0x10 is part of both the 0x32 and 0x34 masks, so a new observable refreshes
            // both includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rightBinding.setLifecycleOwner(lifecycleOwner);
        // Both children share this screen's owner so what they observe follows the same lifecycle.
        this.leftBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8, each only for a
        // whole-object notification with field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBinding((MarkdownTextBinding) object, fieldId);
            case 1 :
                return onChangeMarkdownObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 2 :
                return onChangeDetailsModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 3 :
                return onChangeButtonBinding((WidgetModelBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutBinding(MarkdownTextBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel DetailsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonBinding(WidgetModelBinding2 ButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        au.gov.welsarix.elvinor.expressplus.services.ccm.viewappointment.ViewAppointmentViewObservable viewObservable = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel detailsModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable markdownObservable = null;



        // 0x36 leaves out 0x1 and 0x8, so notifications on slots 0 and 3 read nothing here; the
        // children are still run by the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.getMarkdownObservable()
                        markdownObservable = viewObservable.getMarkdownObservable();
                    }
                // Registering the markdown observable in slot 1 ties its id-0 notification to bit
                // 0x2, so a replaced observable is re-read and passed on; a null one just clears
                // the slot.
                updateRegistration(1, markdownObservable);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.getButtonModel()
                        detailsModel = viewObservable.getButtonModel();
                    }
                // Likewise, the button model in slot 2 ties to bit 0x4 and only the button path.
                updateRegistration(2, detailsModel);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: a button model notification sets 0x4; 0x34 matches and 0x32 does not, so
            // only leftBinding gets a fresh model.
            this.leftBinding.setModel(detailsModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.rightBinding.setViewObservable(markdownObservable);
        }
        // Run on every pass, after the new values are set, so each child binds in the same pass
        // even when this binding had nothing dirty.
        executeBindingsOn(rightBinding);
        executeBindingsOn(leftBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rightBinding
        flag 1 (0x2L): viewObservable.getMarkdownObservable()
        flag 2 (0x4L): viewObservable.getButtonModel()
        flag 3 (0x8L): leftBinding
        flag 4 (0x10L): viewObservable
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
