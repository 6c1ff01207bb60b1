package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A question answered with a dollar amount. The amount counts as valid when it is a number with no
 * more decimal places than the precision and lies within the minimum and maximum; an empty answer
 * is valid only when the question is optional.
 */
public class DollarQuestion extends Question {

    public interface TextChangeListener {
        void onTextChange(CharSequence value);
    }

    public final TextView questionText;
    public final EditText amountText;
    public final TextView helpText;

    private TextChangeListener textChangeListener;
    private Double minAmount;
    private Double maxAmount;
    private int precision = 2;
    private boolean optional;

    public DollarQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
        questionText = new TextView(context);
        amountText = new EditText(context);
        amountText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        helpText = new TextView(context);
        helpText.setVisibility(View.GONE);
        addView(questionText);
        addView(amountText);
        addView(helpText);
        amountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(s);
                }
            }
        });
    }

    @Override
    public void setQuestion(String question) {
        questionText.setText(question);
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /** Shows the amount with the question's precision; null clears the answer. */
    public void setDollarAmount(Double amount) {
        String text = amount == null ? "" : BigDecimal.valueOf(amount).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString();
        if (!text.contentEquals(amountText.getText())) {
            amountText.setText(text);
        }
    }

    /** The entered amount, or null when nothing (or no number) is entered. */
    public Double getDollarAmountEntered() {
        String text = amountText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean hasValidAmount() {
        String text = amountText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return optional;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return false;
        }
        if (amount.scale() > precision) {
            return false;
        }
        if (minAmount != null && amount.doubleValue() < minAmount) {
            return false;
        }
        return maxAmount == null || amount.doubleValue() <= maxAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision == null ? 2 : precision;
    }

    public void setOptional(Boolean optional) {
        this.optional = optional != null && optional;
    }

    public void setHint(CharSequence hint) {
        amountText.setHint(hint);
    }

    public void setHelpText(CharSequence help) {
        helpText.setText(help);
        helpText.setVisibility(TextUtils.isEmpty(help) ? View.GONE : View.VISIBLE);
    }
}
