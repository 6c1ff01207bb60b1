package au.gov.welsarix.elvinor.ccr.widgets.segmentedque;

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

import au.gov.welsarix.elvinor.ccr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented Question View is a View that holds a number of options to be displayed as a segmented button comprising a
 * series of list items where only one can be selected at a time
 */
public class SegmentedQuestionView extends LinearLayout{

    private TextView questionTextView;
    private TextView errorTextView;
    private LinearLayout containerView;
    private List<CheckedTextView> checkedTextViews;

    /**
     * A listener that gets notified on a selection done
     */
    public interface SegmentedQuestionListener{
        void onChoiceMade(String text);
    }

    private List<String> options;
    private SegmentedQuestionListener listener;

    /**
     * The listener that listens on the selections on the options
     */
    private OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unchecking every option before checking the clicked one keeps at most one option
            // checked.
            for(CheckedTextView checkedTextView : checkedTextViews){
                checkedTextView.setChecked(false);
            }
            ((CheckedTextView)v).setChecked(true);
            // The tag is the option's position set in getOptionTextView, so it indexes the options
            // list the views were built from.
            int index = (int)v.getTag();
            if(listener != null){
                // The listener receives the option's text, not its index.
                listener.onChoiceMade(options.get(index));
            }
        }
    };

    public SegmentedQuestionView(Context context) {
        this(context, null, 0);
    }

    public SegmentedQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates a view for the divider
     * @return divider view
     */
    private View getDividerView(){
        View view = new View(getContext());
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ccr_primary_text_color));
        return view;
    }

    /**
     * Creates a text view for presenting the option
     * @param position index of the option
     * @return option text view
     */
    private CheckedTextView getOptionTextView(int position) {
        CheckedTextView optionTextView = (CheckedTextView) inflate(getContext(), R.layout.ccr_textview_segmented_question, null);

        // Detaching first avoids the IllegalStateException that addView throws for a view that
        // already has a parent.
        if(optionTextView.getParent() != null) {
            ((ViewGroup)optionTextView.getParent()).removeView(optionTextView);
        }

        optionTextView.setText(options.get(position));
        optionTextView.setTag(position);
        optionTextView.setOnClickListener(optionClickListener);
        return optionTextView;

    }

    /**
     * Initialise the view
     */
    private void init(){

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ccr_view_segmented_question, this, true);
        questionTextView = (TextView)inflate.findViewById(R.id.question);
        errorTextView = (TextView) inflate.findViewById(R.id.error);
        containerView = (LinearLayout) inflate.findViewById(R.id.container);
    }

    /**
     * Gets the listener
     * @return listener
     */
    public SegmentedQuestionListener getListener() {
        return listener;
    }

    /**
     * Sets an error text to be displayed on the view
     * @param text error text, empty hides the error
     */
    public void setErrorText(String text){
        // Hiding the error keeps its old text.
        if(TextUtils.isEmpty(text)){
            errorTextView.setVisibility(GONE);
        }else{
            errorTextView.setText(text);
            errorTextView.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.wobble);
            errorTextView.startAnimation(animation);
        }
    }

    public void setListener(SegmentedQuestionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets options for the segmented question.
     * @param options texts of the options
     */
    public void setOptions(List<String> options) {
        // Options must not be null, because size() is read straight away.
        this.options = options;

        // Each call starts a new list and empties the container, so the views for any previous
        // options are dropped.
        checkedTextViews = new ArrayList<>(options.size());

        containerView.removeAllViews();
        for(int i = 0; i < options.size(); i ++){

            // if first option add a spacer at the beginning
            if(i == 0){
                View v = new View(getContext());
                // The spacer is 2 px wide with WRAP_CONTENT (-2) height.
                containerView.addView(v, 2, -2);
            }

            CheckedTextView optionTextView = getOptionTextView(i);
            // With a width of 0 and a weight of 1, the options share the leftover width equally.
            // For example, three options give 7 children: 2 spacers and 2 dividers at 2 px each,
            // and 3 options each taking a third of the rest. The height is MATCH_PARENT (-1).
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
            containerView.addView(optionTextView, params);
            checkedTextViews.add(optionTextView);

            // Dividers go only between options, so n options get n - 1 dividers.
            if(i < options.size() - 1){
                View dividerView = getDividerView();
                containerView.addView(dividerView, 2, -2);
            }
        }

        // add end spacer
        View v = new View(getContext());
        // This spacer is added even when options is empty, leaving the container with a single
        // spacer.
        containerView.addView(v, 2, -2);
    }

    /**
     * Set text to be displayed in the question part of the view
     * @param text question text
     */
    public void setQuestionText(String text){
        // An empty or null text leaves the previous question text in place.
        if(questionTextView == null || TextUtils.isEmpty(text)){
            return;
        }

        questionTextView.setText(text);
    }

    /**
     * Sets a value to be chosen and check the view for it
     * @param value text of the option to check
     */
    public void setValue(String value){
        // Matching is exact and case-sensitive. Other options are unchecked, and the
        // listener is not notified. Before setOptions this does nothing.
        if(TextUtils.isEmpty(value)){
            return;
        }

        if(checkedTextViews != null && checkedTextViews.size() > 0){
            for(CheckedTextView checkedTextView : checkedTextViews){
                checkedTextView.setChecked(checkedTextView.getText().toString().equals(value));
            }
        }
    }
}
