/*
 * Exposes CcsEnrolmentTaskPresentationModel to RoboBinding as the read-only properties title,
 * message and context. The binder asks propertyNames for the available names and then calls
 * tryToCreateProperty once per name. Each property built there reads its value from the wrapped
 * model on every access. No data-set properties, event methods or dependencies exist, so those
 * hooks return empty results or null.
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

public class CcsEnrolmentTaskPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * This is the wrapped model, also passed to super. Every getter below delegates to it, so the
     * message is rebuilt from the task on each read.
     */
    final CcsEnrolmentTaskPresentationModel model;

    public CcsEnrolmentTaskPresentationModel$$PM(CcsEnrolmentTaskPresentationModel presentationModel) {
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
        // Must stay in step with the branches of tryToCreateProperty, which matches names by
        // exact, case-sensitive string equality.
        return Sets.newHashSet(new String[] {
            "context", "message", "title"
        });
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        return null;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property;
        if (propertyName.equals("title")) {
            // Declared with type String, and the anonymous getter overrides only getValue, so the
            // value always comes from the model's getter.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return model.getTitle();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("message")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return model.getMessage();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("context")) {
            // Typed as Context, this is the value inherited from the model's base class, not one
            // of the model's own getters.
            PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(descriptor) {
                @Override
                public Context getValue() {
                    return model.getContext();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else {
            // Unrecognised names give null, while a null name throws at the first equals call.
            property = null;
        }
        return property;
    }
}
