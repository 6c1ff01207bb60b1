/*
 * Binds the categories-of-care screen to its view observable. The observable's text goes to a
 * title view, and its buttons model is passed on to an included next/cancel button layout. The
 * observable is registered as local field 0 and the buttons model it returns as local field 1, so
 * a change to either sets dirty bits and schedules a rebind. Invalidation, pending-binding checks,
 * the lifecycle owner and each binding pass are forwarded to the included binding, which keeps the
 * child in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.categoriesofcare.CategoriesOfCareViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import buttons.ButtonsModel;

public class CategoriesOfCareBinding extends BaseCategoriesOfCareBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included layout sits inside the view at index 1 and fills slot 3 of the bindings
        // array with its own binding.
        sIncludes.setIncludes(1,
            new String[] {"ucd_next_cancel_button"},
            new int[] {3},
            new int[] {R.layout.ucd_next_cancel_button});
        sViewsWithIds = null;
    }
    // bit 0: observable, bit 1: buttons model, bit 2: observable text, bit 3: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mboundView0;
    public final LinearLayout mboundView1;
    public final NextCancelButtonBinding mboundView3;

    public CategoriesOfCareBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the scroll view, the linear layout, the title text view and the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CategoriesOfCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[2]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (NextCancelButtonBinding) bindings[3];
        // Marking the included binding as contained routes any rebind the child requests through
        // this binding.
        setContainedBinding(this.mboundView3);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full rebind here also redraws the buttons.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, because it only runs through executeBindingsOn at
        // the end of this binding's pass.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner gives the included binding the same lifecycle owner as this one.
        mboundView3.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((CategoriesOfCareViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(CategoriesOfCareViewObservable Observable) {
        // Slot 0 moves to the new observable. The buttons registration in slot 1 is refreshed only
        // when executeBindings next reads the buttons.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((CategoriesOfCareViewObservable) object, fieldId);
            case 1 :
                return onChangeMboundView2Buttons((ButtonsModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(CategoriesOfCareViewObservable Observable, int fieldId) {
        // Field 0 means the whole observable changed and counts as a replacement; field 76 marks
        // only the text bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMboundView2Buttons(ButtonsModel MboundView2Buttons, int fieldId) {
        // Any whole-object change of the buttons model marks bit 0x2, which only the buttons mask
        // 0xb reads.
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
        CharSequence observableText = null;
        CategoriesOfCareViewObservable observable = mObservable;
        ButtonsModel mboundView2Buttons = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is full rebind, new observable or text change. A text-only change (0x4)
                // therefore does not reread the buttons.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (observable != null) {
                            // read observable.text
                            observableText = observable.getText();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (observable != null) {
                            // read observable.buttons
                            mboundView2Buttons = observable.getButtons();
                        }
                        // Registers whatever buttons model was read, possibly null, in slot 1 in
                        // place of the previous one, so the model being shown is the one being
                        // observed.
                        updateRegistration(1, mboundView2Buttons);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The buttons are handed to the child before executeBindingsOn, so the child's pass
            // below sees them.
            this.mboundView3.setButtons(mboundView2Buttons);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, observableText);
        }
        // Runs the child's pending bindings inside this pass.
        executeBindingsOn(mboundView3);
    }
}
