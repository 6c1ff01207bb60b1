/*
 * Draws two side-by-side buttons, at most one of them selected, and reports each change of
 * selection to an optional listener. Construction inflates both buttons, styles this layout as a
 * horizontal bar with a divider, reads the labels and starting selection from XML attributes, and
 * marks that button selected without calling the listener. Clicks go through setSelectedItem,
 * which deselects the old button, selects the new one and then notifies. A global layout listener
 * keeps both buttons at the width of the wider one.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.AppStyleables;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * View with two toggle buttons.
 */
public class BmToggleButton extends LinearLayout {
    /**
     * Selection values. A value of 0 means no button is selected, which is the state when the XML
     * attribute is absent.
     */
    public static final int LEFT_BUTTON = 1;
    public static final int RIGHT_BUTTON = 2;

    /**
     * Source-only retention: the annotation lets lint check arguments and return values against
     * the two constants but has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LEFT_BUTTON, RIGHT_BUTTON})
    public @interface Toggleable {
    }

    private Button leftButton;
    private Button rightButton;

    /**
     * Holds LEFT_BUTTON, RIGHT_BUTTON or 0. It is set directly during initialisation and
     * afterwards only by setSelectedItem.
     */
    private int selectedItem;

    private OnToggleListener toggleListener = null;

    /**
     * Receives the new selection first and the previous selection second.
     */
    public interface OnToggleListener {
        void onToggle(int currentSelectedItem, int previouslySelectedItem);
    }

    public BmToggleButton(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public BmToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public BmToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BmToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        inflateViews(context);

        setOwnProperties(context);

        TypedArray styledAttributes = null;
        try {
            styledAttributes = context.obtainStyledAttributes(attrs,
                    AppStyleables.Styleable.BmToggleButton, defStyleAttr, defStyleRes);

            final CharSequence leftButtonLabel = styledAttributes.getText(0);
            final CharSequence rightButtonLabel = styledAttributes.getText(1);
            // Index 2 holds the starting selection. It is 0 when unset, which matches neither case
            // below, so no button is selected.
            selectedItem = styledAttributes.getInt(2, 0);

            leftButton.setText(leftButtonLabel);
            rightButton.setText(rightButtonLabel);

            // The button is marked selected directly instead of through setSelectedItem, so no
            // listener call happens during construction; the listener is still null at this point.
            switch (selectedItem) {
                case LEFT_BUTTON:
                    leftButton.setSelected(true);
                    break;
                case RIGHT_BUTTON:
                    rightButton.setSelected(true);
                    break;
                default:
                    // Nothing to do here
                    break;
            }
        } finally {
            if (styledAttributes != null) {
                styledAttributes.recycle();
            }
        }
    }

    private void inflateViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bm_toggle_button, this, true);

        this.leftButton = (Button) findViewById(R.id.bm_toggle_item_left);
        this.rightButton = (Button) findViewById(R.id.bm_toggle_item_right);

        // Equate the width of both buttons
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every global layout of the tree and is never removed. Example: with
                // the left button at 80px and the right at 120px, the left width is set to 120 and
                // a layout is requested; on the next pass both measure 120 and fall into the last
                // branch.
                int widthLeftButton = leftButton.getWidth();
                int widthRightButton = rightButton.getWidth();

                if (widthLeftButton < widthRightButton) {
                    leftButton.getLayoutParams().width = widthRightButton;
                    leftButton.requestLayout();
                }else if (widthLeftButton > widthRightButton) {
                    rightButton.getLayoutParams().width = widthLeftButton;
                    rightButton.requestLayout();
                }else {
                    // When the widths match, both go back to WRAP_CONTENT without a layout
                    // request, so the change applies on whatever layout pass comes next.
                    leftButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rightButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        });

        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share this listener, and they are told apart by view id.
                switch (v.getId()) {
                    case R.id.bm_toggle_item_left:
                        setSelectedItem(LEFT_BUTTON);
                        break;
                    case R.id.bm_toggle_item_right:
                        setSelectedItem(RIGHT_BUTTON);
                        break;
                }
            }
        };

        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
    }

    private void setOwnProperties(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setBaselineAligned(false);
        setBackgroundResource(R.drawable.bm_toggle_background);
        // The divider drawable is drawn only between the two buttons, not at the ends.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.bm_toggle_divider));

        // Padding equals the stroke width on every side, so the buttons are inset from the
        // background edge by one stroke width.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.bm_basic_stroke_width);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Returns currently selected item.
     *
     * @return selected item
     */
    @Toggleable
    public int getSelectedItem() {
        // Returns 0 if nothing has been selected yet.
        return selectedItem;
    }

    /**
     * Selects item with specified number.
     *
     * @param itemToSelect item number
     */
    public void setSelectedItem(@Toggleable final int itemToSelect) {
        // Reselecting the current item does nothing and does not notify the listener.
        if (selectedItem == itemToSelect) {
            return;
        }

        // Example: with LEFT selected, a tap on the right button deselects left, selects right,
        // stores 2 and calls onToggle(2, 1). A value other than the two constants matches neither
        // second-switch case, so passing 0 only deselects and then stores 0.
        final int previouslySelectedItem = selectedItem;
        switch (selectedItem) {
            case LEFT_BUTTON:
                leftButton.setSelected(false);
                break;
            case RIGHT_BUTTON:
                rightButton.setSelected(false);
                break;
            default:
                break;
        }

        switch (itemToSelect) {
            case LEFT_BUTTON:
                leftButton.setSelected(true);
                break;
            case RIGHT_BUTTON:
                rightButton.setSelected(true);
                break;
            default:
                break;
        }

        // The field is updated before the callback, so a listener that calls getSelectedItem sees
        // the new value.
        selectedItem = itemToSelect;
        if (toggleListener != null) {
            toggleListener.onToggle(selectedItem, previouslySelectedItem);
        }
    }

    /**
     * Attaches an on toggle listener.
     *
     * @param listener listener to attach
     */
    public void setOnToggleListener(OnToggleListener listener) {
        // Only one listener is held; a new call replaces it, and null removes it.
        toggleListener = listener;
    }
}
