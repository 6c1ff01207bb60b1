/*
 * Bolts continuation that completes a PostEvent request and reports the result back to script. It
 * first passes the event's JavaScript callback to setPostMethod on the model's post handler, then
 * branches on the task and on isSilent. Silent events skip the loader, the alert and the callback.
 * A failure rethrows the task error; a success returns null when silent, and otherwise calls the
 * callback with the result and returns it.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.rei.events.PostEvent;

import bolts.Continuation;
import bolts.Task;

import lib.mobile.app.core.resources.StringResources;

public class REIPresentationModel$9 implements Continuation<String, String> {
    public final REIPresentationModel model;
    public final PostEvent event;

    public REIPresentationModel$9(REIPresentationModel model, PostEvent event) {
        this.model = model;
        this.event = event;
    }

    public static REIPresentationModel getModel(REIPresentationModel$9 rei$9) {
        return rei$9.model;
    }

    @Override
    public String then(Task<String> task) throws Exception {
        // This comes before the failure check, so the post method is set even when the task
        // failed.
        REIPresentationModel.getPostHandler(this.model).setPostMethod(this.event.getJavaScriptCallback());
        if (!this.event.isSilent()) {
            this.model.setLoadingFullScreen(false);
        }
        // There is no UpgradeException case here, so every failure of a non-silent event gets the
        // alert.
        if (task.isFaulted() || task.isCancelled()) {
            if (!this.event.isSilent()) {
                new AlertEvent(this.model.getString(StringResources.Oops), this.model.getString(StringResources.ServiceNotAvailable), false, this.model.getString(StringResources.Ok), false, new REIPresentationModel$9$1(this)).postSticky();
            }
            throw task.getError();
        } else if (this.event.isSilent()) {
            return null;
        } else {
            // Hand the result to the JavaScript callback of the post event
            this.model.callFunction(REIPresentationModel.getScriptHost(this.model).getScope(), this.event.getJavaScriptCallback(), new Object[]{task.getResult()});
            return (String) task.getResult();
        }
    }
}
