package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class ParallaxStyleables {
    public static final int[] SWITCH = R.styleable.Switch;
    public static final int SWITCH_TEXT_LEFT = R.styleable.Switch_switchTextLeft;
    public static final int SWITCH_TEXT_RIGHT = R.styleable.Switch_switchTextRight;
    public static final int SWITCH_COLOR_UNCHECKED = R.styleable.Switch_switchColorUnchecked;
    public static final int SWITCH_COLOR_CHECKED = R.styleable.Switch_switchColorChecked;
    public static final int[] MESSAGE_LAYOUT = R.styleable.MessageLayout;
    public static final int MESSAGE_LAYOUT_TYPE = R.styleable.MessageLayout_messageType;
    public static final int MESSAGE_LAYOUT_TEXT_SIZE = R.styleable.MessageLayout_messageTextSize;

    private ParallaxStyleables() {
    }
}
