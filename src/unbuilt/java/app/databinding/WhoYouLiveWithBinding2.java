/*
 * Binds the who-you-live-with screen: a header text taken from a LiveData in the view model, an
 * included option list fed with the view model's SelectionListModel, and an included next/cancel
 * button bound to the view model itself. The two includes are child bindings, so invalidation,
 * pending-binding checks and the lifecycle owner are passed on to them. executeBindings runs them
 * last, after setting their inputs. The header LiveData is observed at local field 0 and the
 * options model at local field 2, so a change in either marks this binding dirty.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.whoyoulivewith.WhoYouLiveWithViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class WhoYouLiveWithBinding2 extends WhoYouLiveWithBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the container LinearLayout, holds two includes whose bindings land in slots 3
        // and 4 of the bindings array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1,
                new String[] {"dhs_index_option_list_question_bt_text", "aac_next_cancel_btn"},
                new int[] {3, 4},
                new int[] {R.layout.dhs_index_option_list_question_bt_text, R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }

    public final NestedScrollView scrollView;
    public final LinearLayout container4;
    public final AacViewBinding nextCancelButton;
    public final TextView messageText;

    /**
     * Bits: 0x1 header value, 0x2 change reported by the option-list binding, 0x4 options model,
     * 0x8 view model replaced, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public WhoYouLiveWithBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public WhoYouLiveWithBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is handed to the superclass as the included option-list binding, used below as
        // container.
        super(bindingComponent, root, 3, (IndexOptionsBinding3) bindings[3]
        );
        // setContainedBinding links each include to this binding as its parent.
        setContainedBinding(this.container);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container4 = (LinearLayout) bindings[1];
        this.container4.setTag(null);
        this.nextCancelButton = (AacViewBinding) bindings[4];
        setContainedBinding(this.nextCancelButton);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so a full refresh redraws them as well as this
        // binding's own views.
        container.invalidateAll();
        nextCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (container.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((WhoYouLiveWithViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WhoYouLiveWithViewObservable ViewModel) {
        // The view model itself is not registered; only its header and options are observed, and
        // that happens in executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the includes on the same lifecycle as this binding.
        container.setLifecycleOwner(lifecycleOwner);
        nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Unchecked cast: slot 0 is registered only through updateLiveDataRegistration
                // with the header LiveData.
                return onLiveDataChanged((LiveData<Spanned>) object, fieldId);
            case 1 :
                return onObservableChanged((IndexOptionsBinding3) object, fieldId);
            case 2 :
                return onModelChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(LiveData<Spanned> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onObservableChanged(IndexOptionsBinding3 Observable, int fieldId) {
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
    public final boolean onModelChanged(SelectionListModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        Spanned androidxDatabindingViewDataBindingSafeUnboxIModelHeader = null;
        WhoYouLiveWithViewObservable viewModel = this.viewModel;
        LiveData<Spanned> viewModelHeader = null;
        SelectionListModel modelOptions = null;

        // 0x1d joins the header mask 0x19 and the options mask 0x1c. A change reported only by the
        // option binding (0x2) skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                        viewModelHeader = null;
                if (viewModel != null) {
                    viewModelHeader = viewModel.getHeader();
                }
                // Registering the LiveData at slot 0 makes later value changes set 0x1, so
                // getValue is read again here. With a null LiveData the header text becomes null.
                updateLiveDataRegistration(0, viewModelHeader);


                        androidxDatabindingViewDataBindingSafeUnboxIModelHeader = null;
                if (viewModelHeader != null) {
                    androidxDatabindingViewDataBindingSafeUnboxIModelHeader = viewModelHeader.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                modelOptions = null;
                if (viewModel != null) {
                    modelOptions = viewModel.getOptions();
                }
                updateRegistration(2, modelOptions);
            }
        }
        // Example: replacing the view model sets 0x8, which passes this check, the 0x18 check and
        // the 0x19 check, so the options, the button's observable and the header are all
        // refreshed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.container.setModel(modelOptions);
        }
        // The next/cancel include receives the whole view model, but only when it is replaced or
        // on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            this.nextCancelButton.setObservable(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, androidxDatabindingViewDataBindingSafeUnboxIModelHeader);
        }
        // The children run last so they bind with the inputs just set on them.
        executeBindingsOn(container);
        executeBindingsOn(nextCancelButton);
    }
}
