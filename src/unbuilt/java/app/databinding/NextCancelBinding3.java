/*
 * Binds a row made of two included button layouts, one primary and one tertiary, to the next and
 * cancel ButtonModel objects that it reads from a single observable. Setting the observable marks
 * flag 0x4, while a change to either button model, seen through the listeners at slots 0 and 1,
 * marks 0x1 or 0x2. executeBindings re-reads only the buttons whose masks are hit, re-registers a
 * listener on each one it reads, hands it to the matching child binding, and then runs both
 * children. invalidateAll, hasPendingBindings and setLifecycleOwner are also passed down to both
 * children, which keeps the children in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NextCancelBinding3 extends NextCancelAbstractBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final dhs_bt_button_primary mboundView1;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final dhs_bt_button_tertiary mboundView2;

    static {
        // Declares that the root LinearLayout at binding index 0 includes the primary button
        // layout at index 1 and the tertiary layout at index 2. mapBindings relies on this to fill
        // those two slots with child bindings.
        sIncludes.setIncludes(0, new String[]{"dhs_bt_button_primary", "dhs_bt_button_tertiary"}, new int[]{1, 2},
                new int[]{R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
        sViewsWithIds = null;
    }

    public NextCancelBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two included button bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NextCancelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots, one for each button model.
        super(bindingComponent, root, 2
            );
        this.mboundView1 = (dhs_bt_button_primary) bindings[1];
        // Each include is registered as a contained binding, which ties its rebinding to this
        // binding's own rebinding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (dhs_bt_button_tertiary) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so a full refresh redraws both buttons and not
        // only the models set on them.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either child counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView1.setLifecycleOwner(owner);
        mboundView2.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((AbstractNextCancelViewObservable) variable);
        }
        else {
            // Any id other than 307 is refused, and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObservable(@Nullable AbstractNextCancelViewObservable Observable) {
        // The observable itself gets no listener; only the button models it returns are watched.
        // If the observable later returns a different model, that shows up only after another
        // setObservable call or a full invalidation.
        this.mObservable = Observable;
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
                return onChangeFirstModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeSecondModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstModel(ButtonModel FirstModel, int fieldId) {
        // Only fieldId 0, the all-properties change, marks the next button dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondModel(ButtonModel SecondModel, int fieldId) {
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
        ButtonModel observableNextButton = null;
        ButtonModel observableCancelButton = null;
        AbstractNextCancelViewObservable observable = mObservable;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. The next button is re-read when its model changed,
            // the observable was replaced or everything was invalidated. For example, a change to
            // the cancel model sets only 0x2, and 0x2 & 0xd is 0, so the next button is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (observable != null) {
                        // read observable.getNextButton()
                        observableNextButton = observable.getNextButton();
                    }
                    // Moves the slot-0 listener onto the model just read, so later changes to that
                    // model reach onChangeFirstModel.
                    updateRegistration(0, observableNextButton);
            }
            // 0xe is 0x2, 0x4 and 0x8 together, the cancel-button counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (observable != null) {
                        // read observable.getCancelButton()
                        observableCancelButton = observable.getCancelButton();
                    }
                    updateRegistration(1, observableCancelButton);
            }
        }
        // The same masks are reused here, so a child gets a new model only when that model was
        // re-read above.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setViewModel(observableNextButton);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setViewModel(observableCancelButton);
        }
        // The children run after their models are set, so they draw the models passed in during
        // this pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): observable.getNextButton()
        flag 1 (0x2L): observable.getCancelButton()
        flag 2 (0x4L): observable
        flag 3 (0x8L): null
    flag mapping end*/
}
