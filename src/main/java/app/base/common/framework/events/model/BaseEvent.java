package app.base.common.framework.events.model;

/**
 * Root of the app's bus events.
 */
public class BaseEvent {
}
