/*
 * Exposes a ClaimOtherTaskPresentationModel to RoboBinding views as four read-only properties:
 * benefitType, context, description and textColor. The binder passes a property name to
 * tryToCreateProperty and gets back a SimpleProperty. That property's getter calls the matching
 * model method each time it is read, so a view sees the model's current values rather than a copy.
 * The names returned by propertyNames must match the branches in tryToCreateProperty. No data-set
 * properties, functions, events or dependencies are offered.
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

public class ClaimOtherTaskPresentationModel$$PM extends AbstractPresentationModelObject {

	final ClaimOtherTaskPresentationModel model;

	public ClaimOtherTaskPresentationModel$$PM (ClaimOtherTaskPresentationModel model) {
		super(model);
		this.model = model;
	}

	/**
	 * Names are compared exactly and case-sensitively. Any other name, such as "TextColor", falls
	 * through to null, which means this object has no such property.
	 */
	@Override
	public SimpleProperty tryToCreateProperty (String name) {
		SimpleProperty property;

		if (name.equals("textColor")) {
			// The descriptor's type must match what getValue returns; the int from getTextColor is
			// boxed to Integer here.
			PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, name, true, false);
			// Only getValue is overridden, so this getter-setter supplies reads and nothing that
			// writes back to the model.
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public Integer getValue() {
					return ClaimOtherTaskPresentationModel$$PM.this.model.getTextColor();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if (name.equals("description")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public String getValue() {
					return ClaimOtherTaskPresentationModel$$PM.this.model.getDescription();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if (name.equals("context")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, name, true, false);
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public Context getValue() {
					return ClaimOtherTaskPresentationModel$$PM.this.model.getContext();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if (name.equals("benefitType")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public String getValue() {
					return ClaimOtherTaskPresentationModel$$PM.this.model.getBenefitType();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else {
			property = null;
		}

		return property;
	}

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

	/**
	 * These are the same four names as the branches above. A name added in one place but not the
	 * other would be listed but unresolvable, or resolvable but unlisted.
	 */
	@Override
	public Set<String> propertyNames () {
		return Sets.newHashSet("benefitType", "context", "description", "textColor");
	}

	@Override
	public Set<String> dataSetPropertyNames () {
		return Sets.newHashSet();
	}

	/**
	 * An empty map, so no property is declared to depend on another.
	 */
	@Override
	public Map<String, Set<String>> propertyDependencies () {
		return Maps.newHashMap();
	}
}
