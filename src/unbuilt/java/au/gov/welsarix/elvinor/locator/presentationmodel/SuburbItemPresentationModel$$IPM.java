/*
 * Exposes seven String properties of a SuburbItemPresentationModel to RoboBinding by name.
 * propertyNames lists the names. tryToCreateProperty checks a requested name against each one in
 * turn and returns a SimpleProperty whose getter calls the matching model getter on every read; a
 * name it does not know gets null. tryToCreateDataSetProperty and tryToCreateFunction always
 * return null, so no data-set property or function can be bound through this class.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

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

public class SuburbItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * The typed model that every getter reads from; the constructor also hands this same object to
     * the superclass.
     */
    final SuburbItemPresentationModel presentationModel;

    public SuburbItemPresentationModel$$IPM(SuburbItemPresentationModel presentationmodel)
    {
        super(presentationmodel);
        presentationModel = presentationmodel;
    }

    @Override
    public Set<String> propertyNames()
    {
        // Each name here needs a matching branch in tryToCreateProperty, or binding that name
        // yields null.
        return Sets.newHashSet(new String[] {
            "description", "latitude", "longitude", "postCode", "state", "suburb", "title"
        });
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        return Sets.a();
    }

    @Override
    public SimpleProperty tryToCreateProperty(final String propertyName)
    {
        // Names are compared exactly and case-sensitively, so "Description" falls through to null.
        if(propertyName.equals("description"))
        {
            final PropertyDescriptor descriptor = a(String.class, "description", true, false);
            // b() returns read(), which asks the model again on each call, so the bound value
            // follows whichever Suburb updateData last stored.
            final AbstractGetSet getSet = new AbstractGetSet(descriptor) {

                @Override
                public Object b()
                {
                    return read();
                }

                public String read()
                {
                    // getDescription joins state and postcode, for example "NSW, 2000".
                    return presentationModel.getDescription();
                }
            };
            // A new property object, wrapping this object, the descriptor and the getter, is built
            // on every call for this name.
            return new SimpleProperty(this, descriptor, getSet);
        }
        if(propertyName.equals("suburb"))
        {
            final PropertyDescriptor descriptor = a(String.class, "suburb", true, false);
            final AbstractGetSet getSet = new AbstractGetSet(descriptor) {

                @Override
                public Object b()
                {
                    return read();
                }

                public String read()
                {
                    return presentationModel.getSuburb();
                }
            };
            return new SimpleProperty(this, descriptor, getSet);
        }
        if(propertyName.equals("latitude"))
        {
            final PropertyDescriptor descriptor = a(String.class, "latitude", true, false);
            final AbstractGetSet getSet = new AbstractGetSet(descriptor) {

                @Override
                public Object b()
                {
                    return read();
                }

                public String read()
                {
                    // Latitude arrives as text because the model calls toString on it; longitude
                    // below is handled the same way.
                    return presentationModel.getLatitude();
                }
            };
            return new SimpleProperty(this, descriptor, getSet);
        }
        if(propertyName.equals("state"))
        {
            final PropertyDescriptor descriptor = a(String.class, "state", true, false);
            final AbstractGetSet getSet = new AbstractGetSet(descriptor) {

                @Override
                public Object b()
                {
                    return read();
                }

                public String read()
                {
                    return presentationModel.getState();
                }
            };
            return new SimpleProperty(this, descriptor, getSet);
        }
        if(propertyName.equals("title"))
        {
            final PropertyDescriptor descriptor = a(String.class, "title", true, false);
            final AbstractGetSet getSet = new AbstractGetSet(descriptor) {

                @Override
                public Object b()
                {
                    return read();
                }

                public String read()
                {
                    // getTitle returns the suburb name, so title and suburb bind the same text.
                    return presentationModel.getTitle();
                }
            };
            return new SimpleProperty(this, descriptor, getSet);
        }
        if(propertyName.equals("postCode"))
        {
            final PropertyDescriptor descriptor = a(String.class, "postCode", true, false);
            final AbstractGetSet getSet = new AbstractGetSet(descriptor) {

                @Override
                public Object b()
                {
                    return read();
                }

                public String read()
                {
                    // The model turns the postcode into text with String.valueOf.
                    return presentationModel.getPostCode();
                }
            };
            return new SimpleProperty(this, descriptor, getSet);
        }
        if(propertyName.equals("longitude"))
        {
            final PropertyDescriptor descriptor = a(String.class, "longitude", true, false);
            final AbstractGetSet getSet = new AbstractGetSet(descriptor) {

                @Override
                public Object b()
                {
                    return read();
                }

                public String read()
                {
                    return presentationModel.getLongitude();
                }
            };
            return new SimpleProperty(this, descriptor, getSet);
        } else
        {
            // Reached for any name not matched above, for example "area".
            return null;
        }
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String s)
    {
        // No data-set properties are defined, so every name gets null.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methoddescriptor)
    {
        // No bindable functions are defined, so every descriptor gets null.
        return null;
    }

    @Override
    public Set<MethodDescriptor> eventMethods()
    {
        return Sets.a();
    }

    @Override
    public Map<String, Set<String>> propertyDependencies()
    {
        return Maps.a();
    }
}
