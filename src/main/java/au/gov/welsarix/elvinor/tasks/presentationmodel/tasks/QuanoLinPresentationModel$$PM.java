/*
 * Exposes QuanoLinPresentationModel to RoboBinding as three named simple properties, context,
 * message and title, each read through to the wrapped model's getter whenever the binder asks for
 * its value. Binding looks up a property by name through tryToCreateProperty, and any other name
 * returns null. The model offers no data-set properties, functions, dependencies or event methods,
 * so those lookups return empty sets, an empty map or null.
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

/**
 * Binding accessor for QuanoLinPresentationModel. Each property only reads from the wrapped
 * model and has no setter.
 */
public class QuanoLinPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * Held as the concrete type so the anonymous getters below can call getContext, getMessage and
     * getTitle directly.
     */
    final QuanoLinPresentationModel presentationModel;

    public QuanoLinPresentationModel$$PM(QuanoLinPresentationModel presentationmodel)
    {
        super(presentationmodel);
        presentationModel = presentationmodel;
    }

    @Override
    public Set<String> propertyNames()
    {
        // These names must match the branches in tryToCreateProperty, which builds a property only
        // for a listed name.
        return Sets.newHashSet(new String[] {
            "context", "message", "title"
        });
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        return Sets.newHashSet();
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        SimpleProperty property = null;
        // Matching is exact and case-sensitive, so for example "Title" falls through every branch
        // and returns null.
        if(propertyName.equals("context")) {
            final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet (propertyDescriptor) {
                @Override
                public Object getValue()
                {
                    // The value is fetched on each call rather than cached, so the binder sees the
                    // model's current context.
                    return getContext();
                }

                public Context getContext()
                {
                    return presentationModel.getContext();
                }
            } ;
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else
        if(propertyName.equals("message")) {
            final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet (propertyDescriptor) {
                @Override
                public Object getValue()
                {
                    // Delegates to the model's getMessage, which formats the date text into a
                    // string resource.
                    return getMessage();
                }

                public String getMessage()
                {
                    return presentationModel.getMessage();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else
        if(propertyName.equals("title")) {
            final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet (propertyDescriptor) {
                @Override
                public Object getValue()
                {
                    // Same pattern as message: each read calls the model's getTitle.
                    return getTitle();
                }

                public String getTitle()
                {
                    return presentationModel.getTitle();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        }
        return property;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        // No data-set properties are declared, so every name yields null.
        DataSetProperty dataSetProperty = null;
        return dataSetProperty;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
    {
        // No methods are exposed as functions; every descriptor yields null.
        Function function = null;
        return function;
    }

    @Override
    public Map<String, Set<String>> propertyDependencies()
    {
        return Maps.newHashMap();
    }

    @Override
    public Set<MethodDescriptor> eventMethods()
    {
        return Sets.newHashSet();
    }
}
