/*
 * Binds an enrolment summary screen to its view model. Changes from the view model, its yes/no
 * radio model and its correct/incorrect button model each set a bit in mDirtyFlags, and
 * executeBindings later reads only the values whose bits are set and pushes them to the views.
 * Three observer slots are used: 0 for the view model, 1 for its radio model and 2 for its button
 * model, and slots 1 and 2 are re-pointed on each pass that reads those models. Radio selections
 * flow back through an inverse listener into the radio model, and clicks go through handleClick to
 * the view model or the button model.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.EnrolmentSummaryViewModel;
import app.databinding.adapters.BindingAdapters2;
import app.listeners.ClickListener;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class EnrolmentSummaryBindingImpl extends EnrolmentSummaryBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have IDs but no bound values to slots 11 and 12 of the 13-entry
     * array that mapBindings fills; slots 0 to 10 are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_regular_label, 11);
        sViewsWithIds.put(R.id.iv_chevron, 12);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Both listeners are created once in the constructor and attached only on a full rebind (bit
     * 0x10000), so they stay in place when the view model is swapped.
     */
    public final View.OnClickListener casualClickListener;
    public final View.OnClickListener correctIncorrectClickListener;

    /**
     * Runs when the user changes the radio group selection and writes the new value into the
     * current view model's radio model; if either the view model or its radio model is null, the
     * selection is not stored anywhere. It is attached to the group only on a full rebind.
     */
    public InverseBindingListener correctValueListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String correctValue = BindingAdapters2.getSelectedValue(correctRadioGroup);
                    EnrolmentSummaryViewModel viewModel = EnrolmentSummaryBindingImpl.this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        BooleanRadioModel correctModel = viewModel.getCorrect();
                        boolean correctModelJavaLangObjectNull = (correctModel) != (null);
                        if (correctModelJavaLangObjectNull) {
                            correctModel.setValue(correctValue);
                        }
                    }
                }
            };

    /**
     * Bit set of pending updates, always accessed under synchronized(this). 0x1 is the view model
     * itself, 0x2 and 0x4 its radio and button models, 0x8 to 0x200 single view-model properties,
     * 0x400 to 0x2000 radio properties, 0x4000 and 0x8000 button properties, and 0x10000 means
     * rebind everything. The constructor's invalidateAll replaces the starting value.
     */
    public long mDirtyFlags = -1L;

    public EnrolmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 13-slot array from its tagged views and
        // the IDs in sViewsWithIds; the other constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public EnrolmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots (0 to 2) used by updateRegistration and
        // onFieldChange; the casts must follow the superclass constructor's parameter order, and
        // bindings[0] is kept here as the root layout.
        super(bindingComponent, root, 3
                , (Button) bindings[10]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[4]
                , (LinearRadioGroup) bindings[9]
                , (CardView) bindings[6]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
        );
        // Clearing the tags that marked bound views during mapping, then calling setRootTag, ties
        // the root view to this binding.
        this.correctIncorrectButton.setTag(null);
        this.sessionDataLayout.setTag(null);
        this.correctRadioGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.casualLayout.setTag(null);
        this.regularSessionsList.setTag(null);
        this.tvChildnama.setTag(null);
        this.tvCorrect.setTag(null);
        this.tvEnrolmentDetails.setTag(null);
        this.tvHabitualcasual.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        this.casualClickListener = new ClickListener(this, 1);
        this.correctIncorrectClickListener = new ClickListener(this, 2);
        // invalidateAll runs last so the first binding pass finds both click listeners and the
        // inverse listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags instead of OR-ing is enough, because 0x10000 is in every mask
            // tested in executeBindings, so the next pass refreshes every view and also attaches
            // the listeners.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since the layout has no included bindings
        // (sIncludes is null).
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 is the only variable ID this layout accepts; any other ID returns false and changes
        // nothing.
        if (307 == variableId) {
            setViewModel((EnrolmentSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EnrolmentSummaryViewModel ViewModel) {
        // Registering first moves observer slot 0 onto the new view model, so its later
        // notifications arrive through onFieldChange case 0. Bit 0x1 is in every value mask, so a
        // new view model re-reads every bound value, but it does not re-attach the listeners.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which model sent the change and matches the index passed to
        // updateRegistration for it; returning true tells the base binding that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((EnrolmentSummaryViewModel) object, fieldId);
            case 1:
                return onCorrectFieldChange((BooleanRadioModel) object, fieldId);
            case 2:
                return onCorrectIncorrectFieldChange((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelFieldChange(EnrolmentSummaryViewModel object, int fieldId) {
        // fieldId 0 means the whole view model changed and sets the same 0x1 bit as setViewModel.
        // Each other ID sets one bit that gates one read in executeBindings: 178 sets 0x8, which
        // only the enrolmentStatus mask 0x10009 contains. IDs 107 and 108 set 0x2 and 0x4, so they
        // re-read the radio or button model and everything taken from it. Unknown IDs return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 212) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCorrectFieldChange(BooleanRadioModel object, int fieldId) {
        // Handles the radio model registered in slot 1. A whole-object change sets 0x2, so every
        // radio value is re-read. A single property sets one bit: 223 sets 0x800, which passes
        // 0x1ffff, 0x13c03 and 0x10803 but no other radio mask, so only isHidden is read and only
        // the visibility of the radio group and tvCorrect is updated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 541) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCorrectIncorrectFieldChange(ButtonModel object, int fieldId) {
        // Same scheme for the button model in slot 2: 0 sets 0x4 and re-reads both button values,
        // 270 re-reads only the label (0x4000 in mask 0x14005), and 223 only the visibility
        // (0x8000 in mask 0x18005).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrolmentSummaryViewModel viewModel = this.viewModel;

        // These defaults apply when a model is null. The view-model booleans default to false, so
        // the casual, session-data and regular sections go GONE. The hidden flags of the
        // sub-models also default to false, which leaves the radio group, tvCorrect and the button
        // VISIBLE. Strings and lists stay null.
        int viewModelHasRegularSessionsViewGONEViewVISIBLE = 0;
        boolean viewModelHasSessionData = false;
        List correctValues = null;
        int correctCorrectVisibleVISIBLEVISIBILITYGONE = 0;
        int viewModelHasCasualSessionsViewGONEViewVISIBLE = 0;
        int viewModelHasSessionDataViewGONEViewVISIBLE = 0;
        String enrolmentStatus = null;
        boolean viewModelHasCasualSessions = false;
        int correctIncorrectButtonVisibleVISIBLEVISIBILITYGONE = 0;
        String correctLabel = null;
        String viewModelChildName = null;
        String viewModelCasualLabel = null;
        SpannableStringBuilder viewModelEnrolmentDetails = null;
        String correctIncorrectButtonLabel = null;
        boolean viewModelHasRegularSessions = false;
        BooleanRadioModel correct = null;
        boolean correctHidden = false;
        String correctValue = null;
        ButtonModel correctIncorrectButtonModel = null;
        boolean correctIncorrectButtonHidden = false;

        // 0x1ffff covers every bit that can be pending; if none is set, no model is read.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            if ((dirtyFlags & 0x10101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasCasualSessions
                    viewModelHasCasualSessions = viewModel.getHasCasualSessions();
                }
                if ((dirtyFlags & 0x10101L) != 0) {
                    if (viewModelHasCasualSessions) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The view-model flags are positive: true shows the section and false hides it
                // with GONE. The same rule holds for hasSessionData and hasRegularSessions below.
                if (viewModelHasCasualSessions) {
                    viewModelHasCasualSessionsViewGONEViewVISIBLE = View.VISIBLE;
                } else {
                    viewModelHasCasualSessionsViewGONEViewVISIBLE = View.GONE;
                }
            }

            if ((dirtyFlags & 0x13c03L) != 0) {

                if (viewModel != null) {
                    // read viewModel.correct
                    correct = viewModel.getCorrect();
                }
                // Re-pointing slot 1 here keeps the observer on the radio model just read, so
                // replacing the view model's radio model moves the observer to the new one.
                updateRegistration(1, correct);

                // Each sub-read has its own mask, and every such mask contains 0x10000, 0x1 (new
                // view model) and 0x2 (new radio model) plus that property's bit; here 0x10403
                // adds 0x400 for the label.
                if ((dirtyFlags & 0x10403L) != 0) {

                    if (correct != null) {
                        // read viewModel.correct.label
                        correctLabel = correct.getLabel();
                    }
                }
                if ((dirtyFlags & 0x12003L) != 0) {

                    if (correct != null) {
                        // read viewModel.correct.values
                        correctValues = correct.getValues();
                    }
                }
                if ((dirtyFlags & 0x10803L) != 0) {

                    if (correct != null) {
                        // read viewModel.correct.hidden
                        correctHidden = correct.isHidden();
                    }
                    if ((dirtyFlags & 0x10803L) != 0) {
                        if (correctHidden) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    // hidden is inverted here: true gives GONE and false gives VISIBLE, and the
                    // same value later drives both the radio group and tvCorrect.
                    if (correctHidden) {
                        correctCorrectVisibleVISIBLEVISIBILITYGONE = View.GONE;
                    } else {
                        correctCorrectVisibleVISIBLEVISIBILITYGONE = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x11003L) != 0) {

                    if (correct != null) {
                        // read viewModel.correct.value
                        correctValue = correct.getValue();
                    }
                }
            }

            if ((dirtyFlags & 0x10009L) != 0) {


                if (viewModel != null) {
                    // read viewModel.enrolmentStatus
                    enrolmentStatus = viewModel.getEnrolmentStatus();
                }
            }

            if ((dirtyFlags & 0x10041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSessionData
                    viewModelHasSessionData = viewModel.getHasSessionData();
                }
                if ((dirtyFlags & 0x10041L) != 0) {
                    if (viewModelHasSessionData) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if (viewModelHasSessionData) {
                    viewModelHasSessionDataViewGONEViewVISIBLE = View.VISIBLE;
                } else {
                    viewModelHasSessionDataViewGONEViewVISIBLE = View.GONE;
                }
            }

            if ((dirtyFlags & 0x10011L) != 0) {


                if (viewModel != null) {
                    // read viewModel.childName
                    viewModelChildName = viewModel.getChildName();
                }
            }

            if ((dirtyFlags & 0x10081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasRegularSessions
                    viewModelHasRegularSessions = viewModel.getHasRegularSessions();
                }
                if ((dirtyFlags & 0x10081L) != 0) {
                    if (viewModelHasRegularSessions) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if (viewModelHasRegularSessions) {
                    viewModelHasRegularSessionsViewGONEViewVISIBLE = View.VISIBLE;
                } else {
                    viewModelHasRegularSessionsViewGONEViewVISIBLE = View.GONE;
                }
            }

            if ((dirtyFlags & 0x1c005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.correctIncorrectButton
                    correctIncorrectButtonModel = viewModel.getCorrectIncorrectButton();
                }
                // Slot 2 is re-pointed the same way, so a replaced button model is observed from
                // this pass on.
                updateRegistration(2, correctIncorrectButtonModel);

                if ((dirtyFlags & 0x18005L) != 0) {

                    if (correctIncorrectButtonModel != null) {
                        // read viewModel.correctIncorrectButton.hidden
                        correctIncorrectButtonHidden = correctIncorrectButtonModel.isHidden();
                    }
                    if ((dirtyFlags & 0x18005L) != 0) {
                        if (correctIncorrectButtonHidden) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if (correctIncorrectButtonHidden) {
                        correctIncorrectButtonVisibleVISIBLEVISIBILITYGONE = View.GONE;
                    } else {
                        correctIncorrectButtonVisibleVISIBLEVISIBILITYGONE = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x14005L) != 0) {

                    if (correctIncorrectButtonModel != null) {
                        // read viewModel.correctIncorrectButton.label
                        correctIncorrectButtonLabel = correctIncorrectButtonModel.getLabel();
                    }
                }
            }

            if ((dirtyFlags & 0x10021L) != 0) {


                if (viewModel != null) {
                    // read viewModel.enrolmentDetails
                    viewModelEnrolmentDetails = viewModel.getEnrolmentDetails();
                }
            }

            if ((dirtyFlags & 0x10201L) != 0) {


                if (viewModel != null) {
                    // read viewModel.casualLabel
                    viewModelCasualLabel = viewModel.getCasualLabel();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {

            // Runs only on a full rebind, which the constructor's invalidateAll triggers; the
            // inverse listener attached here is what carries radio selections back into the model.
            this.correctIncorrectButton.setOnClickListener(correctIncorrectClickListener);
            BindingAdapters2.setSelectedValueListener(this.correctRadioGroup, correctValueListener);
            this.casualLayout.setOnClickListener(casualClickListener);
        }
        // Each view write uses the same mask as the read that feeds it, so a view is touched only
        // when its source value may have changed.
        if ((dirtyFlags & 0x14005L) != 0) {

            TextViewBindingAdapter.setText(this.correctIncorrectButton, correctIncorrectButtonLabel);
        }
        if ((dirtyFlags & 0x18005L) != 0) {

            this.correctIncorrectButton.setVisibility(correctIncorrectButtonVisibleVISIBLEVISIBILITYGONE);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            this.sessionDataLayout.setVisibility(viewModelHasSessionDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10803L) != 0) {

            this.correctRadioGroup.setVisibility(correctCorrectVisibleVISIBLEVISIBILITYGONE);
            this.tvCorrect.setVisibility(correctCorrectVisibleVISIBLEVISIBILITYGONE);
        }
        if ((dirtyFlags & 0x11003L) != 0) {

            BindingAdapters2.setSelectedValue(this.correctRadioGroup, correctValue);
        }
        if ((dirtyFlags & 0x12003L) != 0) {

            // In a pass where both change, the selected value is applied before the list of
            // values; keep this order in mind when changing how the group applies a selection.
            this.correctRadioGroup.setValues(correctValues);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            this.casualLayout.setVisibility(viewModelHasCasualSessionsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            this.regularSessionsList.setVisibility(viewModelHasRegularSessionsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            TextViewBindingAdapter.setText(this.tvChildnama, viewModelChildName);
        }
        if ((dirtyFlags & 0x10403L) != 0) {

            TextViewBindingAdapter.setText(this.tvCorrect, correctLabel);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            TextViewBindingAdapter.setText(this.tvEnrolmentDetails, viewModelEnrolmentDetails);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            TextViewBindingAdapter.setText(this.tvHabitualcasual, viewModelCasualLabel);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            TextViewBindingAdapter.setText(this.tvStatus, enrolmentStatus);
        }
    }

    // 1: casual card, 2: correct/incorrect button
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Forwards to the view model held at click time; with no view model the click does
                // nothing.
                EnrolmentSummaryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.casualOnClick();
                }
                break;
            }
            case 2: {
                // The button model is fetched at click time rather than taken from the last bind,
                // so the click reaches whatever model the view model holds now; a null view model
                // or button model drops the click.
                EnrolmentSummaryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ButtonModel correctIncorrectButtonModel = viewModel.getCorrectIncorrectButton();
                    if (correctIncorrectButtonModel != null) {
                        correctIncorrectButtonModel.onClick();
                    }
                }
                break;
            }
        }
    }
}
