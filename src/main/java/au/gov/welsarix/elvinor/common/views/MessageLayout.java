/*
 * Builds a banner whose look is set by one integer type read from XML. The type picks the
 * background drawable and the icon text from two parallel arrays, and it also picks the default
 * icon size and colour. init reads the attributes once during construction and then adds a single
 * IconTextView child sized in pixels. animateIn can be called later to play a zoom-in animation on
 * the whole view.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.RelativeLayout;

import shared.app.base.ui.res.AnimResources;
import shared.app.base.ui.res.ColorResources;
import shared.app.base.ui.res.DimenResources;
import shared.app.base.ui.res.NotificationIcons;
import shared.app.base.ui.res.NotificationStrings;
import shared.app.base.ui.res.ParallaxStyleables;

public class MessageLayout extends RelativeLayout {

    /**
     * Indexed by messageType, like messageIcons, so both arrays must keep the same length and
     * order; index 0, 1 and 2 in one pairs with the same index in the other.
     */
    public final int[] backgroundResources = new int[] {
            NotificationIcons.MESSAGE_LAYOUT_REGULAR, NotificationIcons.MESSAGE_LAYOUT_WARNING,
            NotificationIcons.MESSAGE_LAYOUT_ERROR
    };

    public final int[] messageIcons = new int[]{
            NotificationStrings.LANRUS_ICON_INFO, NotificationStrings.LANRUS_ICON_HAZARD,
            NotificationStrings.LANRUS_ICON_CIRCLE_REMOVE
    };

    public int messageType;
    public int textSizeRes;

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle, 0);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray arr = context.obtainStyledAttributes(attrs,
                ParallaxStyleables.MESSAGE_LAYOUT, defStyleAttr, defStyleRes);
        try {
            // Defaults to 0 when the attribute is absent; a value outside 0 to 2 makes the array
            // lookups below throw ArrayIndexOutOfBoundsException.
            messageType = arr.getInt(ParallaxStyleables.MESSAGE_LAYOUT_TYPE, 0);
            // Only type 1 falls back to the large text dimension; types 0 and 2 use the
            // extra-small one unless the XML gives a size.
            textSizeRes = arr.getResourceId(ParallaxStyleables.MESSAGE_LAYOUT_TEXT_SIZE,
                    messageType==1 ? DimenResources.DIMEN_TEXT_LARGE : DimenResources.DIMEN_TEXT_XSMALL);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws; the values are
            // copied into fields before this point.
            arr.recycle();
        }

        // Set the background resource
        setBackgroundResource(backgroundResources[messageType]);

        // Add the text icon
        IconTextView textIcon = new IconTextView(context);
        textIcon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textIcon.setText(messageIcons[messageType]);
        textIcon.setPadding(0, 0, 0, 0);
        // getDimensionPixelSize already returns pixels, so the unit must be COMPLEX_UNIT_PX; a
        // scaled unit here would scale the size a second time.
        textIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(textSizeRes));
        // Type 1 uses the app's own white colour resource, and every other type uses the platform
        // white.
        textIcon.setTextColor(getResources().getColor(
                messageType == 1 ? ColorResources.COLOR_WHITE : android.R.color.white));

        addView(textIcon);
    }

    public void animateIn() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), AnimResources.ANIM_ZOOM_IN));
    }
}
