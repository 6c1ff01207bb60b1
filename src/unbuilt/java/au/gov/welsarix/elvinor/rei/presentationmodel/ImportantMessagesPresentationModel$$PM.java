/*
 * These methods describe ImportantMessagesPresentationModel to RoboBinding. They list seven
 * properties and two click events by name, and turn each name or descriptor into a wrapper that
 * forwards to the wrapped presentationModel. All properties are reached through getters with no
 * setter path, and events are no-argument calls whose results are discarded. Names missing from
 * the if-chains come back as null, and no data-set properties or dependencies are declared.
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

public class ImportantMessagesPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * Every getter and event call below goes to this instance.
	 */
	public final ImportantMessagesPresentationModel presentationModel;

	public ImportantMessagesPresentationModel$$PM(ImportantMessagesPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	/**
	 * Both events take no arguments. These descriptors must equal the ones matched in
	 * tryToCreateFunction.
	 */
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(new MethodDescriptor[]{
			a("actionOneClicked"),
			a("actionTwoClicked")
		});
	}

	/**
	 * An empty map, so nothing here ties the action labels to actionTwoVisible or any property to
	 * another.
	 */
	public Map<String, Set<String>> propertyDependencies() {
		return Maps.newHashMap();
	}

	/**
	 * Seven names, one for each branch in tryToCreateProperty.
	 */
	public Set<String> propertyNames() {
		return Sets.newHashSet(new String[]{
			"actionOneLabel", 
			"actionTwoLabel", 
			"actionTwoVisible", 
			"context", 
			"diffViewVisible", 
			"text", 
			"title"
		});
	}

	/**
	 * Tests the descriptor against each event by equality and returns null for anything else.
	 * origArgs is ignored because neither method takes arguments.
	 */
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		if(methodDescriptor.equals(a("actionOneClicked"))) {
			return new Function() {
				public Object call(Object[] origArgs) {
					presentationModel.actionOneClicked();
					return null;
				}
			};
		} else if(methodDescriptor.equals(a("actionTwoClicked"))) {
			return new Function() {
				public Object call(Object[] origArgs) {
					presentationModel.actionTwoClicked();
					return null;
				}
			};
		}
		return null;
	}

	/**
	 * Each branch pairs a descriptor with a getSet that overrides only the no-argument a, which
	 * forwards to a getter. No branch supplies a setter.
	 */
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if(propertyName.equals("actionTwoVisible")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.Boolean.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.Boolean>(propertyDescriptor) {
				public java.lang.Boolean a() {
					return presentationModel.isActionTwoVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("diffViewVisible")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.Boolean.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.Boolean>(propertyDescriptor) {
				public java.lang.Boolean a() {
					return presentationModel.isDiffViewVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("title")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.String.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(propertyDescriptor) {
				public java.lang.String a() {
					// getTitle can return null when the script returns nothing, and that null is
					// passed on unchanged.
					return presentationModel.getTitle();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("text")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.String.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(propertyDescriptor) {
				public java.lang.String a() {
					return presentationModel.getText();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("actionTwoLabel")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.String.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(propertyDescriptor) {
				public java.lang.String a() {
					// Yields an empty string, not null, when only one action exists.
					return presentationModel.getActionTwoLabel();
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
		} else if(propertyName.equals("actionOneLabel")) {
			PropertyDescriptor propertyDescriptor = a(
				java.lang.String.class,
				propertyName,
				true,
				false
			);
			AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(propertyDescriptor) {
				public java.lang.String a() {
					return presentationModel.getActionOneLabel();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		return null;
	}

	/**
	 * Always null, matching the empty dataSetPropertyNames.
	 */
	public DataSetProperty tryToCreateDataSetProperty(String name) {
		return null;
	}
}
