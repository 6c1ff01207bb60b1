/*
 * Exposes AddEmployerPresentationModel to RoboBinding by name. tryToCreateProperty and
 * tryToCreateFunction match a requested name against fixed lists and return wrappers that forward
 * every read, write and call to the single wrapped model. propertyNames and eventMethods list the
 * same names, so the sets and the branches must be kept in step. propertyDependencies marks the
 * four colour properties as depending on searchType. There are no data set properties.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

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

public class AddEmployerPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * The wrapped instance, also handed to the superclass; every getter, setter and function below
     * goes through it, so values are never cached here and each read sees the model's current
     * state.
     */
    public final AddEmployerPresentationModel model;

    public AddEmployerPresentationModel$$PM(AddEmployerPresentationModel model)
    {
        super(model);

        this.model = model;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        if (propertyName.equals("searchType"))
        {
            // Properties with a setter (searchType, employerName, error, hint) pass true, true
            // here and override setValue; the read-only ones pass true, false and override only
            // getValue.
            PropertyDescriptor propertyDescriptor = a(AddEmployerPresentationModel.SearchType.class, propertyName, true, true);

            // Each get or set is a direct call on the model, so setting searchType goes through
            // the model's own setSearchType.
            AbstractGetSet<AddEmployerPresentationModel.SearchType> getSetProperty = new AbstractGetSet<AddEmployerPresentationModel.SearchType>(propertyDescriptor)
            {
                @Override
                public AddEmployerPresentationModel.SearchType getValue()
                {
                    return model.getSearchType();
                }

                @Override
                public void setValue(AddEmployerPresentationModel.SearchType value)
                {
                    model.setSearchType(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("context"))
        {
            // Read-only; it returns whatever context the model currently holds.
            PropertyDescriptor propertyDescriptor = a(android.content.Context.class, propertyName, true, false);

            AbstractGetSet<android.content.Context> getSetProperty = new AbstractGetSet<android.content.Context>(propertyDescriptor)
            {
                @Override
                public android.content.Context getValue()
                {
                    return model.getContext();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("abnTextColor"))
        {
            // The model returns an int, which is autoboxed to the Integer type declared here.
            PropertyDescriptor propertyDescriptor = a(java.lang.Integer.class, propertyName, true, false);

            AbstractGetSet<java.lang.Integer> getSetProperty = new AbstractGetSet<java.lang.Integer>(propertyDescriptor)
            {
                @Override
                public java.lang.Integer getValue()
                {
                    return model.getAbnTextColor();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("businessNameBackground"))
        {
            PropertyDescriptor propertyDescriptor = a(java.lang.Integer.class, propertyName, true, false);

            AbstractGetSet<java.lang.Integer> getSetProperty = new AbstractGetSet<java.lang.Integer>(propertyDescriptor)
            {
                @Override
                public java.lang.Integer getValue()
                {
                    return model.getBusinessNameBackground();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("employerName"))
        {
            PropertyDescriptor propertyDescriptor = a(java.lang.String.class, propertyName, true, true);

            AbstractGetSet<java.lang.String> getSetProperty = new AbstractGetSet<java.lang.String>(propertyDescriptor)
            {
                @Override
                public java.lang.String getValue()
                {
                    return model.getEmployerName();
                }

                @Override
                public void setValue(java.lang.String value)
                {
                    model.setEmployerName(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("businessNameTextColor"))
        {
            PropertyDescriptor propertyDescriptor = a(java.lang.Integer.class, propertyName, true, false);

            AbstractGetSet<java.lang.Integer> getSetProperty = new AbstractGetSet<java.lang.Integer>(propertyDescriptor)
            {
                @Override
                public java.lang.Integer getValue()
                {
                    return model.getBusinessNameTextColor();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("translucentBarVisible"))
        {
            // The model returns a primitive boolean, which is autoboxed to Boolean.
            PropertyDescriptor propertyDescriptor = a(java.lang.Boolean.class, propertyName, true, false);

            AbstractGetSet<java.lang.Boolean> getSetProperty = new AbstractGetSet<java.lang.Boolean>(propertyDescriptor)
            {
                @Override
                public java.lang.Boolean getValue()
                {
                    return model.isTranslucentBarVisible();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("error"))
        {
            // A null error is passed straight through in both directions; the model clears its
            // error by setting null.
            PropertyDescriptor propertyDescriptor = a(java.lang.String.class, propertyName, true, true);

            AbstractGetSet<java.lang.String> getSetProperty = new AbstractGetSet<java.lang.String>(propertyDescriptor)
            {
                @Override
                public java.lang.String getValue()
                {
                    return model.getError();
                }

                @Override
                public void setValue(java.lang.String value)
                {
                    model.setError(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("hint"))
        {
            // Reading hint runs a script function on every get, while the setter reaches a model
            // method whose body is empty.
            PropertyDescriptor propertyDescriptor = a(java.lang.String.class, propertyName, true, true);

            AbstractGetSet<java.lang.String> getSetProperty = new AbstractGetSet<java.lang.String>(propertyDescriptor)
            {
                @Override
                public java.lang.String getValue()
                {
                    return model.getHint();
                }

                @Override
                public void setValue(java.lang.String value)
                {
                    model.setHint(value);
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        if (propertyName.equals("abnBackground"))
        {
            PropertyDescriptor propertyDescriptor = a(java.lang.Integer.class, propertyName, true, false);

            AbstractGetSet<java.lang.Integer> getSetProperty = new AbstractGetSet<java.lang.Integer>(propertyDescriptor)
            {
                @Override
                public java.lang.Integer getValue()
                {
                    return model.getAbnBackground();
                }
            };

            return new SimpleProperty(this, propertyDescriptor, getSetProperty);
        }

        // An unrecognised property name falls through to null rather than throwing.
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {

        // No data set properties exist, which matches the empty set from dataSetPropertyNames.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor method)
    {
        // Only the two click handlers are matched; each branch compares the requested method with
        // the descriptor for that handler's name.
        if (method.equals(a("onABNClicked")))
        {
            return new Function()
            {
                @Override
                public Object call(Object... args)
                {
                    model.onABNClicked();

                    // The handlers return nothing, so null is returned, and any arguments passed
                    // in are ignored.
                    return null;
                }
            };
        }

        if (method.equals(a("onBusinessNameClicked")))
        {
            return new Function()
            {
                @Override
                public Object call(Object... args)
                {
                    model.onBusinessNameClicked();

                    return null;
                }
            };
        }

        // Any other method falls through to null.
        return null;
    }

    @Override
    public Set<java.lang.String> dataSetPropertyNames()
    {
        // A new empty set is returned on each call.
        return Sets.<java.lang.String>newHashSet();
    }

    @Override
    public Set<java.lang.String> propertyNames()
    {
        // These ten names are the same ten names handled in tryToCreateProperty; adding a property
        // means adding it both here and there. A fresh set is built on each call.
        return Sets.<java.lang.String>newHashSet("abnBackground", "abnTextColor", "businessNameBackground", "businessNameTextColor", "context", "employerName", "error", "hint", "searchType", "translucentBarVisible");
    }

    @Override
    public Map<java.lang.String, Set<java.lang.String>> propertyDependencies()
    {
        // This mirrors the @DependsOnStateOf("searchType") annotations on the model's four colour
        // getters. The hint and translucentBarVisible properties have no entry, so a change to
        // searchType does not list them as dependents.
        Map<java.lang.String, Set<java.lang.String>> propertyDependencies = Maps.newHashMap();
        propertyDependencies.put("abnBackground", Sets.<java.lang.String>newHashSet("searchType"));
        propertyDependencies.put("abnTextColor", Sets.<java.lang.String>newHashSet("searchType"));
        propertyDependencies.put("businessNameTextColor", Sets.<java.lang.String>newHashSet("searchType"));
        propertyDependencies.put("businessNameBackground", Sets.<java.lang.String>newHashSet("searchType"));

        return propertyDependencies;
    }

    @Override
    public Set<MethodDescriptor> eventMethods()
    {
        // These two descriptors match the two branches in tryToCreateFunction.
        return Sets.<MethodDescriptor>newHashSet(
            a("onABNClicked"),
            a("onBusinessNameClicked"));
    }
}
