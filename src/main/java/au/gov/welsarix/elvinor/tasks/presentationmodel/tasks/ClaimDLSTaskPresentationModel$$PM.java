/*
 * Exposes ClaimDLSTaskPresentationModel to RoboBinding as four read-only properties: description,
 * context, textColor and benefitType. propertyNames advertises them, and tryToCreateProperty
 * builds a SimpleProperty for a requested name whose getter delegates to the model. Description,
 * benefit type and colour are computed once by the model's constructor, so these getters return
 * stored values. No data-set properties, event methods or dependencies are declared, so those
 * hooks give empty results or null.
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

public class ClaimDLSTaskPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * Shared model instance; the superclass gets the same reference.
     */
    final ClaimDLSTaskPresentationModel model;

    public ClaimDLSTaskPresentationModel$$PM(ClaimDLSTaskPresentationModel presentationModel) {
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
        // Each of these four names must have a branch in tryToCreateProperty, which matches by
        // exact string equality.
        return Sets.newHashSet(new String[] {
            "benefitType", "context", "description", "textColor"
        });
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        // There are no list-valued properties, so no data-set property is ever built.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        return null;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property;
        if (propertyName.equals("description")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return model.getDescription();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("context")) {
            // Context is the one inherited from the model's base class.
            PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(descriptor) {
                @Override
                public Context getValue() {
                    return model.getContext();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("textColor")) {
            // Declared as Integer because the descriptor needs a class; the model's int colour is
            // autoboxed by getValue below.
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(descriptor) {
                @Override
                public Integer getValue() {
                    // Returns a resolved colour value, not a resource id, because the model
                    // converts the id at construction.
                    return model.getTextColor();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("benefitType")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return model.getBenefitType();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else {
            // Unknown names yield null, while a null name throws on the first equals call.
            property = null;
        }
        return property;
    }
}
