/*
 * Connects PersonPresentationModel to RoboBinding by declaring its bindable property names and
 * event method names, and by building, on request, a property or function object for one of those
 * names. Each wrapper reads or calls the presentationModel field at the moment it is used, so
 * nothing is cached here and values reflect the model's state at that time. The names in
 * propertyNames and eventMethods match the branches in tryToCreateProperty and tryToCreateFunction
 * one for one. A name with no matching branch gets null. No data-set properties and no property
 * dependencies are declared, so both are returned empty.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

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

public class PersonPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * Every getter and function built below goes through this reference, so it must be the same
	 * object that was passed to super.
	 */
	public final PersonPresentationModel presentationModel;

	public PersonPresentationModel$$PM(PersonPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		// Empty because "activities" is exposed as a plain List property, which leaves
		// tryToCreateDataSetProperty nothing to match.
		return Sets.newHashSet();
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		// Each name here needs a matching branch in tryToCreateFunction, because an unmatched name
		// falls through to null there.
		return Sets.newHashSet(new MethodDescriptor[]{a("onClick"), a("addActivity")});
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// No dependencies are declared, even though activitiesTitle, the title hint, its
		// visibility and both button texts are all computed from isCarer.
		return Maps.newHashMap();
	}

	@Override
	public Set<String> propertyNames() {
		// There are eleven names, each matched by exactly one branch in tryToCreateProperty; this
		// is a hash set, so the order written here carries no meaning.
		return Sets.newHashSet(new String[]{"activities", "activitiesTitle", "activitiesTitleHint", "activitiesTitleHintVisible",
				"activitySummaryText", "addAnActivityButtonText", "addNewActivityText", "animateParent", "carer",
				"context", "name"});
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor descriptor) {
		// Both functions ignore their parameters and return null, because the model methods they
		// call return nothing.
		if (descriptor.equals(a("onClick"))) {
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					presentationModel.onClick();
					return null;
				}
			};
		}
		if (descriptor.equals(a("addActivity"))) {
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					presentationModel.addActivity();
					return null;
				}
			};
		}
		return null;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		// This is the only property whose get-set object also overrides the one-argument a, which
		// forwards writes to setActivitySummaryText; every other property below overrides only the
		// getter.
		if (propertyName.equals("activitySummaryText")) {
			PropertyDescriptor descriptor = a(CharSequence.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<CharSequence>(descriptor) {
				@Override
				public CharSequence a() {
					return presentationModel.getActivitySummaryText();
				}

				@Override
				public void a(CharSequence value) {
					presentationModel.setActivitySummaryText(value);
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		if (propertyName.equals("name")) {
			PropertyDescriptor descriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				@Override
				public String a() {
					return presentationModel.getName();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		// The getter returns the primitive result of isCarer, boxed into a Boolean; the first call
		// may read the script and cache the value in the model.
		if (propertyName.equals("carer")) {
			PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor) {
				@Override
				public Boolean a() {
					return presentationModel.isCarer();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		// This exposes the model's Context, which the model itself also uses to build text
		// appearance spans.
		if (propertyName.equals("context")) {
			PropertyDescriptor descriptor = a(Context.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(descriptor) {
				@Override
				public Context a() {
					return presentationModel.getContext();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		if (propertyName.equals("animateParent")) {
			PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor) {
				@Override
				public Boolean a() {
					return presentationModel.isAnimateParent();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		if (propertyName.equals("activitiesTitle")) {
			PropertyDescriptor descriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				@Override
				public String a() {
					return presentationModel.getActivitiesTitle();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		if (propertyName.equals("activitiesTitleHint")) {
			PropertyDescriptor descriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				@Override
				public String a() {
					return presentationModel.getActivitiesTitleHint();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		// The List is raw-typed, and its getter can return null when the script has no
		// currentActivities.
		if (propertyName.equals("activities")) {
			PropertyDescriptor descriptor = a(List.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<List>(descriptor) {
				@Override
				public List a() {
					return presentationModel.getActivities();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		if (propertyName.equals("activitiesTitleHintVisible")) {
			PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor) {
				@Override
				public Boolean a() {
					return presentationModel.isActivitiesTitleHintVisible();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		if (propertyName.equals("addAnActivityButtonText")) {
			PropertyDescriptor descriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				@Override
				public String a() {
					return presentationModel.getAddAnActivityButtonText();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		if (propertyName.equals("addNewActivityText")) {
			PropertyDescriptor descriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				@Override
				public String a() {
					return presentationModel.getAddNewActivityText();
				}
			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		// The names are tested in order with case-sensitive equals, and null is returned when none
		// matches.
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// Returns null for every name, which is consistent with the empty dataSetPropertyNames.
		return null;
	}
}
