/*
 * Keeps a single-choice list screen in step with a SingleChoiceViewModel and a
 * SingleChoiceContract.Presenter, using one bit per input. Bit 0x1 is the view-model object, 0x2
 * the presenter, 0x4 label, 0x8 description, 0x10 descriptionVisible and 0x20 a full refresh.
 * Setters and view-model property notices set these bits and request a rebind. executeBindings
 * then clears them under a lock and tests one mask per view, so a change touches only the views
 * that depend on it. The recycler's items are bound through Binders.bindSingleChoiceListItems.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrLayoutSingleChoiceListBindingImpl extends CcrLayoutSingleChoiceListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no extra ids, the bindings array holds only the root and the three bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CcrLayoutSingleChoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the recycler, 2 the label and 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CcrLayoutSingleChoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: the description view is index 3, the
        // label 2 and the recycler 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.descriptionTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.singleChoiceRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this bit alone rewrites every
                // view.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 appears only in the 0x23 mask, so a new presenter rebinds the list items and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel ViewModel) {
        // Slot 0 now observes this view model, so its property notices reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notice to a bit: BR._all to 0x1, label to 0x4, description to 0x8 and
     * descriptionVisible to 0x10. For example, a label notice sets 0x4; 0x4 & 0x25 is nonzero but
     * 0x4 & 0x29 is 0, so only the label text is rewritten. Other field ids return false and cause
     * no rebind.
     */
    private boolean onChangeViewModel(au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.descriptionVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets notices that arrive during this pass be picked up by the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter presenter = mPresenter;
        int viewModelDescriptionVisibilityViewGONE = 0;
        java.lang.String viewModelLabel = null;
        au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel viewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        boolean viewModelDescriptionVisible = false;

        // 0x3f covers all six bits, so this block runs for any change.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 = full refresh 0x20, label 0x4 and view-model object 0x1.
            if ((dirtyFlags & 0x25L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
            }
            // 0x29 = 0x20, description 0x8 and 0x1.
            if ((dirtyFlags & 0x29L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            // 0x31 = 0x20, descriptionVisible 0x10 and 0x1.
            if ((dirtyFlags & 0x31L) != 0) {



                    // A null view model leaves the flag false, which hides the description.
                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisible = viewModel.isDescriptionVisible();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelDescriptionVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }


                // read viewModel.descriptionVisible ? View.VISIBLE : View.GONE
                viewModelDescriptionVisibilityViewGONE = ((viewModelDescriptionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A null view model writes null text here.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescription);
        }
        // The visibility is computed on every pass but applied only under 0x31. GONE frees the
        // description's space in the layout, unlike INVISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.descriptionTextView.setVisibility(viewModelDescriptionVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, viewModelLabel);
        }
        // 0x23 = 0x20, presenter 0x2 and view-model object 0x1. Label or description notices alone
        // leave the list untouched. The call receives the stored view model and presenter as they
        // are, including null.
        if ((dirtyFlags & 0x23L) != 0) {

            au.gov.welsarix.elvinor.ccr.Binders.bindSingleChoiceListItems(this.singleChoiceRecyclerView, viewModel, presenter);
        }
    }
}
