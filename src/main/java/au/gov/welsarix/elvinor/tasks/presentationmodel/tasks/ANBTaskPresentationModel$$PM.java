/*
 * Exposes an ANBTaskPresentationModel to RoboBinding under three read-only property names:
 * context, description and title. tryToCreateProperty builds one SimpleProperty for each name it
 * knows and returns null for any other. Each accessor forwards to the wrapped model when asked for
 * a value. This object offers no list properties, no property dependencies and no event methods,
 * so a layout bound to it can display values but cannot send clicks back.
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

@SuppressWarnings("unused")
public class ANBTaskPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * The one model instance that every accessor created below reads from.
     */
    final ANBTaskPresentationModel presentationModel;

    public ANBTaskPresentationModel$$PM(ANBTaskPresentationModel presentationModel)
    {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames()
    {
        // These three names must match the branches in tryToCreateProperty; a listed name with no
        // branch would resolve to null.
        return Sets.newHashSet(new String[]{"context", "description", "title"});
    }

    @Override
    public Map<String, Set<String>> propertyDependencies()
    {
        // Empty: no property is declared as depending on another.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        if (propertyName.equals("title"))
        {
            // Readable, not writable; the accessor below overrides only getValue.
            PropertyDescriptor pd = createPropertyDescriptor(String.class, "title", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getTitle();
                }

                public String getTitle()
                {
                    // Reads the model's title, which is fixed once the model is constructed.
                    return presentationModel.getTitle();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("context"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(Context.class, "context", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getContext();
                }

                public Context getContext()
                {
                    // The context comes from the model's base class; this accessor only forwards
                    // it.
                    return presentationModel.getContext();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("description"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, "description", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getDescription();
                }

                public String getDescription()
                {
                    // Returns the description string the model formatted when it was constructed.
                    return presentationModel.getDescription();
                }
            };

            return new SimpleProperty(this, pd, gs);
        }
        // Unknown names yield null, which tells the caller this object has no such property.
        return null;
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        // No list-valued properties exist, so the data-set lookup below always returns null.
        return Sets.newHashSet();
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        return null;
    }

    @Override
    public Set<MethodDescriptor> eventMethods()
    {
        // No event methods are declared, so tryToCreateFunction below has nothing to match and
        // returns null.
        return Sets.newHashSet();
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
    {
        return null;
    }
}
