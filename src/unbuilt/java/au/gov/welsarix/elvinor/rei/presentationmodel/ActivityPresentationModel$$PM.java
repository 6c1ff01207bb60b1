/*
 * Binds ActivityPresentationModel to RoboBinding views. Property names asked for by a layout are
 * resolved to SimpleProperty wrappers whose getters and setters call the wrapped model. Event
 * method descriptors are resolved to Function objects that forward to the model's handlers. Each
 * lookup builds a new descriptor and anonymous accessor, so nothing is cached, and the only state
 * held is the model reference set in the constructor. Seven properties are read-only, while
 * swipeable and currentItem can also be written back from views. No data-set properties or
 * dependencies are declared.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.views.cardview.Swipeable;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.widget.view.ClickEvent;

public class ActivityPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * Hands the model to the base class and keeps a typed reference, so the accessors below can
	 * call its getters without casting.
	 */
	public ActivityPresentationModel$$PM(ActivityPresentationModel self) {
		super(self);
		model = self;
	}
	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {

		/*
		 * There are following 9 properties on your presentation model.
		 * You can choose to implement only part of the properties if you like. 
		 * 
		 * activityTypes;
		 * context;
		 * currentItem;
		 * earnedAmount;
		 * fulltimeEmployment;
		 * fulltimeStartDate;
		 * name;
		 * swipeable;
		 * tag;
		 */

		if(propertyName.equals("fulltimeStartDate")) {
			// The two flags mark the property readable but not writable, which matches the
			// accessor below overriding only getValue.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return model.getFulltimeStartDate();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("earnedAmount")) {
			// Declared as CharSequence rather than String because the model returns styled span
			// text for this value.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(CharSequence.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<CharSequence>(propertyDescriptor) {
				@Override
				public CharSequence getValue() {
					return model.getEarnedAmount();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("name")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return model.getName();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("context")) {
			// Exposes the model's Android Context, so layouts can bind it like any other read-only
			// value.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
				@Override
				public Context getValue() {
					return model.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("fulltimeEmployment")) {
			// The model's primitive boolean is boxed here, because the accessor is typed Boolean.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return model.isFulltimeEmployment();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("tag")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return model.getTag();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("activityTypes")) {
			// Declared with the raw List type, so the binding gets no element type for this
			// property.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(List.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<List>(propertyDescriptor) {
				@Override
				public List getValue() {
					return model.getActivityTypes();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("swipeable")) {
			// Both flags are true, so a view can push a new Swipeable back through setValue, which
			// replaces the model's field.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Swipeable.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<Swipeable>(propertyDescriptor) {
				@Override
				public Swipeable getValue() {
					return model.getSwipeable();
				}
				@Override
				public void setValue(Swipeable value) {
					model.setSwipeable(value);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("currentItem")) {
			// This property is writable, and an incoming Integer is unboxed by
			// setCurrentItem(int), so a null value would throw NullPointerException at that point.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer getValue() {
					return model.getCurrentItem();
				}
				@Override
				public void setValue(Integer value) {
					model.setCurrentItem(value);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}


		// Any name not matched above falls through to null, which reports that this object has no
		// such property.
		return null;
	}
	@Override
	public Set<String> propertyNames() {

		// The set mirrors the nine names matched in tryToCreateProperty, and the two must be
		// changed together when a property is added or removed.
		return Sets.newHashSet("activityTypes", "context", "currentItem", "earnedAmount", "fulltimeEmployment", "fulltimeStartDate", "name", "swipeable", "tag");
	}
	@Override
	public Set<MethodDescriptor> eventMethods() {
		// Declares two handlers: onClick takes a ClickEvent and onRemoveClicked takes no
		// parameters, and tryToCreateFunction matches against these same descriptors.
		return Sets.newHashSet(createMethodDescriptor("onClick", ClickEvent.class), createMethodDescriptor("onRemoveClicked"));
	}
	@Override
	public Set<String> dataSetPropertyNames() {
		// Empty, because no property is bound as an item list, and tryToCreateDataSetProperty
		// returns null for any name.
		return Sets.newHashSet();
	}
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}
	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		// The descriptor is rebuilt with the same name and ClickEvent parameter as in
		// eventMethods, so that equals can match it.
		if(methodDescriptor.equals(createMethodDescriptor("onClick", ClickEvent.class))) {
			return new Function() {
				public Object call(Object... arguments) {
					// Casts the first argument, so the caller must pass the ClickEvent first; the
					// handler has no result, and the function returns null.
					model.onClick((ClickEvent) arguments[0]);
					return null;
				}
			};
		}
		if(methodDescriptor.equals(createMethodDescriptor("onRemoveClicked"))) {
			return new Function() {
				public Object call(Object... arguments) {
					// Any arguments passed are ignored, because the model's handler takes none.
					model.onRemoveClicked();
					return null;
				}
			};
		}
		return null;
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// No property depends on another, so a change to one property marks no other property as
		// changed here.
		return Maps.newHashMap();
	}


	/**
	 * Set once in the constructor; every accessor and function in this class reads through it.
	 */
	public final ActivityPresentationModel model;

}
