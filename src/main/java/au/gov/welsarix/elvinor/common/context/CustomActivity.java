/*
 * Activity that takes six kinds of events from the inherited event bus and hands each to its own
 * long-lived handler object, which it then posts on the inherited handler. Every onEvent method
 * follows the same sequence: log, remove the sticky copy, stop if the activity is dead, store the
 * event in the handler, drop any pending post of that handler, and post it again. It also acts as
 * a Hilt component manager and creates its activity component on first request.
 */
package au.gov.welsarix.elvinor.common.context;

import au.gov.welsarix.elvinor.common.events.AlphabeticOptionsEvent;
import au.gov.welsarix.elvinor.common.events.HelpEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.LaunchServiceMenuEvent;
import au.gov.welsarix.elvinor.common.events.OptionsEvent;
import au.gov.welsarix.elvinor.core.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import au.gov.welsarix.elvinor.network.events.UpgradeEvent;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import shared.app.common.core.support.handlers.events.AlphabeticOptionsEventHandler;
import shared.app.common.core.support.handlers.events.HelpEventHandler;
import shared.app.common.core.support.handlers.events.HistoryEventHandler;
import shared.app.common.core.support.handlers.events.LaunchServiceMenuEventHandler;
import shared.app.common.core.support.handlers.events.OptionsEventHandler;
import shared.app.common.core.support.handlers.events.UpgradeEventHandler;

/**
 * Activity that hands received events to their handlers and posts them on the activity's handler.
 */

public class CustomActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private static final String TAG = "CustomActivity";

    /** Handed to the Hilt fragments this activity hosts (see {@link HiltComponents}). */
    private HiltComponents.ActivityC component;

    /**
     * Creates the component on the first call and returns that same object on every later call.
     * The null check is not synchronized, so it relies on being called from one thread.
     */
    @Override
    public Object generatedComponent() {
        if (component == null) {
            component = new HiltComponents.ActivityC(this);
        }
        return component;
    }

    /**
     * One handler instance per event type lives as long as the activity. Because the instance is
     * reused, each new event replaces the one stored before. The first four are given this
     * activity, and the last two take no arguments.
     */
    private final UpgradeEventHandler upgradeEventHandler = new UpgradeEventHandler(this);
    private final HelpEventHandler helpEventHandler = new HelpEventHandler(this);
    private final OptionsEventHandler optionsEventHandler = new OptionsEventHandler(this);
    private final AlphabeticOptionsEventHandler alphabeticOptionsEventHandler = new AlphabeticOptionsEventHandler(this);
    private final HistoryEventHandler historyEventHandler = new HistoryEventHandler();
    private final LaunchServiceMenuEventHandler launchServiceMenuEventHandler = new LaunchServiceMenuEventHandler();

    /**
     * Removing the sticky event comes before the isDead check. This way a dead activity still
     * consumes the event, and the bus will not hand it out again.
     */
    public void onEvent(UpgradeEvent event) {
        Logger.tag(TAG).debug("Received %s", event.getClass().getName());
        eventBus.removeStickyEvent(event);

        if (isDead()) {
            return;
        }
        // The handler is posted after setEvent, so when it runs it reads the latest event. Calling
        // removeCallbacks first means two events that arrive before it runs give a single run with
        // the second event, not two runs.
        upgradeEventHandler.setEvent(event);
        handler.removeCallbacks(upgradeEventHandler);
        handler.post(upgradeEventHandler);
    }

    public void onEvent(HelpEvent event) {
        Logger.tag(TAG).debug("received HelpEvent");
        eventBus.removeStickyEvent(event);

        if (isDead()) {
            return;
        }
        helpEventHandler.setEvent(event);
        handler.removeCallbacks(helpEventHandler);
        handler.post(helpEventHandler);
    }

    public void onEvent(OptionsEvent event) {
        Logger.tag(TAG).debug("received OptionsEvent");
        eventBus.removeStickyEvent(event);

        if (isDead()) {
            return;
        }
        optionsEventHandler.setEvent(event);
        handler.removeCallbacks(optionsEventHandler);
        handler.post(optionsEventHandler);
    }

    public void onEvent(AlphabeticOptionsEvent event) {
        Logger.tag(TAG).debug("received AlphabeticOptionsEvent");
        eventBus.removeStickyEvent(event);

        if (isDead()) {
            return;
        }
        Logger.tag(TAG).debug("received AlphabeticOptionsEvent");

        alphabeticOptionsEventHandler.setEvent(event);
        handler.removeCallbacks(alphabeticOptionsEventHandler);
        handler.post(alphabeticOptionsEventHandler);
    }

    public void onEvent(HistoryEvent event) {
        Logger.tag(TAG).debug("received HistoryEvent");
        eventBus.removeStickyEvent(event);

        if (isDead()) {
            return;
        }

        historyEventHandler.setEvent(event);
        handler.removeCallbacks(historyEventHandler);
        handler.post(historyEventHandler);
    }

    public void onEvent(LaunchServiceMenuEvent event) {
        Logger.tag(TAG).debug("received LauncserviceMenuEvent");
        eventBus.removeStickyEvent(event);

        if (isDead()) {
            return;
        }

        launchServiceMenuEventHandler.setEvent(event);
        handler.removeCallbacks(launchServiceMenuEventHandler);
        handler.post(launchServiceMenuEventHandler);
    }
}
