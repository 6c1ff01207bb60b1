/*
 * Connects the ViewAppointmentDetails model to RoboBinding views. It publishes the names of the
 * bindable values and turns each name into a property object whose getter, and setter where there
 * is one, forwards to the wrapped model. It also declares which values must be re-read when
 * another one changes. The name sets and the create methods must agree: a name listed in
 * propertyNames with no matching branch in tryToCreateProperty gets null back. The dependency map
 * ties every derived value to appointment, so a change reported for appointment is the signal for
 * the rest of the screen to be re-read. Only appointment and failedGettingDocsToBring can be
 * written, and the documents list is shown through one item presentation model per entry.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import au.gov.welsarix.elvinor.appointments.model.Appointment;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

/**
 * Extends the library's presentation-model base and holds one thing of its own, the model object
 * that it reads and writes.
 */
public class ViewAppointmentDetails$$PM extends AbstractPresentationModelObject {
    /**
     * Every getter and setter closure below reads this final field, so the wrapper stays bound to
     * the one model passed in at construction.
     */
    final ViewAppointmentDetails appointmentDetails;

    public ViewAppointmentDetails$$PM(ViewAppointmentDetails appointmentDetails) {
        // The base class receives the same object, so the superclass and the closures here refer
        // to a single model instance.
        super(appointmentDetails);
        this.appointmentDetails = appointmentDetails;
    }

