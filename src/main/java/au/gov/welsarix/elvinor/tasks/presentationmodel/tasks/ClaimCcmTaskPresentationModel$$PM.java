/*
 * Exposes ClaimCcmTaskPresentationModel to RoboBinding as the read-only properties benefitType,
 * description and context. propertyNames lists them, and tryToCreateProperty maps each name to a
 * SimpleProperty whose getter calls the matching model method. The two text values are fixed when
 * the model is built, so repeated reads return the same strings. No data-set properties, event
 * methods or dependencies are declared.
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

public class ClaimCcmTaskPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The model whose getters back every property; it is assigned once and shared with the
     * superclass.
     */
    final ClaimCcmTaskPresentationModel model;

    public ClaimCcmTaskPresentationModel$$PM(ClaimCcmTaskPresentationModel presentationModel) {
        super(presentationModel);
        model = presentationModel;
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
        return Maps.newHashMap();
    }

    @Override
    public Set<String> propertyNames() {
        // Kept in step with the equals checks in tryToCreateProperty; the order of names in the
        // set does not matter.
        return Sets.newHashSet(new String[] {
            "benefitType", "context", "description"
        });
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // No event methods are declared, so no function is created for any descriptor.
        return null;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property;
        if (propertyName.equals("benefitType")) {
            // Bound as a String that already carries the " Claim" suffix the model appended.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return model.getBenefitType();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("description")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return model.getDescription();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("context")) {
            // Context comes from the model's inherited getContext, since the model itself declares
            // no such getter.
            PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(descriptor) {
                @Override
                public Context getValue() {
                    return model.getContext();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else {
            // Names other than the three above produce null.
            property = null;
        }
        return property;
    }
}
