/*
 * Builds a single-choice question as a horizontal row of checkable cells, one for each option
 * string, with thin dividers between them. Each cell stores its position as its tag, so the shared
 * click handler can map a tapped cell back to its string and pass it to the listener. setOptions
 * must be called before setValue, because setValue only walks the cells that setOptions created. A
 * selection made through setValue does not notify the listener; only a tap does.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets.segmentedque;

import android.content.Context;
import android.graphics.Color;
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

import core.app.base.res.AnimationResIds;
import core.app.base.res.ViewResIds;
import core.app.base.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class SegmentedQuestionView extends LinearLayout {

    private List<String> options;
    private List<CheckedTextView> checkedTextViews;
    private TextView questionTextView;
    private LinearLayout containerView;
    private SegmentedQuestionListener listener;
    private TextView errorTextView;
    /**
     * Clears every cell and then checks the tapped one, so at most one cell is checked after a
     * tap.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (CheckedTextView checkedTextView : checkedTextViews) {
                checkedTextView.setChecked(false);
            }
            ((CheckedTextView) v).setChecked(true);
            int index = (Integer) v.getTag();
            if (listener != null) {
                listener.onChoiceMade(options.get(index));
            }
        }
    };

    public SegmentedQuestionView(Context context) {
        this(context, null);
    }

    public SegmentedQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private View getDividerView() {
        View view = new View(getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    /**
     * Inflated with no parent so that setOptions can add it with its own layout params; the tag is
     * the index into options.
     */
    private CheckedTextView getOptionTextView(int index) {
        CheckedTextView checkedTextView = (CheckedTextView) View.inflate(getContext(), LayoutIds.optionItem, null);
        if (checkedTextView.getParent() != null) {
            ((ViewGroup) checkedTextView.getParent()).removeView(checkedTextView);
        }
        checkedTextView.setText(options.get(index));
        checkedTextView.setTag(index);
        checkedTextView.setOnClickListener(optionClickListener);
        return checkedTextView;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.segmentedQuestion, this, true);
        questionTextView = (TextView) view.findViewById(ViewResIds.question);
        errorTextView = (TextView) view.findViewById(ViewResIds.error);
        containerView = (LinearLayout) view.findViewById(ViewResIds.container);
    }

    public SegmentedQuestionListener getListener() {
        return listener;
    }

    /**
     * An empty or null text hides the error; any other text replays the shake animation on every
     * call.
     */
    public void setErrorText(String text) {
        if (TextUtils.isEmpty(text)) {
            errorTextView.setVisibility(View.GONE);
        } else {
            errorTextView.setText(text);
            errorTextView.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(getContext(), AnimationResIds.errorShake);
            errorTextView.startAnimation(shake);
        }
    }

    public void setListener(SegmentedQuestionListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the row from nothing and drops any earlier selection. With three options the
     * children are spacer, cell, divider, cell, divider, cell, spacer, which makes seven views;
     * cells have width 0 and weight 2, so they share the width equally, while the spacers and
     * dividers are 2 pixels wide.
     */
    public void setOptions(List<String> options) {
        this.options = options;
        checkedTextViews = new ArrayList<>(options.size());
        containerView.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            if (i == 0) {
                // This is the addView overload that takes a width and a height, so this adds a
                // 2-pixel-wide leading spacer.
                containerView.addView(new View(getContext()), 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            CheckedTextView textView = getOptionTextView(i);
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.0f);
            containerView.addView(textView, params);
            checkedTextViews.add(textView);
            if (i < options.size() - 1) {
                View divider = getDividerView();
                params = new LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT);
                containerView.addView(divider, params);
            }
        }
        // Trailing spacer, added even when the list is empty.
        containerView.addView(new View(getContext()), 2, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setQuestionText(String text) {
        if (questionTextView != null && !TextUtils.isEmpty(text)) {
            questionTextView.setText(text);
        }
    }

    /**
     * Matches by the cell's shown text, not by position. A value that matches no cell unchecks all
     * cells, and an empty value leaves the current selection as it is.
     */
    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (checkedTextViews != null && checkedTextViews.size() > 0) {
                for (CheckedTextView v : checkedTextViews) {
                    if (v.getText().toString().equals(value)) {
                        v.setChecked(true);
                    } else {
                        v.setChecked(false);
                    }
                }
            }
        }
    }

    public interface SegmentedQuestionListener {
        void onChoiceMade(String choiceSelected);
    }
}
