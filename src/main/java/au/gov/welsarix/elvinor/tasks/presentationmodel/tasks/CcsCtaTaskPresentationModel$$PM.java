/*
 * Exposes CcsCtaTaskPresentationModel to RoboBinding as three read-only properties: title, message
 * and context. propertyNames advertises these names. tryToCreateProperty turns one name into a
 * SimpleProperty whose getter calls the wrapped model every time the binder reads it, so no value
 * is cached here. No data-set properties, event methods or property dependencies are declared, so
 * those methods answer with empty collections or null.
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

public class CcsCtaTaskPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The same instance is handed to the superclass, and each getter below reads through it.
     */
    final CcsCtaTaskPresentationModel model;

    public CcsCtaTaskPresentationModel$$PM(CcsCtaTaskPresentationModel presentationModel) {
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
        // These names must match the string checks in tryToCreateProperty exactly, because a
        // listed name with no branch there comes back as null.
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
        // The requested name is compared as a plain string, so a null name throws
        // NullPointerException here instead of falling through to null.
        if (propertyName.equals("title")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return model.getTitle();
                }
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else if (propertyName.equals("context")) {
            // Context is typed as android.content.Context and read from getContext, which the
            // model inherits from its base class.
            PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(descriptor) {
                @Override
                public Context getValue() {
                    return model.getContext();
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
        } else {
            // Any name other than the three handled ones yields null instead of an exception.
            property = null;
        }
        return property;
    }
}
