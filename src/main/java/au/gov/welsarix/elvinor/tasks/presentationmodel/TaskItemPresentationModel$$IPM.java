/*
 * Adapts a TaskItemPresentationModel to RoboBinding's item presentation model interface, so that a
 * list row can bind to it by name. Binding first reads the declared names from propertyNames and
 * eventMethods. It then asks tryToCreateProperty and tryToCreateFunction for each name, and gets
 * back an object that forwards to the wrapped model. Every property is read-only and re-reads the
 * model each time it is asked for a value, so rebinding a row to another task changes what the
 * views see. No property depends on another and none is a list.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

@SuppressWarnings("unused")
public class TaskItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * The single model instance shared by every property accessor and by the click function built
     * below; all reads and calls go through it.
     */
    final TaskItemPresentationModel presentationModel;

    public TaskItemPresentationModel$$IPM(TaskItemPresentationModel presentationModel)
    {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames()
    {
        // Must list exactly the names that tryToCreateProperty handles; a name listed here but
        // missing a branch there would get null back.
        return Sets.newHashSet(new String[]{"context", "due", "dueDate", "dueTextColor", "highlightBackground", "icon", "title"});
    }

    @Override
    public Map<String, Set<String>> propertyDependencies()
    {
        // Left empty: no property declares that a change to another property affects it.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        if (propertyName.equals("due"))
        {
            // The two flags mark the property readable but not writable, which matches the
            // accessor below overriding only getValue.
            PropertyDescriptor pd = createPropertyDescriptor(Boolean.class, "due", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd)
            {
                @Override
                public Object getValue()
                {
                    // getValue delegates to a typed getter, so each read goes to the model at call
                    // time and nothing is cached.
                    return getDue();
                }

                public Boolean getDue()
                {
                    // isDue's result is boxed to Boolean to fit the Boolean property type declared
                    // above.
                    return presentationModel.isDue();
                }
            };

            // Ties this object, the descriptor and the accessor into the property that the binder
            // keeps for the name "due".
            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("context"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(Context.class, "context", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd)
            {
                @Override
                public Object getValue()
                {
                    return getContext();
                }

                public Context getContext()
                {
                    return presentationModel.getContext();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("dueTextColor"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(Integer.class, "dueTextColor", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd)
            {
                @Override
                public Object getValue()
                {
                    return getDueTextColor();
                }

                public Integer getDueTextColor()
                {
                    // The colour value is computed by the model when a task is bound; this
                    // accessor only reads it.
                    return presentationModel.getDueTextColor();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("icon"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(Drawable.class, "icon", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getIcon();
                }

                public Drawable getIcon()
                {
                    return presentationModel.getIcon();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("highlightBackground"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(Drawable.class, "highlightBackground", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getHighlightBackground();
                }

                public Drawable getHighlightBackground()
                {
                    // The model builds a new drawable on every call, so each read here yields a
                    // fresh object.
                    return presentationModel.getHighlightBackground();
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
                    return presentationModel.getTitle();
                }
            };

            return new SimpleProperty(this, pd, gs);
        } else if (propertyName.equals("dueDate"))
        {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, "dueDate", true, false);
            AbstractGetSet gs = new AbstractGetSet(pd) {
                @Override
                public Object getValue()
                {
                    return getDueDate();
                }

                public String getDueDate()
                {
                    // Returns the model's stored due-date string, which is refreshed whenever the
                    // model is bound to a new task.
                    return presentationModel.getDueDate();
                }
            };

            return new SimpleProperty(this, pd, gs);
        }
        // Any other name falls through to null rather than an exception, so a name that is not
        // declared is simply not found.
        return null;
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        // No list-valued properties are exposed, so tryToCreateDataSetProperty below has nothing
        // to build.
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
        // The one event a row layout can bind to; its descriptor is built from the name alone,
        // with no parameter types.
        return Sets.newHashSet(new MethodDescriptor[]{createMethodDescriptor("onViewTaskClicked")});
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
    {
        // Matches by comparing with a freshly built descriptor, which relies on MethodDescriptor
        // equality rather than on identity.
        if (methodDescriptor.equals(createMethodDescriptor("onViewTaskClicked")))
        {
            return new Function() {
                @Override
                public Object call(Object... args)
                {
                          // Any arguments from the view event are ignored because the model method
                          // takes none; null stands in for its void result.
                          presentationModel.onViewTaskClicked();
                          return null;
                }
            };
        }

        return null;
    }
}
