/*
 * Exposes a HistoryItemPM to the binding framework by name. Each property name maps to an accessor
 * whose getValue calls the matching getter on the wrapped model. The names delete and open map to
 * functions that call the model's methods. The binding layer learns what exists from propertyNames
 * and eventMethods, then calls tryToCreateProperty or tryToCreateFunction for each entry, and any
 * other name yields null. No state is kept here beyond the model reference, so every read and
 * write goes straight to the model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.history;

import android.content.Context;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;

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

public class HistoryItemPM$$PM extends AbstractPresentationModelObject {
    /**
     * The wrapped item, also handed to the superclass; every getter, setter and function below
     * reads or changes this object.
     */
    public final HistoryItemPM model;


    public HistoryItemPM$$PM(HistoryItemPM model) {
        super(model);
        this.model = model;
    }

    /**
     * Declares no list-valued properties, which agrees with tryToCreateDataSetProperty returning
     * null for every name.
     */
    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        // Names are matched with equals, so lookup is case-sensitive. Each branch builds a
        // descriptor, then an accessor that calls the model getter on every read, then wraps both
        // in a SimpleProperty. The names handled here must stay the same as the set returned by
        // propertyNames.
        if (propertyName.equals("time")) {
            PropertyDescriptor propertyDescriptor;
            // The readable and writable flags are true, false in every read-only branch; only
            // detailsVisible passes true, true and also overrides setValue.
            propertyDescriptor = createPropertyDescriptor(CharSequence.class, "time", true, false);
            AbstractGetSet<CharSequence> getSet = new AbstractGetSet<CharSequence>(propertyDescriptor) {
                @Override
                public CharSequence getValue() {
                    // Computed afresh on each read, because HistoryItemPM.getTime reparses the
                    // receipt date every call; it can be null when that date fails both parses.
                    return model.getTime();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("dateString")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(String.class, "dateString", true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return model.getDateString();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("indicatorVisible")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(Boolean.class, "indicatorVisible", true, false);
            AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                @Override
                public Boolean getValue() {
                    // The model getter returns the constant false, so this value never changes.
                    return model.isIndicatorVisible();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("dateTxt")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(String.class, "dateTxt", true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return model.getDateTxt();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("receiptNumberVisible")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(Boolean.class, "receiptNumberVisible", true, false);
            AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                @Override
                public Boolean getValue() {
                    return model.isReceiptNumberVisible();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("context")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(Context.class, "context", true, false);
            AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(propertyDescriptor) {
                @Override
                public Context getValue() {
                    // Passes through whatever context the model's base class supplies.
                    return model.getContext();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("pages")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(RoboViewPagerPages.class, "pages", true, false);
            AbstractGetSet<RoboViewPagerPages> getSet = new AbstractGetSet<RoboViewPagerPages>(propertyDescriptor) {
                @Override
                public RoboViewPagerPages getValue() {
                    // getPages builds a new page list on every call, so each read yields a fresh
                    // RoboViewPagerPages object.
                    return model.getPages();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("title")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(String.class, "title", true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return model.getTitle();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("receiptNumber")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(String.class, "receiptNumber", true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return model.getReceiptNumber();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("detailsVisible")) {
            PropertyDescriptor propertyDescriptor;
            // The only writable property: its descriptor passes true, true, and its accessor
            // overrides setValue below.
            propertyDescriptor = createPropertyDescriptor(Boolean.class, "detailsVisible", true, true);
            AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                @Override
                public Boolean getValue() {
                    return model.isDetailsVisible();
                }

                @Override
                public void setValue(Boolean value) {
                    // The Boolean is unboxed when passed to setDetailsVisible, so the value
                    // written must not be null.
                    model.setDetailsVisible(value);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("spannedDate")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(CharSequence.class, "spannedDate", true, false);
            AbstractGetSet<CharSequence> getSet = new AbstractGetSet<CharSequence>(propertyDescriptor) {
                @Override
                public CharSequence getValue() {
                    // May be null when the receipt date fails both the primary and fallback
                    // parses.
                    return model.getSpannedDate();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("description")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(String.class, "description", true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return model.getDescription();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        // Any name not matched above falls through to null.
        return null;
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // The event names offered to views; each must have a matching branch in
        // tryToCreateFunction.
        return Sets.newHashSet(createMethodDescriptor("delete"), createMethodDescriptor("open"));
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // Matches by equals against a descriptor built the same way as in eventMethods.
        if (methodDescriptor.equals(createMethodDescriptor("delete"))) {
            return new Function() {
                @Override
                public Object call(Object... paramValues) {
                    model.delete();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(createMethodDescriptor("open"))) {
            return new Function() {
                @Override
                public Object call(Object... paramValues) {
                    // Toggles detailsVisible on the model.
                    model.open();
                    return null;
                }
            };
        }

        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        // No list-valued properties exist, so every name yields null.
        return null;
    }

    @Override
    public Set<String> propertyNames() {
        // Twelve names, one for each branch of tryToCreateProperty; adding a property means
        // updating both places.
        return Sets.newHashSet("time", "dateString", "indicatorVisible", "dateTxt", "receiptNumberVisible", "context", "pages", "title", "receiptNumber", "detailsVisible", "spannedDate", "description");
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // No property is declared as depending on another, so the map is empty.
        return Maps.newHashMap();
    }
}
