/*
 * A TextQuestionView for amounts: input is limited to digits, reformatted by a CurrencyWatcher,
 * and submitted on Done through the currency listener, which strips the formatting. Binding widens
 * the field's length limit by an estimate of the separators the formatted value will need.
 */
package au.gov.welsarix.elvinor.prao.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;

import au.gov.welsarix.elvinor.prao.model.FormField;

import com.google.android.material.textfield.TextInputEditText;

import app.common.lib.modules.text.formatting.CurrencyWatcher;

public class CurrencyQuestionView extends TextQuestionView {

    public CurrencyQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the parent's binding, this neither calls super nor reads the field's minimum length,
     * so minLength keeps whatever value it already had.
     */
    @Override public void setJsBinding(FormField field) {
        this.field = field;
        String val = field.getValue();

        if (TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText(val);
        }

        if (!TextUtils.isEmpty(this.field.getMaxLength())) {
            try {
                int maxLength = Integer.parseInt(this.field.getMaxLength());
                if( !TextUtils.isEmpty(this.field.getMaximumValue())) {
                    // For maximum value "1000000.00" and maxLength "10": length 10 less 2 is 8, 8
                    // / 3 is 2, plus 1 gives 3, so the filter allows 13.
                    maxLength += countGroups( this.field.getMaximumValue() );
                }

                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) });
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }

        updateImeOptions();

    }

    public final int countGroups( String value ) {
        int groups = 0;

        try {
            // The count comes from the field's maximum value, which must be non-empty;
            // setJsBinding checks that before calling. Without a decimal point, "1000000" gives 7
            // / 3 = 2.
            groups = field.getMaximumValue().length();

            // do we have a decimal ?
            if( field.getMaximumValue().contains(".")) {
                groups = (groups - 2); // remove .dd
                groups = (int) Math.floor(groups / 3) + 1;
            } else {
                groups = (int) Math.floor(groups / 3 );
            }

        } catch (NumberFormatException exception) {
            Log.e("CurrencyQuestionView", exception.getMessage());
            return 0;
        }

        return groups;
    }


    @Override
    public void setUpEditText(TextInputEditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);
        // This starting limit of 13 stands until setJsBinding installs its own filter list.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13) });
        CurrencyWatcher watcher = new CurrencyWatcher(editText, false, new CurrencyWatcher.Callback() {
            @Override
            public void call() {
            }
        });
        editText.addTextChangedListener(watcher);
        editText.setOnEditorActionListener(new TextQuestionView.CurrencyActionListener());
    }
}
