/*
 * Binds a BeforeYouBeginObservable to a scrolling screen that shows one title text and one
 * included primary button. setObservable, the change handlers and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads the title LiveData and the next-button model, moves listeners onto them and writes the
 * values into the views. The button's own binding is a contained child, and invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.ppe.ui.beforeyoubegin.BeforeYouBeginObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class BeforeYouBeginBinding2 extends BeforeYouBeginBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // There are four binding slots. The included dhs_bt_button_primary layout sits inside the
        // view in slot 1, and its child binding is stored in slot 3, which the constructor casts
        // to ButtonPrimaryBinding.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, 
            new String[] {"dhs_bt_button_primary"},
            new int[] {3},
            new int[] {R.layout.dhs_bt_button_primary});
        viewIds = null;
    }
    // Bits 0x1-0x4 track the observable and its fields, 0x8 a full rebind
    public long mDirtyFlags = -1L;
    public final NestedScrollView scrollView;
    public final ConstraintLayout container;
    public final ButtonPrimaryBinding buttonPrimaryBinding;

    public BeforeYouBeginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public BeforeYouBeginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids this binding observes, which matches cases 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.scrollView.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.buttonPrimaryBinding = (ButtonPrimaryBinding) bindings[3];
        // Registers the button binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.buttonPrimaryBinding);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assigned, not OR-ed. 0x8 is part of both masks in executeBindings, so
                // this bit alone reloads both the title and the button.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so the button redraws its own views too.
        buttonPrimaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included button still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonPrimaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        buttonPrimaryBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (307 == variableId) {
            setObservable((BeforeYouBeginObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObservable(BeforeYouBeginObservable Observable) {
        // Moves the listener from the previous observable to this one as local field 0. A null
        // observable unregisters it.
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
        // Each local field id maps to one dirty bit: 0 is the observable (0x1), 1 the button model
        // (0x2) and 2 the title LiveData (0x4).
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((BeforeYouBeginObservable) object, fieldId);
            case 1 :
                return onModelChanged((ButtonModel) object, fieldId);
            case 2 :
                return onTitleChanged((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(BeforeYouBeginObservable Observable, int fieldId) {
        // fieldId 0 is the whole-object change notice. A notice for a single property id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(LiveData<CharSequence> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(ButtonModel Model, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views are updated set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CharSequence beforeYouBeginText = null;
        ButtonModel observableNextButtonObservable = null;
        BeforeYouBeginObservable observable = this.mObservable;

        // 0xb covers the observable, the button model or a full rebind. Example: a title change
        // sets only 0x4, and 0x4 & 0xb is 0, so the button model is left alone.
        if ((dirtyFlags & 0xbL) != 0) {
                observableNextButtonObservable = (observable != null) ? observable.getNextButtonObservable() : null;
                // Re-points listener field 1 at the current model, so later changes to it set 0x2.
                updateRegistration(1, observableNextButtonObservable);
        }
        // 0xd covers the observable, the title LiveData or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<CharSequence> beforeYouBeginTextData = (observable != null) ? observable.getBeforeYouBeginText() : null;
                updateLiveDataRegistration(2, beforeYouBeginTextData);
                // A null observable or LiveData leaves the text null.
                if (beforeYouBeginTextData != null) {
                    beforeYouBeginText = beforeYouBeginTextData.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.buttonPrimaryBinding.setViewModel(observableNextButtonObservable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, beforeYouBeginText);
        }
        // Runs the button binding's pending work now, after its view model was set above.
        executeBindingsOn(buttonPrimaryBinding);
    }
}
