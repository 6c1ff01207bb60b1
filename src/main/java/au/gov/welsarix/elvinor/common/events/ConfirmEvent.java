/*
 * Carries a two-button confirm dialog over the event bus: title, message, button labels,
 * cancelable and rich-text flags, and a listener for each button. The second constructor converts
 * a script-side confirm and wraps each of its Runnables in an OnClickListener, so receivers handle
 * one listener type for both sources.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.scriptcommon.lib.events.JsConfirmEvent;

public class ConfirmEvent extends Event {
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    private OnClickListener onPositiveButtonClickListener;
    private OnClickListener onNegativeButtonClickListener;
    private boolean cancelable;
    private boolean richText;

    /**
     * Note the argument order: the positive label and its listener come before the negative label
     * and its listener, while cancelable and richText come right after the message.
     */
    public ConfirmEvent(String title, String message, boolean cancelable, boolean richText, String positiveButtonText,
                        OnClickListener onPositiveButtonClickListener, String negativeButtonText, OnClickListener onNegativeButtonClickListener) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.positiveButtonText = positiveButtonText;
        this.richText = richText;
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
        this.negativeButtonText = negativeButtonText;
        this.onNegativeButtonClickListener = onNegativeButtonClickListener;
    }

    public String getMessage() {
        return message;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public OnClickListener getOnNegativeButtonClickListener() {
        return onNegativeButtonClickListener;
    }

    public OnClickListener getOnPositiveButtonClickListener() {
        return onPositiveButtonClickListener;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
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
     * Unlike AlertEvent's script constructor, this one copies the rich-text flag from the script
     * event instead of forcing it off.
     */
    public ConfirmEvent(JsConfirmEvent jsConfirmEvent) {
        super();
        title = jsConfirmEvent.getHeading();
        message = jsConfirmEvent.getMessage();
        cancelable = jsConfirmEvent.isCancelable();
        positiveButtonText = jsConfirmEvent.getOkButtonText();
        richText = jsConfirmEvent.isRichText();
        final Runnable onOkButtonClickListener = jsConfirmEvent.getOnOkButtonClickListener();
        // A null Runnable leaves the positive listener null, so receivers need to handle a button
        // that has no action.
        if (onOkButtonClickListener != null) {
            onPositiveButtonClickListener = new OnClickListener() {
                @Override
                public void onClick() {
                    onOkButtonClickListener.run();
                }
            };
        }
        // The cancel label is copied whether or not a cancel callback exists, so a button may have
        // text but no listener.
        negativeButtonText = jsConfirmEvent.getCancelButtonText();
        final Runnable onCancelButtonClickListener = jsConfirmEvent.getOnCancelButtonClickListener();
        if (onCancelButtonClickListener != null) {
            onNegativeButtonClickListener = new OnClickListener() {
                @Override
                public void onClick() {
                    onCancelButtonClickListener.run();
                }
            };
        }
    }
}
