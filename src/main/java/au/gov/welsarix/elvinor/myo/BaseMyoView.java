package au.gov.welsarix.elvinor.myo;

import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent;

/**
 * A page view that follows the soft keyboard being shown or hidden.
 */
public interface BaseMyoView<P> extends BaseView2<P> {
    void onKeyboardHideShow(KeyboardHideShowEvent event);
}
