/*
 * Adapts a RoadblockExceededPresentationModel to RoboBinding, exposing its click handlers as
 * Function objects and its bindable values as SimpleProperty objects. The binding side reads
 * eventMethods and propertyNames to learn what exists, then asks tryToCreateFunction or
 * tryToCreateProperty for each name. Every returned object reads or writes straight through the
 * shared model field, so nothing is cached here. propertyDependencies records which derived
 * properties rest on inputFlag. No data-set properties are offered.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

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

public class RoadblockExceededPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * Same instance handed to the superclass; every Function and getter/setter below delegates to
	 * it, so replacing the model means building a new wrapper.
	 */
	public final RoadblockExceededPresentationModel model;

	public RoadblockExceededPresentationModel$$PM(RoadblockExceededPresentationModel model) {
		super(model);
		
		this.model = model;
	}

	/**
	 * Matches the requested descriptor by equality against descriptors built from the three
	 * handler names. Parameters are ignored and each call returns null because the handlers are
	 * void. An unmatched descriptor yields null, for example any name not listed in eventMethods.
	 */
	public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {

		if (methodDescriptor.equals(createMethodDescriptor("onNoClicked"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					RoadblockExceededPresentationModel$$PM.this.model.onNoClicked();
					return null;
				}
			};
		}

		if (methodDescriptor.equals(createMethodDescriptor("dismissRoadblock"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					RoadblockExceededPresentationModel$$PM.this.model.dismissRoadblock();
					return null;
				}
			};
		}

		if (methodDescriptor.equals(createMethodDescriptor("onYesClicked"))) {
			return new Function() {
				@Override
				public Object call(Object... params) {
					RoadblockExceededPresentationModel$$PM.this.model.onYesClicked();
					return null;
				}
			};
		}

		return null;
	}

	/**
	 * Must name exactly the handlers that tryToCreateFunction matches; adding a handler means
	 * updating both places, or the binding side will not find it.
	 */
	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(
			createMethodDescriptor("onNoClicked"),
			createMethodDescriptor("dismissRoadblock"),
			createMethodDescriptor("onYesClicked"));
	}

	/**
	 * Lists the thirteen names that tryToCreateProperty answers; a name added in one place but not
	 * the other is either never offered or never built.
	 */
	public Set<String> propertyNames() {
		return Sets.newHashSet(
			"context",
			"dividerVisible",
			"hangOnString",
			"inputFlag",
			"noBackground",
			"noTextColor",
			"roadblockMessage",
			"useRespiteDays",
			"useRespiteDaysText",
			"useRespiteDaysVisible",
			"wiggle",
			"yesBackground",
			"yesTextColor");
	}

	/**
	 * Each branch builds a fresh descriptor and getter wrapper per call. The last descriptor flag
	 * is true only in branches that also override setValue (wiggle, useRespiteDays, inputFlag);
	 * the other branches are read-only views of model getters.
	 */
	public SimpleProperty tryToCreateProperty(String propertyName) {

		if (propertyName.equals("wiggle")) {
			// Writable: setValue goes through model.setWiggle, which notifies listeners after
			// storing the value.
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return model.isWiggle();
				}
				
				@Override
				public void setValue(Boolean newValue) {
					model.setWiggle(newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("useRespiteDays")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return model.isUseRespiteDays();
				}
				
				@Override
				public void setValue(Boolean newValue) {
					// The model setter also writes respiteUseAllocatedDays into the script-side
					// customer object, so a bound toggle changes shared script state.
					model.setUseRespiteDays(newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("yesTextColor")) {
			// Colour properties are Integer-typed because the model getters return int values
			// (resolved colours or resource ids) that are boxed here.
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
			AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer getValue() {
					return model.getYesTextColor();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("useRespiteDaysText")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return model.getUseRespiteDaysText();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("dividerVisible")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					// The model returns a constant false, so a bound divider never shows.
					return model.isDividerVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("useRespiteDaysVisible")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return model.isUseRespiteDaysVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("hangOnString")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return model.getHangOnString();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("roadblockMessage")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return model.getRoadblockMessage();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		// Exposes the model's Android Context as a read-only property.
		if (propertyName.equals("context")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
			AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(propertyDescriptor) {
				@Override
				public Context getValue() {
					return model.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("yesBackground")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
			AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer getValue() {
					return model.getYesBackground();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("noTextColor")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
			AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer getValue() {
					return model.getNoTextColor();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("inputFlag")) {
			// Boolean, not boolean: a null value means neither Yes nor No is chosen, and the
			// dependent colour and visibility getters treat null as unselected.
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return model.isInputFlag();
				}
				
				@Override
				public void setValue(Boolean newValue) {
					model.setInputFlag(newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("noBackground")) {
			final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
			AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer getValue() {
					return model.getNoBackground();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		// Unknown names give null rather than an exception; callers must check for it.
		return null;
	}

	/**
	 * No list-valued properties exist, matching the empty dataSetPropertyNames.
	 */
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// Maps each derived property to the properties it depends on, mirroring the
		// @DependsOnStateOf annotations on the model getters. For example, onNoClicked sets
		// inputFlag false, which changes useRespiteDaysVisible from false to true and swaps the
		// Yes and No colours.
		Map<String, Set<String>> result = Maps.newHashMap();
		
		result.put("useRespiteDaysVisible", Sets.newHashSet("inputFlag"));
		result.put("yesBackground", Sets.newHashSet("inputFlag"));
		result.put("noBackground", Sets.newHashSet("inputFlag"));
		result.put("yesTextColor", Sets.newHashSet("inputFlag"));
		result.put("noTextColor", Sets.newHashSet("inputFlag"));
		
		return result;
	}
}
