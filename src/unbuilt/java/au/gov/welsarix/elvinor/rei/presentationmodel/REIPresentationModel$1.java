/*
 * Bolts continuation that checks a string result before later steps see it. After turning the
 * full-screen loader off, it rethrows an UpgradeException with no alert. Any other failure or
 * cancellation posts a service-unavailable alert and rethrows. A null or empty-DATA result logs an
 * error event, posts a non-reporter alert and throws. Any other result is returned, and both
 * alerts' OK handlers reach the model through getModel.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Continuation;
import bolts.Task;

import lib.mobile.app.core.common.AppConfig;
import lib.mobile.app.core.common.ErrorEvent;
import lib.mobile.app.core.resources.StringResources;

public class REIPresentationModel$1
    implements Continuation<String, String>
{

    public final REIPresentationModel model;

    public REIPresentationModel$1(REIPresentationModel model)
    {
        this.model = model;
    }

    public static REIPresentationModel getModel(REIPresentationModel$1 rei$1) {
        return rei$1.model;
    }

    @Override
    public String then(Task<String> task) throws Exception {
        // This runs before any branch, so each outcome, including the throws, leaves the loader
        // off.
        model.setLoadingFullScreen(false);

        // Failed
        if(task.isFaulted() || task.isCancelled()) {
            // Upgrade exception
            if((task.getError() instanceof UpgradeException)) {
                throw task.getError();
            }

            // General error
            (new AlertEvent(
                model.getString(StringResources.Oops),
                model.getString(StringResources.ServiceNotAvailable),
                false,
                model.getString(StringResources.Ok),
                false,
                new REIPresentationModel$1$1(this)
            )).postSticky();
            throw task.getError();
        }

        // Non reporter
        String s = (String)task.getResult();
        // Example: a result holding {\"DATA\":{\"x\":1}} is returned, but null or a result holding
        // {\"DATA\":{}} goes on to the non-reporter path.
        if(s != null && !s.contains("{\\\"DATA\\\":{}}")) {
            return (String)task.getResult();
        }

        // Log error event
        AppConfig.getInstance().logEvent(new ErrorEvent("REI Empty Data block", false, null));

        // Display non reporter alert
        (new AlertEvent(
            null,
            model.getString(StringResources.NonReporter),
            false,
            model.getString(StringResources.Ok),
            false,
            new REIPresentationModel$1$2(this))
        ).postSticky();

        // Throwing fails this continuation's task, so later steps never receive the empty result.
        throw new Exception("Non Reporter");
    }
}
