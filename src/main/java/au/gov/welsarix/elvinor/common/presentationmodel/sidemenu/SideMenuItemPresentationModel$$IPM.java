/*
 * Adapts one SideMenuItemPresentationModel to the binding framework so that a list row can read
 * its values by name. propertyNames announces six names, and tryToCreateProperty turns each name
 * into a SimpleProperty whose getter calls the matching method on the wrapped model at read time,
 * so values follow whatever item updateData last stored. There are no data-set properties, event
 * methods, functions or dependencies, so the empty sets, the empty map and the null returns tell
 * the framework there is nothing else to bind.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.sidemenu;

import android.content.Context;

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

//----- BEGIN: caution! generated code, not to modify ------------
public class SideMenuItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
	/**
	 * The wrapped model; each getter below reads from it on every call rather than caching a
	 * value.
	 */
	public final SideMenuItemPresentationModel presentationModel;
	public SideMenuItemPresentationModel$$IPM(SideMenuItemPresentationModel presentationModel) {
		// The superclass gets the same object that is kept here, so both refer to one model.
		super(presentationModel);
		this.presentationModel = presentationModel;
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
	public Set<String> propertyNames() {
		// Each name must match a branch of tryToCreateProperty; a listed name with no branch would
		// yield null there.
		return Sets.newHashSet("context", "imageIcon", "imageIconVisible", "stringIcon", "stringIconVisible", "title");
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		return null;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if (propertyName.equals("imageIcon")) {
			// Paired with an AbstractGetSet that overrides only getValue, so a binding can read
			// the icon but has no setter to call; the other five branches follow the same pattern.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

				@Override
				public Integer getValue() {
					// Yields 0 when the item uses a text icon, as decided by the model.
					return presentationModel.getImageIcon();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("context")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {

				@Override
				public Context getValue() {
					// The context comes from the model's base class and is exposed read-only like
					// the other values.
					return presentationModel.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("stringIcon")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

				@Override
				public String getValue() {
					return presentationModel.getStringIcon();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("imageIconVisible")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

				@Override
				public Boolean getValue() {
					// This flag and stringIconVisible are always opposites, so exactly one icon
					// view can be shown per row.
					return presentationModel.isImageIconVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("title")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

				@Override
				public String getValue() {
					return presentationModel.getTitle();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if (propertyName.equals("stringIconVisible")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

				@Override
				public Boolean getValue() {
					return presentationModel.isStringIconVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		// Any other name, including one that differs only in case, reaches this null, because the
		// checks use exact equals.
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}
}
//----- END: caution! generated code, not to modify ------------
