/*
 * Binds a pay-details screen's views to a PayDetailsViewObservable. A description LiveData feeds
 * the pay description text, a DatePickerModel is passed to the included date-picker binding, and a
 * TextFieldModel drives the amount input, its layout and a status label. Change callbacks from
 * registered observables only set bits in mDirtyFlags. executeBindings later takes and clears
 * those bits, reads only the values whose bits are set, pushes them into the views and then runs
 * the two included bindings. Clicks on the date label reach the observable through handleClick,
 * and bit 0x4000 marks a full refresh and is part of every mask.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ContentBindingAdapter;
import app.adapters.ErrorBindingAdapter;
import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.paydetails.PayDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputLayout;

public class PayDetailsBinding4 extends PayDetailsBinding3 implements ClickListener.ClickHandler {

    /**
     * Describes the included layouts. Slot 6 includes the date picker layout with its binding in
     * slot 8, and slot 7 includes the next/cancel buttons with their binding in slot 9. It is
     * filled by the static block and read by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound values to binding slots, here 10 and 11, so mapBindings
     * returns those views too.
     */
    public static final SparseIntArray sViewIds;
    // bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = -1;
    /**
     * Binding of the next/cancel buttons included in buttonsContainer. It receives the view
     * observable, and this binding forwards its pending-binding checks, invalidation and lifecycle
     * owner to it.
     */
    public final NextCancelButtonsBinding nextCancelButtons;
    public final FrameLayout buttonsContainer;
    // callback
    public final View.OnClickListener pickerClickListener;

    /**
     * mapBindings collects the 12 views of the inflated layout, including the included bindings
     * and the id-only views, into an array indexed by slot and hands it to the array constructor.
     */
    public PayDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }

    public PayDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of local observable field ids this binding uses, matching
        // cases 0 to 3 in onFieldChange. The slot indices in the casts must match sIncludes,
        // sViewIds and the layout's tags, or a field gets the wrong view.
        super(bindingComponent, root, 4
                , (AmountInputBinding) bindings[8]
                , (FrameLayout) bindings[6]
                , (DhsMessageBox) bindings[10]
                , (ScrollView) bindings[0]
                , (DhsTextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (TextView) bindings[11]
                , (DhsTextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // Registering an included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        // Clearing a view's tag removes the marker mapBindings used to find that view.
        this.overlayLayout.setTag(null);
        this.buttonsContainer = (FrameLayout) bindings[7];
        this.buttonsContainer.setTag(null);
        this.nextCancelButtons = (NextCancelButtonsBinding) bindings[9];
        setContainedBinding(this.nextCancelButtons);
        this.scrollView.setTag(null);
        this.amountInput.setTag(null);
        this.amountInputLayout.setTag(null);
        this.payDescription.setTag(null);
        this.dateLabel.setTag(null);
        this.statusLabel.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        pickerClickListener = new ClickListener(this, 1);
        // The field initialiser left every bit of mDirtyFlags set. invalidateAll narrows it to the
        // full-refresh bit 0x4000 and schedules the first pass that fills every view.
        invalidateAll();
    }
    static {
        // The count 12 must equal the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6, 
            new String[] {"dhs_date_picker"},
            new int[] {8},
            new int[] {R.layout.dhs_date_picker});
        sIncludes.setIncludes(7, 
            new String[] {"rei_view_next_cancel_buttons"},
            new int[] {9},
            new int[] {R.layout.rei_view_next_cancel_buttons});
        sViewIds = new SparseIntArray();
        // The message box and the amount label have ids but no bound values, so they are reached
        // only through these slots.
        sViewIds.put(R.id.message_box, 10);
        sViewIds.put(R.id.tv_amount_paid_label, 11);
    }

    /**
     * Stores the observable and raises bit 0x10, which every amount, description and picker mask
     * includes, so all values are re-read on the next pass. The observable itself is not
     * registered here; only the LiveData and models it returns are registered, inside
     * executeBindings.
     */
    @Override
    public void setViewObservable(PayDetailsViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners of this binding about id 307, the id setVariable routes
        // here, then schedules a rebind.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Reports pending work when any own dirty bit is set or either included binding has pending
     * work, so forcing pending bindings covers the children too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning instead of OR-ing is enough because 0x4000 is part of every mask in
     * executeBindings. The included bindings are invalidated as well so they refresh on the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        this.toolbarBinding.invalidateAll();
        this.nextCancelButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the id given at registration:
     * 0 for the description LiveData, 2 for the date picker model and 3 for the amount model.
     * Returning true means the change was taken.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextDataChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onDatePickerBindingChanged((AmountInputBinding) object, fieldId);
            case 2 :
                return onDatePickerModelChanged((DatePickerModel) object, fieldId);
            case 3 :
                return onTextFieldModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) sets a bit, 0x2. Other field ids return false.
     */
    public final boolean onDatePickerBindingChanged(AmountInputBinding DatePickerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x4, which is in mask 0x4014, so the model is handed to the
     * included picker binding again.
     */
    public final boolean onDatePickerModelChanged(DatePickerModel DatePickerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each amount-model property id to its own bit so that only the matching view setter
     * runs. For example, property 375 sets 0x20, which among the per-value masks appears only in
     * 0x4038, so only the hint is re-read and set on amountInputLayout. A whole-model change
     * (fieldId 0) sets 0x8, which is in every amount mask and refreshes all amount values.
     */
    public final boolean onTextFieldModelChanged(TextFieldModel TextFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 375) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 396) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 482) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData reports new values as fieldId 0, setting 0x1 so payDescription is rebound.
     */
    public final boolean onTextDataChanged(LiveData<String> TextData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a notification arriving during the pass sets
     * fresh bits for the next pass instead of being lost. Values start at null, 0 or false, so a
     * null observable or model clears the views instead of leaving old values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String descriptionText = null;
        DatePickerModel datePickerModel = null;
        int helpVisibility = 0;
        int fieldVisibility = 0;
        String hint = null;
        boolean enabled = false;
        String amountValue = null;
        int inputType = 0;
        String error = null;
        boolean errorEnabled = false;
        String content = null;
        Spanned helpText = null;
        int maxLength = 0;
        // Read once into a local so a concurrent setViewObservable cannot swap it midway through
        // the pass.
        PayDetailsViewObservable viewObservable = this.viewObservable;

        // 0x7ffd is the union of all read masks below. When none of its bits is set, only the
        // included bindings run.
        if ((dirtyFlags & 0x7ffdL) != 0) {

                if ((dirtyFlags & 0x4011L) != 0) {
                        LiveData<String> descriptionData = null;
                        if (viewObservable != null) {
                            descriptionData = viewObservable.getDescriptionText();
                        }
                    // Registering even a null LiveData detaches the observer from the previous
                    // one, so an old description stops driving the view.
                    updateLiveDataRegistration(0, descriptionData);

                        if (descriptionData != null) {
                            descriptionText = descriptionData.getValue();
                        }
                }
                if ((dirtyFlags & 0x4014L) != 0) {
                        if (viewObservable != null) {
                            datePickerModel = viewObservable.getDatePickerModel();
                        }
                    // The model is registered as local field 2 so its later changes reach
                    // onDatePickerModelChanged.
                    updateRegistration(2, datePickerModel);
                }
                // 0x7ff8 is the union of the amount-model masks. Each nested test reads one
                // property when its own bit or one of the shared bits 0x4000, 0x10 or 0x8 is set.
                if ((dirtyFlags & 0x7ff8L) != 0) {
                        TextFieldModel amountModel = null;
                        if (viewObservable != null) {
                            amountModel = viewObservable.getAmountModel();
                        }
                    updateRegistration(3, amountModel);

                        if ((dirtyFlags & 0x4058L) != 0 && amountModel != null) {
                            fieldVisibility = amountModel.getVisibility();
                        }
                        if ((dirtyFlags & 0x4038L) != 0 && amountModel != null) {
                            hint = amountModel.getHint();
                        }
                        if ((dirtyFlags & 0x4218L) != 0) {
                                boolean disabled = false;
                                if (amountModel != null) {
                                    disabled = amountModel.isDisabled();
                                }
                                // With a null model, disabled stays false, so the input ends up
                                // enabled.
                                enabled = !disabled;
                        }
                        if ((dirtyFlags & 0x5018L) != 0 && amountModel != null) {
                            amountValue = amountModel.getValue();
                        }
                        if ((dirtyFlags & 0x4418L) != 0 && amountModel != null) {
                            inputType = amountModel.getInputType();
                        }
                        if ((dirtyFlags & 0x4098L) != 0 && amountModel != null) {
                            error = amountModel.getError();
                        }
                        if ((dirtyFlags & 0x4118L) != 0 && amountModel != null) {
                            errorEnabled = amountModel.isErrorEnabled();
                        }
                        // content and helpText share one mask, so they are always refreshed
                        // together.
                        if ((dirtyFlags & 0x4018L) != 0 && amountModel != null) {
                            content = amountModel.getContent();
                            helpText = amountModel.getHelpText();
                        }
                        if ((dirtyFlags & 0x4818L) != 0 && amountModel != null) {
                            maxLength = amountModel.getMaxLength();
                        }
                        if ((dirtyFlags & 0x6018L) != 0 && amountModel != null) {
                            helpVisibility = amountModel.getHelpVisibility();
                        }
                }
        }

        if ((dirtyFlags & 0x4014L) != 0) {
            this.toolbarBinding.setViewModel(datePickerModel);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            this.nextCancelButtons.setViewObservable(viewObservable);
        }
        if ((dirtyFlags & 0x4218L) != 0) {
            this.amountInput.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x4418L) != 0) {
            // The input type is applied only when the build SDK is at least 3.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {

                this.amountInput.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x4818L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.amountInput, maxLength);
        }
        if ((dirtyFlags & 0x5018L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, amountValue);
        }
        if ((dirtyFlags & 0x4018L) != 0) {
            // The shared mask feeds two views: content goes to amountInput through the app
            // adapter, and the Spanned help text goes to statusLabel.
            ContentBindingAdapter.setContent(this.amountInput, content);
            TextViewBindingAdapter.setText(this.statusLabel, helpText);
        }
        if ((dirtyFlags & 0x4038L) != 0) {
            this.amountInputLayout.setHint(hint);
        }
        if ((dirtyFlags & 0x4058L) != 0) {
            this.amountInputLayout.setVisibility(fieldVisibility);
        }
        if ((dirtyFlags & 0x4098L) != 0) {
            ErrorBindingAdapter.setError(this.amountInputLayout, error);
        }
        if ((dirtyFlags & 0x4118L) != 0) {
            this.amountInputLayout.setErrorEnabled(errorEnabled);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.payDescription, descriptionText);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.dateLabel.setOnClickListener(pickerClickListener);
        }
        if ((dirtyFlags & 0x6018L) != 0) {
            this.statusLabel.setVisibility(helpVisibility);
        }
        // The included bindings run last, so they see the date picker model and observable passed
        // to them above.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.nextCancelButtons);
    }

    /**
     * Forwarded to both included bindings so the LiveData they observe follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 307 is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((PayDetailsViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The only click target of pickerClickListener, so sourceId is not checked. Without an
     * observable the click is dropped.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PayDetailsViewObservable viewObservable = this.viewObservable;
        boolean viewObservableJavaLangObjectNull = false;
        viewObservableJavaLangObjectNull = (viewObservable) != (null);
        if (viewObservableJavaLangObjectNull) {
            viewObservable.onDateClick(callbackArg_0);
        }
    }
}
