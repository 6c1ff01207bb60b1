/*
 * A text question built on a Material TextInputLayout and bound to a FormField that supplies its
 * initial value, length limits, keyboard action and edit action. Every text change that reaches
 * the minimum length is passed at once to the TextEntryActions listener, together with the field's
 * edit action name and id. Subclasses customise the edit text through setUpEditText, which runs
 * from the constructor, and react to taps through onEditClick.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.prao.model.FormField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.common.lib.modules.prao.AnimIds;
import app.common.lib.modules.prao.BindingIds;
import app.common.lib.modules.prao.ColorIds;
import app.common.lib.modules.prao.ViewIds;
import app.common.lib.modules.prao.forms.actions.TextEntryActions;

public class TextAreaQuestionView extends RelativeLayout {

    public TextInputLayout inputLayout;
    public TextInputEditText editText;
    public FormField field;
    public View rootView;
    public TextEntryActions.Listener textListener;
    /**
     * -1 means any length, empty included, passes the check until setJsBinding parses a minimum.
     */
    public int minLength = -1;

    public TextAreaQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextAreaQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * To be overridden by subclasses
     */
    public void onEditClick(View clickedView) {

    }

    /**
     * Called from initViews during construction, before a subclass's own fields are initialised.
     */
    public void setUpEditText(TextInputEditText editText) {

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
            // With minLength 3, typing "a", "ab", "abc" reports only "abc", and every later change
            // is reported too; the field and its edit action must be bound by then.
            if (editable.toString().length() >= minLength) {
                textListener.onTextEntered(field.getOnEdit().getName(), field.getOnEdit().getId(),
                        editable.toString());
            }
        }
    }

    public final void initViews() {
        int rootLayoutId = BindingIds.view_text_area_question;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(rootLayoutId, this, true);
        inputLayout = (TextInputLayout) rootView.findViewById(ViewIds.input_layout);
        // Context.getColor needs API 23, so older devices keep the default hint color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hintColor = getContext().getColor(ColorIds.hint_text);
            inputLayout.getEditText().setHintTextColor(hintColor);
        }
        editText = (TextInputEditText) rootView.findViewById(ViewIds.edit_text);
        // The hook runs before the listeners are attached and the watcher comes last, so text that
        // a subclass sets in the hook is not reported.
        setUpEditText(editText);
        editText.setOnClickListener(new OnClickListener() {
                                        @Override public void onClick(View clickedView) {
                                            onEditClick(clickedView);
                                        }
                                    });
        TextChangeWatcher changeWatcher = new TextChangeWatcher();
        editText.addTextChangedListener(changeWatcher);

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
        // The field is stored before setText so that the watcher, which reads its edit action, can
        // fire for the copied value; text already in the box is kept rather than overwritten.
        this.field = field;
        String val = field.getValue();

        if (TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText(val);
        }

        if (!TextUtils.isEmpty(this.field.getMaxLength())) {
            try {
                int maxLength = Integer.parseInt(this.field.getMaxLength());
                // setFilters replaces all input filters; an unparseable limit is logged and the
                // previous filters stay.
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }

        if (!TextUtils.isEmpty(this.field.getMinLength())) {
            try {
                int minLength = Integer.parseInt(this.field.getMinLength());
                // A field without a minimum leaves the value from an earlier binding in place.
                this.minLength = minLength;
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }

        updateImeOptions();
    }

    public void updateImeOptions() {
        // Requires a bound field, since there is no null check here.
        if (field.isShowDoneKeyboard()) {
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
        // The question is shown as the floating hint.
        inputLayout.setHint(question);
    }

    public void setTextChangedListener(TextEntryActions.Listener listener) {
        this.textListener = listener;
    }
}
