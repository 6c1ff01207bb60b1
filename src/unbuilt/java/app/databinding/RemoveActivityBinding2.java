/*
 * Binds a RemoveActivityViewModel to a form with two TextViews and a date input. The view model's
 * heading fills text2, and its endDate DatePickerModel supplies the label, hint, value, error,
 * hidden state and disabled state for text1, inputLayout and inputEdit. Two observable slots are
 * chained: slot 0 listens to the view model, and slot 1 listens to whichever endDate the view
 * model currently returns, re-registered on each pass that reads it. A click on inputEdit goes
 * through BindingClickListener to _internalCallbackOnClick, which opens the end date's picker.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ErrorBindingAdapter;
import app.callback.BindingClickListener;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.RemoveActivityViewModel;

public class RemoveActivityBinding2 extends RemoveActivityBinding implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public RemoveActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views, with index 0 being the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RemoveActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its endDate.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.inputEdit.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // By this point mCallback1 exists, so the first pass, which carries 0x200, can attach it
        // to inputEdit. Source id 1 is passed back to _internalCallbackOnClick on each click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the refresh bit and is part of every mask in executeBindings; it is
                // also the only bit that attaches the click listener.
                mDirtyFlags = 0x200L;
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
            if (307 == variableId) {
                setViewModel((RemoveActivityViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable RemoveActivityViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model; the end-date listener in slot 1 moves
        // on the next pass, when endDate is read again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes changes from the view model and slot 1 changes from the current end date;
        // other slots return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((RemoveActivityViewModel) object, fieldId);
            case 1 :
                return onEndDateChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(RemoveActivityViewModel ViewModel, int fieldId) {
        // fieldId 0 treats the whole view model as changed. A heading change sets 0x4 and
        // refreshes only text2. An endDate change sets 0x2, which re-reads the end date,
        // re-registers slot 1 and rebinds every end-date view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // heading
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // endDate
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEndDateChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel EndDate, int fieldId) {
        // fieldId 0 on the end date sets the same 0x2 bit as replacing it, so all its derived
        // views refresh. Each named property sets only its own bit, so only its view is touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // label
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hint
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // hidden
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // error
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // disabled
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // value
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
        java.lang.String endDateError = null;
        java.lang.String endDateValue = null;
        boolean endDateDisabled = false;
        boolean endDateHidden = false;
        int endDateHiddenViewGONEViewVISIBLE = 0;
        java.lang.String endDateHint = null;
        java.lang.String viewModelHeading = null;
        java.lang.String endDateLabel = null;
        RemoveActivityViewModel viewModel = mViewModel;
        DatePickerModel endDate = null;

        // 0x3ff covers the ten input bits 0x1 to 0x200. Each end-date mask is 0x203 (view model,
        // end date, refresh) plus one property bit. For example, a hint change sets 0x10, which
        // matches 0x3fb and 0x213 but no other property mask, so the end date is re-read and only
        // inputLayout's hint is set again.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x205L) != 0) {

                    if (viewModel != null) {
                        viewModelHeading = viewModel.getHeading();
                    }
            }
            if ((dirtyFlags & 0x3fbL) != 0) {

                    if (viewModel != null) {
                        endDate = viewModel.getEndDate();
                    }
                    // Re-registering on every read keeps slot 1 attached to the end date the view
                    // model returns now; when endDate is null the listener is dropped.
                    updateRegistration(1, endDate);


                    if ((dirtyFlags & 0x223L) != 0) {
                        if (endDate != null) {
                            // With no end date, hidden and disabled stay false and the strings
                            // stay null, so the field is shown and enabled with null texts.
                            endDateHidden = endDate.isHidden();
                        }
                        if((dirtyFlags & 0x223L) != 0) {
                            if(endDateHidden) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // Example: hidden true makes the whole inputLayout GONE; false, or a null
                        // end date, makes it VISIBLE.
                        endDateHiddenViewGONEViewVISIBLE = ((endDateHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }


                    if ((dirtyFlags & 0x303L) != 0) {
                        if (endDate != null) {
                            endDateValue = endDate.getValue();
                        }
                    }

                    if ((dirtyFlags & 0x283L) != 0) {
                        if (endDate != null) {
                            endDateDisabled = endDate.isDisabled();
                        }
                    }

                    if ((dirtyFlags & 0x213L) != 0) {
                        if (endDate != null) {
                            endDateHint = endDate.getHint();
                        }
                    }

                    if ((dirtyFlags & 0x20bL) != 0) {
                        if (endDate != null) {
                            endDateLabel = endDate.getLabel();
                        }
                    }

                    if ((dirtyFlags & 0x243L) != 0) {
                        if (endDate != null) {
                            endDateError = endDate.getError();
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x283L) != 0) {
            // The value is negated because the model says disabled while the view takes enabled; a
            // null end date leaves endDateDisabled false, so the input is enabled.
            this.inputEdit.setEnabled(!endDateDisabled);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on refresh passes, since the listener object never changes.
            this.inputEdit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, endDateValue);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            this.inputLayout.setHint(endDateHint);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            this.inputLayout.setVisibility(endDateHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            ErrorBindingAdapter.setError(this.inputLayout, endDateError);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, endDateLabel);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, viewModelHeading);
        }
    }

    /**
     * Reads mViewModel at click time, so it uses whatever view model is set then. sourceId is not
     * checked, as mCallback1 is the only listener here. Nothing happens if the view model or its
     * endDate is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.endDate
        DatePickerModel viewModelEndDate = null;
        RemoveActivityViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelEndDate = viewModel.getEndDate();

            if (viewModelEndDate != null) {
                viewModelEndDate.showDatePicker();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.endDate
        flag 2 (0x4L): viewModel.heading
        flag 3 (0x8L): endDate.label
        flag 4 (0x10L): endDate.hint
        flag 5 (0x20L): endDate.hidden
        flag 6 (0x40L): endDate.error
        flag 7 (0x80L): endDate.disabled
        flag 8 (0x100L): endDate.value
        flag 9 (0x200L): null
        flag 10 (0x400L): endDate.hidden ? View.GONE : View.VISIBLE
        flag 11 (0x800L): endDate.hidden ? View.GONE : View.VISIBLE
    flag mapping end*/
}
