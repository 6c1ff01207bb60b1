package au.gov.welsarix.elvinor.common.views;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageLayoutTest {

    private MessageLayout inflate(String messageType) {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.messageType, messageType)
                .build();
        return new MessageLayout(activity, attrs);
    }

    @Test
    public void errorTypeShowsErrorBackgroundAndRemoveIcon() {
        MessageLayout layout = inflate("2");

        assertEquals(R.drawable.message_layout_error,
                shadowOf(layout.getBackground()).getCreatedFromResId());
        TextView icon = (TextView) layout.getChildAt(0);
        assertEquals(layout.getContext().getString(R.string.icon_circle_remove), icon.getText().toString());
    }

    @Test
    public void warningTypeUsesLargeWhiteIconText() {
        MessageLayout layout = inflate("1");

        TextView icon = (TextView) layout.getChildAt(0);
        assertEquals(layout.getContext().getString(R.string.icon_hazard), icon.getText().toString());
        assertEquals(layout.getResources().getDimensionPixelSize(R.dimen.text_large), icon.getTextSize(), 0.5f);
        assertEquals(layout.getResources().getColor(R.color.dhs_white), icon.getCurrentTextColor());
    }

    @Test
    public void regularTypeIsTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        MessageLayout layout = new MessageLayout(activity, Robolectric.buildAttributeSet().build());

        assertEquals(R.drawable.message_layout_regular,
                shadowOf(layout.getBackground()).getCreatedFromResId());
        TextView icon = (TextView) layout.getChildAt(0);
        assertEquals(layout.getResources().getDimensionPixelSize(R.dimen.text_xsmall), icon.getTextSize(), 0.5f);
        assertTrue(icon.getText().length() > 0);
    }

    @Test
    public void anExplicitTextSizeOverridesTheTypesDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.messageTextSize, "@dimen/text_large")
                .build();
        MessageLayout layout = new MessageLayout(activity, attrs);

        TextView icon = (TextView) layout.getChildAt(0);
        assertEquals(layout.getResources().getDimensionPixelSize(R.dimen.text_large), icon.getTextSize(), 0.5f);
    }
}
