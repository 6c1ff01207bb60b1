package au.gov.welsarix.elvinor.claims.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.selection.SelectableItem;

import app.common.core.claims.res.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ExplanationTextModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

/**
 * Base of the claim screens' bindings: each takes its screen's view observable, registers the
 * observables it draws and draws them again when one changes.
 */
public abstract class ClaimsScreenBinding<T> extends ViewDataBinding {

    @Nullable
    private T viewObservable;
    private boolean dirty;

    protected ClaimsScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        setRootTag(root);
    }

    /** Registers the view observable's observables. */
    protected abstract void register(T viewObservable);

    /** Draws the view observable. */
    protected abstract void draw(T viewObservable);

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewObservable) {
            return false;
        }
        setViewObservable((T) variable);
        return true;
    }

    @Nullable
    public T getViewObservable() {
        return viewObservable;
    }

    public void setViewObservable(@Nullable T viewObservable) {
        this.viewObservable = viewObservable;
        if (viewObservable != null) {
            register(viewObservable);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (viewObservable != null) {
            draw(viewObservable);
        }
    }

    protected static void text(TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected static void button(Button view, ButtonModel model) {
        view.setText(model.getLabel());
        view.setVisibility(model.getVisibility());
        view.setOnClickListener(v -> model.onClick());
    }

    /** A field's text box shows the script's value when it changes (text typed since stays). */
    private static void value(EditText box, @Nullable String value) {
        String shown = value == null ? "" : value;
        if (!shown.equals(box.getTag())) {
            box.setTag(shown);
            box.setText(shown);
        }
    }

    private static void labelAndError(@Nullable TextView label, @Nullable TextView error, ExplanationTextModel model) {
        if (label != null) {
            text(label, model.getLabel());
        }
        if (error != null) {
            text(error, model.getError());
        }
    }

    protected static void field(@Nullable TextView label, EditText box, @Nullable TextView error, TextFieldModel model) {
        labelAndError(label, error, model);
        box.setVisibility(model.getVisibility());
        box.setInputType(model.getInputType());
        value(box, model.getValue());
    }

    /** A date field: the date typed is handed to the script as it is typed, as a date picked would be. */
    protected static void date(@Nullable TextView label, EditText box, @Nullable TextView error, DatePickerModel model) {
        labelAndError(label, error, model);
        value(box, model.getValue());
        if (box.getTag(R.id.claims_date_field) == null) {
            box.setTag(R.id.claims_date_field, model);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // only what is typed: the value the script has (the box's tag) is not handed back
                    if (!s.toString().equals(box.getTag())) {
                        box.setTag(s.toString());
                        model.selectDate(s.toString());
                    }
                }
            });
        }
    }

    /** A choice for each of the script's options: a tap hands the option's index to the list. */
    protected static void options(RadioGroup group, SelectionListModel model) {
        group.removeAllViews();
        group.setVisibility(model.getVisibility());
        List<SelectableItem> items = model.getOptionItems();
        for (int i = 0; i < items.size(); i++) {
            RadioButton choice = new RadioButton(group.getContext());
            choice.setText(items.get(i).getLabel());
            choice.setChecked(items.get(i).getSelected());
            int index = i;
            choice.setOnClickListener(v -> model.onIndexChanged(index));
            group.addView(choice);
        }
    }
}
