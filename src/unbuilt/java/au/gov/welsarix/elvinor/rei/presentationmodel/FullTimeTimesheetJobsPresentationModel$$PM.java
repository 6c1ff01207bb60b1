/*
 * These methods describe FullTimeTimesheetJobsPresentationModel to RoboBinding. The name sets say
 * which properties and events exist, and tryToCreateProperty and tryToCreateFunction turn one name
 * or descriptor into a wrapper that forwards every read, write or call to the wrapped
 * presentationModel. The sets and the if-chains have to list the same members, six properties and
 * four events, because a name with no matching branch yields null. No data-set properties or
 * property dependencies are declared, so those lookups come back empty or null.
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

public class FullTimeTimesheetJobsPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * Every getter, setter and event wrapper below reads from or calls through this one instance.
	 */
	public final FullTimeTimesheetJobsPresentationModel presentationModel;

	public FullTimeTimesheetJobsPresentationModel$$PM(FullTimeTimesheetJobsPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	/**
	 * Returns a fresh empty set on each call, which matches tryToCreateDataSetProperty never
	 * building one.
	 */
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	/**
	 * These descriptors must equal the ones tested in tryToCreateFunction. showError is the only
	 * event that takes an argument, a single String.
	 */
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(new MethodDescriptor[]{
			a(
				"showError",
				java.lang.String.class
			),
			a("moveToNextPage"),
			a("update"),
			a("onSubmit")
		});
	}

	/**
	 * An empty map, so nothing here links currentItem or any other property to a second property.
	 */
	public Map<String, Set<String>> propertyDependencies() {
		return Maps.newHashMap();
	}

	/**
	 * Six names, one for each branch in tryToCreateProperty. A name added here without a branch
	 * would come back as null.
	 */
	public Set<String> propertyNames() {
		return Sets.newHashSet(new String[]{
			"context", 
			"currentItem", 
			"indicatorVisible", 
			"pages", 
			"radius", 
			"swipeable"
		});
	}

	/**
	 * Compares the descriptor by equality against each known event in turn and returns null for
	 * any other. Each Function returns null because all four model methods are void.
	 */
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		if(methodDescriptor.equals(a(
				"showError",
				java.lang.String.class
			))) {
			return new Function() {
				public Object call(Object[] origArgs) {
					// Expects origArgs to hold at least one element whose first entry is a String
					// or null. Any other type fails the cast.
					presentationModel.showError((java.lang.String) origArgs[0]);
					return null;
				}
			};
		} else if(methodDescriptor.equals(a("moveToNextPage"))) {
			return new Function() {
				public Object call(Object[] origArgs) {
					presentationModel.moveToNextPage();
					return null;
				}
			};
		} else if(methodDescriptor.equals(a("update"))) {
			return new Function() {
				public Object call(Object[] origArgs) {
					presentationModel.update();
					return null;
				}
			};
		} else if(methodDescriptor.equals(a("onSubmit"))) {
			return new Function() {
				public Object call(Object[] origArgs) {
					presentationModel.onSubmit();
					return null;
				}
			};
		}
		return null;
	}

	/**
	 * Builds the wrapper for one name by comparing it with the six known names in turn. Unknown
	 * names give null.
	 */
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if(propertyName.equals("swipeable")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.Boolean.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.Boolean>(propertyDescriptor) {
				public java.lang.Boolean a() {
					return presentationModel.isSwipeable();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("indicatorVisible")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.Boolean.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.Boolean>(propertyDescriptor) {
				public java.lang.Boolean a() {
					return presentationModel.isIndicatorVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("radius")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.Float.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.Float>(propertyDescriptor) {
				public java.lang.Float a() {
					// getRadius returns a primitive float, which is boxed here to Float.
					return presentationModel.getRadius();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("pages")) {
			PropertyDescriptor propertyDescriptor = a(
				au.gov.welsarix.elvinor.common.views.RoboViewPagerPages.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<au.gov.welsarix.elvinor.common.views.RoboViewPagerPages>(propertyDescriptor) {
				public au.gov.welsarix.elvinor.common.views.RoboViewPagerPages a() {
					return presentationModel.getPages();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("context")) {
			PropertyDescriptor propertyDescriptor = a(
				android.content.Context.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<android.content.Context>(propertyDescriptor) {
				public android.content.Context a() {
					return presentationModel.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("currentItem")) {
			// currentItem is the only property built with true as the last descriptor argument. It
			// is also the only one whose getSet overrides the one-argument a, which forwards to
			// setCurrentItem.
			PropertyDescriptor propertyDescriptor = a(
				java.lang.Integer.class,
				propertyName,
				true,
				true
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.Integer>(propertyDescriptor) {
				public java.lang.Integer a() {
					return presentationModel.getCurrentItem();
				}
				public void a(java.lang.Integer newValue) {
					// newValue is unboxed to int on this call, so it must not be null. Going
					// through setCurrentItem lets the change be reported.
					presentationModel.setCurrentItem(newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		return null;
	}

	/**
	 * Always null, consistent with the empty dataSetPropertyNames.
	 */
	public DataSetProperty tryToCreateDataSetProperty(String name) {
		return null;
	}
}
