/*
 * Exposes a CarerAddOrganisationPresentationModel to RoboBinding view bindings by name.
 * tryToCreateProperty turns a property name into a SimpleProperty whose get and set overrides
 * forward to the wrapped model. tryToCreateFunction turns a method descriptor into a Function that
 * calls the matching event handler. propertyNames and eventMethods list the same names and
 * descriptors that those two methods accept, and propertyDependencies marks the four ABN and
 * business-name colour properties as depending on searchType. The wrapped model is the only state,
 * and every property and function reads or writes it directly, so no value is held here.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DateChangedEvent;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class CarerAddOrganisationPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * The same instance is also handed to the superclass, so every anonymous getter and setter
	 * below acts on this one model.
	 */
	public final CarerAddOrganisationPresentationModel presentationModel;

	public CarerAddOrganisationPresentationModel$$PM(CarerAddOrganisationPresentationModel presentationModel){
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	/**
	 * Tests the name against each supported property in turn and returns a new SimpleProperty on
	 * the first match. Any other name, including null, returns null, because each test calls
	 * equals on the literal. The two flags passed to a(...) follow which overrides are written:
	 * true, true where there is both a getter and a setter; true, false where there is only a
	 * getter; and false, true for startDate, which has only a setter.
	 */
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if ("error".equals(propertyName)) {
			PropertyDescriptor descriptor = a(String.class,propertyName,true, true);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getError();
				}
				public void a(java.lang.String value) {
					presentationModel.setError(value);
				} 
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("startDateFormat".equals(propertyName)) {
			PropertyDescriptor descriptor = a(String.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getStartDateFormat();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("searchType".equals(propertyName)) {
			// searchType is read-write and typed with the enum nested in
			// AddEmployerPresentationModel. The four colour properties that propertyDependencies
			// ties to it are all read-only.
			PropertyDescriptor descriptor = a(AddEmployerPresentationModel.SearchType.class,propertyName,true, true);
			AbstractGetSet getSet = new AbstractGetSet<AddEmployerPresentationModel.SearchType>(descriptor) {
				public AddEmployerPresentationModel.SearchType a() {
					return presentationModel.getSearchType();
				}
				public void a(au.gov.welsarix.elvinor.rei.presentationmodel.AddEmployerPresentationModel.SearchType value) {
					presentationModel.setSearchType(value);
				} 
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("abnTextColor".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Integer.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor) {
				public Integer a() {
					return presentationModel.getAbnTextColor();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("hint".equals(propertyName)) {
			PropertyDescriptor descriptor = a(String.class,propertyName,true, true);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getHint();
				}
				public void a(java.lang.String value) {
					presentationModel.setHint(value);
				} 
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("abnBackground".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Integer.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor) {
				public Integer a() {
					return presentationModel.getAbnBackground();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("context".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Context.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(descriptor) {
				public Context a() {
					return presentationModel.getContext();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("startDate".equals(propertyName)) {
			// This property is write-only because no getter override is given. The same field is
			// read back through startDateAnswerAsDate.
			PropertyDescriptor descriptor = a(Date.class,propertyName,false, true);
			AbstractGetSet getSet = new AbstractGetSet<Date>(descriptor) {
				public void a(java.util.Date value) {
					presentationModel.setStartDate(value);
				} 
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("searchTypeSelectionVisible".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Boolean.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean a() {
					// The value comes from a script call in the model and is fetched again on each
					// read, not stored.
					return presentationModel.isSearchTypeSelectionVisible();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("startDateAnswerAsDate".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Date.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Date>(descriptor) {
				public Date a() {
					return presentationModel.getStartDateAnswerAsDate();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("startDateMaxDate".equals(propertyName)) {
			// This property is read-only and changes on every get, since the model returns a new
			// Date for the current moment each time.
			PropertyDescriptor descriptor = a(Date.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Date>(descriptor) {
				public Date a() {
					return presentationModel.getStartDateMaxDate();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("businessNameTextColor".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Integer.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor) {
				public Integer a() {
					return presentationModel.getBusinessNameTextColor();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("businessNameBackground".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Integer.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor) {
				public Integer a() {
					return presentationModel.getBusinessNameBackground();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("startDateQuestion".equals(propertyName)) {
			PropertyDescriptor descriptor = a(String.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getStartDateQuestion();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("startDateError".equals(propertyName)) {
			PropertyDescriptor descriptor = a(String.class,propertyName,true, true);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getStartDateError();
				}
				public void a(java.lang.String value) {
					presentationModel.setStartDateError(value);
				} 
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("translucentBarVisible".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Boolean.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean a() {
					return presentationModel.isTranslucentBarVisible();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("title".equals(propertyName)) {
			PropertyDescriptor descriptor = a(String.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getTitle();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("employerName".equals(propertyName)) {
			PropertyDescriptor descriptor = a(String.class,propertyName,true, true);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getEmployerName();
				}
				public void a(java.lang.String value) {
					presentationModel.setEmployerName(value);
				} 
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("startDateBackground".equals(propertyName)) {
			// getStartDateBackground returns a primitive int, which is boxed to Integer here.
			PropertyDescriptor descriptor = a(Integer.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor) {
				public Integer a() {
					return presentationModel.getStartDateBackground();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		return null;
	}

	/**
	 * No list-valued properties are offered, which matches the empty set from
	 * dataSetPropertyNames.
	 */
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	/**
	 * Compares the requested descriptor with one built from each handler's name and parameter
	 * types. For example, a descriptor for onStartDateCommit with no parameters matches nothing
	 * and yields null.
	 */
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		if (methodDescriptor.equals(a("onStartDateCommit",DateChangedEvent.class))) {
			return new Function() {
			public Object call(Object... parameters) {
				// Only the first argument is used, cast to DateChangedEvent. Calling with no
				// arguments throws ArrayIndexOutOfBoundsException, and an argument of another type
				// throws ClassCastException. The handler returns void, so the Function returns
				// null.
				presentationModel.onStartDateCommit((DateChangedEvent) parameters[0]);
				return null;
			}
			};
		}
		if (methodDescriptor.equals(a("onABNClicked"))) {
			return new Function() {
			public Object call(Object... parameters) {
				// Any arguments passed are ignored, since this handler takes none.
				presentationModel.onABNClicked();
				return null;
			}
			};
		}
		if (methodDescriptor.equals(a("onBusinessNameClicked"))) {
			return new Function() {
			public Object call(Object... parameters) {
				presentationModel.onBusinessNameClicked();
				return null;
			}
			};
		}
		return null;
	}

	public Set<String> propertyNames() {
		// Builds a new set on each call, so a caller can change it without affecting later calls.
		// It names the same properties that tryToCreateProperty handles.
		return Sets.newHashSet("error", "startDateFormat", "searchType", "abnTextColor", "hint", "abnBackground", "context", "startDate", "searchTypeSelectionVisible", "startDateAnswerAsDate", "startDateMaxDate", "businessNameTextColor", "businessNameBackground", "startDateQuestion", "startDateError", "translucentBarVisible", "title", "employerName", "startDateBackground");
	}

	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	public Set<MethodDescriptor> eventMethods() {
		// Uses the same descriptors that tryToCreateFunction compares against, so each listed
		// event resolves to a Function.
		return Sets.newHashSet(a("onStartDateCommit",DateChangedEvent.class), a("onABNClicked"), a("onBusinessNameClicked"));
	}

	public Map<String, Set<String>> propertyDependencies() {
		// Maps each property to the names it depends on. Text colour and background for both the
		// ABN and the business-name choices follow searchType, so one change to searchType touches
		// all four.
		final Map<String, Set<String>> dependency = Maps.newHashMap();
		dependency.put("abnBackground",Sets.newHashSet("searchType"));
		dependency.put("businessNameBackground",Sets.newHashSet("searchType"));
		dependency.put("abnTextColor",Sets.newHashSet("searchType"));
		dependency.put("businessNameTextColor",Sets.newHashSet("searchType"));
		return dependency;
	}
}
