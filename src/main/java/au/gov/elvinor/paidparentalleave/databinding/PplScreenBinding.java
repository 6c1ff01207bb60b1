package au.gov.elvinor.paidparentalleave.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.elvinor.paidparentalleave.NextCancelViewObservable;
import au.gov.elvinor.paidparentalleave.addeditdays.AddEditDaysViewObservable;
import au.gov.elvinor.paidparentalleave.claimeddays.ClaimedDaysViewObservable;
import au.gov.elvinor.paidparentalleave.connectedleave.ConnectedLeaveViewObservable;
import au.gov.elvinor.paidparentalleave.declaration.DeclarationViewObservable;
import au.gov.elvinor.paidparentalleave.grantdays.GrantDaysViewObservable;
import au.gov.elvinor.paidparentalleave.receipt.ReceiptViewObservable;
import au.gov.elvinor.paidparentalleave.review.ReviewViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import shared.app.paidleave.ui.BindingIds;

/**
 * Binding of the Paid Parental Leave screens (layouts ppl_*: variable "observable", "viewModel" or
 * "viewObservable", the screen's view observable). Views binding_N show the observable's texts, date
 * fields and buttons in the order executeBindings lists them; the screens fill their lists themselves.
 */
public class PplScreenBinding extends ViewDataBinding {

    private final View[] views;
    @Nullable private Object mObservable;
    private boolean mDirty;

    public PplScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private PplScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
            if (views[i] != null) {
                views[i].setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.observable || variableId == BindingIds.viewModel || variableId == BindingIds.viewObservable) {
            mObservable = variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mObservable instanceof ClaimedDaysViewObservable) {
            ClaimedDaysViewObservable days = (ClaimedDaysViewObservable) mObservable;
            liveText(1, days.getDaysLeftToClaimLive(), 10);
            visibility(2, days.getNoPeriodsVisibilityLive(), 11);
            button(3, days.getAddFlexiDaysButton());
            nextCancel(4, days);
        } else if (mObservable instanceof AddEditDaysViewObservable) {
            AddEditDaysViewObservable add = (AddEditDaysViewObservable) mObservable;
            visibility(1, add.getActionRemovedVisibilityLive(), 10);
            labelled(2, add.getStartDateLabel());
            date(3, add.getDateInputStart());
            labelled(4, add.getEndDateLabel());
            date(5, add.getDateInputEnd());
            visibility(6, add.getDateWarningVisibilityLive(), 11);
            ((TextView) views[6]).setText(add.getWarningModel().getMessage());
            if (add.getWarningModel().getColour() != 0) {
                ((TextView) views[6]).setTextColor(add.getWarningModel().getColour());
            }
            button(7, add.getDoneButton());
            button(8, add.getRemoveButton());
            button(9, add.getUndoButton());
        } else if (mObservable instanceof ConnectedLeaveViewObservable) {
            ConnectedLeaveViewObservable leave = (ConnectedLeaveViewObservable) mObservable;
            liveText(1, leave.getText(), 10);
            date(2, leave.getDateField());
            nextCancel(3, leave);
        } else if (mObservable instanceof GrantDaysViewObservable) {
            TextFieldModel days = ((GrantDaysViewObservable) mObservable).getTextInputHelper();
            updateRegistration(9, days);
            EditText input = getRoot().findViewById(R.id.pplTextInput);
            String value = days.getValue() == null ? "" : days.getValue();
            if (!input.getText().toString().equals(value)) {
                input.setText(value);
            }
            nextCancel(1, (NextCancelViewObservable) mObservable);
        } else if (mObservable instanceof ReviewViewObservable) {
            nextCancel(1, (NextCancelViewObservable) mObservable);
        } else if (mObservable instanceof DeclarationViewObservable) {
            DeclarationViewObservable declaration = (DeclarationViewObservable) mObservable;
            liveText(1, declaration.getDisplayedText(), 10);
            ((TextView) views[1]).setMovementMethod(LinkMovementMethod.getInstance());
            button(2, declaration.getAcceptButtonHandler());
            button(3, declaration.getDeclineButtonHandler());
        } else if (mObservable instanceof ReceiptViewObservable) {
            ReceiptViewObservable receipt = (ReceiptViewObservable) mObservable;
            liveText(1, receipt.getWebView().getContent(), 10);
            liveText(2, receipt.getAdditionalInfo(), 11);
            button(3, receipt.getNextAction());
            button(4, receipt.getCancelAction());
        }
    }

    private void nextCancel(int index, NextCancelViewObservable buttons) {
        visibility(index, buttons.getVisibility(), 12);
        button(index + 1, buttons.getNextModel());
        button(index + 2, buttons.getCancelModel());
    }

    private void button(int index, ButtonModel model) {
        updateRegistration(index - 1, model);
        Button button = (Button) views[index];
        button.setText(model.getLabel());
        button.setVisibility(model.getVisibility());
        button.setOnClickListener(v -> model.onClick());
    }

    private void labelled(int index, IconButtonModel model) {
        updateRegistration(index - 1, model);
        TextView text = (TextView) views[index];
        text.setText(model.getLabel());
        text.setVisibility(model.getHiddenVisibility());
    }

    /** A date field: shows the field's date; the date typed in is handed on when done. */
    private void date(int index, DatePickerModel model) {
        updateRegistration(index - 1, model);
        EditText field = (EditText) views[index];
        if (!field.getText().toString().equals(model.getValue())) {
            field.setText(model.getValue());
        }
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                model.selectDate(v.getText().toString());
            }
            return false;
        });
    }

    private void liveText(int index, LiveData<? extends CharSequence> text, int fieldId) {
        updateLiveDataRegistration(fieldId, text);
        ((TextView) views[index]).setText(text.getValue());
    }

    private void visibility(int index, LiveData<Integer> visibility, int fieldId) {
        updateLiveDataRegistration(fieldId, visibility);
        Integer value = visibility.getValue();
        views[index].setVisibility(value == null ? View.GONE : value);
    }
}
