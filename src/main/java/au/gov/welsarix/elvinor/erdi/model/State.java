package au.gov.welsarix.elvinor.erdi.model;

import au.gov.welsarix.scriptcommon.lib.DhsScriptExtensions;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import java.util.ArrayList;
import java.util.List;

public enum State {
    INITIAL,
    EARNINGS_SUMMARY,
    EMPLOYER_LIST,
    UPDATE_REASON,
    SELF_EMPLOYMENT,
    EMPLOYER_DETAILS,
    EARNINGS_DETAILS,
    CEASE_EMPLOYMENT,
    PREVIOUS_EMPLOYER,
    EXTENSION_CONFIRMED,
    DLS,
    NEXT_STEPS,
    LANDING;

    /**The observable registrations of this state; none by default. **/
    public List<ObservableRegistration> getObservableRegistrations(){
        // Returns a new empty list on every call, and no constant overrides this, so
        // listObservableIds returns an empty list.
        return new ArrayList<>(0);
    }

    /**Registers each of this state's observable properties with the given script extensions
     * and returns the resulting observe ids.
     */
    public List<String> listObservableIds(DhsScriptExtensions dhsScriptExtensions) {

        name();

        List<ObservableRegistration> registrations = getObservableRegistrations();
        List<String> observeIdList = new ArrayList<>(registrations.size());
        for(ObservableRegistration registration:registrations){
            name();
            String.format("listObservableIds: %1$s", registration.getObservablePropertyName());
            // Produces one observe id per registration, keeping the order of the registrations
            // list.
            String observeId = dhsScriptExtensions.observeProperty(registration);
            observeIdList.add(observeId);
        }
        return observeIdList;
    }

}