    @Override
    public Set<String> propertyNames() {
        // Returns a new set on each call listing the 17 simple property names. Each string must
        // match a branch in tryToCreateProperty exactly, including case, or that name resolves to
        // null.
        return Sets.newHashSet(new String[] { "addressVisibility", "appointment", "appointmentAddress", "appointmentDateAndTime", "contactPhoneNumber", "contactRequired", "description", "documentsToBringErrorVisibility", "documentsToBringHeaderVisibility", "faceToFace", "failedGettingDocsToBring", "infoBoxText", "infoBoxVisibility", "interpreterVisibility", "offsite", "phoneVisibility", "progressBarVisibility" });
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        // documentsToBring is kept apart from the simple names because it is a list, bound through
        // item presentation models in tryToCreateDataSetProperty.
        return Sets.newHashSet(new String[] { "documentsToBring" });
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        return Sets.a();
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // Builds the map from each property name to the names it depends on: 17 entries, and each
        // one names only appointment.
        Map<String, Set<String>> propertyNameToPropertyDependencies = Maps.a();
        // appointment itself has no entry, because it is the source value that all the others
        // follow.
        propertyNameToPropertyDependencies.put("interpreterVisibility", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("phoneVisibility", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("infoBoxVisibility", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("description", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("contactRequired", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("documentsToBringHeaderVisibility", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("contactPhoneNumber", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("offsite", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("infoBoxText", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("appointmentAddress", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("documentsToBringErrorVisibility", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("faceToFace", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("addressVisibility", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("appointmentDateAndTime", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("progressBarVisibility", Sets.newHashSet(new String[] { "appointment" }));
        // The data-set property is tied to appointment as well, so the document list is re-read
        // together with the other fields when the appointment changes.
        propertyNameToPropertyDependencies.put("documentsToBring", Sets.newHashSet(new String[] { "appointment" }));
        propertyNameToPropertyDependencies.put("failedGettingDocsToBring", Sets.newHashSet(new String[] { "appointment" }));
        return propertyNameToPropertyDependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property;
        // Compares the requested name with each known property in turn. The names are distinct, so
        // branch order does not change the result. A null name would throw NullPointerException
        // from equals.
        if (propertyName.equals("progressBarVisibility")) {
            PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
            // The anonymous getter overrides b to delegate to a typed get, which boxes the int
            // visibility constant from the model into an Integer.
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Integer get() {
                    return appointmentDetails.getProgressBarVisibility();
                }
            };
            // Every branch ends the same way, wrapping the descriptor and its getter in a
            // SimpleProperty owned by this presentation model.
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("infoBoxText")) {
            PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
            // Reads the info box text, which the model leaves empty unless the appointment is
            // offsite or of the Zjc kind.
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public String get() {
                    return appointmentDetails.getInfoBoxText();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("appointment")) {
            // appointment is one of only two branches that pass true as the last argument, and
            // they are the only two whose getter also overrides a to accept writes.
            PropertyDescriptor propertyDescriptor = a(Appointment.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                // Writes cast the incoming value to Appointment, so a value of any other type
                // throws ClassCastException before the model is touched. A null value passes the
                // cast and clears the appointment.
                @Override
                public void a(Object value) {
                    set((Appointment) value);
                }

                @Override
                public Object b() {
                    return get();
                }

                public void set(Appointment appointment) {
                    // Replacing the appointment is the single change that every entry in
                    // propertyDependencies points at.
                    appointmentDetails.setAppointment(appointment);
                }

                public Appointment get() {
                    return appointmentDetails.getAppointment();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("documentsToBringHeaderVisibility")) {
            // Boxes the header visibility, which depends on both the appointment's document list
            // and the failure flag in the model.
            PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Integer get() {
                    return appointmentDetails.getDocumentsToBringHeaderVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("faceToFace")) {
            // Boolean properties box the model's primitive result. The model returns false when no
            // appointment is set, so these getters never yield null.
            PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Boolean get() {
                    return appointmentDetails.isFaceToFace();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("infoBoxVisibility")) {
            // The info box visibility follows the same two conditions that decide whether
            // infoBoxText is empty.
            PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Integer get() {
                    return appointmentDetails.getInfoBoxVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("interpreterVisibility")) {
            // Boxes the interpreter visibility, which is VISIBLE only when an appointment that
            // needs an interpreter is set.
            PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Integer get() {
                    return appointmentDetails.getInterpreterVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("appointmentAddress")) {
            // Reads the address as one string built from the appointment's location parts, or an
            // empty string when there is no appointment.
            PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public String get() {
                    return appointmentDetails.getAppointmentAddress();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("offsite")) {
            // Read-only; the value comes from the appointment's location channel check, and is
            // false without an appointment.
            PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Boolean get() {
                    return appointmentDetails.isOffsite();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("contactRequired")) {
            // Read-only; it reflects whether the appointment is the Zjc kind.
            PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Boolean get() {
                    return appointmentDetails.isContactRequired();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("contactPhoneNumber")) {
            // Passes the appointment's contact string through unchanged, or an empty string when
            // there is no appointment.
            PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public String get() {
                    return appointmentDetails.getContactPhoneNumber();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("failedGettingDocsToBring")) {
            // The second writable property; besides this branch, the failure flag it sets is read
            // by the progress bar, header and error visibility getters.
            PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                // The Boolean cast accepts null, but set then hands it to a primitive boolean
                // parameter, so a null write fails with NullPointerException on unboxing.
                @Override
                public void a(Object value) {
                    set((Boolean) value);
                }

                @Override
                public Object b() {
                    return get();
                }

                public void set(Boolean failedGettingDocsToBring) {
                    appointmentDetails.setFailedGettingDocsToBring(failedGettingDocsToBring);
                }

                public Boolean get() {
                    return appointmentDetails.isFailedGettingDocsToBring();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("appointmentDateAndTime")) {
            // Reading this value can throw a RuntimeException when the model cannot parse the
            // stored appointment date.
            PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public String get() {
                    return appointmentDetails.getAppointmentDateAndTime();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("phoneVisibility")) {
            // Boxes the phone visibility, which is VISIBLE only for phone-channel appointments.
            PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Integer get() {
                    return appointmentDetails.getPhoneVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("description")) {
            // Reads the appointment's description, or an empty string when there is no
            // appointment.
            PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public String get() {
                    return appointmentDetails.getDescription();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("documentsToBringErrorVisibility")) {
            // Boxes the error visibility, which needs both an appointment and the failure flag to
            // be VISIBLE.
            PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Integer get() {
                    return appointmentDetails.getDocumentsToBringErrorVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("addressVisibility")) {
            // Address visibility is GONE for phone appointments even when an address exists.
            PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public Integer get() {
                    return appointmentDetails.getAddressVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else {
            // Unknown names return null rather than throwing. This includes documentsToBring,
            // which only tryToCreateDataSetProperty handles.
            property = null;
        }
        return property;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty dataSetProperty;
        if (propertyName.equals("documentsToBring")) {
            // The descriptor uses the raw List type, so the element type is not checked at this
            // point.
            PropertyDescriptor propertyDescriptor = a(List.class, propertyName);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object b() {
                    return get();
                }

                public List get() {
                    // The list is returned as the model supplies it, which is an empty list when
                    // no appointment is set.
                    return appointmentDetails.getDocumentsToBring();
                }
            };
            // The factory ignores the index it receives. Each call builds a new
            // DocumentToBringViewModel wrapped in its item presentation model, so items share no
            // state with one another.
            RefreshableItemPresentationModelFactory presentationModelFactory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel a(int i) {
                    return new DocumentToBringViewModel$$IPM(new DocumentToBringViewModel());
                }
            };
            // ListDataSet pairs the item factory with the getter that supplies the backing list.
            ListDataSet listDataSet = new ListDataSet(presentationModelFactory, getSet);
            dataSetProperty = new DataSetProperty(this, propertyDescriptor, listDataSet);
        } else {
            // Any name other than documentsToBring returns null.
            dataSetProperty = null;
        }
        return dataSetProperty;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // No function is bound on this model, so every method descriptor resolves to null.
        return null;
    }
}
