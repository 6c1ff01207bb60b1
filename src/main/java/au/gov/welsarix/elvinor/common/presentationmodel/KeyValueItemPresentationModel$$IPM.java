/*
 * Exposes a KeyValueItemPresentationModel to RoboBinding through two read-only String properties,
 * "key" and "value". The binder reads the names from propertyNames and then asks
 * tryToCreateProperty for each one. Each property's getter reads through the wrapped model on
 * every access, so it shows whatever item updateData last stored. No events, dependencies,
 * data-set properties or functions are offered.
 */
package au.gov.welsarix.elvinor.common.presentationmodel;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class KeyValueItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * The wrapped model is given to the superclass and is also read by the anonymous getters
     * below.
     */
    public final KeyValueItemPresentationModel presentationModel;

    public KeyValueItemPresentationModel$$IPM(KeyValueItemPresentationModel presentationModel)
    {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<MethodDescriptor> eventMethods()
    {
        return Sets.newHashSet();
    }

    @Override
    public Map<String, Set<String>> propertyDependencies()
    {
        return Maps.newHashMap();
    }

    @Override
    public Set<String> propertyNames()
    {
        // These names must match the branches in tryToCreateProperty, because a listed name
        // without a branch there gets null.
        return Sets.newHashSet("key", "value");
    }

    @Override
    public SimpleProperty tryToCreateProperty(final String propertyName)
    {
        if (propertyName.equals("value"))
        {
            // The flags mark the property readable but not writable, which fits the getter-only
            // AbstractGetSet below.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
            {
                @Override
                public String getValue()
                {
                    return presentationModel.getValue();
                }
            };

            return new SimpleProperty(this, descriptor, getSet);
        }

        if (propertyName.equals("key"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
            {
                @Override
                public String getValue()
                {
                    return presentationModel.getKey();
                }
            };

            return new SimpleProperty(this, descriptor, getSet);
        }

        // Any other name returns null, which tells the caller this object has no such property.
        return null;
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        return Sets.newHashSet();
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor descriptor)
    {
        return null;
    }
}
