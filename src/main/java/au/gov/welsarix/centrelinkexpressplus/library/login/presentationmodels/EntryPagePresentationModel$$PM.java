/*
 * Adapts EntryPagePresentationModel to RoboBinding's AbstractPresentationModelObject so the
 * binding layer can find properties and event handlers by name. propertyNames and eventMethods
 * list what exists. tryToCreateProperty and tryToCreateFunction then build, for each requested
 * name, a wrapper whose getter, setter or call forwards to the wrapped model. propertyDependencies
 * tells the binding which derived properties to re-read when signedUp or realDate changes. Apart
 * from the model reference, nothing is stored here, and each getValue reads from the model again.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

import android.content.Context;

import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Date;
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

public class EntryPagePresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * The wrapped model, also handed to the superclass; every getter, setter and handler below
	 * delegates to it.
	 */
	final EntryPagePresentationModel model;
	public EntryPagePresentationModel$$PM(EntryPagePresentationModel model) {
		super(model);
		this.model = model;
	}

	public Set<String> propertyNames() {
		// Twelve names, each matched by one branch in tryToCreateProperty; a name added here
		// without a branch there would get null back from that method.
		return Sets.newHashSet(new String[] {"changeSets","context","customerName","customerNameFormatted","daysLeft","guestLoginButtonVisible","myGovSignInButtonVisible","realDate","signInButtonVisible","signedUp","startNowButtonVisible","welcomeStatement"});
	}

	public Set<String> dataSetPropertyNames() {
		// Empty because changeSets is exposed as a plain List property, not a data-set property;
		// tryToCreateDataSetProperty agrees by returning null.
		return Sets.newHashSet();
	}

	public Set<MethodDescriptor> eventMethods() {
		// Nine handlers, each paired with an equality check in tryToCreateFunction that builds its
		// descriptor from the same name in the same way.
		return Sets.newHashSet(new MethodDescriptor[] {createMethodDescriptor("locatorClick"), createMethodDescriptor("startNow"), createMethodDescriptor("signInAsSomeoneElse"), createMethodDescriptor("onBackPressed"), createMethodDescriptor("refresh"), createMethodDescriptor("onLaunchCreateMyGovAccount"), createMethodDescriptor("signIn"), createMethodDescriptor("onLaunchMyGov"), createMethodDescriptor("signInOrStartNow")});
	}

	public Map<String,Set<String>> propertyDependencies() {
		// Keys are derived properties and values are the properties whose change should refresh
		// them; e.g. after signedUp changes, seven keys are re-read, while daysLeft follows only
		// realDate. This mirrors the DependsOnStateOf annotations on the model's getters.
		Map map = Maps.newHashMap();
		map.put("signInButtonVisible", Sets.newHashSet(new String[] {"signedUp"}));
		map.put("daysLeft", Sets.newHashSet(new String[] {"realDate"}));
		map.put("customerName", Sets.newHashSet(new String[] {"signedUp"}));
		map.put("guestLoginButtonVisible", Sets.newHashSet(new String[] {"signedUp"}));
		map.put("myGovSignInButtonVisible", Sets.newHashSet(new String[] {"signedUp"}));
		map.put("welcomeStatement", Sets.newHashSet(new String[] {"signedUp"}));
		map.put("customerNameFormatted", Sets.newHashSet(new String[] {"signedUp"}));
		map.put("startNowButtonVisible", Sets.newHashSet(new String[] {"signedUp"}));
		return map;
	}

	public SimpleProperty tryToCreateProperty(String propertyName) {
		// Stays null for a name that matches no branch, and that null is what the method returns.
		SimpleProperty property = null;
		if (propertyName.equals("signedUp")) {
			// The two flags mark the property readable and writable; signedUp is writable, so its
			// getter/setter also overrides setValue.
			final PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean getValue() {
					// Goes through isSignedUp, which turns a flag that has not been set yet into
					// false.
					return model.isSignedUp();
				}

				public void setValue(Boolean value) {
					model.setSignedUp(value);
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("daysLeft")) {
			// Read-only; each read recomputes the count from realDate and the configured end date.
			final PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
				public String getValue() {
					return model.getDaysLeft();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("changeSets")) {
			// Declared with the raw List type, while the getter and setter below work with
			// List<ChangeSet>.
			final PropertyDescriptor descriptor = createPropertyDescriptor(List.class, propertyName, true, true);
			AbstractGetSet<List<ChangeSet>> getSet = new AbstractGetSet<List<ChangeSet>>(descriptor) {
				public List<ChangeSet> getValue() {
					return model.getChangeSets();
				}

				public void setValue(List<ChangeSet> value) {
					model.setChangeSets(value);
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("guestLoginButtonVisible")) {
			// Read-only; the model's getter returns false for every value of signedUp.
			final PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean getValue() {
					return model.isGuestLoginButtonVisible();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("myGovSignInButtonVisible")) {
			final PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean getValue() {
					return model.isMyGovSignInButtonVisible();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("customerNameFormatted")) {
			final PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
				public String getValue() {
					return model.getCustomerNameFormatted();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("welcomeStatement")) {
			final PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
				public String getValue() {
					return model.getWelcomeStatement();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("startNowButtonVisible")) {
			final PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean getValue() {
					return model.isStartNowButtonVisible();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("context")) {
			// getContext is not declared in the model itself, so this reads the one inherited from
			// its base class.
			final PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
			AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(descriptor) {
				public Context getValue() {
					return model.getContext();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("customerName")) {
			final PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
				public String getValue() {
					return model.getCustomerName();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("realDate")) {
			// Writable; a value set here is the date getDaysLeft counts from, and daysLeft depends
			// on it in propertyDependencies.
			final PropertyDescriptor descriptor = createPropertyDescriptor(Date.class, propertyName, true, true);
			AbstractGetSet<Date> getSet = new AbstractGetSet<Date>(descriptor) {
				public Date getValue() {
					return model.getRealDate();
				}

				public void setValue(Date value) {
					model.setRealDate(value);
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("signInButtonVisible")) {
			final PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean getValue() {
					return model.isSignInButtonVisible();
				}
			}
			;
			property = new SimpleProperty(this, descriptor, getSet);
		}
		// Null here means the name is not one of the twelve listed in propertyNames.
		return property;
	}

	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// Always null, matching the empty dataSetPropertyNames.
		return null;
	}

	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		// Each branch builds a fresh descriptor and compares it by equality. A match returns a new
		// Function whose call ignores its arguments, runs the model method and returns null.
		if (methodDescriptor.equals(createMethodDescriptor("locatorClick"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.locatorClick();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("startNow"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.startNow();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("signInAsSomeoneElse"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.signInAsSomeoneElse();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("onBackPressed"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.onBackPressed();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("refresh"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.refresh();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("onLaunchCreateMyGovAccount"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.onLaunchCreateMyGovAccount();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("signIn"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.signIn();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("onLaunchMyGov"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.onLaunchMyGov();
					return null;
				}
			};
		}
		// The model chooses between signIn and startNow from its signedUp flag.
		if (methodDescriptor.equals(createMethodDescriptor("signInOrStartNow"))) {
			return new Function() {
				public Object call(Object ... args) {
					model.signInOrStartNow();
					return null;
				}
			};
		}
		// Reached for any descriptor outside the nine listed in eventMethods.
		return null;
	}
}
