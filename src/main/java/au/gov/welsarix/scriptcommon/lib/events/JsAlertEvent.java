/*
 * Carries the content of a one-button alert (heading, message, button label and a Runnable for
 * that button) as an event for the EventBus methods inherited from JsEvent. Each setter returns
 * the same instance, so an alert can be built and posted in one chained expression.
 */
package au.gov.welsarix.scriptcommon.lib.events;

public class JsAlertEvent extends JsEvent {
    private String heading;
    private String message;
    private String okButtonText;
    private Runnable onOkButtonClickListener;

    public String getHeading() {
        return heading;
    }

    public String getMessage() {
        return message;
    }

    public String getOkButtonText() {
        return okButtonText;
    }

    public Runnable getOnOkButtonClickListener() {
        return onOkButtonClickListener;
    }

    public JsAlertEvent setHeading(final String heading) {
        this.heading = heading;
        return this;
    }

    public JsAlertEvent setMessage(final String message) {
        this.message = message;
        return this;
    }

    public JsAlertEvent setOkButtonText(final String okButtonText) {
        this.okButtonText = okButtonText;
        return this;
    }

    public JsAlertEvent setOnOkButtonClickListener(final Runnable onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }

    /**
     * Fixed at false, and no setter exists to change it.
     */
    public boolean isCancelable() {
        return false;
    }
}
