/*
 * Drives a scrolling code-entry screen from an EnterCodeViewObservable. The screen has
 * instructional text, an included text field bound to the code field model, an included message
 * box bound to the code state, two buttons that both show the verify label, a general button and a
 * send-code button. Seven observable slots set bits in mDirtyFlags: the observable, three
 * ButtonModels, the message item, the text-field model and the included text-field binding.
 * executeBindings turns those bits into targeted view updates, then flushes the two nested
 * bindings. shouldShowCode picks which verify button is visible, and clicks return through four
 * ClickListener ids to handleClick.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.EnterCodeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;
import app.models.MessageBoxViewItem;

public class EnterCodeViewBinding extends EnterCodeViewBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total: the layout in slot 1 includes the text-field layout into slot 7 and
        // the message-box layout into slot 8, and no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"dhs_text_field_with_border", "dhs_message_box"},
                new int[]{7, 8},
                new int[]{R.layout.dhs_text_field_with_border, R.layout.dhs_message_box});
        sViewsWithIds = null;
    }

    @NonNull
    public final Button mboundView1;
    @NonNull
    public final Button mboundView2;
    @NonNull
    public final Button mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final Button mboundView5;
    @NonNull
    public final MessageBoxBinding mboundView6;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback0;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 observable replaced, 0x2 send-code button, 0x4 code state, 0x8 code field, 0x10
     * verify button, 0x20 general button, 0x40 included text field, 0x80 shouldShowCode, 0x100
     * hiddenVisibility, 0x200/0x400 send-code label/visibility, 0x800 verify label, 0x1000/0x2000
     * general label/visibility, 0x4000 full invalidate.
     */
    public long mDirtyFlags = -1L;

    public EnterCodeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public EnterCodeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the nested text-field binding from slot 7 and the TextView from
        // slot 2.
        super(bindingComponent, root, 7
                , (TextFieldWithBorderBinding) bindings[7]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The array indices follow the layout and the field names do not: mboundView1 holds slot
        // 3, and mboundView4 holds slot 1, the layout that contains both includes.
        this.mboundView1 = (Button) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[1];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MessageBoxBinding) bindings[8];
        // Makes both nested bindings part of this one, so a rebind that either of them requests
        // runs through this binding's pass.
        setContainedBinding(this.mboundView6);
        setContainedBinding(this.includedBinding);
        this.instructionalText.setTag(null);
        setRootTag(root);
        // These ids decide the branch in handleClick: 1 and 2 (mCallback0, mCallback2) verify the
        // code, 3 (mCallback3) clicks the general button, and 4 (mCallback1) clicks the send-code
        // button.
        mCallback3 = new ClickListener(this, 3);
        mCallback0 = new ClickListener(this, 1);
        mCallback1 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either nested binding also counts, because executeBindings flushes
        // both at its end.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "StatementWithEmptyBody", "deprecation"})
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during the pass
        // sets new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShouldShowCodeJavaLangObjectNullViewGONEViewVISIBLE = 0;
        String viewModelButtonLabel = null;
        String viewModelVerifyButtonLabel = null;
        String viewModelSendCodeButtonLabel = null;
        TextFieldModel viewModelCodeField = null;
        int viewModelShouldShowCodeViewMODEL6VISIBLEViewViewVisibilityGONE = 0;
        int viewModelSendCodeButtonVisibility = 0;
        int viewModelButtonVisibility = 0;
        int viewModelGetHiddenVisibility = 0;
        ButtonModel viewModelSendCodeButton1 = null;
        MessageBoxViewItem viewModelCodeState = null;
        boolean viewModelShouldShowCode = false;
        Spannable viewModelGetInstructionalText = null;
        ButtonModel viewModelButton = null;
        ButtonModel viewModelVerifyButton = null;
        EnterCodeViewObservable viewModel = mViewModel;

        // 0x7fbf holds every bit from 0x1 to 0x4000 except 0x40, so a change reported only by the
        // included text-field binding reads nothing here.
        if ((dirtyFlags & 0x7fbfL) != 0) {

            // 0x4081 covers invalidate, shouldShowCode and a replaced observable; with no
            // observable, shouldShowCode stays false.
            if ((dirtyFlags & 0x4081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShouldShowCode()
                    viewModelShouldShowCode = viewModel.getShouldShowCode();
                }
                if ((dirtyFlags & 0x4081L) != 0) {
                    if (viewModelShouldShowCode) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }


                // Example: when shouldShowCode is true, mboundView1 is GONE and mboundView2 is
                // VISIBLE; when false they swap, so exactly one of the two verify buttons shows.
                viewModelShouldShowCodeJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelShouldShowCode) ? (View.GONE) : (View.VISIBLE));
                viewModelShouldShowCodeViewMODEL6VISIBLEViewViewVisibilityGONE = ((viewModelShouldShowCode) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4603L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendCodeButton
                    viewModelSendCodeButton1 = viewModel.getSendCodeButton();
                }
                // Registers again on every pass that reads the button, even when it is null, so
                // slot 1 always follows the current send-code button; slots 2 to 5 below work the
                // same way.
                updateRegistration(1, viewModelSendCodeButton1);

                // A label change (0x200) re-reads only the label and a visibility change (0x400)
                // only the visibility, while a new button or observable re-reads both.
                if ((dirtyFlags & 0x4403L) != 0) {

                    if (viewModelSendCodeButton1 != null) {
                        // read viewModel.sendCodeButton.visibility
                        viewModelSendCodeButtonVisibility = viewModelSendCodeButton1.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x4203L) != 0) {

                    if (viewModelSendCodeButton1 != null) {
                        // read viewModel.sendCodeButton.label
                        viewModelSendCodeButtonLabel = viewModelSendCodeButton1.getLabel();
                    }
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeState
                    viewModelCodeState = viewModel.getCodeState();
                }
                // Slot 2 watches the message item itself, and any whole-item change passes it to
                // the message box again.
                updateRegistration(2, viewModelCodeState);
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHiddenVisibility()
                    viewModelGetHiddenVisibility = viewModel.getHiddenVisibility();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeField
                    viewModelCodeField = viewModel.getCodeField();
                }
                updateRegistration(3, viewModelCodeField);
            }
            if ((dirtyFlags & 0x4811L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyButton
                    viewModelVerifyButton = viewModel.getVerifyButton();
                }
                updateRegistration(4, viewModelVerifyButton);

                if (viewModelVerifyButton != null) {
                    // read viewModel.verifyButton.label
                    viewModelVerifyButtonLabel = viewModelVerifyButton.getLabel();
                }
            }
            if ((dirtyFlags & 0x7021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.button
                    viewModelButton = viewModel.getButton();
                }
                updateRegistration(5, viewModelButton);

                if ((dirtyFlags & 0x5021L) != 0) {

                    if (viewModelButton != null) {
                        // read viewModel.button.label
                        viewModelButtonLabel = viewModelButton.getLabel();
                    }
                }
                if ((dirtyFlags & 0x6021L) != 0) {

                    if (viewModelButton != null) {
                        // read viewModel.button.visibility
                        viewModelButtonVisibility = viewModelButton.getVisibility();
                    }
                }
            }
            // 0x4001 has no property bit, so the instructional text is refreshed only when the
            // observable is replaced or everything is invalidated.
            if ((dirtyFlags & 0x4001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInstructionalText()
                    viewModelGetInstructionalText = viewModel.getInstructionalText();
                }
            }
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            // The message box's visibility comes from the observable's hiddenVisibility,
            // separately from its content.
            this.mboundView6.getRoot().setVisibility(viewModelGetHiddenVisibility);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // The new item is handed over before executeBindingsOn at the end, so the message box
            // shows it in this same pass.
            this.mboundView6.setViewModel(viewModelCodeState);
        }
        // The four listeners never change, so only a full invalidate sets them.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback0);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4811L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelVerifyButtonLabel);
            // Both verify buttons always carry the same text, the verify button's label; a null
            // verify button leaves both with null text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelVerifyButtonLabel);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.mboundView1.setVisibility(viewModelShouldShowCodeJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelShouldShowCodeViewMODEL6VISIBLEViewViewVisibilityGONE);
        }
        if ((dirtyFlags & 0x5021L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelButtonLabel);
        }
        if ((dirtyFlags & 0x6021L) != 0) {
            this.mboundView3.setVisibility(viewModelButtonVisibility);
        }
        if ((dirtyFlags & 0x4203L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSendCodeButtonLabel);
        }
        if ((dirtyFlags & 0x4403L) != 0) {
            this.mboundView5.setVisibility(viewModelSendCodeButtonVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            // As with the message box, the code field model is set before the nested binding is
            // flushed.
            this.includedBinding.setModel(viewModelCodeField);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            TextViewBindingAdapter.setText(this.instructionalText, viewModelGetInstructionalText);
        }
        // Runs after this binding's own updates, so each nested binding binds the model it was
        // just given.
        ViewDataBinding.executeBindingsOn(includedBinding);
        ViewDataBinding.executeBindingsOn(mboundView6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4000 rather than ORing it, because that bit is in every mask, then
            // invalidates both nested bindings so the whole tree rebinds.
            mDirtyFlags = 0x4000L;
        }
        includedBinding.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    // Field ids are the generated binding property ids; 0 means every property.
    public final boolean onObservableChanged(EnterCodeViewObservable Observable, int fieldId) {
        // fieldId 0 means the whole observable changed and is handled like a replacement; a
        // codeState change (295) sets 0x4, the same bit that onMessageChanged sets.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 65) {
            // shouldShowCode
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 296) {
            // hiddenVisibility
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 295) {
            // codeState
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMessageChanged(MessageBoxViewItem ViewModelCodeState, int fieldId) {
        // Only whole-item changes of the message item are handled; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, the general button; onStatusChanged1 handles slot 4 (verify) and
     * onStatusChanged handles slot 1 (send code), as the switch in onFieldChange shows.
     */
    public final boolean onStatusChanged2(ButtonModel ViewModelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 270) {
            // label
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 545) {
            // visibility
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged1(ButtonModel ViewModelVerifyButton, int fieldId) {
        // There is no visibility case, because the two verify buttons take their visibility from
        // shouldShowCode.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 270) {
            // label
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(ButtonModel ViewModelSendCodeButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            // label
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 545) {
            // visibility
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCodeFieldChanged(TextFieldModel ViewModelCodeField, int fieldId) {
        // A whole-object change of the code field model sets 0x8, which passes the model to the
        // included text field again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onItemTextFieldChanged(TextFieldWithBorderBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot; slot 6 is the included text-field
        // binding.
        switch (localFieldId) {
            case 0:
                return onObservableChanged((EnterCodeViewObservable) object, fieldId);
            case 1:
                return onStatusChanged((ButtonModel) object, fieldId);
            case 2:
                return onMessageChanged((MessageBoxViewItem) object, fieldId);
            case 3:
                return onCodeFieldChanged((TextFieldModel) object, fieldId);
            case 4:
                return onStatusChanged1((ButtonModel) object, fieldId);
            case 5:
                return onStatusChanged2((ButtonModel) object, fieldId);
            case 6:
                return onItemTextFieldChanged((TextFieldWithBorderBinding) object, fieldId);
        }
        return false;
    }

    public void setViewModel(@Nullable EnterCodeViewObservable ViewModel) {
        // Moves slot 0 to the new observable before storing it, so the old observable stops
        // reaching onObservableChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // viewModel variable id
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both nested bindings so they use the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((EnterCodeViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int id, View callbackArg_0) {
        // The observable and its buttons are read at click time, and each branch does nothing if
        // the observable or the button it needs is null.
        EnterCodeViewObservable viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (id) {
            case 3: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ButtonModel viewModelButton = viewModel.getButton();
                    if (viewModelButton != null) {
                        viewModelButton.onClick();
                    }
                }
                break;
            }
            case 1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.verifyCode();
                }
                break;
            }
            case 4: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ButtonModel viewModelSendCodeButton = viewModel.getSendCodeButton();
                    if (viewModelSendCodeButton != null) {
                        viewModelSendCodeButton.onClick();
                    }
                }
                break;
            }
            case 2: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.verifyCode();
                }
                break;
            }
        }
    }
}
