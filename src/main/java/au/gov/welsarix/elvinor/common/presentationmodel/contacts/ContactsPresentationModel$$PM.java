/*
 * Adapts ContactsPresentationModel to RoboBinding by advertising, by name, one read-only property,
 * one list data set and one click handler. When the binder asks for one of these, it builds a
 * property or function object that forwards to the model. Each row of the link list gets its own
 * item model through a factory. Names that are not recognised yield null.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.contacts;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class ContactsPresentationModel$$PM extends AbstractPresentationModelObject {
    final ContactsPresentationModel model;

    public ContactsPresentationModel$$PM(ContactsPresentationModel model) {
        super(model);
        this.model = model;
    }

    @Override
    public java.util.Set<java.lang.String> propertyNames() {
        // These names must match the string checks in tryToCreateProperty and
        // tryToCreateDataSetProperty below, or the binder will look up members that are never
        // built.
        return Sets.newHashSet("context");
    }

    @Override
    public java.util.Set<java.lang.String> dataSetPropertyNames() {
        return Sets.newHashSet("linkItems");
    }

    @Override
    public java.util.Set<org.robobinding.function.MethodDescriptor> eventMethods() {
        // The descriptor pairs the method name with its ItemClickEvent parameter type;
        // tryToCreateFunction matches against an equal descriptor.
        return Sets.newHashSet(createMethodDescriptor("onLinkClicked", org.robobinding.widget.adapterview.ItemClickEvent.class));
    }

    @Override
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> propertyDependencies() {
        // An empty map means no property is refreshed because another one changed.
        return Maps.newHashMap();
    }

    @Override
    public SimpleProperty tryToCreateProperty(final String propertyName) {
        if (propertyName.equals("context")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(android.content.Context.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                // Reads the model on every getValue, so the bound value follows whatever
                // getContext returns at that moment.
                public android.content.Context readContext() {
                    return model.getContext();
                }

                @Override
                public Object getValue() {
                    return readContext();
                }
            };
            SimpleProperty property = new SimpleProperty(this, propertyDescriptor, getSet);
            return property;
        }
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(final String propertyName) {
        if (propertyName.equals("linkItems")) {
            PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(java.util.List.class, propertyName);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                public java.util.List readLinkItems() {
                    // Hands the model's list to the data set as is; its order fixes which row a
                    // click position refers to.
                    return model.getLinkItems();
                }

                @Override
                public Object getValue() {
                    return readLinkItems();
                }
            };
            RefreshableItemPresentationModelFactory itemPresentationModelFactory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel create(int position) {
                    // Position is ignored: every row gets a fresh, empty
                    // LinkItemPresentationModel, and its LinkItem arrives later through
                    // updateData.
                    return new LinkItemPresentationModel$$IPM(new LinkItemPresentationModel());
                }
            };
            ListDataSet dataSet = new ListDataSet(itemPresentationModelFactory, getSet);
            DataSetProperty property = new DataSetProperty(this, propertyDescriptor, dataSet, org.robobinding.annotation.PreInitializingViews.DEFAULT);
            return property;
        }
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        if (methodDescriptor.equals(createMethodDescriptor("onLinkClicked", org.robobinding.widget.adapterview.ItemClickEvent.class))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    // Assumes exactly one argument of type ItemClickEvent; anything else fails the
                    // index or the cast.
                    model.onLinkClicked((org.robobinding.widget.adapterview.ItemClickEvent) args[0]);
                    return null;
                }
            };
        }
        return null;
    }
}
