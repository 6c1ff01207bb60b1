/*
 * Binds the work-hours screen: a scroll view with a container holding two included layouts, a text
 * input and a footer, both fed from one WorkHoursViewObservable. Setting the observable or
 * invalidating sets dirty bits. executeBindings then rereads the text field model from the
 * observable and registers it in observer slot 0. It hands that model to the included text input
 * and the observable itself to the footer, then runs both children's pending passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.workhours.WorkHoursViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FragmentWorkHoursBinding extends WorkHoursBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView scrollView;

    /**
     * Bits: 0x1 slot 0 text field model, 0x2 slot 1, 0x4 new observable, 0x8 full pass.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final NextCancelAbstractBinding footerBinding;

    static {
        // Four binding slots: 0 the scroll view, 1 the container, and 2 and 3 the two layouts
        // included inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"dhs_text_field_with_border", "rei_view_next_cancel_buttons"},
            new int[] {2, 3}, new int[] {R.layout.dhs_text_field_with_border, R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }

    public FragmentWorkHoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentWorkHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observer slot count, matching onFieldChange's two cases. Slot 2 goes to the
        // superclass as a TextInputBinding8, and slot 3 is kept here as the footer.
        super(bindingComponent, root, 2, (TextInputBinding8) bindings[2]);
        this.setContainedBinding(this.includedHeader);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.footerBinding = (NextCancelAbstractBinding) bindings[3];
        // Contained children route their rebind requests through this binding, so both bind within
        // its pass.
        this.setContainedBinding(this.footerBinding);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks of executeBindings, and each child is invalidated too, so
                // everything rebinds.
                mDirtyFlags = 0x8L;
        }
        includedHeader.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setWorkHoursObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.workhours.WorkHoursViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkHoursObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.workhours.WorkHoursViewObservable WorkHoursObservable) {
        this.viewObservable = WorkHoursObservable;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextFieldModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 1 :
                return onChangeFooterState((TextInputBinding8) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextFieldModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel TextFieldModel, int fieldId) {
        // Only id 0, all properties changed, marks the slot; other ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterState(TextInputBinding8 FooterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel textFieldModel = null;
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.workhours.WorkHoursViewObservable viewObservable = this.viewObservable;

        // 0xd is 0x1|0x4|0x8, so a change on the text field model, a new observable or a full pass
        // rereads it. Bit 0x2 is not included, so slot 1 changes only reach the child passes
        // below. Example: flags 0x1 reread and re-pass the model but leave the footer as is.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewObservable != null) {
                    textFieldModel = viewObservable.getTextInput();
                }
            // Re-points slot 0 at the new model, or releases it when null, so a replaced model's
            // changes stop marking this binding.
            updateRegistration(0, textFieldModel);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.includedHeader.setModel(textFieldModel);
        }
        // 0xc is 0x4|0x8, so the footer gets the observable itself only when it is replaced or on
        // a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.footerBinding.setObservable(viewObservable);
        }
        // Runs both children's pending passes now, so the values passed above are applied before
        // returning.
        ViewDataBinding.executeBindingsOn(includedHeader);
        ViewDataBinding.executeBindingsOn(footerBinding);
    }
}
