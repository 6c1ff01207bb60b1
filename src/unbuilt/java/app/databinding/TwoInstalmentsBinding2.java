/*
 * Binds a two-instalments form to a TwoInstalmentsPresentationModel: a root LinearLayout that
 * calls refreshAdvances on click, a DateQuestion fed by nine LiveData values from the model, and
 * an included adv_text_field_item binding given the amount view model and commit options. Each
 * LiveData is registered on its own observed slot, 0 to 8, so a new value returns through
 * onFieldChange to one observe method that sets one dirty bit. executeBindings snapshots the bits,
 * fetches again and re-registers only the LiveData whose mask overlaps them, pushes values into
 * the DateQuestion through DateQuestionBindingAdapters, and runs the included binding last.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.attributes.datequestion.OnDateChangedListener;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.DateQuestion;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.TwoInstalmentsPresentationModel;

import java.util.Date;

public class TwoInstalmentsBinding2 extends app.databinding.TwoInstalmentsBinding implements listeners.BindingClickListener.ClickCallbackOwner {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts sized for the three bound entries; the entry for the root at index 0
        // marks index 2 as an included adv_text_field_item, so that slot holds a binding object,
        // which the constructor casts to AdvEditTextBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"adv_text_field_item"},
            new int[] {2},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.adv_text_field_item});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final au.gov.welsarix.elvinor.expressplus.libs.common.views.DateQuestion mboundView1;
    public final AdvEditTextBinding mboundView2;
    // listeners
    public final android.view.View.OnClickListener mClickCallback;

    public TwoInstalmentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bound entries: the root, the DateQuestion at index 1 and the included binding at
        // index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TwoInstalmentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed slots, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 9
            );
        this.mboundView2 = (AdvEditTextBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (au.gov.welsarix.elvinor.expressplus.libs.common.views.DateQuestion) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask, so the next pass reads every value, sets every
                // listener and attaches the click callback; the included binding keeps its own
                // flags, so it is invalidated separately.
                mDirtyFlags = 0x400L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it at its end.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 307 is the only one accepted; any other id returns false to tell the caller
        // it was not set.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.TwoInstalmentsPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.TwoInstalmentsPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            // Bit 0x200 is also in every mask except the click one, so a new model causes all nine
            // LiveData to be fetched and re-registered and every model listener to be reset; only
            // the root click callback, tied to 0x400 alone, is left alone.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding's LiveData observation uses the same lifecycle owner
        // as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings; a slot outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return observeStartDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return observeFirstText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return observeSecondText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return observeEndDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 4 :
                return observeHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return observeMinDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 6 :
                return observeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return observeErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return observeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each observe method follows this pattern: field id 0 sets the bit for its slot, here 0x1,
     * and returns true; any other id returns false.
     */
    public final boolean observeStartDate(androidx.lifecycle.LiveData<java.util.Date> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeFirstText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeSecondText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeEndDate(androidx.lifecycle.LiveData<java.util.Date> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeHintText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeMinDate(androidx.lifecycle.LiveData<java.util.Date> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeErrorText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeCount(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        // Bit 0x100 for count; executeBindings joins it with the model and full-rebind bits,
        // giving mask 0x700.
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so LiveData updates during the pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TwoInstalmentsPresentationModel presentationModel = mPresentationModel;
        Date presentationModelStartDateGetValue = null;
        String presentationModelFirstTextGetValue = null;
        String presentationModelSecondTextGetValue = null;
        Date presentationModelEndDateGetValue = null;
        String presentationModelHintTextGetValue = null;
        EditTextBinder.EditTextOptions presentationModelCreateAmountCommitListener = null;
        AdvEditTextViewModel presentationModelAmountViewModel = null;
        OnDateChangedListener presentationModelDateChangedListener = null;
        DateQuestion.OnDatePickerClickListener presentationModelDatePickerClickListener = null;
        Date presentationModelMinDateGetValue = null;
        Boolean presentationModelEnabledGetValue = null;
        String presentationModelErrorTextGetValue = null;
        Integer presentationModelCountGetValue = null;

        // 0x7ff covers all eleven bits, so any change enters; each inner block then tests its own
        // bit plus 0x600, the model and full-rebind bits.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Example: a new start date sets 0x1; 0x1 & 0x601 is nonzero, so only this block
            // fetches startDate, re-registers slot 0 and later reaches setDate, while every other
            // block and setter is skipped.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Date> presentationModelStartDate = null;
                if (presentationModel != null) {
                    // read presentationModel.startDate
                    presentationModelStartDate = presentationModel.getStartDate();
                }
                // Registering the LiveData just fetched moves slot 0 to the current model's
                // object; with a null model, null is registered and the date value stays null.
                updateLiveDataRegistration(0, presentationModelStartDate);
                if (presentationModelStartDate != null) {
                    presentationModelStartDateGetValue = presentationModelStartDate.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> presentationModelFirstText = null;
                if (presentationModel != null) {
                    // read presentationModel.firstText
                    presentationModelFirstText = presentationModel.getFirstText();
                }
                updateLiveDataRegistration(1, presentationModelFirstText);
                if (presentationModelFirstText != null) {
                    presentationModelFirstTextGetValue = presentationModelFirstText.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<String> presentationModelSecondText = null;
                if (presentationModel != null) {
                    // read presentationModel.secondText
                    presentationModelSecondText = presentationModel.getSecondText();
                }
                updateLiveDataRegistration(2, presentationModelSecondText);
                if (presentationModelSecondText != null) {
                    presentationModelSecondTextGetValue = presentationModelSecondText.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Date> presentationModelEndDate = null;
                if (presentationModel != null) {
                    // read presentationModel.endDate
                    presentationModelEndDate = presentationModel.getEndDate();
                }
                updateLiveDataRegistration(3, presentationModelEndDate);
                if (presentationModelEndDate != null) {
                    presentationModelEndDateGetValue = presentationModelEndDate.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> presentationModelHintText = null;
                if (presentationModel != null) {
                    // read presentationModel.hintText
                    presentationModelHintText = presentationModel.getHintText();
                }
                updateLiveDataRegistration(4, presentationModelHintText);
                if (presentationModelHintText != null) {
                    presentationModelHintTextGetValue = presentationModelHintText.getValue();
                }
            }
            // These four values are not LiveData, so they are refreshed only when the model
            // changes or a full rebind runs; createAmountCommitListener is called again on each
            // such pass.
            if ((dirtyFlags & 0x600L) != 0) {
                if (presentationModel != null) {
                    presentationModelCreateAmountCommitListener = presentationModel.createAmountCommitListener();
                    presentationModelAmountViewModel = presentationModel.getAmountViewModel();
                    presentationModelDateChangedListener = presentationModel.getDateChangedListener();
                    presentationModelDatePickerClickListener = presentationModel.getDatePickerClickListener();
                }
            }
            // Same shape as the startDate block: fetch, re-register on slot 5, read the value; a
            // null model or null LiveData leaves the value null.
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Date> presentationModelMinDate = null;
                if (presentationModel != null) {
                    // read presentationModel.minDate
                    presentationModelMinDate = presentationModel.getMinDate();
                }
                updateLiveDataRegistration(5, presentationModelMinDate);
                if (presentationModelMinDate != null) {
                    presentationModelMinDateGetValue = presentationModelMinDate.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<Boolean> presentationModelEnabled = null;
                if (presentationModel != null) {
                    // read presentationModel.enabled
                    presentationModelEnabled = presentationModel.getEnabled();
                }
                updateLiveDataRegistration(6, presentationModelEnabled);
                if (presentationModelEnabled != null) {
                    presentationModelEnabledGetValue = presentationModelEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> presentationModelErrorText = null;
                if (presentationModel != null) {
                    // read presentationModel.errorText
                    presentationModelErrorText = presentationModel.getErrorText();
                }
                updateLiveDataRegistration(7, presentationModelErrorText);
                if (presentationModelErrorText != null) {
                    presentationModelErrorTextGetValue = presentationModelErrorText.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Integer> presentationModelCount = null;
                if (presentationModel != null) {
                    // read presentationModel.count
                    presentationModelCount = presentationModel.getCount();
                }
                updateLiveDataRegistration(8, presentationModelCount);
                if (presentationModelCount != null) {
                    presentationModelCountGetValue = presentationModelCount.getValue();
                }
            }
        }
        // The included binding gets its model and options here, before executeBindingsOn at the
        // end, so it binds with the values just set.
        if ((dirtyFlags & 0x600L) != 0) {
                this.mboundView2.setEditTextModel(presentationModelAmountViewModel);
                this.mboundView2.setEditTextOptions(presentationModelCreateAmountCommitListener);
                // The date-changed and date-picker-click listeners come from the model, so they
                // are reset only with the model.
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setOnDateChangedListener(this.mboundView1, presentationModelDateChangedListener);
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setOnDatePickerClickListener(this.mboundView1, presentationModelDatePickerClickListener);
        }
        // Only a full rebind attaches the click callback; onClick reads the model at click time,
        // so a model change needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
                this.mboundView0.setOnClickListener(mClickCallback);
        }
        // The hint text LiveData feeds the DateQuestion's date format, and the second text below
        // feeds its text.
        if ((dirtyFlags & 0x610L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setDateFormat(this.mboundView1, presentationModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setText(this.mboundView1, presentationModelSecondTextGetValue);
        }
        // The start date becomes the DateQuestion's date; further down, minDate and endDate go to
        // setMinDate and setMaxDate.
        if ((dirtyFlags & 0x601L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setDate(this.mboundView1, presentationModelStartDateGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setError(this.mboundView1, presentationModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setMinDate(this.mboundView1, presentationModelMinDateGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setMaxDate(this.mboundView1, presentationModelEndDateGetValue);
        }
        // firstText is applied as the label.
        if ((dirtyFlags & 0x602L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setLabel(this.mboundView1, presentationModelFirstTextGetValue);
        }
        // count, an Integer that may be null, is passed to setBackgroundResource, and enabled
        // below to setDateVisible.
        if ((dirtyFlags & 0x700L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setBackgroundResource(this.mboundView1, presentationModelCountGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setDateVisible(this.mboundView1, presentationModelEnabledGetValue);
        }
        // Runs the included binding's pending pass last, after it has received its model and
        // options above.
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Calls refreshAdvances on the model current at click time; with no model set the click
        // does nothing, and sourceId is ignored.
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.TwoInstalmentsPresentationModel presentationModel = mPresentationModel;
        // presentationModel != null
        boolean presentationModelJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.TwoInstalmentsPresentationModel presentationModel1 = null;



        presentationModelJavaLangObjectNull = (presentationModel) != (null);
        if (presentationModelJavaLangObjectNull) {


            presentationModel1 = presentationModel;
            presentationModel1.refreshAdvances();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startDate
        flag 1 (0x2L): firstText
        flag 2 (0x4L): secondText
        flag 3 (0x8L): endDate
        flag 4 (0x10L): hintText
        flag 5 (0x20L): minDate
        flag 6 (0x40L): enabled
        flag 7 (0x80L): errorText
        flag 8 (0x100L): count
        flag 9 (0x200L): presentationModel
        flag 10 (0x400L): null
    flag mapping end*/
}
