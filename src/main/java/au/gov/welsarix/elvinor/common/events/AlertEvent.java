/*
 * Carries the content of a single-button alert dialog over the event bus, along with the listener
 * to run when the button is pressed. It can be built directly or converted from a script-side
 * alert, whose Runnable is wrapped so that receivers see one listener type.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.scriptcommon.lib.events.JsAlertEvent;

public class AlertEvent extends Event {
    private String title;
    private String message;
    private boolean cancelable;
    private String buttonText;
    private boolean richText;
    private OnClickListener onClickListener;

    public AlertEvent(String title, String message, boolean cancelable, String buttonText, boolean richText, OnClickListener onClickListener) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.buttonText = buttonText;
        this.richText = richText;
        this.onClickListener = onClickListener;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getMessage() {
        return message;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isRichText() {
        return richText;
    }

    /**
     * Builds the alert from a script-side alert; rich text is always off on this path, unlike with
     * the other constructor.
     */
    public AlertEvent(JsAlertEvent jsAlertEvent) {
        super();
        title = jsAlertEvent.getHeading();
        message = jsAlertEvent.getMessage();
        cancelable = jsAlertEvent.isCancelable();
        buttonText = jsAlertEvent.getOkButtonText();
        richText = false;
        final Runnable onOkButtonClickListener = jsAlertEvent.getOnOkButtonClickListener();
        // With no script callback, onClickListener stays null, so receivers must check it before
        // calling onClick.
        if (onOkButtonClickListener != null) {
            onClickListener = new OnClickListener() {
                @Override
                public void onClick() {
                    onOkButtonClickListener.run();
                }
            };
        }
    }
}
