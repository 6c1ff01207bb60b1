/*
 * Binds a search filter made of an included option group, two date pickers and a container whose
 * visibility follows whether an option is selected. A RadioObservable feeds the option group and
 * supplies the selectable option, and a SearchViewObservable supplies the from and to date models.
 * Setters and observed changes set bits in dirtyFlags. executeBindings then takes and clears them,
 * re-fetches and re-registers the selectable option and date models under the matching masks,
 * applies visibility and models to the includes and runs them. Bit 0x200 is a full invalidate and
 * is part of every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class VphViewSearchFilterDateBinding extends SearchBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * -1 keeps every bit dirty until invalidateAll sets 0x200.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The three includes sit in the root and take slots 2 to 4; the spinner is found by id
        // into slot 5, and the container FrameLayout fills slot 1.
        includedLayouts.setIncludes(0, new String[]{"dhs_radio_group_two_buttons", "dhs_date_picker", "dhs_date_picker"},
                new int[]{2, 3, 4}, new int[]{R.layout.dhs_radio_group_two_buttons, R.layout.dhs_date_picker, R.layout.dhs_date_picker});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.spinner_date, 5);
    }

    public VphViewSearchFilterDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public VphViewSearchFilterDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields cover ids 0 to 7; executeBindings registers 1, 2 and 4, and the
        // setters register 6 and 7.
        super(bindingComponent, root, 8, (DhsDatePickerBinding) bindings[4], (FrameLayout) bindings[1], (AppCompatSpinner) bindings[5], (DhsDatePickerBinding) bindings[3], (DhsRadioGroupTwoButtonsBinding) bindings[2]);
        setContainedBinding(this.searchBar);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.footerBar);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x200 is in every mask, so the next pass redoes all
            // visibility and models.
            dirtyFlags = 0x200;
        }
        footer.invalidateAll();
        footerBar.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSearchView(@Nullable SearchViewObservable SearchView) {
        // Local field 7 keeps the search view observed, so its changes to field 0, 202 and 527
        // reach onSearchViewChanged.
        updateRegistration(7, SearchView);
        this.searchView = SearchView;
        synchronized (this) {
            // 0x80 belongs to both date masks, so a new search view re-fetches both date models.
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setOptions(@Nullable RadioObservable Options) {
        // Local field 6 keeps the options observed for their changes to field 0 and 279.
        updateRegistration(6, Options);
        this.options = Options;
        synchronized (this) {
            // 0x40 is in the selection mask and in footer's mask, so new options recheck the
            // selected state and rebind footer.
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(394);
        super.requestRebind();
    }

    public final boolean onSearchViewChanged(SearchViewObservable SearchView, int fieldId) {
        // Field 202 sets the from-date bit and field 527 the to-date bit, so each re-fetches only
        // one date model.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 527) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onRadioGroupChanged(DatePickerModel fromDate, int fieldId) {
        // Handles local field 1, the from-date model, and shares its bit with search view field
        // 202.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onDatePickerChanged(DatePickerModel searchBar, int fieldId) {
        // Handles local field 2, the to-date model, and shares its bit with search view field 527.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onStartDateChanged(DhsDatePickerBinding amount, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onHistoryObservableChanged(RadioObservable footer, int fieldId) {
        // Field 279 sets the same bit as a whole change of the selectable option, so both re-read
        // the selection.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 279) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onSearchStateChanged(DhsSelectableOption searchState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 440) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    public final boolean onEndDateChanged(DhsDatePickerBinding incrementalRate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    public final boolean onSpinnerChanged(DhsRadioGroupTwoButtonsBinding model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 1 is the from date, 2 the to date, 4 the selectable option, 6 the options and
        // 7 the search view, matching the registrations made in this binding.
        switch (localFieldId) {
            case 0:
                return onSpinnerChanged((DhsRadioGroupTwoButtonsBinding) object, fieldId);
            case 1:
                return onRadioGroupChanged((DatePickerModel) object, fieldId);
            case 2:
                return onDatePickerChanged((DatePickerModel) object, fieldId);
            case 3:
                return onStartDateChanged((DhsDatePickerBinding) object, fieldId);
            case 4:
                return onSearchStateChanged((DhsSelectableOption) object, fieldId);
            case 5:
                return onEndDateChanged((DhsDatePickerBinding) object, fieldId);
            case 6:
                return onHistoryObservableChanged((RadioObservable) object, fieldId);
            case 7:
                return onSearchViewChanged((SearchViewObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.footerBar.setLifecycleOwner(lifecycleOwner);
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (394 == variableId) {
            setOptions((RadioObservable) variable);
        } else if (23 == variableId) {
            setSearchView((SearchViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadioObservable options = this.options;
        SearchViewObservable searchView = this.searchView;
        DatePickerModel toDate = null;
        int containerVisibility = 0;
        // 0x350 covers a full invalidate, new options, option field 440 and an option change or
        // field 279. Example: field 279 sets 0x10, so the option is re-read and visibility redone,
        // while 0x10 is outside the date masks and both pickers keep their models.
        long selectedFlags = dirtyFlags & 0x350;
        int pickerVisibility;
        if (selectedFlags != 0) {
            DhsSelectableOption selectableOption;
            if (options != null) {
                selectableOption = options.getSelectableOption();
            } else {
                selectableOption = null;
            }
            // Re-registers local field 4 to the option that the options object holds now.
            updateRegistration(4, selectableOption);
            boolean selected;
            if (selectableOption != null) {
                selected = selectableOption.isSelected();
            } else {
                selected = false;
            }
            if (selectedFlags != 0) {
                if (selected) {
                    dirtyFlags |= 0x800 | 0x2000;
                } else {
                    dirtyFlags |= 0x400 | 0x1000;
                }
            }
            // while the option is selected the container is shown and both date pickers are hidden
            containerVisibility = selected ? 0 : 8;
            pickerVisibility = selected ? 8 : 0;
        } else {
            // This value is never applied: the visibility step below uses the same 0x350 mask.
            pickerVisibility = 0;
        }
        DatePickerModel fromDate;
        // 0x282 selects the from date and 0x284 the to date; both include the search view bit 0x80
        // and the invalidate bit 0x200.
        if ((dirtyFlags & 0x286) != 0) {
            if ((dirtyFlags & 0x282) != 0) {
                if (searchView != null) {
                    fromDate = searchView.getFromDate();
                } else {
                    fromDate = null;
                }
                updateRegistration(1, fromDate);
            } else {
                fromDate = null;
            }
            if ((dirtyFlags & 0x284) != 0) {
                if (searchView != null) {
                    toDate = searchView.getToDate();
                }
                // toDate stays null unless the search view supplies one, and registering null
                // drops the previous to-date model.
                updateRegistration(2, toDate);
            }
        } else {
            fromDate = null;
        }

        if ((dirtyFlags & 0x350) != 0) {
            // Both pickers share one visibility value, the opposite of the container's.
            this.searchBar.getRoot().setVisibility(pickerVisibility);
            this.container.setVisibility(containerVisibility);
            this.footerBar.getRoot().setVisibility(pickerVisibility);
        }
        if ((dirtyFlags & 0x284) != 0) {
            // searchBar shows the to date and footerBar the from date.
            this.searchBar.setModel(toDate);
        }
        if ((dirtyFlags & 0x282) != 0) {
            this.footerBar.setModel(fromDate);
        }
        if ((dirtyFlags & 0x240) != 0) {
            // footer receives the whole options observable.
            this.footer.setModel(options);
        }
        // The includes run after their models and visibility are set.
        executeBindingsOn(footer);
        executeBindingsOn(footerBar);
        executeBindingsOn(searchBar);
    }
}
