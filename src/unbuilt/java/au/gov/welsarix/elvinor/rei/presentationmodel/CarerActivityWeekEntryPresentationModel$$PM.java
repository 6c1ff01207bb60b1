/*
 * Adapts CarerActivityWeekEntryPresentationModel to RoboBinding: it reports which property names
 * and event methods exist and which derived properties depend on which sources, and on request
 * builds a Function or SimpleProperty that forwards to the wrapped model. Lookups go by property
 * name or MethodDescriptor through if-chains that return a new adapter for a known name and null
 * otherwise. The only state is the final model reference, so every getter, setter and event
 * reaches the live model. The name sets and the if-chains are separate lists, so a name added to
 * one but not the other is either never offered or yields null when requested.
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

public class CarerActivityWeekEntryPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * Target of every Function and property adapter; the constructor also hands it to the
     * superclass, so both refer to the same instance.
     */
    public final CarerActivityWeekEntryPresentationModel model;
    
    public CarerActivityWeekEntryPresentationModel$$PM(final CarerActivityWeekEntryPresentationModel model) {
        super((Object)model);
        this.model = model;
    }
    
    /**
     * No property is bound as a data set, so this set is empty and tryToCreateDataSetProperty
     * agrees by returning null for every name.
     */
    public Set<String> dataSetPropertyNames() {
        return (Set<String>)Sets.newHashSet();
    }
    
    public Set<MethodDescriptor> eventMethods() {
        // Twelve bindable events, all without parameters except callFunction, whose descriptor
        // carries String.class; tryToCreateFunction builds its descriptor the same way so that
        // equals can match it.
        return (Set<MethodDescriptor>)Sets.newHashSet(new MethodDescriptor[] { this.createMethodDescriptor("showTravelTimeKeyboard"), this.createMethodDescriptor("showAmountKeyboard"), this.createMethodDescriptor("sync"), this.createMethodDescriptor("clearErrors"), this.createMethodDescriptor("hideKeyboard"), this.createMethodDescriptor("onAmountDone"), this.createMethodDescriptor("callFunction", (Class)String.class), this.createMethodDescriptor("updateUI"), this.createMethodDescriptor("dismissRoadblock"), this.createMethodDescriptor("onDurationDone"), this.createMethodDescriptor("showDurationKeyboard"), this.createMethodDescriptor("onTravelTimeDone") });
    }
    
    /**
     * Tells the binding layer which derived property to refresh when a source changes:
     * durationText refreshes durationTextString, readOnly refreshes notReadOnly, travelTimeText
     * refreshes travelTimeTextString. The pairs mirror the DependsOnStateOf annotations on the
     * model's getters, and a new map is built on each call.
     */
    public Map<String, Set<String>> propertyDependencies() {
        final Map<String, Set<String>> dependencies = (Map<String, Set<String>>)Maps.newHashMap();
        dependencies.put("durationTextString", (Set<String>)Sets.newHashSet(new String[] { "durationText" }));
        dependencies.put("notReadOnly", (Set<String>)Sets.newHashSet(new String[] { "readOnly" }));
        dependencies.put("travelTimeTextString", (Set<String>)Sets.newHashSet(new String[] { "travelTimeText" }));
        return dependencies;
    }
    
    public Set<String> propertyNames() {
        // Thirteen names, one per branch of tryToCreateProperty. Only names whose branch overrides
        // setValue can be written from the view; durationTextString, travelTimeTextString,
        // notReadOnly, amountVisible and context are read-only.
        return (Set<String>)Sets.newHashSet(new String[] { "amountError", "amountText", "amountVisible", "context", "durationError", "durationText", "durationTextString", "notReadOnly", "readOnly", "readOnlyText", "travelTimeError", "travelTimeText", "travelTimeTextString" });
    }
    
    /**
     * Compares the requested descriptor with a freshly built one for each event method in turn and
     * returns a Function that calls the model; an unknown descriptor falls through to null.
     * Arguments passed to call are ignored by every function except callFunction.
     */
    public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
        if (methodDescriptor.equals(this.createMethodDescriptor("showTravelTimeKeyboard"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.showTravelTimeKeyboard();
                    // The model method returns nothing, so the Function reports null to its
                    // caller.
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("showAmountKeyboard"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.showAmountKeyboard();
                    return null;
                }
            };
        }
        // Starts the model's background read of the script object; this Function returns before
        // that work finishes.
        if (methodDescriptor.equals(this.createMethodDescriptor("sync"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.sync();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("clearErrors"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.clearErrors();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("hideKeyboard"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.hideKeyboard();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("onAmountDone"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.onAmountDone();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("callFunction", (Class)String.class))) {
            return new Function() {
                public Object call(final Object... array) {
                    // Unlike the other functions this one passes the model's result through. The
                    // first argument is cast to String, so calling with no arguments throws
                    // ArrayIndexOutOfBoundsException and a non-String argument throws
                    // ClassCastException.
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.callFunction((String)array[0]);
                }
            };
        }
        // updateUI is asynchronous too, so the view sees new values only after its UI-thread step
        // has run.
        if (methodDescriptor.equals(this.createMethodDescriptor("updateUI"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.updateUI();
                    return null;
                }
            };
        }
        // Forwards to the model, which passes the back action on to its owning presentation model.
        if (methodDescriptor.equals(this.createMethodDescriptor("dismissRoadblock"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.dismissRoadblock();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("onDurationDone"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.onDurationDone();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("showDurationKeyboard"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.showDurationKeyboard();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("onTravelTimeDone"))) {
            return new Function() {
                public Object call(final Object... array) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.onTravelTimeDone();
                    return null;
                }
            };
        }
        return null;
    }
    
    public DataSetProperty tryToCreateDataSetProperty(final String s) {
        return null;
    }
    
    /**
     * Builds the adapter for one property name. Each descriptor records the value type and two
     * flags; the second flag is true exactly where the anonymous AbstractGetSet also overrides
     * setValue, so getter-only properties declare themselves unwritable. Unknown names return
     * null, and a new adapter is created on every call.
     */
    public SimpleProperty tryToCreateProperty(final String s) {
        if (s.equals("durationTextString")) {
            // Derived text: the model formats the durationText minutes on each read, so it only
            // changes through the durationText dependency.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(String.class, s, true, false);
            // The SimpleProperty gets this adapter object, not the model, as its owner, while
            // getValue still reads from the model.
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getDurationTextString();
                }
            });
        }
        if (s.equals("readOnlyText")) {
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(String.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getReadOnlyText();
                }
                
                @Override
                public void setValue(final String s) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setReadOnlyText(s);
                }
            });
        }
        if (s.equals("readOnly")) {
            // Boolean is the boxed form of the model's boolean; setValue unboxes it, so a null
            // from the view throws NullPointerException before the model is touched.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(Boolean.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<Boolean>(descriptor) {
                @Override
                public Boolean getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.isReadOnly();
                }
                
                @Override
                public void setValue(final Boolean b) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setReadOnly(b);
                }
            });
        }
        if (s.equals("travelTimeText")) {
            // Bound as Integer minutes even though the name says text; setValue unboxes into
            // setTravelTimeText, which also writes the formatted minutes to the script object, and
            // a null value throws NullPointerException.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(Integer.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<Integer>(descriptor) {
                @Override
                public Integer getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getTravelTimeText();
                }
                
                @Override
                public void setValue(final Integer n) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setTravelTimeText(n);
                }
            });
        }
        if (s.equals("durationText")) {
            // Same shape as travelTimeText: Integer minutes in and out, with setDurationText also
            // updating the script object.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(Integer.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<Integer>(descriptor) {
                @Override
                public Integer getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getDurationText();
                }
                
                @Override
                public void setValue(final Integer n) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setDurationText(n);
                }
            });
        }
        if (s.equals("durationError")) {
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(String.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getDurationError();
                }
                
                @Override
                public void setValue(final String s) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setDurationError(s);
                }
            });
        }
        if (s.equals("amountError")) {
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(String.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getAmountError();
                }
                
                @Override
                public void setValue(final String s) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setAmountError(s);
                }
            });
        }
        if (s.equals("amountVisible")) {
            // Read-only view of the paid-employment flag the model holds; nothing in this adapter
            // can change it.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(Boolean.class, s, true, false);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<Boolean>(descriptor) {
                @Override
                public Boolean getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.isAmountVisible();
                }
            });
        }
        if (s.equals("travelTimeError")) {
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(String.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getTravelTimeError();
                }
                
                @Override
                public void setValue(final String s) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setTravelTimeError(s);
                }
            });
        }
        if (s.equals("amountText")) {
            // setAmountText stores the raw string but writes $0.00 to the script object when the
            // text is null or empty.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(String.class, s, true, true);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getAmountText();
                }
                
                @Override
                public void setValue(final String s) {
                    CarerActivityWeekEntryPresentationModel$$PM.this.model.setAmountText(s);
                }
            });
        }
        if (s.equals("context")) {
            // Exposes the model's Context for binding, getter only.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(Context.class, s, true, false);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<Context>(descriptor) {
                @Override
                public Context getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getContext();
                }
            });
        }
        if (s.equals("travelTimeTextString")) {
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.getTravelTimeTextString();
                }
            });
        }
        if (s.equals("notReadOnly")) {
            // Inverse of readOnly, recomputed on every read; listed in propertyDependencies so it
            // refreshes whenever readOnly changes.
            final PropertyDescriptor descriptor = this.createPropertyDescriptor(Boolean.class, s, true, false);
            return new SimpleProperty((Object)this, descriptor, new AbstractGetSet<Boolean>(descriptor) {
                @Override
                public Boolean getValue() {
                    return CarerActivityWeekEntryPresentationModel$$PM.this.model.isNotReadOnly();
                }
            });
        }
        // Reached for any name outside the thirteen handled above.
        return null;
    }
}
