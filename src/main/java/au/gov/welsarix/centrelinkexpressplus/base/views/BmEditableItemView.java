/*
 * Shows a labelled text field that starts read-only and becomes editable once its edit button is
 * pressed, and can then show an error message with a red underline. Each constructor inflates the
 * layout, applies the label, initial text and input type from XML attributes, wires the listeners
 * and enters VIEW. Every visual change goes through setViewState, which stores the current State
 * and ignores a request for the state already held. setError and clearError move between ERROR and
 * EDIT, and the text watcher keeps the clear button in step with the text while editing.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import lib.mobile.shared.utils.conversion.ViewUtils;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.AppStyleables;

/**
 * Uiltity view which displays a editable field.
 * By default editable field is not active, user can click on 'EDIT' button to enable editing.
 * There are 3 states:
 * <ul>
 * <li> VIEW  - non-editable text, button to edit </li>
 * <li> EDIT  - editable field, cursor </li>
 * <li> ERROR - editable field, cursor, error text message, underline has red color </li>
 * </ul>
 */
public class BmEditableItemView extends FrameLayout {
    private TextView label;
    private EditText valueField;
    private Button editButton;
    private ImageButton clearButton;
    private TextView errorText;
    private View underline;
    private View errorIcon;

    /**
     * Current display state. It is null until initAttributes ends by entering VIEW, which lets
     * that first setViewState call pass its equality check.
     */
    private State state;

    private enum State {
        VIEW,
        EDIT,
        ERROR
    }

    public BmEditableItemView(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public BmEditableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public BmEditableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BmEditableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shared by every constructor. The views must be inflated first because the attribute values
     * are written into them, and the listeners and the VIEW state come last so they act on the
     * filled-in fields.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflateViews(context);

        TypedArray styledAttributes = null;
        try {
            styledAttributes = context.obtainStyledAttributes(
                    attrs, AppStyleables.Styleable.BmEditableItemView, defStyleAttr, defStyleRes);

            // Attribute indexes follow the styleable array: index 0 is the input type, which
            // defaults to plain text, index 1 is the label and index 2 is the initial value.
            final CharSequence label = styledAttributes.getText(1);
            final CharSequence text = styledAttributes.getText(2);

            this.label.setText(label);
            valueField.setText(text);
            valueField.setInputType(styledAttributes.getInt(0, InputType.TYPE_CLASS_TEXT));
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            if (styledAttributes != null) {
                styledAttributes.recycle();
            }
        }

        setListeners();
        setViewState(State.VIEW);
    }

    private void inflateViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can locate them.
        inflater.inflate(R.layout.bm_item_editable_no_icon, this, true);

        label = (TextView) findViewById(R.id.tv_label);
        valueField = (EditText) findViewById(R.id.et_value);
        editButton = (Button) findViewById(R.id.b_edit);
        clearButton = (ImageButton) findViewById(R.id.ib_clear);
        errorText = (TextView) findViewById(R.id.tv_error_text);
        underline = findViewById(R.id.v_underline);
        errorIcon = findViewById(R.id.iv_error_icon);
    }

    private void setListeners() {
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewState(State.EDIT);

                // Show keyboard automatically
                valueField.requestFocus();
                // setViewState has already requested focus and a forced keyboard when the state
                // was not EDIT; this asks again with SHOW_IMPLICIT, and the null check covers a
                // missing input service.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(valueField, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        valueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do here
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;

                // The watcher runs on every text change, including setText calls, but it only
                // updates the clear button while editing; in VIEW and ERROR the button is left
                // untouched. Example: typing the first character makes the button visible and
                // enabled, and deleting the last one hides and disables it.
                if (!State.EDIT.equals(state)) {
                    return;
                }

                clearButton.setVisibility(hasText ? VISIBLE : INVISIBLE);
                clearButton.setEnabled(hasText);
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides and disables this button while
                // in EDIT; focus then goes back to the field for new input.
                valueField.setText("");
                valueField.requestFocus();
            }
        });

    }

    /**
     * Central state switch. A repeated request, such as a second setError call, returns early, so
     * only the message text changes. The state is stored before the switch, so clearError, called
     * from the VIEW branch, sees VIEW rather than ERROR and does not move the state to EDIT.
     */
    private void setViewState(State newState) {
        if (newState.equals(state)) {
            return;
        }

        state = newState;
        switch (state) {
            case VIEW:
                label.setVisibility(VISIBLE);
                valueField.setVisibility(VISIBLE);
                // In VIEW the field stays visible but disabled, so the value reads as plain text.
                valueField.setEnabled(false);
                editButton.setVisibility(VISIBLE);
                clearButton.setVisibility(GONE);
                underline.setVisibility(GONE);
                clearError();
                errorText.setVisibility(GONE);
                errorIcon.setVisibility(GONE);
                break;
            case EDIT:
                label.setVisibility(VISIBLE);
                valueField.setVisibility(VISIBLE);
                valueField.setEnabled(true);
                ViewUtils.getInstance().prepareForEditing(valueField);
                editButton.setVisibility(GONE);
                // When the field is empty the clear button is INVISIBLE rather than GONE, so it
                // keeps its space and the layout does not shift once text appears.
                clearButton.setVisibility(TextUtils.isEmpty(getText()) ? INVISIBLE : VISIBLE);
                underline.setVisibility(VISIBLE);
                // Error views are INVISIBLE, not GONE, so their space stays reserved and a later
                // error does not move the field.
                errorText.setVisibility(INVISIBLE);
                errorIcon.setVisibility(INVISIBLE);

                valueField.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(valueField, InputMethodManager.SHOW_FORCED);
                }
                break;
            case ERROR:
                // ERROR changes only the error views and the underline colour; the field, buttons
                // and label keep whatever the previous state set.
                errorText.setVisibility(VISIBLE);
                errorIcon.setVisibility(VISIBLE);
                underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dhs_error_text_color));
                break;
            default:
                Log.e("BmEditableItemView", "Unhandled state: " + state.name());
                break;
        }

        // Switching views between VISIBLE and GONE changes the measured size, so a new layout pass
        // is requested.
        requestLayout();
    }

    /**
     * Sets field value.
     *
     * @param text value to set
     */
    public void setText(String text) {
        valueField.setText(text);
    }

    /**
     * Returns field value.
     */
    public String getText() {
        return valueField.getText().toString();
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        valueField.addTextChangedListener(textWatcher);
    }

    /**
     * Displays error message for this field.
     *
     * @param errorMessage error message
     */
    public void setError(String errorMessage) {
        // The message is set before the state change, so it is in place when the error text
        // becomes visible; if the field is already in ERROR, only the message changes.
        errorText.setText(errorMessage);
        setViewState(State.ERROR);
    }

    /**
     * Removes error message from this field.
     */
    public void clearError() {
        // The message and the underline colour are reset. An ERROR state returns to EDIT.
        errorText.setText("");
        underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bm_text_light_grey));
        if (State.ERROR.equals(state)) {
            setViewState(State.EDIT);
        }
    }

    /**
     * Returns true if field is being edited and is not empty.
     */
    public boolean hasText() {
        // False in VIEW and ERROR even when the field holds text. For example, an error shown over
        // "abc" makes this return false until clearError returns the field to EDIT.
        return State.EDIT.equals(state) && !TextUtils.isEmpty(getText());
    }

    /**
     * Enables editing.
     */
    public void startEditing() {
        // Has no effect when already editing, because setViewState ignores a repeated state.
        setViewState(State.EDIT);
    }
}
