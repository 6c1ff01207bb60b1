/*
 * Maps each screen state to the observable registrations it needs and turns them into ids through
 * a DhsScriptExtensions. Each constant builds a fresh list on every getObservableRegistrations
 * call. A registration either binds one observable to one property path, or holds one observable
 * with several names added one at a time. listObservableIds walks that list in order and collects
 * the id observeProperty returns for each registration.
 */
package au.gov.welsarix.elvinor.res;

import au.gov.welsarix.scriptcommon.lib.DhsScriptExtensions;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import app.modules.common.core.res.bridge.observables.EmployerErrorObservable;
import app.modules.common.core.res.bridge.observables.EmployersObservable;
import app.modules.common.core.res.bridge.observables.EmploymentSummaryObservable;
import app.modules.common.core.res.bridge.observables.ReceiptObservable;
import app.modules.common.core.res.bridge.observables.EditEmploymentPeriodObservable;
import app.modules.common.core.res.bridge.observables.ShowDeclarationObservable;
import app.modules.common.core.res.bridge.observables.ShowDoneButtonObservable;
import app.modules.common.core.res.bridge.observables.StateObservable;

import java.util.ArrayList;
import java.util.List;

public enum State {

    INITIAL {
        @Override
        public List<ObservableRegistration> getObservableRegistrations() {
            List<ObservableRegistration> registrations = new ArrayList<>();
            // Three registrations, one per property, each with its own observable.
            registrations.add(ObservableRegistration.create(new StateObservable(), "state"));
            registrations.add(ObservableRegistration.create(new ShowDoneButtonObservable(), "showDoneButton"));
            registrations.add(ObservableRegistration.create(new ShowDeclarationObservable(), "showDeclaration"));
            return registrations;
        }
    },

    SUMMARY {
        @Override
        public List<ObservableRegistration> getObservableRegistrations() {
            List<ObservableRegistration> registrations = new ArrayList<>();
            registrations.add(ObservableRegistration.create(new EmployersObservable(), "employers"));
            return registrations;
        }
    },

    ABN_LOOKUP {
        @Override
        public List<ObservableRegistration> getObservableRegistrations() {
            List<ObservableRegistration> registrations = new ArrayList<>();
            // A single dotted path to the error of the selected employer.
            registrations.add(ObservableRegistration.create(new EmployerErrorObservable(), "employmentStatus.selectedEmployer.employer.error"));
            return registrations;

        }
    },

    EMPLOYMENT_SUMMARY {
        @Override
        public List<ObservableRegistration> getObservableRegistrations() {
            // One observable covers six properties, added after create rather than passed to it.
            ObservableRegistration registration = ObservableRegistration.create(new EmploymentSummaryObservable());
            registration.add("employerName");
            registration.add("selectedDate");
            registration.add("selectedDateError");
            registration.add("minDate");
            registration.add("maxDate");
            registration.add("employmentPeriods");

            List<ObservableRegistration> registrations = new ArrayList<>();
            registrations.add(registration);
            return registrations;
        }
    },

    EDIT_EMPLOYMENT_PERIOD {
        @Override
        public List<ObservableRegistration> getObservableRegistrations() {
            ObservableRegistration registration = ObservableRegistration.create(new EditEmploymentPeriodObservable());
            registration.add("employerName");
            registration.add("selectedPeriod");

            List<ObservableRegistration> registrations = new ArrayList<>();
            registrations.add(registration);
            return registrations;
        }
    },

    RECEIPT {
        @Override
        public List<ObservableRegistration> getObservableRegistrations() {
            ObservableRegistration registration = ObservableRegistration.create(new ReceiptObservable());
            registration.add("employers");
            // The two-argument add supplies "employmentStatus.receipt" together with the name
            // "receipt", unlike the one-name adds elsewhere.
            registration.add("receipt",  "employmentStatus.receipt");

            List<ObservableRegistration> registrations = new ArrayList<>();
            registrations.add(registration);
            return registrations;
        }
    };

    /**
     * Default for a constant without an override: a new empty list, for which listObservableIds
     * returns no ids.
     */
    public List<ObservableRegistration> getObservableRegistrations() {
        return new ArrayList<>(0);
    }

    /**
     * Returns ids in registration order, one per registration; for example three for INITIAL and
     * one for RECEIPT.
     */
    public List<String> listObservableIds(DhsScriptExtensions extensions) {
        name();
        List<ObservableRegistration> registrations = getObservableRegistrations();
        List<String> ids = new ArrayList<>(registrations.size());
        for (ObservableRegistration registration : registrations) {
            name();
            String.format("listObservableIds: %1$s", registration.getObservablePropertyName());
            // Every call to listObservableIds invokes observeProperty again for each registration.
            ids.add(extensions.observeProperty(registration));
        }
        return ids;
    }
}
