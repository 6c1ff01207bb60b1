/*
 * The base text question: it inflates a Material TextInputLayout, lets subclasses adjust the edit
 * text through setUpEditText and respond to taps through onEditClick, and binds a FormField for
 * the initial value, length limits and keyboard action. Entered text is reported when the
 * keyboard's Done action fires, through ActionListener by default or CurrencyActionListener in the
 * currency subclass. It goes to the TextEntryActions listener with the field's edit action name
 * and id. The listener and minLength are shared by all the inner handlers.
 */
package au.gov.welsarix.elvinor.prao.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.prao.model.FormField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.common.lib.modules.prao.AnimIds;
import app.common.lib.modules.prao.BindingIds;
import app.common.lib.modules.prao.ColorIds;
import app.common.lib.modules.prao.ViewIds;
import app.common.lib.modules.prao.forms.actions.TextEntryActions;

public class TextQuestionView extends RelativeLayout {

    public TextInputLayout inputLayout;
    public TextInputEditText editText;
    public FormField field;
    public View rootView;
    public TextEntryActions.Listener textListener;
    public int minLength = -1;

    public TextQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Hides the soft keyboard attached to the view's window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * To be overridden by subclasses.
     */
    public void onEditClick(View v) {
    }

    /**
     * Default hook; a subclass that overrides it must install its own editor action listener if it
     * wants Done reported.
     */
    public void setUpEditText(TextInputEditText editText) {
        editText.setOnEditorActionListener(new TextQuestionView.ActionListener());
    }

    public class TextChangeWatcher implements TextWatcher {

        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override public void afterTextChanged(Editable editable) {
            if (textListener == null) {
                return;
            }
            // Reports every change once the text is at least minLength long, the same rule the
            // Done handlers use.
            if (editable.toString().length() >= minLength) {
                textListener.onTextEntered(field.getOnEdit().getName(), field.getOnEdit().getId(),
                        editable.toString());
            }
        }
    }

    public class ActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

            String message = "editor action: " + actionId;

            // Only Done is handled; Next and other actions report nothing.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (textListener == null) {
                    return false;
                }
                if (textView.getText().toString().length() >= minLength) {
                    textListener.onTextEntered(field.getOnEdit().getName(), field.getOnEdit().getId(),
                            textView.getText().toString());
                }
            }
            // Returning false, even after reporting, leaves the action to the TextView's own
            // handling.
            return false;
        }
    }


    public class CurrencyActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

            String message = "editor action: " + actionId;

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (textListener == null) {
                    return false;
                }
                if (textView.getText().toString().length() >= minLength) {
                    // Everything except digits and dots is removed, so "$1,234.50" is reported as
                    // "1234.50".
                    String value = textView.getText().toString().replaceAll("[^\\d.]", "");
                    value = value.replace("$", "");
                    textListener.onTextEntered(field.getOnEdit().getName(), field.getOnEdit().getId(),
                            value);
                }
            }
            return false;
        }
    }

    /**
     * Final and called from the constructor, so setUpEditText is the subclass hook into this
     * setup, and it runs before any subclass field initialisers.
     */
    public final void initViews() {
        int rootLayoutId = BindingIds.view_text_question;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(rootLayoutId, this, true);
        inputLayout = rootView.findViewById(ViewIds.input_layout);
        // Context.getColor needs API 23, so older devices keep the default hint color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hintColor = getContext().getColor(ColorIds.hint_text);
            inputLayout.getEditText().setHintTextColor(hintColor);
        }
        editText = rootView.findViewById(ViewIds.edit_text);
        setUpEditText(editText);
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClick(v);
            }
        });
    }

    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard for this view with no flags.
        inputMethodManager.showSoftInput(view, 0);
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public void setError(String error) {
        if (TextUtils.isEmpty(error)) {
            inputLayout.setError(null);
        } else {
            inputLayout.setError(error);
            inputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimIds.error));
        }
    }

    public void setJsBinding(FormField field) {
        this.field = field;
        String val = field.getValue();

        if (TextUtils.isEmpty(editText.getText().toString())) {
            // Only an empty box takes the field's value, so text the user already typed survives
            // rebinding.
            editText.setText(val);
        }

        if (!TextUtils.isEmpty(this.field.getMaxLength())) {
            try {
                int maxLength = Integer.parseInt(this.field.getMaxLength());
                // setFilters replaces every input filter; an unparseable limit is logged and the
                // old filters stay.
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }

        if (!TextUtils.isEmpty(this.field.getMinLength())) {
            try {
                int minLength = Integer.parseInt(this.field.getMinLength());
                // If the field has no minimum, the value from a previous binding or the initial -1
                // remains; -1 lets empty text through.
                this.minLength = minLength;
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }

        updateImeOptions();
    }

    public void updateImeOptions() {
        // With no field bound yet, the keyboard shows Next.
        if (field != null && field.isShowDoneKeyboard()) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus events come from the edit text, not from this layout.
        editText.setOnFocusChangeListener(listener);
    }

    public void setQuestion(String question) {
        inputLayout.setHint(question);
    }

    /**
     * Read by both Done handlers and by TextChangeWatcher; with none set, nothing is reported.
     */
    public void setTextChangedListener(TextEntryActions.Listener listener) {
        this.textListener = listener;
    }
}
