/*
 * Shows a question title, an optional error line and a row of mutually exclusive text options
 * built from a string list. setOptions must run before any click or setValue, since it fills
 * options and optionViews, which the shared click listener and setValue both read. A click
 * unchecks every option, checks the clicked one and reports the option string found through the
 * view's integer tag, which is its index in options. setValue instead matches options by their
 * displayed text.
 */
package au.gov.welsarix.elvinor.prao.widgets.segmentedque;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.ui.widget.res.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentedQuestionView extends LinearLayout {
    public TextView titleView;
    public TextView errorView;
    public LinearLayout optionsContainer;
    public List<CheckedTextView> optionViews;
    public List<String> options;
    public ChoiceListener listener;

    /**
     * One listener serves every option view; the tag set in createOptionView maps the clicked view
     * back to its position in options, so options and the built views must stay in step.
     */
    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (CheckedTextView optionView : optionViews) {
                optionView.setChecked(false);
            }
            ((CheckedTextView)view).setChecked(true);
            // The tag holds the boxed Integer index set in createOptionView, which this cast
            // unboxes.
            int optionIndex = (int) view.getTag();
            if (listener != null) {
                listener.onChoiceMade(options.get(optionIndex));
            }
        }
    };

    public SegmentedQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this view as parent and attaching it returns this view itself, so the lookups
     * search the newly added children.
     */
    public final void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.widget_segmented_que, this, true);
        titleView = root.findViewById(R.id.que_title);
        errorView = root.findViewById(R.id.que_error);
        optionsContainer = root.findViewById(R.id.options_container);
    }

    public ChoiceListener getListener() {
        return listener;
    }

    /**
     * Null or empty text hides the error; any other text is shown and shaken each time it is set,
     * even when it has not changed.
     */
    public void setErrorText(String text) {
        if (TextUtils.isEmpty(text)) {
            errorView.setVisibility(GONE);
        } else {
            errorView.setText(text);
            errorView.setVisibility(VISIBLE);
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake);
            errorView.startAnimation(shakeAnimation);
        }
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the row from scratch: each option gets an equal share of the width (0 width, weight
     * 1), and 2-pixel-wide, wrap-content-high views frame the row. For three options the container
     * ends with seven children: spacer, option 0, divider, option 1, divider, option 2, spacer. An
     * empty list leaves only the trailing spacer.
     */
    public void setOptions(List<String> options) {
        this.options = options;
        this.optionViews = new ArrayList<>(options.size());
        optionsContainer.removeAllViews();
        for (int opt = 0; opt < options.size(); opt++) {
            if (opt == 0) {
                optionsContainer.addView(new View(getContext()), 2, LayoutParams.WRAP_CONTENT);
            }
            CheckedTextView option = createOptionView(opt);
            LinearLayout.LayoutParams optionParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            optionsContainer.addView(option, optionParams);
            optionViews.add(option);
            // Dividers go only between options, never after the last one.
            if (opt < (options.size() - 1)) {
                View divider = getDividerView();
                optionsContainer.addView(divider, 2, LayoutParams.WRAP_CONTENT);
            }
        }
        optionsContainer.addView(new View(getContext()), 2, LayoutParams.WRAP_CONTENT);
    }

    public void setQuestionText(String text) {
        // Null or empty text keeps whatever title is already shown.
        if (titleView != null && !TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
    }

    public void setValue(String value) {
        // Does nothing before setOptions or for an empty value. Matching is exact and
        // case-sensitive, other options keep their checked state, and the listener is not called.
        if (TextUtils.isEmpty(value) || optionViews == null || optionViews.size() <= 0) return;
        for (CheckedTextView optionView : optionViews) {
            if (optionView.getText().toString().equals(value)) {
                optionView.setChecked(true);
            }
        }
    }

    private View getDividerView() {
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.prao_divider_segmented_que));
        return divider;
    }

    /**
     * Text and tag both read options, so setOptions assigns options before it calls this. The view
     * is inflated with no parent, so the detach step normally finds nothing to remove.
     */
    public final CheckedTextView createOptionView(int opt) {
        CheckedTextView optionView = (CheckedTextView) View.inflate(getContext(), R.layout.widget_segmented_option, null);
        if (optionView.getParent() != null) {
            //noinspection ConstantConditions
            ((ViewGroup) optionView.getParent()).removeView(optionView);
        }
        optionView.setText(options.get(opt));
        optionView.setTag(opt);
        optionView.setOnClickListener(optionClickListener);
        return optionView;
    }

    public interface ChoiceListener {
        void onChoiceMade(String choice);
    }
}
