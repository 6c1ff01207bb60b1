/*
 * Lets RoboBinding read three values of an NLTRTaskPresentationModel by name: the financial-year
 * range, the same range wrapped in resource text, and the context. tryToCreateProperty builds a
 * read-only SimpleProperty for each listed name. Each one has an AbstractGetSet whose getValue
 * calls the matching model getter at read time, so the strings are rebuilt on every read. No
 * data-set properties, event methods or dependencies are declared, so those methods return empty
 * sets, an empty map or null.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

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

public class NLTRTaskPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * Wrapped model that all three getters read from.
     */
    final NLTRTaskPresentationModel presentationModel;

    public NLTRTaskPresentationModel$$PM(NLTRTaskPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // Must list exactly the three names handled in tryToCreateProperty; a listed name with no
        // branch would make it return null.
        return Sets.newHashSet("context", "financialYear", "formattedFinancialYear");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet();
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // The map is empty, so no property is declared as depending on another;
        // formattedFinancialYear is computed from financialYear inside the model, not through this
        // map.
        return Maps.newHashMap();
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        if (propertyName.equals("financialYear")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object getValue() {
                    return getFinancialYear();
                }

                public String getFinancialYear() {
                    return presentationModel.getFinancialYear();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }

        if (propertyName.equals("formattedFinancialYear")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object getValue() {
                    return getFormattedFinancialYear();
                }

                public String getFormattedFinancialYear() {
                    return presentationModel.getFormattedFinancialYear();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }

        if (propertyName.equals("context")) {
            // Typed as android Context, unlike the two String properties; its value comes from the
            // model's inherited getContext.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object getValue() {
                    return getContext();
                }

                public Context getContext() {
                    return presentationModel.getContext();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }

        // Names outside the three above yield null.
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor method) {
        return null;
    }

}
