/*
 * Binds a ReturnHomeViewObservable to a NestedScrollView whose inner LinearLayout hosts two
 * included layouts. The markdown text include is fed with the observable's markDownText, and the
 * button include is fed with its closeButton model. Bits in mDirtyFlags record what changed: 0x1
 * the markdown object, 0x2 the button model, 0x4 a new view observable and 0x8 a full
 * invalidation. executeBindings uses these bits to decide which getters to call, which observable
 * slots to re-register and which child setters to run. The child bindings are invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ReturnHomeBinding2 extends ReturnHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the scroll view, 1 is the LinearLayout, and 2 and 3
        // are the two layouts included inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_markdown_text_view", "dhs_bt_button_primary"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final app.databinding.MarkdownTextBinding mboundView2;
    @NonNull
    public final app.databinding.ValueInputBinding mboundView3;

    public ReturnHomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ReturnHomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root scroll view becomes the superclass field scrollView. The 2 reserves observable
        // slots 0 and 1 for the markdown object and the button model.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.scrollView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.databinding.MarkdownTextBinding) bindings[2];
        // Containing the child routes its own rebind requests through this binding, so both
        // rebinds run in one pass.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (app.databinding.ValueInputBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It is part of both the 0xd and 0xe masks in
                // executeBindings, so the first pass reads and sets both child models.
                mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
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
        // Pending work in either child counts, even when this binding's own flags are clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.returnhome.ReturnHomeViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.returnhome.ReturnHomeViewObservable ViewObservable) {
        // The view observable is not registered as an observable slot, so changes inside it do not
        // trigger a rebind. Only replacing it here does, by setting bit 0x4, which is in both 0xd
        // and 0xe.
        this.viewModel = ViewObservable;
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
                return onMarkdownChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onButtonModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onMarkdownChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable object, int fieldId) {
        // Only a whole-object change (field id 0) of the markdown object sets its bit;
        // property-level notifications return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel object, int fieldId) {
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
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.returnhome.ReturnHomeViewObservable viewModel = this.viewModel;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable viewModelMarkDownText = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModelCloseButton = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: the button model reports a whole change, so dirtyFlags is 0x2. Since 0x2 &
            // 0xd is 0, the markdown text is neither re-read nor sent again, while the 0xe branch
            // below re-reads closeButton and re-registers slot 1.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.markDownText
                            viewModelMarkDownText = viewModel.getMarkDownText();
                        }
                        // Moves slot 0's listener to the current markdown object, which is null
                        // when there is no view observable.
                        updateRegistration(0, viewModelMarkDownText);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.closeButton
                            viewModelCloseButton = viewModel.getCloseButton();
                        }
                        updateRegistration(1, viewModelCloseButton);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setViewObservable(viewModelMarkDownText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setViewModel(viewModelCloseButton);
        }
        // Executes the children's pending bindings right after their models were set, so the
        // included views update in this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
