/*
 * Binds a circumstance name and a start/end date pair to two labelled date inputs. setViewModel
 * and change callbacks from the view model and both DatePickerModels set bits in dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits and refreshes only the
 * views whose masks match. The end date drives firstInput, firstLayout and secondLabel, the start
 * date drives secondInput, secondLayout and thirdLabel, and the circumstance name fills
 * firstLabel; clicking an input calls showPicker on its date model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ErrorBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.CircumstanceDetailsViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CircumstanceDetailsBinding2 extends CircumstanceDetailsBinding implements GeneratedListeners.BindingClickListener.ClickCallbackOwner {

    public final ConstraintLayout rootLayout;
    /**
     * Both listeners route back to handleClick: endDateListener carries click id 1... no, id 2,
     * and startDateListener carries click id 1.
     */
    public final View.OnClickListener endDateListener;
    public final View.OnClickListener startDateListener;

    /**
     * 0x1 is the view model, 0x2 and 0x4 the start and end date objects, 0x8 the name, 0x10 to
     * 0x100 start-date properties, 0x200 to 0x2000 end-date properties, and 0x4000 a full refresh.
     * The initial -1 is replaced by 0x4000 in the constructor.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public CircumstanceDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects eight views from the layout into an array; there are no includes
        // and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public CircumstanceDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, matching the onFieldChange switch: slot 0 is the view
        // model, 1 the start date and 2 the end date. Array slots 1 to 7 become the inputs,
        // layouts and labels held by the parent.
        super(bindingComponent, root, 3, (TextInputEditText) bindings[7], (TextInputEditText) bindings[4], (TextInputLayout) bindings[6], (TextInputLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared; setRootTag then attaches this binding to the root.
        rootLayout.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        firstLayout.setTag(null);
        secondLayout.setTag(null);
        secondLabel.setTag(null);
        thirdLabel.setTag(null);

        firstLabel.setTag(null);
        setRootTag(root);
        endDateListener = new GeneratedListeners.BindingClickListener(this, 2);
        startDateListener = new GeneratedListeners.BindingClickListener(this, 1);
        // Sets the 0x4000 bit and schedules the first pass, which fills every view and attaches
        // the click listeners.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CircumstanceDetailsViewModel viewModelStartDateVisible = this.viewModel;

        DatePickerModel startDate = null;
        boolean startDateVisibleVisible = false;
        DatePickerModel endDate = null;
        boolean endDateVisibleVisible = false;

        String startDateString = null;
        String endDateString = null;

        String startDateError = null;
        String endDateError = null;

        String startDateInputHint = null;
        String endDateInputHint = null;

        String startDateDescription = null;
        String endDateDescription = null;

        String firstLabelString = null;

        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x41f3 joins 0x4000, 0x1, 0x2 and every start-date property bit, so any of them
            // re-fetches the start date. updateRegistration(1, ...) moves observation to the
            // current object, so its later changes arrive through onFieldChange slot 1.
            if ((dirtyFlags & 0x41f3L) != 0) {
                startDate = viewModelStartDateVisible != null ? viewModelStartDateVisible.getStartDate() : null;
                updateRegistration(1, startDate);

                // Each inner mask is 0x4000 | 0x1 | 0x2 plus one property bit. Example: the start
                // date reports field 181, setting 0x40. Both 0x41f3 and 0x4043 match and the
                // others do not, so only the error is read, and only secondLayout's error is
                // updated below.
                if ((dirtyFlags & 0x4043L) != 0) {
                    startDateError = startDate != null ? startDate.getError() : null;
                }

                if ((dirtyFlags & 0x4103L) != 0) {
                    startDateString = startDate != null ? startDate.getValue() : null;
                }

                if ((dirtyFlags & 0x4083L) != 0) {
                    // The result is the negation of visible(), with a null start date giving true;
                    // it feeds secondInput.setEnabled.
                    startDateVisibleVisible = !(startDate != null ? startDate.visible() : false);
                }

                if ((dirtyFlags & 0x4023L) != 0) {
                    startDateInputHint = startDate != null ? startDate.inputHint() : null;
                }

                if ((dirtyFlags & 0x4013L) != 0) {
                    startDateDescription = startDate != null ? startDate.getLabel() : null;
                }
            }
            // 0x4009 matches a whole view-model change, a change reported with id 89, or a full
            // refresh.
            if ((dirtyFlags & 0x4009L) != 0) {
                firstLabelString = viewModelStartDateVisible != null ? viewModelStartDateVisible.getCircumstanceName() : null;
            }

            // The end date uses the same pattern in slot 2: 0x7e05 joins 0x4000, 0x1, 0x4 and the
            // end-date bits 0x200 to 0x2000.
            if ((dirtyFlags & 0x7e05L) != 0) {
                endDate = viewModelStartDateVisible != null ? viewModelStartDateVisible.getEndDate() : null;
                updateRegistration(2, endDate);

                if ((dirtyFlags & 0x6005L) != 0) {
                    endDateString = endDate != null ? endDate.getValue() : null;
                }


                if ((dirtyFlags & 0x5005L) != 0) {
                    endDateVisibleVisible = !(endDate != null ? endDate.visible() : false);
                }

                if ((dirtyFlags & 0x4205L) != 0) {
                    endDateDescription = endDate != null ? endDate.getLabel() : null;
                }

                if ((dirtyFlags & 0x4805L) != 0) {
                    endDateError = endDate != null ? endDate.getError() : null;
                }

                if ((dirtyFlags & 0x4405L) != 0) {
                    endDateInputHint = endDate != null ? endDate.inputHint() : null;
                }
            }
        }


        // Views are written only after every value is computed. A null view model or date leaves
        // the locals at null or false, and those values are what reach the views.
        if ((dirtyFlags & 0x5005L) != 0) {
            this.firstInput.setEnabled(endDateVisibleVisible);
        }


        // The final listeners are attached only on a full refresh. firstInput opens the end-date
        // picker and secondInput the start-date picker.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.firstInput.setOnClickListener(endDateListener);
            this.secondInput.setOnClickListener(startDateListener);
        }
        if ((dirtyFlags & 0x6005L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, endDateString);
        }


        if ((dirtyFlags & 0x4083L) != 0) {
            this.secondInput.setEnabled(startDateVisibleVisible);
        }
        if ((dirtyFlags & 0x4103L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, startDateString);
        }


        if ((dirtyFlags & 0x4405L) != 0) {
            this.firstLayout.setHint(endDateInputHint);
        }


        if ((dirtyFlags & 0x4805L) != 0) {
            ErrorBindingAdapter.setError(this.firstLayout, endDateError);
        }


        if ((dirtyFlags & 0x4023L) != 0) {
            this.secondLayout.setHint(startDateInputHint);
        }

        if ((dirtyFlags & 0x4043L) != 0) {
            ErrorBindingAdapter.setError(this.secondLayout, startDateError);
        }

        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstLabelString);
        }


        if ((dirtyFlags & 0x4205L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, endDateDescription);
        }

        if ((dirtyFlags & 0x4013L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, startDateDescription);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Pending bits are replaced by 0x4000, which every
            // mask in executeBindings contains, so the next pass rewrites all views.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false, so
        // nothing is marked.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CircumstanceDetailsViewModel) object, fieldId);
            case 1:
                return onChangeStartDate((DatePickerModel) object, fieldId);
            case 2:
                return onChangeEndDate((DatePickerModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(CircumstanceDetailsViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, which every mask contains. The
        // other ids mark just the name (0x8), the start date (0x2) or the end date (0x4). Only a
        // true result leads ViewDataBinding to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 89: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 467: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 172: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStartDate(DatePickerModel StartDate, int fieldId) {
        // A whole start-date change sets 0x2, the same bit as the view model swapping its start
        // date, so every start-date value is re-read. Single property ids set one bit each, from
        // 0x10 to 0x100.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 375: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 396: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 539: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEndDate(DatePickerModel EndDate, int fieldId) {
        // Mirrors onChangeStartDate with the end-date bits: 0x4 for a whole change and 0x200 to
        // 0x2000 for single properties.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 375: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 396: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 539: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable CircumstanceDetailsViewModel viewModel) {
        // Registration comes first, so the new model rather than the old one is observed; 0x1 then
        // forces every view to refresh on the next pass.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (307 == variableId) {
            setViewModel((CircumstanceDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int clickId, View view) {
        // Click ids match the listeners built in the constructor; a null view model or date makes
        // the click do nothing.
        switch (clickId) {
            case 1: {
                // viewModel != null
                boolean viewModelStartDateJavaLangObjectNull = (viewModel) != (null);
                if (viewModelStartDateJavaLangObjectNull) {
                    DatePickerModel startDate = viewModel.getStartDate();
                    // startDate != null
                    boolean viewModelStartDateStartDateJavaLangObjectNull = (startDate) != (null);
                    if (viewModelStartDateStartDateJavaLangObjectNull) {
                        startDate.showPicker();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelStartDateJavaLangObjectNull = (viewModel) != (null);
                if (viewModelStartDateJavaLangObjectNull) {
                    DatePickerModel endDate = viewModel.getEndDate();
                    // endDate != null
                    boolean viewModelStartDateEndDateJavaLangObjectNull = (endDate) != (null);
                    if (viewModelStartDateEndDateJavaLangObjectNull) {
                        endDate.showPicker();
                    }
                }
                break;
            }
        }
    }
}
