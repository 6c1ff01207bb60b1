/*
 * Fills a single-choice screen from a SingleChoiceViewModel and a Presenter. The view model's
 * description and its visibility flag go to titleText and its label to subtitleText. Both objects
 * are handed to RecyclerViewBindings.bindSingleChoice for choicesList. Only the view model is
 * registered for notifications, under local id 0; the presenter is just stored for the next pass.
 * onViewModelChanged maps property ids to dirty bits, and executeBindings reads and writes only
 * what those bits reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract.Presenter;
import app.model3.RecyclerViewBindings;

public class SingleChoiceBinding2 extends SingleChoiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 view model replaced or wholly changed, 0x2 presenter replaced, 0x4 property 137,
     * 0x8 property 139, 0x10 property 270, 0x20 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public SingleChoiceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public SingleChoiceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // objects[1] and objects[2] are the two text views and objects[3] the RecyclerView, all
        // passed up to superclass fields. objects[0] is the root.
        super(
                bindingComponent,
                view,
                1, (TextView) objects[1], (TextView) objects[2], (RecyclerView) objects[3]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        mboundView0 = (ConstraintLayout)objects[0];
        mboundView0.setTag(null);
        choicesList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable Presenter presenter) {
        // The presenter is not registered, so changes inside it trigger no rebind. Only replacing
        // it does, through bit 0x2.
        this.singleChoicePresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SingleChoiceViewModel viewModel) {
        // Moves the local id 0 listener to the new view model, so its notifications reach
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.singleChoiceViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(543);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SingleChoiceViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(SingleChoiceViewModel ViewModel, int fieldId) {
        // Property id 0 means the whole view model changed and shares bit 0x1 with replacement.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 270) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Presenter presenter = singleChoicePresenter;
        int viewModelDescriptionVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLabel = null;
        SingleChoiceViewModel viewModel = singleChoiceViewModel;
        boolean viewModelDescriptionVisible = false;
        java.lang.String viewModelDescription = null;

        // With a null view model the label and description stay null and descriptionVisible stays
        // false, so titleText ends up hidden.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }
            // 0x29 is 0x20 | 0x8 | 0x1, so visibility follows property 139. The description text
            // (0x25) follows property 137, so the two update independently.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptionVisible
                    viewModelDescriptionVisible = viewModel.isDescriptionVisible();
                }
                if(viewModelDescriptionVisible) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // read viewModel.descriptionVisible ? View.VISIBLE : View.GONE
                viewModelDescriptionVisibleViewVISIBLEViewGONE = ((viewModelDescriptionVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.titleText.setVisibility(viewModelDescriptionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLabel);
        }
        // 0x23 is 0x20 | 0x2 | 0x1. The list is rebound when the view model or the presenter is
        // replaced, not on properties 137, 139 or 270.
        if ((dirtyFlags & 0x23L) != 0) {
            RecyclerViewBindings.bindSingleChoice(this.choicesList, viewModel, presenter);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every write mask, so one pass rewrites all four targets.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 379 sets the presenter and 543 the view model; any other id returns false.
            if (379 == variableId) {
                setPresenter((Presenter) variable);
            }
            else if (543 == variableId) {
                setViewModel((SingleChoiceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}
