/*
 * Binds a SharedCarerNameViewObservable to a scrolling form built from five included layouts: an
 * hours-per-week spinner, three bordered text fields and a next/cancel button bar. setObservable
 * registers the observable and marks it dirty. Later property changes arrive through
 * onFieldChange, which dispatches by registration slot to handlers that OR bits into mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the child models whose masks match,
 * and re-registers them so their own changes are heard. It then hands the models to the included
 * bindings and flushes each one. Lifecycle owner, invalidation and pending-state queries are
 * forwarded to all five included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.models.ButtonModel;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarername.SharedCarerNameViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SharedCarerNameBinding2 extends SharedCarerNameBinding {

    /**
     * Declares seven binding slots; slot 1, the LinearLayout, hosts the five included layouts
     * placed in slots 2 to 6, so the constructor's casts of bindings[2] through bindings[6] depend
     * on this order.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null because no view here is looked up by resource ID; every bound view is found by tag or
     * through an include.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ScrollView rootScrollView;

    public final LinearLayout contentLayout;

    public final HoursPerWeekBinding3 hoursPerWeekBinding;

    public final SummaryBinding26 nextCancelButtonBinding;

    /**
     * One bit per observed source: 1 the observable, 2, 8 and 64 the three text field bindings, 4
     * the button model, 16, 32 and 256 the text field models, 128 the hours dropdown, and 512 a
     * full invalidation.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"dhs_spinner_with_label_local", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "ucd_next_cancel_button"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.dhs_spinner_with_label_local, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.ucd_next_cancel_button});
        sViewsWithIds = null;
    }

    public SharedCarerNameBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a seven-element array laid out as sIncludes
        // describes, which the three-argument constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SharedCarerNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable registration slots, matching cases 0 to 8 in
        // onFieldChange; slots 3, 5 and 4 are the text field bindings handed to the parent.
        super(bindingComponent, root, 9, (TextFieldWithBorderBinding) bindings[3], (TextFieldWithBorderBinding) bindings[5], (TextFieldWithBorderBinding) bindings[4]);
        this.mDirtyFlags = -1;

        ScrollView scrollView = (ScrollView) bindings[0];
        this.rootScrollView = scrollView;
        scrollView.setTag(null);

        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);

        HoursPerWeekBinding3 hoursPerWeekBinding3 = (HoursPerWeekBinding3) bindings[2];
        this.hoursPerWeekBinding = hoursPerWeekBinding3;
        // Marking each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(hoursPerWeekBinding3);

        SummaryBinding26 summaryBinding26 = (SummaryBinding26) bindings[6];
        this.nextCancelButtonBinding = summaryBinding26;
        setContainedBinding(summaryBinding26);

        setContainedBinding(this.firstNameInput);
        setContainedBinding(this.middleNameInput);
        setContainedBinding(this.lastNameInput);

        setRootTag(root);
        // Overwrites the -1 set above with the single bit 512, which every mask in executeBindings
        // contains, so the first pass reads every model.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Local flags are checked under the lock; the included bindings are asked afterwards
            // because they keep their own flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.hoursPerWeekBinding.hasPendingBindings() || this.firstNameInput.hasPendingBindings() || this.lastNameInput.hasPendingBindings() || this.middleNameInput.hasPendingBindings() || this.nextCancelButtonBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 alone is enough here because each per-model mask contains it; the children
            // are invalidated separately since their own views are not covered by this flag.
            this.mDirtyFlags = 512;
        }
        this.hoursPerWeekBinding.invalidateAll();
        this.firstNameInput.invalidateAll();
        this.lastNameInput.invalidateAll();
        this.middleNameInput.invalidateAll();
        this.nextCancelButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; this class registers slots 0, 2,
        // 4, 5, 7 and 8, each holding the type cast below.
        switch (localFieldId) {
            case 0:
                return onChangeObservable((SharedCarerNameViewObservable) object, fieldId);
            case 1:
                return onChangeFirstFieldBinding((TextFieldWithBorderBinding) object, fieldId);
            case 2:
                return onChangeSpinnerModel((ButtonModel) object, fieldId);
            case 3:
                return onChangeSecondFieldBinding((TextFieldWithBorderBinding) object, fieldId);
            case 4:
                return onChangeFirstFieldModel((TextFieldModel) object, fieldId);
            case 5:
                return onChangeSecondFieldModel((TextFieldModel) object, fieldId);
            case 6:
                return onChangeThirdFieldBinding((TextFieldWithBorderBinding) object, fieldId);
            case 7:
                return onChangeHoursPerWeekModel((HoursPerWeekDropdown) object, fieldId);
            case 8:
                return onChangeThirdFieldModel((TextFieldModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The second parameter is the property id the observable reports. Id 0 means the whole object
     * changed and sets bit 1, which every model mask includes. Each of the other four ids sets the
     * bit of a single child model. For example, 300 sets 16, so only mask 529 matches and just the
     * last-name model is fetched again. Unknown ids return false.
     */
    public final boolean onChangeObservable(SharedCarerNameViewObservable sharedCarerNameViewObservable, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 523) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (localFieldId == 194) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (localFieldId == 300) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId != 276) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Only a whole-object change (id 0) is acted on; it sets bit 4, which mask 517 includes, so
     * the button bar receives the model again.
     */
    public final boolean onChangeSpinnerModel(ButtonModel buttonModel, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeSecondFieldBinding(TextFieldWithBorderBinding textFieldWithBorderBinding, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 holds the model returned by getLastNameModel, so bit 16 drives the last-name input
     * through mask 529.
     */
    public final boolean onChangeFirstFieldModel(TextFieldModel textFieldModel, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 holds the result of getFirstNameModel; bit 32 is in mask 545, which updates the
     * first-name input.
     */
    public final boolean onChangeSecondFieldModel(TextFieldModel textFieldModel, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeFirstFieldBinding(TextFieldWithBorderBinding textFieldWithBorderBinding, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 7 holds the hours dropdown; bit 128 is in mask 641, which updates the hours-per-week
     * binding.
     */
    public final boolean onChangeHoursPerWeekModel(HoursPerWeekDropdown hoursPerWeekDropdown, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeThirdFieldBinding(TextFieldWithBorderBinding textFieldWithBorderBinding, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 8 holds the result of getMiddleNameModel; bit 256 is in mask 769, which updates the
     * middle-name input.
     */
    public final boolean onChangeThirdFieldModel(TextFieldModel textFieldModel, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so every included binding observes with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.hoursPerWeekBinding.setLifecycleOwner(lifecycleOwner);
        this.firstNameInput.setLifecycleOwner(lifecycleOwner);
        this.lastNameInput.setLifecycleOwner(lifecycleOwner);
        this.middleNameInput.setLifecycleOwner(lifecycleOwner);
        this.nextCancelButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 307 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (307 != variableId) {
            return false;
        }
        setObservable((SharedCarerNameViewObservable) variable);
        return true;
    }

    public void setObservable(SharedCarerNameViewObservable sharedCarerNameViewObservable) {
        // Moves registration slot 0 to the new observable and drops the old one, so later property
        // changes reach onChangeObservable; passing null just unregisters.
        updateRegistration(0, sharedCarerNameViewObservable);
        this.viewObservable = sharedCarerNameViewObservable;
        synchronized (this) {
            // Bit 1 is in every model mask, so a new observable causes all five child models to be
            // read again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        ButtonModel buttonModel;
        TextFieldModel firstNameModel;
        TextFieldModel observedLastNameModel;
        TextFieldModel middleNameModel;
        HoursPerWeekDropdown hoursPerWeekDropdown;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextFieldModel lastNameModel = null;
        SharedCarerNameViewObservable sharedCarerNameViewObservable = this.viewObservable;
        // 949 is the OR of bits 1, 4, 16, 32, 128, 256 and 512; if none of them is set, no model
        // needs reading.
        if ((j & 949) != 0) {
            if ((j & 517) != 0) {
                // With a null observable the model stays null and its registration is cleared, so
                // the included binding receives null.
                if (sharedCarerNameViewObservable != null) {
                    buttonModel = sharedCarerNameViewObservable.getButtonModel();
                } else {
                    buttonModel = null;
                }
                // Registering again after every fetch keeps listening to whichever model the
                // observable currently returns.
                updateRegistration(2, buttonModel);
            } else {
                buttonModel = null;
            }
            if ((j & 529) != 0) {
                if (sharedCarerNameViewObservable != null) {
                    observedLastNameModel = sharedCarerNameViewObservable.getLastNameModel();
                } else {
                    observedLastNameModel = null;
                }
                updateRegistration(4, observedLastNameModel);
            } else {
                observedLastNameModel = null;
            }
            if ((j & 545) != 0) {
                if (sharedCarerNameViewObservable != null) {
                    firstNameModel = sharedCarerNameViewObservable.getFirstNameModel();
                } else {
                    firstNameModel = null;
                }
                updateRegistration(5, firstNameModel);
            } else {
                firstNameModel = null;
            }
            if ((j & 641) != 0) {
                if (sharedCarerNameViewObservable != null) {
                    hoursPerWeekDropdown = sharedCarerNameViewObservable.getHoursPerWeekDropdown();
                } else {
                    hoursPerWeekDropdown = null;
                }
                updateRegistration(7, hoursPerWeekDropdown);
            } else {
                hoursPerWeekDropdown = null;
            }
            if ((j & 769) != 0) {
                if (sharedCarerNameViewObservable != null) {
                    middleNameModel = sharedCarerNameViewObservable.getMiddleNameModel();
                } else {
                    middleNameModel = null;
                }
                updateRegistration(8, middleNameModel);
            } else {
                middleNameModel = null;
            }
            lastNameModel = observedLastNameModel;
        } else {
            hoursPerWeekDropdown = null;
            buttonModel = null;
            firstNameModel = null;
            middleNameModel = null;
        }
        // Each setter uses the same mask that decided the fetch, so a local left null because its
        // mask did not match is never passed on. For example, with only bit 16 set, j & 641 is 0
        // and the hours binding keeps its current model.
        if ((j & 641) != 0) {
            this.hoursPerWeekBinding.setHoursPerWeekModel(hoursPerWeekDropdown);
        }
        if ((j & 517) != 0) {
            this.nextCancelButtonBinding.setSummaryModel(buttonModel);
        }
        if ((j & 545) != 0) {
            this.firstNameInput.setModel(firstNameModel);
        }
        if ((j & 769) != 0) {
            this.middleNameInput.setModel(middleNameModel);
        }
        if ((j & 529) != 0) {
            this.lastNameInput.setModel(lastNameModel);
        }
        // Included bindings are flushed only after their models are set, so each applies its new
        // model in this same pass.
        executeBindingsOn(this.hoursPerWeekBinding);
        executeBindingsOn(this.firstNameInput);
        executeBindingsOn(this.lastNameInput);
        executeBindingsOn(this.middleNameInput);
        executeBindingsOn(this.nextCancelButtonBinding);
    }
}
