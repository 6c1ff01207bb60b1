/*
 * Exposes a RoadblockVolunteerPresentationModel to RoboBinding by name: each bound property name
 * is mapped to a SimpleProperty whose getter and setter call the model, and each event method name
 * is mapped to a Function that calls the matching model method. Every property, function and name
 * set here goes through the single presentationModel reference held by this object. The names
 * returned by propertyNames and eventMethods are the same ones tested in tryToCreateProperty and
 * tryToCreateFunction, so the two must be changed together.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class RoadblockVolunteerPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The wrapped model; every get-set and Function created below reads or calls this instance
     * rather than a copy.
     */
    public final RoadblockVolunteerPresentationModel presentationModel;
    public RoadblockVolunteerPresentationModel$$PM(final RoadblockVolunteerPresentationModel presentationModel) {
        super(presentationModel);

        this.presentationModel = presentationModel;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        // Names are matched by exact, case-sensitive comparison; any name not listed falls through
        // to the null at the end.
        if (propertyName.equals("volunteerHoursText")) {
            final PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);

            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String a() {
                    return presentationModel.getVolunteerHoursText();
                }

                @Override
                public void a(String value) {
                    presentationModel.setVolunteerHoursText(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("hoursInputText")) {
            // The setter behind this property depends on the model's modifyingSelfEmploymentHours
            // flag. With the flag false, setting "" stores "0" in volunteerHoursText, writes the
            // int 0 to the customer's voluntaryWorkHours and clears volunteerHoursError. A
            // non-numeric value makes Integer.parseInt throw out of the setter after the text
            // field has already been assigned.
            final PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);

            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String a() {
                    return presentationModel.getHoursInputText();
                }

                @Override
                public void a(String value) {
                    presentationModel.setHoursInputText(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("context")) {
            // Read-only: the last flag is false and the get-set overrides only the getter.
            final PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);

            AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
                @Override
                public Context a() {
                    return presentationModel.getContext();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("selfEmploymentHoursText")) {
            final PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);

            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String a() {
                    return presentationModel.getSelfEmploymentHoursText();
                }

                @Override
                public void a(String value) {
                    presentationModel.setSelfEmploymentHoursText(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("hangOnString")) {
            // Also read-only; the model looks up the HangOnTitle string resource on every read
            // instead of storing it.
            final PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);

            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String a() {
                    return presentationModel.getHangOnString();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("volunteerHoursError")) {
            // Setting null clears the message; the model's setHoursInputText also clears this
            // error after every write while the volunteer field is selected.
            final PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);

            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String a() {
                    return presentationModel.getVolunteerHoursError();
                }

                @Override
                public void a(String value) {
                    presentationModel.setVolunteerHoursError(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("selfEmploymentHoursError")) {
            final PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);

            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String a() {
                    return presentationModel.getSelfEmploymentHoursError();
                }

                @Override
                public void a(String value) {
                    presentationModel.setSelfEmploymentHoursError(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else {
            // Null tells the caller this model has no property of that name.
            return null;
        }
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        // The model has no data-set properties, which matches the empty dataSetPropertyNames
        // below.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor cachedEventMethod) {
        // Each Function ignores its arguments and returns null, since the model's event methods
        // take no parameters and return nothing.
        if (cachedEventMethod.equals(a("dismissRoadblock"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.dismissRoadblock();
                    return null;
                }
            };
        } else if (cachedEventMethod.equals(a("showHoursKeyboardForSelfEmploymentHours"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.showHoursKeyboardForSelfEmploymentHours();
                    return null;
                }
            };
        } else if (cachedEventMethod.equals(a("showHoursKeyboardForVolunteerHours"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.showHoursKeyboardForVolunteerHours();
                    return null;
                }
            };
        } else if (cachedEventMethod.equals(a("hideKeyboard"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.hideKeyboard();
                    return null;
                }
            };
        }
        // An event method that is not one of the four names gets no Function.
        return null;
    }

    @Override
    public Set<String> propertyNames() {
        // These seven names must stay in step with the branches of tryToCreateProperty; a name
        // listed here but missing there would resolve to null.
        return Sets.newHashSet(new String[]{
        "context",
        "hangOnString",
        "hoursInputText",
        "selfEmploymentHoursError",
        "selfEmploymentHoursText",
        "volunteerHoursError",
        "volunteerHoursText",
        });
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // These four descriptors match the four branches of tryToCreateFunction.
        return Sets.newHashSet(new MethodDescriptor[]{
        a("dismissRoadblock"),
        a("showHoursKeyboardForSelfEmploymentHours"),
        a("showHoursKeyboardForVolunteerHours"),
        a("hideKeyboard"),
        });
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // No dependencies are declared, even though hoursInputText reads the same fields as
        // volunteerHoursText and selfEmploymentHoursText; a change to one is not listed here as
        // affecting the others.
        return Maps.newHashMap();
    }
}
