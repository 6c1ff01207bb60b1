/*
 * Binds a ReviewAndSubmitBaseViewObservable to an included primary-button layout, using the
 * ButtonModel returned by getButtonState. setViewModel stores the view model without observing it.
 * executeBindings reads the button state, observes it at local field 0, passes it to the included
 * binding and then runs that binding. A whole-object change of the button model therefore triggers
 * a rebind, while a change inside the view model does not until setViewModel is called again. The
 * review-information view is only looked up and handed to the superclass; nothing here writes to
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewInformationBinding5 extends ReviewInformationBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // dhs_button_primary is included under the container in slot 1 and fills slot 2 of the
        // four-slot array.
        INCLUDES.setIncludes(1, new String[] {"dhs_button_primary"}, new int[] {2}, new int[] {R.layout.dhs_button_primary});
        VIEW_ID_MAP = new SparseIntArray();
        // The review-information view is found by id and fills slot 3, which goes to the
        // superclass constructor; slot 0 is the ScrollView root.
        VIEW_ID_MAP.put(R.id.aac_fragment_review_information_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DhsButtonPrimaryBinding reviewInformationBinding;
    @NonNull
    public final ScrollView scrollView;

    public ReviewInformationBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    public ReviewInformationBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is used: 0, which holds the ButtonModel, not the view model.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView) bindings[3]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.reviewInformationBinding = (DhsButtonPrimaryBinding) bindings[2];
        setContainedBinding(this.reviewInformationBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in 0x7, the only mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The included button binding is invalidated as well, so it redraws even when it is handed
        // the same ButtonModel.
        reviewInformationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reviewInformationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable ViewModel) {
        // There is no updateRegistration here: only the button model read from the view model is
        // watched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the view-model bit; it makes executeBindings call getButtonState again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reviewInformationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReviewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReviewModel, int fieldId) {
        // Whole-object changes of the button model (field id 0) set 0x1; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ButtonModel reviewModel = null;
        ReviewAndSubmitBaseViewObservable viewModel = mViewModel;

        // 0x7 covers button state, view model and invalidate-all, so any dirty bit rereads the
        // button state. Example: a button-model change sets 0x1, so getButtonState is called again
        // and its result is re-registered and passed down.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getButtonState()
                    reviewModel = viewModel.getButtonState();
                }
                // A null view model leaves reviewModel null, which unregisters local field 0 and
                // hands null to the included binding.
                updateRegistration(0, reviewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.reviewInformationBinding.setModel(reviewModel);
        }
        // Runs the included button binding after it has received the model for this pass.
        executeBindingsOn(reviewInformationBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getButtonState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
