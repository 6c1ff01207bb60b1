package au.gov.welsarix.centrelinkexpressplus.base.views;

import static org.junit.Assert.assertSame;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import au.gov.welsarix.elvinor.common.events.OptionEvent;
import au.gov.welsarix.elvinor.common.model.Option;
import au.gov.welsarix.elvinor.common.utils.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionClickListenerTest {

    private OptionEvent received;

    public void onEvent(OptionEvent event) {
        received = event;
    }

    @Test
    public void clickPostsTheListenersOptionOnTheAppBus() {
        OptionClickListener listener = new OptionClickListener();
        listener.option = Option.Companion.createUrlOption("Update", "https://x.test/update");

        EventUtils.getInstance().getEventBus().register(this);
        try {
            listener.onClick(new View(RuntimeEnvironment.getApplication()));
        } finally {
            EventUtils.getInstance().getEventBus().unregister(this);
        }

        assertSame(listener.option, received.getOption());
    }
}
