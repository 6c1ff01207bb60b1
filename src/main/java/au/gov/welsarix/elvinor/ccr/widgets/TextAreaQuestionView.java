/*
 * A Material text-area question. init inflates the layout and runs the setUpEditText hook, which
 * is empty here. It then routes clicks to the onEditTextClicked hook and attaches
 * TextChangeWatcher. After each edit whose length reaches minLength, the watcher sends the text to
 * the FormListener with the bound field's onEdit name and id. setJsBinding must run before any
 * edit with a listener set, since the watcher and checkKeyboardDoneNextOption dereference
 * fieldModel. setJsBinding also applies the field's length limits and keyboard action.
 */
package au.gov.welsarix.elvinor.ccr.widgets;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextAreaQuestionView extends RelativeLayout {

	private static final String TAG = "TextQuestionView";
	public TextInputLayout textInputLayout;
	public View questionView;
	public TextInputEditText editTextView;
	public FormField fieldModel;
	private AbstractCcrCallback.FormListener listener;
	/**
	 * -1 until setJsBinding reads a minimum, so every length, including empty, passes the
	 * watcher's check.
	 */
	private int minLength = -1;

	public TextAreaQuestionView(Context context) {
		this(context, null);
	}

	public TextAreaQuestionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextAreaQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		questionView = LayoutInflater.from(getContext()).inflate(R.layout.ccr_view_textarea_question, this, true);
		textInputLayout = questionView.findViewById(R.id.text_input_layout);
		// Context.getColor needs API 23, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			textInputLayout.getEditText().setHintTextColor(getContext().getColor(R.color.ccr_primary_text_color));
		}
		editTextView = questionView.findViewById(R.id.edit_text);
		// Hook runs before the click and text listeners are attached.
		setUpEditText(editTextView);

		editTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onEditTextClicked(v);
			}
		});
		// Also sees the setText in setJsBinding, so a listener set before binding receives the
		// initial value.
		editTextView.addTextChangedListener(new TextChangeWatcher());
	}

	public class TextChangeWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Example: with minLength 3, "ab" is not reported and "abc" is.
			if (listener != null && editable.toString().length() >= minLength) {
				listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), editable.toString());
			}
		}
	}

	public void setTextChangedListener(AbstractCcrCallback.FormListener listener) {
		this.listener = listener;
	}

	/**
	 * Focus changes come from the edit text, so the listener goes there and not on this layout.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		editTextView.setOnFocusChangeListener(listener);
	}

	public void onEditTextClicked(View view) {

	}

	public void setUpEditText(TextInputEditText editTextView) {

	}

	public String getValue() {
		return editTextView.getText().toString();
	}

	public void setError(String errorString) {
		if (TextUtils.isEmpty(errorString)) {
			textInputLayout.setError(null);
		} else {
			textInputLayout.setError(errorString);
			textInputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
		}
	}

	public void setQuestion(String text) {
		textInputLayout.setHint(text);
	}

	public void setJsBinding(FormField formFieldModel) {
		this.fieldModel = formFieldModel;
		String value = formFieldModel.getValue();
		// Existing text wins, so binding again does not overwrite what the user typed.
		if (TextUtils.isEmpty(editTextView.getText())) {
			editTextView.setText(value);
		}
		if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
			try {
				int maxLength = Integer.parseInt(this.fieldModel.getMaxLength());
				// Replaces every filter on the box; it is applied after the value is written, so
				// it governs later input.
				editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
			} catch (NumberFormatException nfe) {
				// A bad number is only logged; the filters already in place stay.
				Log.e("TEXT", nfe.getMessage());
			}
		}
		if (!TextUtils.isEmpty(this.fieldModel.getMinLength())) {
			try {
				// On a bad number minLength keeps its previous value.
				this.minLength = Integer.parseInt(this.fieldModel.getMinLength());
			} catch (NumberFormatException nfe) {
				Log.e("TEXT", nfe.getMessage());
			}
		}

		checkKeyboardDoneNextOption();
	}

	public void checkKeyboardDoneNextOption() {
		// No null check here, so this must follow the fieldModel assignment in setJsBinding.
		if (fieldModel.isShowDoneKeyboard()) {
			editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		} else {
			editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		}
	}

	public void dismissKeyboard(final View parentView) {
		InputMethodManager imm = (InputMethodManager) parentView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Hides the keyboard for whatever window the given view belongs to.
		imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
	}
}
