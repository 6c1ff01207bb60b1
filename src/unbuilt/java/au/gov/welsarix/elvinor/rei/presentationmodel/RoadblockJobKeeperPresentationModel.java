/*
 * Backs a roadblock screen where the user picks an employer for a job-keeper question. Both the
 * choices and the current state come from a Rhino script object reached through reiJs. setup
 * rebuilds the child employer models from the script's options and derives the heading from the
 * state. setEmployer sends the chosen answer back to the script and marks the matching child.
 * dismissRoadblock and showError send navigation and alerts outward.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.ui.resources.StringResources;
import app.core.common.ui.presentation.base.BasePresentationModel;
import app.core.common.util.logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

@PresentationModel
public class RoadblockJobKeeperPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {

    /**
     * Each entry is given this object as its parent. setup clears and refills the list.
     */
    public List<JobKeeperEmployerPresentationModel> employerModels = new ArrayList<>();
    public String heading;
    public String error;
    public REIPresentationModel reiPresentationModel;

    public ReiJs reiJs;
    public boolean wiggle;

    /**
     * Leaves reiPresentationModel and reiJs unset, so setup and the script-backed methods need the
     * other constructor.
     */
    public RoadblockJobKeeperPresentationModel() {
    }

    public RoadblockJobKeeperPresentationModel(REIPresentationModel reiPresentationModel) {
        super();
        this.reiPresentationModel = reiPresentationModel;
        // reiJs must be set before setup runs, because setup calls into the script through it.
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();
        setup();
    }

    public final void setup() {
        // Clearing first means a repeated setup call replaces the children instead of appending
        // duplicates.
        employerModels.clear();

        NativeArray options = (NativeArray) reiJs.callFunction(reiJs.getReiObject(), "getJobKeeperOptions");
        if (options!= null) {
            for (int i = 0; i < options.size(); i++) {
                // Each option is cast to String, so the script must return an array of strings.
                String employer = (String) options.get(i);
                employerModels.add(new JobKeeperEmployerPresentationModel(employer, this));
            }
        }

        // Runs after the options are loaded. Its result is null for any state other than the two
        // job-keeper question states.
        heading = getStateHeading();
    }

    public final String getStateHeading() {
        State state = getState();
        if (state == null) {
            return null;
        }
        switch (state) {
            case REICustomerJobKeeperQuestionState:
                return getString(StringResources.jobKeeperCustomerHeading);
            case REIPartnerJobKeeperQuestionState:
                return getString(StringResources.jobKeeperPartnerHeading);
        }
        return null;
    }

    public void dismissRoadblock() {
        this.reiPresentationModel.onBackPressed();
    }

    public void showError(String error) {
        Logger.tag("RoadblockJobKeeperPresentationModel").log("showError " + error);
        this.error = error;

        // Posted as sticky so that a subscriber registering after this call still receives the
        // alert.
        AlertEvent alertEvent = new AlertEvent(getString(StringResources.warning), error, false, getString(StringResources.Ok), false, null);
        alertEvent.postSticky();
    }

    public List<JobKeeperEmployerPresentationModel> getEmployerModels() {
        return employerModels;
    }

    public void setEmployer(String employer) {
        // The script is told the answer even when it is empty or null. The icons are updated only
        // for a non-empty answer.
        reiJs.callFunction(reiJs.getReiObject(), "didAnswerJobKeeperQuestion", employer);

        if (!TextUtils.isEmpty(employer)) {
            for (JobKeeperEmployerPresentationModel employerModel : employerModels) {
                // Only children whose employer equals the answer get a visible icon. For example,
                // answering "B" with children "A" and "B" hides A's icon and shows B's.
                employerModel.setIconVisible(employerModel.getEmployer().equals(employer));
            }
        }
    }

    public String getHeading() {
        return heading;
    }

    public final State getState() {
        Object value = reiJs.callFunction(reiJs.getReiObject(), "state");
        if (!(value instanceof Undefined)) {
            // Script numbers arrive as Double, so the value is truncated to an int before looking
            // up the State. An undefined result yields null.
            return State.fromCode(((Double) value).intValue());
        }
        return null;
    }

    public void setWiggle(boolean b) {
        this.wiggle = b;
    }

    public boolean isWiggle() {
        return wiggle;
    }
}
