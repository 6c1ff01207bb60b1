/*
 * Exposes the properties and commands of an Appointments model to the RoboBinding layer by name,
 * so that view bindings can read, write and call into the model without reflection. The binder
 * asks for the property and event names and the dependency map, then calls tryToCreateProperty or
 * tryToCreateFunction for each name it binds. Each property wraps a pair of anonymous accessors
 * around one getter or setter on the shared model, and each function forwards a call to one model
 * method. Every object built here delegates to the same model instance held in the final field, so
 * model state is shared by all bindings.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.SimpleProperty;

/**
 * Every accessor and function object this class creates closes over appointmentsModel, so all of
 * them see and change one model rather than copies.
 */
public class Appointments$$PM extends AbstractPresentationModelObject {
	/**
	 * Typed reference to the same object handed to the superclass; the anonymous accessors call
	 * model methods through it directly.
	 */
	final Appointments appointmentsModel;
	
	/**
	 * The model is passed both to the superclass and to the typed field, which the accessor
	 * classes below need for calls the superclass type does not offer.
	 */
	public Appointments$$PM(Appointments appointmentsModel) {
		super(appointmentsModel);
		this.appointmentsModel = appointmentsModel;
	}
	
	/**
	 * Holds exactly the 28 names that tryToCreateProperty recognises; a name added in one place
	 * and not the other either cannot be bound or returns null when the binder asks for it.
	 */
	public Set<String> propertyNames() {
		return Sets.newHashSet(new String[] { "activeAppointment", "appointments", "availableDates", "availableTimeslots", "bookAppointmentEnabled", "context", "currentAppointment", "currentAppointmentCancelable", "currentAppointmentDay", "currentAppointmentPosition", "currentAppointmentReschedulable", "currentAppointmentTimeslot", "currentAppointmentTitle", "emptyTimeslotsText", "fetching", "fetchingTimeslots", "inEditMode", "nextAppointmentBm", "nextAppointmentBmDateTime", "nextAppointmentBmLocationName", "notFetching", "notInEditMode", "notUpdating", "pageIndicatorShown", "rescheduleDate", "rescheduleTimeslot", "showDetailsPage", "updating" });
	}
	
	/**
	 * No data-set properties are declared, which matches tryToCreateDataSetProperty returning null
	 * for every name; list-valued values such as appointments are published as simple properties
	 * instead.
	 */
	public Set<String> dataSetPropertyNames() {
		return Sets.a();
	}
	
