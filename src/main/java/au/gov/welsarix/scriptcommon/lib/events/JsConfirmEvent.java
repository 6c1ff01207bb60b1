/*
 * Holds the content of a two-button confirmation (heading, message, OK and cancel labels, and a
 * Runnable for each button) for posting through the EventBus methods of JsEvent. Setters return
 * this so an instance is built by chaining, and any field left unset stays null.
 */
package au.gov.welsarix.scriptcommon.lib.events;

public class JsConfirmEvent extends JsEvent {
    private String cancelButtonText;
    private String heading;
    private String message;
    private String okButtonText;
    private Runnable onCancelButtonClickListener;
    /**
     * Either listener may be left null, and nothing here checks for that before returning it.
     */
    private Runnable onOkButtonClickListener;

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public String getHeading() {
        return heading;
    }

    public String getMessage() {
        return message;
    }

    public String getOkButtonText() {
        return okButtonText;
    }

    public Runnable getOnCancelButtonClickListener() {
        return onCancelButtonClickListener;
    }

    public Runnable getOnOkButtonClickListener() {
        return onOkButtonClickListener;
    }

    public JsConfirmEvent setCancelButtonText(final String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public JsConfirmEvent setHeading(final String heading) {
        this.heading = heading;
        return this;
    }

    public JsConfirmEvent setMessage(final String message) {
        this.message = message;
        return this;
    }

    public JsConfirmEvent setOkButtonText(final String okButtonText) {
        this.okButtonText = okButtonText;
        return this;
    }

    public JsConfirmEvent setOnCancelButtonClickListener(final Runnable onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        return this;
    }

    public JsConfirmEvent setOnOkButtonClickListener(final Runnable onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }

    /**
     * Both flags are constant false, and nothing in this class can turn them on.
     */
    public boolean isCancelable() {
        return false;
    }

    public boolean isRichText() {
        return false;
    }
}
