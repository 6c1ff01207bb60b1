/*
 * Binds a SummaryEnrolmentItemViewModel to a CardView item with two text views, and forwards taps
 * on the card to the view model's onClicked. The view model is observed through local slot 0. Its
 * change events for status and detail raise separate dirty bits, and executeBindings rereads and
 * rewrites only the affected text view. Bit 0x8 is set only by invalidateAll, and it is the only
 * bit that attaches the click listener. The listener is therefore attached during the first bind
 * after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel;

public class SummaryEnrolmentItemBinding2 extends SummaryEnrolmentItemBinding implements app.listeners.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public final CardView mboundView0;
    // holder for one-shot callback methods
    public final android.view.View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1;

    public SummaryEnrolmentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root CardView, and slots 2 and 1 go, in that
        // order, to the parent constructor's two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SummaryEnrolmentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8; this is the only place the click-listener bit is
                // raised, and 0x8 is also part of both text masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 307 is the only accepted variable; any other id returns false.
            if (307 == variableId) {
                setViewModel((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel viewModel) {
        // Slot 0 registration makes the view model's change events arrive in onFieldChange; bit
        // 0x1 then refreshes both texts but not the listener.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onViewModelChanged((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel ViewModel, int fieldId) {
        // Field id 0 refreshes both texts, like a new view model; 473 raises only the status bit,
        // 141 only the detail bit, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // status
        else if (fieldId == 473) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // detail
        else if (fieldId == 141) {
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
            mDirtyFlags = 0;
        }
        SummaryEnrolmentItemViewModel viewModel = mViewModel;
        CharSequence viewModelStatus = null;
        CharSequence viewModelDetail = null;

        // Worked case: a status event gives 0x2. 0x2 & 0xb is nonzero and 0x2 & 0xd is zero, so
        // only getStatus is read and only valueView changes. After construction, 0x8 matches both
        // masks and the listener test.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // titleView shows detail and valueView shows status; a null view model writes null to
            // both.
            TextViewBindingAdapter.setText(this.titleView, viewModelDetail);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.valueView, viewModelStatus);
        }
    }

    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the tap is ignored; neither callbackId nor the clicked view is used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClicked();
        }
    }
}
