/*
 * Binds a review screen's included primary button to the close-button model of an
 * InformationYouProvidedViewObservable. The observable is registered under id 0 and its
 * close-button model under id 1. A whole-object change of either, a new observable or
 * invalidateAll marks a dirty bit. executeBindings then re-reads the close button, re-registers
 * it, hands it to the button binding and flushes that binding in the same pass. The scroll
 * container and the review view are exposed through the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.informationyouprovided.InformationYouProvidedViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InformationYouProvidedBinding2 extends InformationYouProvidedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root ScrollView at 0, a LinearLayout at 1 that includes the button
        // layout bound into 2, and the review view found by id into 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[] {"dhs_bt_button_primary"},
                new int[] {2},
                new int[] {R.layout.dhs_bt_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nltr_fragment_review_information_view, 3);
    }

    /**
     * Bits: 0x1 observable set or changed, 0x2 close-button model changed, 0x4 full invalidation.
     * 0x7 covers all three.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView1;
    public final ButtonPrimaryBinding mboundView2;

    public InformationYouProvidedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InformationYouProvidedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observation ids: the observable and its close-button model.
        super(bindingComponent, root, 2
              , (ScrollView) bindings[0]
              , (ReviewInformationView) bindings[3]
            );
        this.scrollContainer.setTag(null);
        this.mboundView2 = (ButtonPrimaryBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((InformationYouProvidedViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(InformationYouProvidedViewObservable viewObservable) {
        // Registering before storing makes a later change notification on this observable set 0x1
        // through onFieldChange; a null observable leaves id 0 watching nothing.
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;
        synchronized(this) {
            // Uses the same bit as onObservableChanged, so a new observable and a changed one lead
            // to the same refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData inside the button layout is observed with the same owner.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((InformationYouProvidedViewObservable) object, fieldId);
            case 1 :
                return onButtonModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(InformationYouProvidedViewObservable Observable, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object notification, marks the binding dirty. A notification
            // for one property returns false and is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onButtonModelChanged(ButtonModel ButtonModel, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonModel viewObservableCloseButton = null;
        InformationYouProvidedViewObservable viewObservable = this.viewObservable;

        // All three bits lead to the same work. For example, a notification from the button model
        // gives 0x2, and the close button is then read again from the observable.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.CloseButton
                    viewObservableCloseButton = viewObservable.getCloseButton();
                }
            // Moves the id 1 watch to whichever button model the observable now returns, or to
            // none when it is null.
            updateRegistration(1, viewObservableCloseButton);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes null when there is no observable or it returns no close button.
            this.mboundView2.setViewModel(viewObservableCloseButton);
        }
        // Flushes the button binding so the new model shows in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView2);
    }
}
