/*
 * Exposes a HistoryItemPresentationModel to the binding framework for one list row. propertyNames
 * lists context, changeSet and backgroundColor, and tryToCreateProperty returns a read-only
 * property for each whose getter calls the model. Rows have no events, functions or list-valued
 * properties, so those lookups return empty sets or null.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.history;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class HistoryItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

    /**
     * The row model; updateData refreshes its position and item object, so reads here reflect the
     * row most recently bound.
     */
    public final HistoryItemPresentationModel model;

    public HistoryItemPresentationModel$$IPM(HistoryItemPresentationModel model) {
        super(model);
        this.model = model;
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        // Names are matched case-sensitively with equals and must agree with propertyNames.
        if (propertyName.equals("context")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(Context.class, "context", true, false);
            AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(propertyDescriptor) {
                @Override
                public Context getValue() {
                    return model.getContext();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("changeSet")) {
            PropertyDescriptor propertyDescriptor;
            // Declared with the raw List type; the model builds a new list of ChangeSet objects on
            // each read.
            propertyDescriptor = createPropertyDescriptor(List.class, "changeSet", true, false);
            AbstractGetSet<List> getSet = new AbstractGetSet<List>(propertyDescriptor) {
                @Override
                public List getValue() {
                    return model.getChangeSet();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        if (propertyName.equals("backgroundColor")) {
            PropertyDescriptor propertyDescriptor;
            propertyDescriptor = createPropertyDescriptor(Integer.class, "backgroundColor", true, false);
            AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
                @Override
                public Integer getValue() {
                    // The model's int is boxed to Integer: even positions give dark_opaque and odd
                    // positions give transparent.
                    return model.getBackgroundColor();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        // Any other name yields null.
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // No event methods are declared, so no function is ever created.
        return null;
    }

    @Override
    public Set<String> propertyNames() {
        return Sets.newHashSet("context", "changeSet", "backgroundColor");
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Empty, which agrees with tryToCreateFunction returning null for every descriptor.
        return Sets.newHashSet();
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // No property is declared as depending on another.
        return Maps.newHashMap();
    }
}
