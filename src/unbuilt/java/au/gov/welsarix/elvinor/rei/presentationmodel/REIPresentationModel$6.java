/*
 * Bolts continuation with the same flow as REIPresentationModel$3. It clears the full-screen
 * loader, then rethrows an UpgradeException silently. Any other failure or cancellation gets a
 * service-unavailable alert, handled by REIPresentationModel$6$1, before the rethrow. A successful
 * result is returned without checks, so a null or empty value reaches later steps unchanged.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Continuation;
import bolts.Task;

import lib.mobile.app.core.resources.StringResources;

public class REIPresentationModel$6
    implements Continuation<String, String>
{

    public final REIPresentationModel model;

    public REIPresentationModel$6(REIPresentationModel model)
    {
        this.model = model;
    }

    public static REIPresentationModel getModel(REIPresentationModel$6 rei$6) {
        return rei$6.model;
    }

    @Override
    public String then(Task<String> task) throws Exception {
        // This runs before the failure test, so every outcome hides the loader.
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
                new REIPresentationModel$6$1(this))
            ).postSticky();

            throw task.getError();
        }

        return (String)task.getResult();
    }
}
