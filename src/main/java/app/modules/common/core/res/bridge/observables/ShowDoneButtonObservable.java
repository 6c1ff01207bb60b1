package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import app.modules.common.core.res.StringIds;

import java.util.List;

/**
 * Observes "showDoneButton": shows or hides the done item of the navigation bar.
 */
public class ShowDoneButtonObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        String doneIcon = DHSApplication.getInstance().getString(StringIds.nav_done);
        new NavigationItemDisplayEvent(doneIcon, ScriptValues.bool(ScriptValues.first(args))).postSticky();
    }
}
