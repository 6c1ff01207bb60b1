package au.gov.welsarix.elvinor.myo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent;
import au.gov.welsarix.elvinor.myo.model.ValidationError;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the money-you-owe page views: a vertical list of text lines and buttons under an error
 * line that shows the script's validation messages. Subclasses fill the page in refresh().
 */
public abstract class AbstractMyoPageView extends LinearLayout {

    private final TextView errorView;
    private final LinearLayout content;

    protected AbstractMyoPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFB00020);
        errorView.setVisibility(GONE);
        addView(errorView);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(content);
    }

    /**
     * Rebuilds the page from its model.
     */
    public final void refresh() {
        content.removeAllViews();
        fill();
    }

    protected abstract void fill();

    /**
     * Adds a view to the page content, which refresh() rebuilds.
     */
    protected void addContent(View view) {
        content.addView(view);
    }

    protected TextView addLine(CharSequence text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        addContent(line);
        return line;
    }

    /**
     * Adds a "label: value" line; nothing is shown for an empty value.
     */
    protected void addLine(String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            addLine(label + ": " + value);
        }
    }

    protected Button addButton(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addContent(button);
        return button;
    }

    /**
     * Shows each error's message on its own line; an empty list hides the error line.
     */
    public void showErrors(List<ValidationError> errors) {
        List<String> messages = new ArrayList<>();
        if (errors != null) {
            for (ValidationError error : errors) {
                messages.add(error.getMessage());
            }
        }
        errorView.setText(TextUtils.join("\n", messages));
        errorView.setVisibility(messages.isEmpty() ? GONE : VISIBLE);
    }

    public CharSequence getErrorText() {
        return errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }

    public void onAddedToLayout() {
        refresh();
    }

    public void onRemovedFromLayout() {
    }

    public void onKeyboardHideShow(KeyboardHideShowEvent event) {
    }
}
