/*
 * Binds the income input screen to the InputModel from State.INPUT and keeps the amount and
 * frequency fields in step with it by hand. layout inflates the layout, binds the model and
 * presenter, copies typed amounts into the loaded income and creates callbacks that show the
 * errors, the loaded amount and the frequency text. The callbacks are registered only while the
 * view is attached and removed on detach, and the frequency callback is moved from each old income
 * to each newly loaded one.
 */
package au.gov.welsarix.elvinor.inc.input;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import au.gov.welsarix.elvinor.inc.model.State;
import au.gov.welsarix.centrelinkexpressplus.R;

import generated.app.base.module.resources.BindingIds;
import generated.app.base.module.resources.LayoutIds;
import app.databinding.InputBinding;

public class InputView extends LinearLayout implements InputContract.View {

    /**
     * Set at field initialisation, so each constructor takes the model from State.INPUT; the cast
     * fails if that state holds another type.
     */
    private InputModel model = (InputModel) State.INPUT.getModel();

    private Observable.OnPropertyChangedCallback showErrors;
    private Observable.OnPropertyChangedCallback showFrequency;
    private Observable.OnPropertyChangedCallback showIncome;
    /**
     * The income showFrequency is registered on, kept so it can be unregistered when another
     * income is loaded or the view detaches.
     */
    private Observable watchedIncome;

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void layout(InputContract.Presenter presenter) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        InputBinding bind = DataBindingUtil.inflate(inflater, LayoutIds.inputView, this, true);
        bind.setVariable(BindingIds.model, model);
        bind.setVariable(BindingIds.presenter, presenter);

        // The amount and frequency of the income loaded: typing sets the amount, and a tap on the
        // frequency opens the presenter's frequency choice (its onCancelClicked).
        EditText amount = findViewById(R.id.inc_input_amount);
        TextView frequency = findViewById(R.id.inc_input_frequency);
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed while no income is loaded is not stored anywhere.
                if (model.getIncome() != null)
                    model.getIncome().setAmount(s.toString());
            }
        });
        frequency.setOnClickListener(presenter::onCancelClicked);
        // The errors the presenter's check of the OK gives show under their fields.
        showErrors = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both fields are refreshed on any change to the errors object, whichever property
                // changed; a null error clears the field's error mark.
                amount.setError(model.getErrors().getAmount());
                frequency.setError(model.getErrors().getFrequency());
            }
        };
        // onFrequencySelected sets the frequency on the income, so each income loaded is watched too.
        showFrequency = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs for any property change on the watched income, not only frequency; an
                // income without a frequency shows an empty field.
                frequency.setText(model.getIncome().getFrequency() == null ? "" : model.getIncome().getFrequency().getValue());
            }
        };
        showIncome = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change of the income property moves the watch; a notifyChange on the
                // model, as setDatesEditable makes, arrives with id 0 and is ignored here.
                if (propertyId != BindingIds.income)
                    return;
                if (watchedIncome != null)
                    watchedIncome.removeOnPropertyChangedCallback(showFrequency);
                watchedIncome = null;
                if (model.getIncome() == null)
                    return;
                // Setting the text fires the amount watcher, which writes the same amount back
                // into the income and so notifies its amount again.
                amount.setText(model.getIncome().getAmount());
                watchedIncome = model.getIncome();
                watchedIncome.addOnPropertyChangedCallback(showFrequency);
                // Called once by hand so the field shows the new income's frequency at once,
                // without waiting for a change.
                showFrequency.onPropertyChanged(model.getIncome(), BindingIds.frequency);
            }
        };
        // The model outlives this view, so its callbacks are added only while attached.
        if (isAttachedToWindow())
            watchModel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before layout has run there are no callbacks yet, so there is nothing to register.
        if (showIncome == null)
            return;
        watchModel();
    }

    private void watchModel() {
        // Removing before adding keeps each callback registered once, even when both layout and
        // onAttachedToWindow call this.
        model.getErrors().removeOnPropertyChangedCallback(showErrors);
        model.getErrors().addOnPropertyChangedCallback(showErrors);
        model.removeOnPropertyChangedCallback(showIncome);
        model.addOnPropertyChangedCallback(showIncome);
        // Shows the current income at once, as if it had just been loaded.
        showIncome.onPropertyChanged(model, BindingIds.income);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The same guard as on attach: without layout there is nothing registered to remove.
        if (showIncome != null) {
            model.getErrors().removeOnPropertyChangedCallback(showErrors);
            model.removeOnPropertyChangedCallback(showIncome);
            if (watchedIncome != null)
                watchedIncome.removeOnPropertyChangedCallback(showFrequency);
            watchedIncome = null;
        }
        super.onDetachedFromWindow();
    }
}
