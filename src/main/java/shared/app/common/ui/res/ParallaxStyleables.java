package shared.app.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class ParallaxStyleables {
    public static final int[] FloatingHintEditText = R.styleable.FloatingHintEditText;
    public static final int FloatingHintEditText_scale = R.styleable.FloatingHintEditText_floatingHintScale;
    public static final int FloatingHintEditText_animationSteps = R.styleable.FloatingHintEditText_floatingHintAnimationSteps;
    public static final int FloatingHintEditText_hintTextSize = R.styleable.FloatingHintEditText_floatingHintTextSize;
    public static final int FloatingHintEditText_hintColor = R.styleable.FloatingHintEditText_floatingHintColor;
    public static final int FloatingHintEditText_textColor = R.styleable.FloatingHintEditText_floatingHintTextColor;
    public static final int FloatingHintEditText_focusable = R.styleable.FloatingHintEditText_android_focusable;
    public static final int FloatingHintEditText_focusableInTouchMode = R.styleable.FloatingHintEditText_android_focusableInTouchMode;
    public static final int FloatingHintEditText_clickable = R.styleable.FloatingHintEditText_android_clickable;
    public static final int[] ListViewShowingAllChildren = R.styleable.ListViewShowingAllChildren;
    public static final int ListViewShowingAllChildren_bottomPadding = R.styleable.ListViewShowingAllChildren_listBottomPadding;
    public static final int ListViewShowingAllChildren_extraHeight = R.styleable.ListViewShowingAllChildren_listExtraHeight;

    private ParallaxStyleables() {
    }
}