	/**
	 * Lists the 12 commands that tryToCreateFunction can build; addListener and removeListener
	 * carry a listener parameter type, so a binding must match that signature, not just the name.
	 */
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(new MethodDescriptor[] { createMethodDescriptor("cancelAppointment"), createMethodDescriptor("addListener", Appointments.AppointmentsDataListener.class), createMethodDescriptor("removeListener", Appointments.AppointmentsDataListener.class), createMethodDescriptor("rescheduleNextAppointment"), createMethodDescriptor("fetch"), createMethodDescriptor("exitEditMode"), createMethodDescriptor("addAppointmentToCalendar"), createMethodDescriptor("addNextAppointmentToCalendar"), createMethodDescriptor("cancelNextAppointment"), createMethodDescriptor("bookAppointment"), createMethodDescriptor("doNothingOnClick"), createMethodDescriptor("rescheduleAppointment") });
	}
	
	/**
	 * Maps a derived property to the properties it is recomputed from, mirroring the
	 * DependsOnStateOf annotations on the model. For example, when currentAppointmentPosition
	 * changes, currentAppointmentCancelable, currentAppointmentReschedulable,
	 * currentAppointmentTitle and currentAppointmentDay are all read again.
	 */
	public Map<String, Set<String>> propertyDependencies() {
		Map<String, Set<String>> propertyDependencies = Maps.a();
		// The book button's state depends on both the selected slot and the timeslot loading flag,
		// so a change to either one refreshes it.
		propertyDependencies.put("bookAppointmentEnabled", Sets.newHashSet(new String[] { "rescheduleTimeslot", "fetchingTimeslots" }));
		propertyDependencies.put("currentAppointmentCancelable", Sets.newHashSet(new String[] { "currentAppointmentPosition" }));
		// The next-appointment text is tied to the fetching flag, so it is read again when a load
		// starts or finishes and picks up the newly loaded appointment.
		propertyDependencies.put("nextAppointmentBmDateTime", Sets.newHashSet(new String[] { "fetching" }));
		propertyDependencies.put("currentAppointmentReschedulable", Sets.newHashSet(new String[] { "currentAppointmentPosition" }));
		propertyDependencies.put("nextAppointmentBmLocationName", Sets.newHashSet(new String[] { "fetching" }));
		propertyDependencies.put("currentAppointmentTitle", Sets.newHashSet(new String[] { "currentAppointmentPosition" }));
		// The negated properties read the inverse of their source flag, so each one must be
		// refreshed whenever that flag changes.
		propertyDependencies.put("notInEditMode", Sets.newHashSet(new String[] { "inEditMode" }));
		propertyDependencies.put("notUpdating", Sets.newHashSet(new String[] { "updating" }));
		propertyDependencies.put("notFetching", Sets.newHashSet(new String[] { "fetching" }));
		propertyDependencies.put("currentAppointmentDay", Sets.newHashSet(new String[] { "currentAppointmentPosition" }));
		return propertyDependencies;
	}
	
	/**
	 * Chooses an accessor by exact, case-sensitive string comparison against each supported name
	 * in turn. The two boolean arguments to createPropertyDescriptor mark the property readable
	 * and writable: read-only entries pass false and supply only read and getValue, while writable
	 * ones also supply write and setValue.
	 */
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if (propertyName.equals("currentAppointmentTimeslot")) {
			// Writable, so a binding can push a value back into the model field that
			// isBookAppointmentEnabled compares against.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
			// getValue and setValue are the untyped entry points the property uses; they forward
			// to the typed read and write, and setValue casts first, so a value of the wrong type
			// fails with ClassCastException before the model is touched.
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public String read() {
					return appointmentsModel.getCurrentAppointmentTimeslot();
				}
				
				public void write(String newValue) {
					appointmentsModel.setCurrentAppointmentTimeslot(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((String) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("currentAppointmentDay")) {
			// Read-only: derived on each read from the appointment at the current position and
			// formatted as a day of the month.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public String read() {
					return appointmentsModel.getCurrentAppointmentDay();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("pageIndicatorShown")) {
			// Writes unbox the Boolean into the model's primitive setter, so writing null throws
			// NullPointerException; the same holds for every writable Boolean property here.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isPageIndicatorShown();
				}
				
				public void write(Boolean newValue) {
					appointmentsModel.setPageIndicatorShown(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((Boolean) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("currentAppointmentCancelable")) {
			// Read-only flag derived from the current appointment; it is refreshed through the
			// currentAppointmentPosition dependency, not by writes.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isCurrentAppointmentCancelable();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("fetchingTimeslots")) {
			// Writable loading flag; a change also re-evaluates bookAppointmentEnabled through the
			// dependency map.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isFetchingTimeslots();
				}
				
				public void write(Boolean newValue) {
					appointmentsModel.setFetchingTimeslots(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((Boolean) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("emptyTimeslotsText")) {
			// Read-only text looked up from string resources on every read.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public String read() {
					return appointmentsModel.getEmptyTimeslotsText();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("nextAppointmentBmLocationName")) {
			// Declared as CharSequence to match the model getter, which returns an empty string
			// when there is no next appointment.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.CharSequence.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public java.lang.CharSequence read() {
					return appointmentsModel.getNextAppointmentBmLocationName();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("notInEditMode")) {
			// Read-only inverse of inEditMode.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isNotInEditMode();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("currentAppointment")) {
			// Read-only; reads as null when the model holds no appointments.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(au.gov.welsarix.elvinor.appointments.model.Appointment.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public au.gov.welsarix.elvinor.appointments.model.Appointment read() {
					return appointmentsModel.getCurrentAppointment();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("notFetching")) {
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isNotFetching();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("appointments")) {
			// A write replaces the model list through setAppointments, which filters, sorts and
			// notifies listeners rather than storing the given list.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.util.List.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public java.util.List read() {
					return appointmentsModel.getAppointments();
				}
				
				public void write(java.util.List newValue) {
					appointmentsModel.setAppointments(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((java.util.List) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("showDetailsPage")) {
			// Plain writable flag that is stored as is in the model.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isShowDetailsPage();
				}
				
				public void write(Boolean newValue) {
					appointmentsModel.setShowDetailsPage(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((Boolean) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("context")) {
			// Read-only access to the Android context obtained from the model's base class.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(android.content.Context.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public android.content.Context read() {
					return appointmentsModel.getContext();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("activeAppointment")) {
			// Typed as Object, so any value can be written and is stored unchanged.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.Object.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Object>(propertyDescriptor) {
				public java.lang.Object read() {
					return appointmentsModel.getActiveAppointment();
				}
				
				public void write(java.lang.Object newValue) {
					appointmentsModel.setActiveAppointment(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((java.lang.Object) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("rescheduleDate")) {
			// Writing a date also makes the model look up or request timeslots for it, so the
			// write has side effects beyond storing the value.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.util.Date.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public java.util.Date read() {
					return appointmentsModel.getRescheduleDate();
				}
				
				public void write(java.util.Date newValue) {
					appointmentsModel.setRescheduleDate(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((java.util.Date) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("inEditMode")) {
			// Writing true fills the reschedule date and timeslot cache from the current
			// appointment; writing false empties that cache and clears the reschedule selection.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isInEditMode();
				}
				
				public void write(Boolean newValue) {
					appointmentsModel.setInEditMode(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((Boolean) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("notUpdating")) {
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isNotUpdating();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("nextAppointmentBm")) {
			// Read-only; resolves to the appointment at the current position.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(au.gov.welsarix.elvinor.appointments.model.Appointment.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public au.gov.welsarix.elvinor.appointments.model.Appointment read() {
					return appointmentsModel.getNextAppointmentBm();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("nextAppointmentBmDateTime")) {
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.CharSequence.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public java.lang.CharSequence read() {
					return appointmentsModel.getNextAppointmentBmDateTime();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("bookAppointmentEnabled")) {
			// Read-only, and computed on each read from the reschedule selection and the timeslot
			// cache.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isBookAppointmentEnabled();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("availableDates")) {
			// Reads return a new list built from the cached dates; writes reach a model setter
			// that ignores its argument, so writing only serves as a change signal.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.util.List.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public java.util.List read() {
					return appointmentsModel.getAvailableDates();
				}
				
				public void write(java.util.List newValue) {
					appointmentsModel.setAvailableDates(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((java.util.List) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("currentAppointmentTitle")) {
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public String read() {
					return appointmentsModel.getCurrentAppointmentTitle();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("currentAppointmentPosition")) {
			// Writes unbox to int and index into the appointment list, so with a non-empty list
			// any value outside 0 to size minus 1 throws IndexOutOfBoundsException, and null
			// throws NullPointerException.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Integer read() {
					return appointmentsModel.getCurrentAppointmentPosition();
				}
				
				public void write(Integer newValue) {
					appointmentsModel.setCurrentAppointmentPosition(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((Integer) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("currentAppointmentReschedulable")) {
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isCurrentAppointmentReschedulable();
				}
				
				public Object getValue() {
					return read();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("updating")) {
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isUpdating();
				}
				
				public void write(Boolean newValue) {
					appointmentsModel.setUpdating(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((Boolean) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("availableTimeslots")) {
			// Reads list the time keys cached for the current reschedule date; writes are ignored
			// by the model.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.util.List.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public java.util.List read() {
					return appointmentsModel.getAvailableTimeslots();
				}
				
				public void write(java.util.List newValue) {
					appointmentsModel.setAvailableTimeslots(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((java.util.List) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("fetching")) {
			// Writable loading flag that also drives notFetching and the next-appointment text
			// through the dependency map.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public Boolean read() {
					return appointmentsModel.isFetching();
				}
				
				public void write(Boolean newValue) {
					appointmentsModel.setFetching(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((Boolean) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("rescheduleTimeslot")) {
			// Holds a time key from the timeslot cache, not display text, and feeds
			// bookAppointmentEnabled.
			org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
			org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(propertyDescriptor) {
				public String read() {
					return appointmentsModel.getRescheduleTimeslot();
				}
				
				public void write(String newValue) {
					appointmentsModel.setRescheduleTimeslot(newValue);
				}
				
				public Object getValue() {
					return read();
				}
				
				public void setValue(Object newValue) {
					write((String) newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		// Any name not matched above, including a misspelt one, yields null.
		return null;
	}
	
	/**
	 * No data-set properties exist, so every lookup yields null.
	 */
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}
	
	/**
	 * Matches by comparing against newly created descriptors, so both the method name and the
	 * parameter types must agree with those listed in eventMethods.
	 */
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		if (methodDescriptor.equals(createMethodDescriptor("cancelAppointment"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.cancelAppointment();
					// The model method returns nothing, so the call yields null; only fetch passes
					// back a result.
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("addListener", Appointments.AppointmentsDataListener.class))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					// Expects exactly one argument, a listener instance; a missing argument throws
					// ArrayIndexOutOfBoundsException and a value of the wrong type throws
					// ClassCastException.
					appointmentsModel.addListener((Appointments.AppointmentsDataListener) params[0]);
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("removeListener", Appointments.AppointmentsDataListener.class))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.removeListener((Appointments.AppointmentsDataListener) params[0]);
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("rescheduleNextAppointment"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.rescheduleNextAppointment();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("fetch"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					// Returns the model's Task, so a caller can wait on the appointment count.
					return appointmentsModel.fetch();
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("exitEditMode"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.exitEditMode();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("addAppointmentToCalendar"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.addAppointmentToCalendar();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("addNextAppointmentToCalendar"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.addNextAppointmentToCalendar();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("cancelNextAppointment"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.cancelNextAppointment();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("bookAppointment"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.bookAppointment();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("doNothingOnClick"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					// Forwards to a model method with an empty body, which lets a view bind a
					// click that has no effect.
					appointmentsModel.doNothingOnClick();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("rescheduleAppointment"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					appointmentsModel.rescheduleAppointment();
					return null;
				}
			};
		}
		// An unknown descriptor yields null.
		return null;
	}
}
