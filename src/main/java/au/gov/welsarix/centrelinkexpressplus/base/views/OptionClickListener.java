package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.view.View;

import au.gov.welsarix.elvinor.common.events.OptionEvent;
import au.gov.welsarix.elvinor.common.model.Option;
import au.gov.welsarix.elvinor.common.utils.EventUtils;

/**
 * Listener for on option item click events.
 * Produces {@link au.gov.welsarix.elvinor.common.events.OptionEvent} event for every click.
 */
final class OptionClickListener implements View.OnClickListener {
    Option option;

    @Override
    public void onClick(View view) {
        // Each click posts a new event carrying the current option, which may be null.
        EventUtils.getInstance().getEventBus().post(new OptionEvent(option));
    }
}
