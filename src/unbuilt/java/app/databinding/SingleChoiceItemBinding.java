/*
 * Binds a single-choice form item. The view model supplies the label, the description text and
 * whether the description is shown. Binders.bindSingleChoiceListItems fills the options
 * RecyclerView from the view model and the presenter. The view model is observed on slot 0, and
 * its change callback maps each relevant field id to its own dirty bit, so executeBindings updates
 * only the views whose inputs changed. The presenter is not observed; only replacing it sets a
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.reviewforms.Binders;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.viewmodel.SingleChoiceViewModel;

public class SingleChoiceItemBinding extends SingleChoiceItemBindingBase  {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;

    /**
     * Bit 1 is a new or wholly changed view model, 2 a new presenter, 4, 8 and 16 view-model
     * properties 270, 137 and 139, and 32 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;

    /**
     * Four slots are mapped: 0 container, 1 options list, 2 label, 3 description, with no includes
     * and no id-only views.
     */
    public SingleChoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setPresenter(FormPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SingleChoiceViewModel ViewModel) {
        // Registration happens before the field is stored, so observation follows the view model
        // just passed in.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(543);
        super.requestRebind();
    }

    public final boolean onViewModelChanged(SingleChoiceViewModel ViewModel, int fieldId) {
        // fieldId 0 is handled like a new view model (bit 1); ids other than 0, 270, 137 and 139
        // return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 270) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == 137) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        } else if (fieldId == 139) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String text = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FormPresenter pres = this.presenter;
        SingleChoiceViewModel vm = this.viewModel;
        int visibility = 0;
        String description = null;
        // 63 is every bit from 1 to 32; each inner mask is bit 1, plus bit 32, plus the one
        // property bit that feeds that value.
        if ((63L & dirtyFlags) != 0) {
            if ((dirtyFlags & 37L) != 0 && vm != null) {
                text = vm.getLabel();
            }

            if ((dirtyFlags & 41L) != 0 && vm != null) {
                description = vm.getDescription();
            }

            if ((dirtyFlags & 49L) != 0) {
                boolean isDescriptionVisible = false;
                if (vm != null) {
                    isDescriptionVisible = vm.isDescriptionVisible();
                }

                if ((dirtyFlags & 49L) != 0) {
                    if (isDescriptionVisible) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE. Example: property 139 fires and sets bit
                // 16, so only mask 49 passes and the description is shown or removed while its
                // text and the label stay untouched; with no view model the flag stays false and
                // the description is gone.
                visibility = isDescriptionVisible ? 0 : 8;
            }
        }

        if ((41L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }

        if ((49L & dirtyFlags) != 0) {
            this.descriptionText.setVisibility(visibility);
        }
        if ((dirtyFlags & 37L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, text);
        }
        // 35 is bits 1, 2 and 32, so the list is rebound when the view model or the presenter is
        // replaced, not on single property changes; vm or pres may be null here.
        if ((dirtyFlags & 35L) != 0) {
            Binders.bindSingleChoiceListItems(this.optionsList, vm, pres);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone reaches every block because each mask includes it.
            this.mDirtyFlags = 32;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onViewModelChanged((SingleChoiceViewModel)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 379:
                this.setPresenter((FormPresenter)variable);
                return true;
            case 543:
                this.setViewModel((SingleChoiceViewModel)variable);
                return true;
            default:
                return false;
        }
    }

    public SingleChoiceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed slot, for the view model; slots 3, 2 and 1 are passed to the base as
        // description, label and options list.
        super(bindingComponent, view, 1, (TextView) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[1]);
        this.descriptionText.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object)null);
        this.optionsList.setTag((Object)null);
        this.setRootTag(view);
        // Queues the first full pass.
        this.invalidateAll();
    }
}
