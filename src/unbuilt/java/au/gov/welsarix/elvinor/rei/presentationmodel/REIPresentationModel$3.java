/*
 * Bolts continuation that turns the full-screen loader off and passes a string result through
 * unchanged. An UpgradeException is rethrown with no alert. Any other failure or cancellation
 * first posts a service-unavailable alert whose OK handler is REIPresentationModel$3$1, then
 * rethrows. The result itself is not inspected, so a null or empty value goes on as is.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Continuation;
import bolts.Task;

import lib.mobile.app.core.resources.StringResources;

public class REIPresentationModel$3
    implements Continuation<String, String>
{

    public final REIPresentationModel model;

    public REIPresentationModel$3(REIPresentationModel model)
    {
        this.model = model;
    }

    public static REIPresentationModel getModel(REIPresentationModel$3 model) {
        return model.model;
    }

    @Override
    public String then(Task<String> task) throws Exception {
        // The loader is cleared before branching, so failures remove it too.
        model.setLoadingFullScreen(false);

        // General error
        if(task.isFaulted() || task.isCancelled()) {
            // Upgrade exception
           if((task.getError() instanceof UpgradeException)) {
                throw task.getError();
            }

            // Show alert
            (new AlertEvent(
                model.getString(StringResources.Oops),
                model.getString(StringResources.ServiceNotAvailable),
                false,
                model.getString(StringResources.Ok),
                false,
                new REIPresentationModel$3$1(this)
            )).postSticky();

            throw task.getError();
        }

        return (String)task.getResult();
    }
}
