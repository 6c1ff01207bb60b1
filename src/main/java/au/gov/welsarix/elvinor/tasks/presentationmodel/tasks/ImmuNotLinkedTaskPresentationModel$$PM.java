/*
 * Lets RoboBinding read the child name of an ImmuNotLinkedTaskPresentationModel under the property
 * name childName. propertyNames advertises that one name, and tryToCreateProperty builds a
 * SimpleProperty for it. Its getValue calls the model's getChildName on each read, so no value is
 * stored here. No data-set properties, event methods or dependencies are declared, so the
 * remaining methods return empty sets, an empty map or null.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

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

public class ImmuNotLinkedTaskPresentationModel$$PM extends AbstractPresentationModelObject {
    final ImmuNotLinkedTaskPresentationModel presentationModel;

    public ImmuNotLinkedTaskPresentationModel$$PM(ImmuNotLinkedTaskPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // Must stay in step with the single name tested in tryToCreateProperty.
        return Sets.newHashSet("childName");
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
    public SimpleProperty tryToCreateProperty(String propertyName) {
        if (propertyName.equals("childName")) {
            // Readable but not writable, matching a getSet that overrides only getValue.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object getValue() {
                    return getChildName();
                }

                public String getChildName() {
                    return presentationModel.getChildName();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        // Any name other than childName yields null.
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
