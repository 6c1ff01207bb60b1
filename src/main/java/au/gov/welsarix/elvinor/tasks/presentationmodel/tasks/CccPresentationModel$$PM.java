/*
 * Exposes a CccPresentationModel to RoboBinding under five read-only property names: context,
 * message, secondaryButton, secondaryButtonMessage and title. tryToCreateProperty matches a name,
 * builds a descriptor and accessor for it, and wraps them in a SimpleProperty that reads the
 * wrapped model on demand. Names it does not know return null. The object declares no list
 * properties, no dependencies and no event methods, so none of the button-related values can
 * trigger anything from here; they only supply text.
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
public class CccPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * The model that every accessor below reads; it is shared by all properties this object
     * creates.
     */
    final CccPresentationModel presentationModel;

    public CccPresentationModel$$PM(CccPresentationModel presentationModel)
    {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames()
    {
        // This set and the branches in tryToCreateProperty must list the same five names, or
        // binding to a missing one gets null.
        return Sets.newHashSet(new String[]{"context", "message", "secondaryButton", "secondaryButtonMessage", "title"});
    }

    @Override
    public Map<String, Set<String>> propertyDependencies()
    {
        // Empty: none of the five properties is declared as depending on another.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        if (propertyName.equals("secondaryButton"))
        {
            // Readable, not writable, like every property here; only getValue is overridden.
            PropertyDescriptor pd = createPropertyDescriptor(String.class, "secondaryButton", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getSecondaryButton();
                }

                public String getSecondaryButton()
                {
                    // The model returns an empty string when the task cannot be extended, so a
                    // bound view shows no label in that case.
                    return presentationModel.getSecondaryButton();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("message"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, "message", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getMessage();
                }

                public String getMessage()
                {
                    // Returns the message text the model built when it was constructed.
                    return presentationModel.getMessage();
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
                    // Forwards the context from the model's base class.
                    return presentationModel.getContext();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("title"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, "title", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getTitle();
                }

                public String getTitle()
                {
                    // The model looks the title up from resources on each call rather than storing
                    // it.
                    return presentationModel.getTitle();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("secondaryButtonMessage"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, "secondaryButtonMessage", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getSecondaryButtonMessage();
                }

                public String getSecondaryButtonMessage()
                {
                    // Returns the confirmation text the model built from the task's two review
                    // dates when it was constructed.
                    return presentationModel.getSecondaryButtonMessage();
                }
            };

            return new SimpleProperty(this, pd, gs);
        }
        // Any other name gets null, which marks it as not provided by this object.
        return null;
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        // No list-valued properties, so the data-set lookup below has nothing to create.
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
        // No event methods are declared, so tryToCreateFunction below always returns null.
        return Sets.newHashSet();
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
    {
        return null;
    }
}
