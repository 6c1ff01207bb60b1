/*
 * Exposes an ActivityEntryPresentationModel to RoboBinding views by name, without reflection. The
 * binder reads propertyNames and eventMethods to learn what is available, then asks
 * tryToCreateProperty or tryToCreateFunction for each name or descriptor a layout binds. Each
 * returned SimpleProperty or Function delegates to the one wrapped model held in
 * presentationModel, so every binding reads and writes the same instance. propertyDependencies
 * makes fullTimeQuestionVisible refresh whenever permanentFullTimeEmployment changes. Unknown
 * names and descriptors get null rather than an exception.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DateChangedEvent;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

/**
 * Each property and function built here closes over the same wrapped instance, so state changes
 * made through one binding show up in every other.
 */
public class ActivityEntryPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The same object passed to the superclass constructor, kept with its concrete type so the
     * delegating accessors can call its specific getters, setters and actions.
     */
    public final ActivityEntryPresentationModel presentationModel;

    public ActivityEntryPresentationModel$$PM(ActivityEntryPresentationModel pm) {
        super(pm);
        presentationModel = pm;
    }

    /**
     * No list-style bindings exist for this model, so the set is empty.
     */
    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(java.lang.String propertyName) {
        // Null for every name, which matches the empty dataSetPropertyNames.
        return null;
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Only onFullTimeDateCommit takes a parameter, a DateChangedEvent; the other four actions
        // are declared with no parameters, so a layout must bind them as such for
        // tryToCreateFunction to match.
        return Sets.newHashSet(createMethodDescriptor("onFullTimeDateCommit", DateChangedEvent.class), createMethodDescriptor("showHoursKeyboard"), createMethodDescriptor("hideKeyboard"), createMethodDescriptor("dismissRoadblock"), createMethodDescriptor("showAmountKeyboard"));
    }

    @Override
    public Map<java.lang.String, Set<java.lang.String>> propertyDependencies() {
        // Maps a dependent property to the properties whose changes must also refresh it.
        Map<java.lang.String, Set<java.lang.String>> result = Maps.newHashMap();
        // fullTimeQuestionVisible returns the same flag that setPermanentFullTimeEmployment
        // writes, so without this entry the question's visibility would not update when the answer
        // is toggled.
        result.put("fullTimeQuestionVisible", Sets.newHashSet("permanentFullTimeEmployment"));
        return result;
    }

    @Override
    public Set<String> propertyNames() {
        // Holds nineteen names, one for each branch of tryToCreateProperty; a property added there
        // must also be listed here.
        return Sets.newHashSet("amountError", "amountInputText", "context", "dividerVisible", "fullTimeAnswerAsDate", "fullTimeBackground", "fullTimeDateFormat", "fullTimeMaxDate", "fullTimeQuestion", "fullTimeQuestionVisible", "fullTimeStartDateError", "fulltimeDate", "hangOnString", "hoursError", "hoursInputText", "permanentFullTimeEmployment", "permanentFullTimeEmploymentQuestion", "permanentFullTimeEmploymentQuestionVisible", "scrollParent");
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // Matching compares against a freshly built descriptor, so both the method name and the
        // parameter types must agree with what the binder requests.
        if(methodDescriptor.equals(createMethodDescriptor("onFullTimeDateCommit", DateChangedEvent.class)))
            return new Function() {
                @Override
                public Object call(Object... args) {
                    // The binder's first argument is cast to DateChangedEvent; a call with any
                    // other argument type fails with ClassCastException.
                    presentationModel.onFullTimeDateCommit((DateChangedEvent) args[0]);
                    // Every action returns null because the model methods are all void.
                    return null;
                }
            };

        if(methodDescriptor.equals(createMethodDescriptor("showHoursKeyboard")))
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.showHoursKeyboard();
                    return null;
                }
            };

        if(methodDescriptor.equals(createMethodDescriptor("hideKeyboard")))
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.hideKeyboard();
                    return null;
                }
            };

        if(methodDescriptor.equals(createMethodDescriptor("dismissRoadblock")))
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.dismissRoadblock();
                    return null;
                }
            };

        if(methodDescriptor.equals(createMethodDescriptor("showAmountKeyboard")))
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.showAmountKeyboard();
                    return null;
                }
            };

        // Null tells the binder this object offers no such function.
        return null;
    }

    @Override
    public SimpleProperty tryToCreateProperty(java.lang.String name) {
        // Names are tested one by one, and the first match builds the property; each call builds a
        // new SimpleProperty and getter wrapper.
        if(name.equals("hangOnString")) {
            // The two flags after the name match the accessors supplied below: properties with
            // only getValue pass true, false, and ones that also override setValue pass true,
            // true.
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getHangOnString();
                }
            };
            // The property is tied to this wrapper and the descriptor, and reads go through getSet
            // to the wrapped model.
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("dividerVisible")) {
            PropertyDescriptor desc = createPropertyDescriptor(Boolean.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(desc) {
                @Override
                public Boolean getValue() {
                    // The model always returns false here, so the divider is never shown.
                    return presentationModel.isDividerVisible();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("fullTimeDateFormat")) {
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getFullTimeDateFormat();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("fullTimeQuestion")) {
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getFullTimeQuestion();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("permanentFullTimeEmploymentQuestion")) {
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getPermanentFullTimeEmploymentQuestion();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("permanentFullTimeEmploymentQuestionVisible")) {
            PropertyDescriptor desc = createPropertyDescriptor(Boolean.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(desc) {
                @Override
                public Boolean getValue() {
                    // The result depends on both the typed hours and a flag stored in the script
                    // object, so it can change after either is edited.
                    return presentationModel.isPermanentFullTimeEmploymentQuestionVisible();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("permanentFullTimeEmployment")) {
            // Read-write, so a checkbox bound here pushes the user's choice back into the model.
            PropertyDescriptor desc = createPropertyDescriptor(Boolean.class, name, true, true);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(desc) {
                @Override
                public Boolean getValue() {
                    return presentationModel.isPermanentFullTimeEmployment();
                }

                @Override
                public void setValue(Boolean v) {
                    // The model setter takes a primitive boolean, so a null pushed by a view would
                    // throw NullPointerException when unboxed.
                    presentationModel.setPermanentFullTimeEmployment(v);
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        // Read-only; its displayed value refreshes through the dependency on
        // permanentFullTimeEmployment declared above.
        if(name.equals("fullTimeQuestionVisible")) {
            PropertyDescriptor desc = createPropertyDescriptor(Boolean.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(desc) {
                @Override
                public Boolean getValue() {
                    return presentationModel.isFullTimeQuestionVisible();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("hoursInputText")) {
            // Read-write; the model setter also writes a formatted duration into the script
            // object.
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getHoursInputText();
                }

                @Override
                public void setValue(String v) {
                    // The model setter parses this text with Integer.parseInt, so non-numeric text
                    // throws NumberFormatException.
                    presentationModel.setHoursInputText(v);
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        // Read-only, handing the view whatever the model's getContext returns.
        if(name.equals("context")) {
            PropertyDescriptor desc = createPropertyDescriptor(Context.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Context>(desc) {
                @Override
                public Context getValue() {
                    return presentationModel.getContext();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("hoursError")) {
            // Read-write so validation code or views can set and clear the message; the model's
            // sync clears it to null.
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getHoursError();
                }

                @Override
                public void setValue(String v) {
                    presentationModel.setHoursError(v);
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("scrollParent")) {
            PropertyDescriptor desc = createPropertyDescriptor(Boolean.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(desc) {
                @Override
                public Boolean getValue() {
                    // The model always returns true for this property.
                    return presentationModel.isScrollParent();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("fulltimeDate")) {
            // Write-only: no getValue is supplied. The value lands in the same model field that
            // fullTimeAnswerAsDate reads back.
            PropertyDescriptor desc = createPropertyDescriptor(Date.class, name, false, true);
            AbstractGetSet getSet = new AbstractGetSet<Date>(desc) {
                @Override
                public void setValue(Date v) {
                    // Only the model's Java field changes; nothing is written to the script
                    // object, unlike onFullTimeDateCommit.
                    presentationModel.setFulltimeDate(v);
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("fullTimeAnswerAsDate")) {
            // Reads the model field set by fulltimeDate, by onFullTimeDateCommit, or by sync from
            // the script's fulltimeStartDate.
            PropertyDescriptor desc = createPropertyDescriptor(Date.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Date>(desc) {
                @Override
                public Date getValue() {
                    return presentationModel.getFullTimeAnswerAsDate();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("fullTimeStartDateError")) {
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getFullTimeStartDateError();
                }

                @Override
                public void setValue(String v) {
                    presentationModel.setFullTimeStartDateError(v);
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("amountError")) {
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getAmountError();
                }

                @Override
                public void setValue(String v) {
                    presentationModel.setAmountError(v);
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("amountInputText")) {
            // Read-write; the model setter stores the text as typed and writes "$0.00" to the
            // script object when the text is empty.
            PropertyDescriptor desc = createPropertyDescriptor(String.class, name, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(desc) {
                @Override
                public String getValue() {
                    return presentationModel.getAmountInputText();
                }

                @Override
                public void setValue(String v) {
                    presentationModel.setAmountInputText(v);
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("fullTimeMaxDate")) {
            // Reading this property can have a side effect: when the end date cannot be obtained,
            // the model posts a finish event and falls back to the current time.
            PropertyDescriptor desc = createPropertyDescriptor(Date.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Date>(desc) {
                @Override
                public Date getValue() {
                    return presentationModel.getFullTimeMaxDate();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        if(name.equals("fullTimeBackground")) {
            // The model returns a primitive int colour resource, which is autoboxed to Integer
            // here.
            PropertyDescriptor desc = createPropertyDescriptor(Integer.class, name, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Integer>(desc) {
                @Override
                public Integer getValue() {
                    return presentationModel.getFullTimeBackground();
                }
            };
            return new SimpleProperty(this, desc, getSet);
        }

        // Null tells the binder this object offers no property by that name.
        return null;
    }
}
