/*
 * Adapts one LinkItemPresentationModel row to RoboBinding. Seven read-only properties are
 * advertised by name and built on request as accessors that call the matching model getter each
 * time they are read. No data sets, functions or dependencies are exposed. Because every read goes
 * back to the model, a row reused for another LinkItem shows the new item's values once its
 * properties are read again.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.contacts;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class LinkItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
    final LinkItemPresentationModel model;

    public LinkItemPresentationModel$$IPM(LinkItemPresentationModel model) {
        super(model);
        this.model = model;
    }

    @Override
    public java.util.Set<java.lang.String> propertyNames() {
        // Each name here must have a matching branch in tryToCreateProperty; the order differs,
        // which is harmless since each test is an exact string match.
        return Sets.newHashSet("context", "externalLinkIcon", "imageIcon", "imageIconVisible", "stringIcon",
                "stringIconVisible", "title");
    }

    @Override
    public java.util.Set<java.lang.String> dataSetPropertyNames() {
        // Empty, because a row has no nested lists.
        return Sets.newHashSet();
    }

    @Override
    public java.util.Set<org.robobinding.function.MethodDescriptor> eventMethods() {
        // Empty, so tryToCreateFunction below has nothing to match and returns null.
        return Sets.newHashSet();
    }

    @Override
    public java.util.Map<java.lang.String, java.util.Set<java.lang.String>> propertyDependencies() {
        // No property is declared to depend on another, so none is refreshed because of a change
        // elsewhere.
        return Maps.newHashMap();
    }

    @Override
    public SimpleProperty tryToCreateProperty(final String propertyName) {
        if (propertyName.equals("context")) {
            // The Class argument declares the type the binder sees; here it is Context, read from
            // the model on each access.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(android.content.Context.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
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
        if (propertyName.equals("title")) {
            // Yields the resolved text for the item's title resource id, not the id itself.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                public java.lang.String readTitle() {
                    return model.getTitle();
                }

                @Override
                public Object getValue() {
                    return readTitle();
                }
            };
            SimpleProperty property = new SimpleProperty(this, propertyDescriptor, getSet);
            return property;
        }
        if (propertyName.equals("stringIconVisible")) {
            // Declared as Boolean, so the model's primitive boolean is boxed on return; it is true
            // when the icon is a string resource.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.Boolean.class, propertyName,
                    true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                public java.lang.Boolean readStringIconVisible() {
                    return model.isStringIconVisible();
                }

                @Override
                public Object getValue() {
                    return readStringIconVisible();
                }
            };
            SimpleProperty property = new SimpleProperty(this, propertyDescriptor, getSet);
            return property;
        }
        if (propertyName.equals("imageIcon")) {
            // Integer wrapper of the model's int, which is a drawable id, or 0 for string icons.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.Integer.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                public Integer readImageIcon() {
                    return model.getImageIcon();
                }

                @Override
                public Object getValue() {
                    return readImageIcon();
                }
            };
            SimpleProperty property = new SimpleProperty(this, propertyDescriptor, getSet);
            return property;
        }
        if (propertyName.equals("externalLinkIcon")) {
            // The same text for every row, taken from one fixed string resource.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                public java.lang.String readExternalLinkIcon() {
                    return model.getExternalLinkIcon();
                }

                @Override
                public Object getValue() {
                    return readExternalLinkIcon();
                }
            };
            SimpleProperty property = new SimpleProperty(this, propertyDescriptor, getSet);
            return property;
        }
        if (propertyName.equals("stringIcon")) {
            // The icon text for string-icon items and an empty string for drawable ones.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName,
                    true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                public java.lang.String readStringIcon() {
                    return model.getStringIcon();
                }

                @Override
                public Object getValue() {
                    return readStringIcon();
                }
            };
            SimpleProperty property = new SimpleProperty(this, propertyDescriptor, getSet);
            return property;
        }
        if (propertyName.equals("imageIconVisible")) {
            // Exact inverse of stringIconVisible, so for any item exactly one of the two is true.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.Boolean.class, propertyName,
                    true, false);
            AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
                public java.lang.Boolean readImageIconVisible() {
                    return model.isImageIconVisible();
                }

                @Override
                public Object getValue() {
                    return readImageIconVisible();
                }
            };
            SimpleProperty property = new SimpleProperty(this, propertyDescriptor, getSet);
            return property;
        }
        // Null tells the binder that this object has no property by that name.
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(final String propertyName) {
        // Nothing to build, matching the empty sets above.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        return null;
    }
}
