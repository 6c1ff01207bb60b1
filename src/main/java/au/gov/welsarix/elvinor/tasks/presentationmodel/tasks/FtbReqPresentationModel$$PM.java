/*
 * Exposes an FtbReqPresentationModel to RoboBinding views as three read-only properties: message,
 * title and context. tryToCreateProperty turns each name into a SimpleProperty whose getter calls
 * the model on every read. propertyNames lists those same names. The rest of the overrides declare
 * no data-set properties, functions, events or dependencies.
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

public class FtbReqPresentationModel$$PM extends AbstractPresentationModelObject {

	final FtbReqPresentationModel model;

	public FtbReqPresentationModel$$PM (FtbReqPresentationModel model) {
		super(model);
		this.model = model;
	}

	/**
	 * Matching is exact; a name outside message, title and context yields null.
	 */
	@Override
	public SimpleProperty tryToCreateProperty (String name) {
		SimpleProperty property;

		if (name.equals("message")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public String getValue() {
					// Returns the string fixed when the model was built, so repeated reads give
					// the same text.
					return FtbReqPresentationModel$$PM.this.model.getMessage();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if (name.equals("title")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public String getValue() {
					return FtbReqPresentationModel$$PM.this.model.getTitle();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if (name.equals("context")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, name, true, false);
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public Context getValue() {
					return FtbReqPresentationModel$$PM.this.model.getContext();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else {
			property = null;
		}

		return property;
	}

	/**
	 * No list-valued properties are exposed, and the following methods likewise offer no functions
	 * or events.
	 */
	@Override
	public DataSetProperty tryToCreateDataSetProperty (String name) {
		return null;
	}

	@Override
	public Function tryToCreateFunction (MethodDescriptor descriptor) {
		return null;
	}

	@Override
	public Set<MethodDescriptor> eventMethods () {
		return Sets.newHashSet();
	}

	@Override
	public Set<String> propertyNames () {
		// This must contain exactly the names handled in tryToCreateProperty.
		return Sets.newHashSet("context", "message", "title");
	}

	@Override
	public Set<String> dataSetPropertyNames () {
		return Sets.newHashSet();
	}

	@Override
	public Map<String, Set<String>> propertyDependencies () {
		// An empty map, so no property declares a dependency on another.
		return Maps.newHashMap();
	}
}
