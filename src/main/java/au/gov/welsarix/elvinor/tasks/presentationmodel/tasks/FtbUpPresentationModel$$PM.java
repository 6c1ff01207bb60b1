/*
 * Lets the RoboBinding framework read the title, message and context of an FtbUpPresentationModel
 * by name. The names from propertyNames pair with the branches in tryToCreateProperty. For each
 * matching name a SimpleProperty is built around an AbstractGetSet whose getValue calls the
 * wrapped model when the property is read. Nothing is cached here, so every read gets the model's
 * current value. No data-set properties, event methods or property dependencies are declared, so
 * those methods return empty sets, an empty map or null.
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

public class FtbUpPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The wrapped model; it is handed to the superclass constructor, and every getter below reads
     * from it.
     */
    final FtbUpPresentationModel presentationModel;

    public FtbUpPresentationModel$$PM(FtbUpPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // These names must match the branches in tryToCreateProperty one for one, because a listed
        // name with no branch makes that method return null.
        return Sets.newHashSet("context", "message", "title");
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
        if (propertyName.equals("title")) {
            // The two flags mark the property readable and not writable, which agrees with a
            // getSet that overrides only getValue.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object getValue() {
                    return getTitle();
                }

                public String getTitle() {
                    return presentationModel.getTitle();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }

        if (propertyName.equals("message")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object getValue() {
                    return getMessage();
                }

                public String getMessage() {
                    return presentationModel.getMessage();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }

        if (propertyName.equals("context")) {
            // Unlike the other two properties, this one is typed as android Context, and its value
            // comes from the model's inherited getContext.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                @Override
                public Object getValue() {
                    return getContext();
                }

                public Context getContext() {
                    return presentationModel.getContext();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        // Any other name yields null; matching uses equals, so it is case-sensitive.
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
