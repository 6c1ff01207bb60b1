/*
 * Exposes an REIPresentationModel to RoboBinding view binding. It names the model's bindable
 * properties and event methods, and on request builds a getter/setter wrapper or a callable
 * Function for one of those names. The name sets come from eventMethods, propertyNames and
 * dataSetPropertyNames. The three tryToCreate methods build the matching object for one name, and
 * return null for a name they do not recognise. Every wrapper forwards straight to the one model
 * held in the model field, so values are read from and written to that model at call time and are
 * never stored here. No data-set properties and no property dependencies are declared.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.navigationpager.NavigationClickEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.PageChangeEvent;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;
import au.gov.welsarix.elvinor.rei.events.PersonStateEvent;
import au.gov.welsarix.elvinor.rei.events.PostEvent;
import au.gov.welsarix.elvinor.rei.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.rei.model.PersonState;
import au.gov.welsarix.elvinor.rei.model.State;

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

/**
 * The name lists and the branches below must stay in step. Each of the 38 names in propertyNames
 * has exactly one branch in tryToCreateProperty, and each of the 32 descriptors in eventMethods
 * has exactly one branch in tryToCreateFunction. A new bindable model member therefore needs an
 * entry in both places, or it is either never offered or never found.
 */
public class REIPresentationModel$$PM
	extends AbstractPresentationModelObject
{
	/**
	 * This is the target of every accessor and function built below. The anonymous classes capture
	 * it, so all wrappers made by this object share the single model passed to the constructor.
	 */
	public final REIPresentationModel model;
	
	/**
	 * Hands the same model to the superclass and keeps a typed reference here. The branches below
	 * can then call REIPresentationModel methods directly, without casts.
	 */
	public REIPresentationModel$$PM(
		REIPresentationModel model)
	{
		super(model);
		this.model = model;
	}
	
	/**
	 * Builds a fresh set on each call, describing every model method the view may invoke by its
	 * name plus its parameter classes. No-argument methods are given no class array. For example,
	 * getHistory is described as the name getHistory with one String parameter, and
	 * tryToCreateFunction must build an equal descriptor for it to be found. Because the result is
	 * a HashSet, the order of entries carries no meaning and a duplicate entry would collapse into
	 * one.
	 */
	@Override
	public Set<MethodDescriptor> eventMethods()
	{
		return Sets.newHashSet(new MethodDescriptor[] {
			createMethodDescriptor("onDismissHelp"),
			createMethodDescriptor("onNavigationItemClicked", new Class[] { NavigationClickEvent.class }),
			createMethodDescriptor("onCalendarClicked"),
			createMethodDescriptor("getHistory", new Class[] { String.class }),
			createMethodDescriptor("onBackPressed"),
			createMethodDescriptor("askIfEmploymentCeasedOnReceipt"),
			createMethodDescriptor("showDataLossWarning"),
			createMethodDescriptor("createPMs"),
			createMethodDescriptor("didSelectDone"),
			createMethodDescriptor("abnLookup", new Class[] { String.class }),
			createMethodDescriptor("showImportantReceiptPopup"),
			createMethodDescriptor("showLinkToFIEOnReceipt"),
			createMethodDescriptor("initRhino"),
			createMethodDescriptor("createREI"),
			createMethodDescriptor("accept"),
			createMethodDescriptor("clearOverlays"),
			createMethodDescriptor("skipWelcomeScreens"),
			createMethodDescriptor("updateTimesheetJobTitle", new Class[] { String.class }),
			createMethodDescriptor("hideKeyboardChangeSet"),
			createMethodDescriptor("onHelpScreenPositionChanged", new Class[] { PageChangeEvent.class }),
			createMethodDescriptor("moveToNextTimesheetFullTimeDeclaration"),
			createMethodDescriptor("refreshActivitiesList"),
			createMethodDescriptor("showImportantMessages"),
			createMethodDescriptor("onSubmit"),
			createMethodDescriptor("hideKeyboard"),
			createMethodDescriptor("refreshTimesheetEvents"),
			createMethodDescriptor("dismissConfirmAndSubmit"),
			createMethodDescriptor("dismissInformationMessages"),
			createMethodDescriptor("setZeroIncomeAlertShown"),
			createMethodDescriptor("retrieve", new Class[] { String.class }),
			createMethodDescriptor("post", new Class[] { PostEvent.class }),
			createMethodDescriptor("processValidationEvent", new Class[] { ValidationErrorEvent.class })
		});
	}
	
	/**
	 * Returns an empty map, so no property is declared as depending on another. A change reported
	 * for one property therefore carries no dependency link that would also refresh other
	 * properties of this object.
	 */
	@Override
	public Map<String, Set<String>> propertyDependencies()
	{
		return Maps.newHashMap();
	}
	
	/**
	 * Lists all 38 simple property names, read-only, write-only and read-write alike. Each string
	 * must equal the one tested in tryToCreateProperty, because that method matches by exact,
	 * case-sensitive equals. changeSet is a List, yet it appears here rather than among data-set
	 * properties.
	 */
	@Override
	public Set<String> propertyNames()
	{
		return Sets.newHashSet(new String[] {
			"activitiesLastFetchedOn",
			"activity",
			"changeSet",
			"context",
			"crn",
			"customer",
			"customerParentsNext",
			"declaration",
			"declarationHeadContent",
			"fillColor",
			"hasPartner",
			"helpBodyContent",
			"helpFile",
			"historicalPeriodsSize",
			"importantReceipt",
			"inTimesheet",
			"loadingFullScreen",
			"navigationVisible",
			"navigationXml",
			"onLandingPage",
			"pageColor",
			"parallaxLocked",
			"partner",
			"partnerReportable",
			"personState",
			"personStateEvent",
			"receipt",
			"receiptAlertMessage",
			"receiptAlertTitle",
			"reiJs",
			"startState",
			"state",
			"stateFromJS",
			"timesheetUnavailableMessage",
			"welcomePages",
			"welcomeScreenDismissText",
			"welcomeScreensVisible",
			"zeroIncomeAlertShown"
		});
	}
	
	/**
	 * Empty, which matches tryToCreateDataSetProperty returning null for every name. List-typed
	 * values such as changeSet are bound only as simple properties.
	 */
	@Override
	public Set<String> dataSetPropertyNames()
	{
		return Sets.newHashSet();
	}
	
	/**
	 * Walks an if/else chain that compares the name with equals. On a match it builds a
	 * descriptor, an AbstractGetSet that forwards to the model, and a SimpleProperty that ties
	 * them to this object. The two booleans given to createPropertyDescriptor mark the property as
	 * readable and writable. Only the matching accessors are overridden: read-only properties
	 * supply getValue, and writable ones add setValue. A new wrapper is built on every call. A
	 * null propertyName throws NullPointerException at the first equals, because the name is the
	 * receiver of that call.
	 */
	@Override
	public SimpleProperty tryToCreateProperty(String propertyName)
	{
		// Read-only: the flags are readable true and writable false, so only getValue is supplied,
		// and it hands back whatever the model's getContext returns.
		if (propertyName.equals("context"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Context>(descriptor)
			{
				@Override
				public Context getValue()
				{
					return model.getContext();
				}
			};
			
			// Passing this as the first argument links the new property to this presentation model
			// object rather than to the raw model.
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("navigationVisible"))
		{
			// Read-write pattern: both flags are true, so the wrapper supplies getValue and
			// setValue. Each passes straight through to the model's matching accessor, with no
			// conversion or checking of the boxed value.
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isNavigationVisible();
				}
				
				@Override
				public void setValue(Boolean value)
				{
					model.setNavigationVisible(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("activitiesLastFetchedOn"))
		{
			// Boxed as Long, so the view reads and writes the model's value as a Long object, and
			// a null set by the view is passed to setActivitiesLastFetchedOn as is.
			PropertyDescriptor descriptor = createPropertyDescriptor(Long.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<Long>(descriptor)
			{
				@Override
				public Long getValue()
				{
					return model.getActivitiesLastFetchedOn();
				}
				
				@Override
				public void setValue(Long value)
				{
					model.setActivitiesLastFetchedOn(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("loadingFullScreen"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isLoadingFullScreen();
				}
				
				@Override
				public void setValue(Boolean value)
				{
					model.setLoadingFullScreen(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("navigationXml"))
		{
			// Typed as Integer and writable, so the view can both read the model's navigationXml
			// value and replace it through setNavigationXml.
			PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor)
			{
				@Override
				public Integer getValue()
				{
					return model.getNavigationXml();
				}
				
				@Override
				public void setValue(Integer value)
				{
					model.setNavigationXml(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("state"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(State.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<State>(descriptor)
			{
				@Override
				public State getValue()
				{
					return model.getState();
				}
				
				@Override
				public void setValue(State value)
				{
					model.setState(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("personStateEvent"))
		{
			// Write-only: readable is false and writable is true, so only setValue is overridden.
			// The view can push a PersonStateEvent into the model, but this wrapper offers no
			// getter to read one back.
			PropertyDescriptor descriptor = createPropertyDescriptor(PersonStateEvent.class, propertyName, false, true);
			
			AbstractGetSet getSet = new AbstractGetSet<PersonStateEvent>(descriptor)
			{
				@Override
				public void setValue(PersonStateEvent value)
				{
					model.setPersonStateEvent(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("welcomeScreenDismissText"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getWelcomeScreenDismissText();
				}
				
				@Override
				public void setValue(String value)
				{
					model.setWelcomeScreenDismissText(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("onLandingPage"))
		{
			// From here on, most branches are read-only, exposing model values the view displays
			// but cannot change through this binding. Only some later entries, such as activity,
			// parallaxLocked, welcomePages and changeSet, add a setter.
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isOnLandingPage();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("welcomeScreensVisible"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isWelcomeScreensVisible();
				}
				
				@Override
				public void setValue(Boolean value)
				{
					model.setWelcomeScreensVisible(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("crn"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getCrn();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("declaration"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getDeclaration();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("customerParentsNext"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isCustomerParentsNext();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("stateFromJS"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor)
			{
				@Override
				public Integer getValue()
				{
					return model.getStateFromJS();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("hasPartner"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isHasPartner();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("zeroIncomeAlertShown"))
		{
			// Read-only as a property. The view marks the alert as shown by calling the
			// no-argument setZeroIncomeAlertShown event method instead, which is registered in
			// eventMethods.
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.getZeroIncomeAlertShown();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("partnerReportable"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isPartnerReportable();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("declarationHeadContent"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getDeclarationHeadContent();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("activity"))
		{
			// Writable, so the bound view can both obtain the model's CustomActivity and hand it a
			// different one through setActivity.
			PropertyDescriptor descriptor = createPropertyDescriptor(CustomActivity.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<CustomActivity>(descriptor)
			{
				@Override
				public CustomActivity getValue()
				{
					return model.getActivity();
				}
				
				@Override
				public void setValue(CustomActivity value)
				{
					model.setActivity(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("receiptAlertTitle"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getReceiptAlertTitle();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("inTimesheet"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isInTimesheet();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("pageColor"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getPageColor();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("parallaxLocked"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isParallaxLocked();
				}
				
				@Override
				public void setValue(Boolean value)
				{
					model.setParallaxLocked(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("fillColor"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getFillColor();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("startState"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isStartState();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("receiptAlertMessage"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getReceiptAlertMessage();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("importantReceipt"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
			{
				@Override
				public Boolean getValue()
				{
					return model.isImportantReceipt();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("helpFile"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getHelpFile();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("receipt"))
		{
			// Exposes a nested presentation model as one value. No setter is given, so the binding
			// can read the receipt but cannot replace it.
			PropertyDescriptor descriptor = createPropertyDescriptor(ReceiptPresentationModel.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<ReceiptPresentationModel>(descriptor)
			{
				@Override
				public ReceiptPresentationModel getValue()
				{
					return model.getReceipt();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("historicalPeriodsSize"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Integer>(descriptor)
			{
				@Override
				public Integer getValue()
				{
					return model.getHistoricalPeriodsSize();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("helpBodyContent"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getHelpBodyContent();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("timesheetUnavailableMessage"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
			{
				@Override
				public String getValue()
				{
					return model.getTimesheetUnavailableMessage();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("customer"))
		{
			// customer and partner share the PersonPresentationModel type but read from separate
			// model getters, so each binding sees only its own person.
			PropertyDescriptor descriptor = createPropertyDescriptor(PersonPresentationModel.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<PersonPresentationModel>(descriptor)
			{
				@Override
				public PersonPresentationModel getValue()
				{
					return model.getCustomer();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("partner"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(PersonPresentationModel.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<PersonPresentationModel>(descriptor)
			{
				@Override
				public PersonPresentationModel getValue()
				{
					return model.getPartner();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("personState"))
		{
			PropertyDescriptor descriptor = createPropertyDescriptor(PersonState.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<PersonState>(descriptor)
			{
				@Override
				public PersonState getValue()
				{
					return model.getPersonState();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("reiJs"))
		{
			// Typed only as Object, so the descriptor carries no narrower type, and whatever
			// getReiJs returns reaches the view without conversion.
			PropertyDescriptor descriptor = createPropertyDescriptor(Object.class, propertyName, true, false);
			
			AbstractGetSet getSet = new AbstractGetSet<Object>(descriptor)
			{
				@Override
				public Object getValue()
				{
					return model.getReiJs();
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("welcomePages"))
		{
			// Writable, so a view can replace the whole RoboViewPagerPages value held by the
			// model, not just read it.
			PropertyDescriptor descriptor = createPropertyDescriptor(RoboViewPagerPages.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<RoboViewPagerPages>(descriptor)
			{
				@Override
				public RoboViewPagerPages getValue()
				{
					return model.getWelcomePages();
				}
				
				@Override
				public void setValue(RoboViewPagerPages value)
				{
					model.setWelcomePages(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		else if (propertyName.equals("changeSet"))
		{
			// Uses the raw List class, so the descriptor and both accessors carry no element type.
			// The whole list is read and replaced as one value rather than bound item by item.
			PropertyDescriptor descriptor = createPropertyDescriptor(List.class, propertyName, true, true);
			
			AbstractGetSet getSet = new AbstractGetSet<List>(descriptor)
			{
				@Override
				public List getValue()
				{
					return model.getChangeSet();
				}
				
				@Override
				public void setValue(List value)
				{
					model.setChangeSet(value);
				}
			};
			
			return new SimpleProperty(this, descriptor, getSet);
		}
		// Reached when the name matches none of the branches, including any name missing from
		// propertyNames. Null tells the caller that this object has no such simple property.
		return null;
	}
	
	/**
	 * Compares the incoming descriptor with a freshly built one for each event method in turn, so
	 * the name and parameter classes must agree exactly with eventMethods. A match returns a
	 * Function wrapping the model call. Handlers whose model call yields a value pass it back from
	 * call, while the others call the model and return null. A new Function is built on every
	 * request.
	 */
	@Override
	public Function tryToCreateFunction(MethodDescriptor method)
	{
		// No-argument handlers never read the args array, so any arguments supplied by the binding
		// are ignored.
		if (method.equals(createMethodDescriptor("onDismissHelp")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.onDismissHelp();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("onNavigationItemClicked", new Class[] { NavigationClickEvent.class })))
		{
			// One-argument handlers cast args[0] to the declared parameter class. args must hold
			// at least one element of that type, or the index or the cast throws before the model
			// is reached.
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.onNavigationItemClicked((NavigationClickEvent)args[0]);
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("onCalendarClicked")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.onCalendarClicked();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("getHistory", new Class[] { String.class })))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// Unlike the void handlers, this returns the model's result for the given
					// String, so the caller receives whatever getHistory produces.
					return model.getHistory((String)args[0]);
				}
			};
		}
		else if (method.equals(createMethodDescriptor("onBackPressed")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// The model's result is handed back from call, so the binding can act on what
					// onBackPressed returns.
					return model.onBackPressed();
				}
			};
		}
		else if (method.equals(createMethodDescriptor("askIfEmploymentCeasedOnReceipt")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// askIfEmploymentCeasedOnReceipt, showImportantReceiptPopup,
					// showLinkToFIEOnReceipt, hideKeyboardChangeSet and showImportantMessages all
					// return the model's result in this way instead of null.
					return model.askIfEmploymentCeasedOnReceipt();
				}
			};
		}
		else if (method.equals(createMethodDescriptor("showDataLossWarning")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.showDataLossWarning();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("createPMs")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.createPMs();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("didSelectDone")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.didSelectDone();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("abnLookup", new Class[] { String.class })))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// Both the String argument and the model's result pass through unchanged; no
					// trimming or validation of the argument happens here.
					return model.abnLookup((String)args[0]);
				}
			};
		}
		else if (method.equals(createMethodDescriptor("showImportantReceiptPopup")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					return model.showImportantReceiptPopup();
				}
			};
		}
		else if (method.equals(createMethodDescriptor("showLinkToFIEOnReceipt")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					return model.showLinkToFIEOnReceipt();
				}
			};
		}
		else if (method.equals(createMethodDescriptor("initRhino")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.initRhino();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("createREI")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.createREI();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("accept")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.accept();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("clearOverlays")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.clearOverlays();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("skipWelcomeScreens")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.skipWelcomeScreens();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("updateTimesheetJobTitle", new Class[] { String.class })))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// The String from args[0] is forwarded as is, so a null or empty title reaches
					// updateTimesheetJobTitle unchanged.
					model.updateTimesheetJobTitle((String)args[0]);
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("hideKeyboardChangeSet")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					return model.hideKeyboardChangeSet();
				}
			};
		}
		else if (method.equals(createMethodDescriptor("onHelpScreenPositionChanged", new Class[] { PageChangeEvent.class })))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// The PageChangeEvent cast follows the same rule as the other one-argument
					// handlers: args[0] must be that type.
					model.onHelpScreenPositionChanged((PageChangeEvent)args[0]);
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("moveToNextTimesheetFullTimeDeclaration")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.moveToNextTimesheetFullTimeDeclaration();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("refreshActivitiesList")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.refreshActivitiesList();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("showImportantMessages")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					return model.showImportantMessages();
				}
			};
		}
		else if (method.equals(createMethodDescriptor("onSubmit")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.onSubmit();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("hideKeyboard")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.hideKeyboard();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("refreshTimesheetEvents")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.refreshTimesheetEvents();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("dismissConfirmAndSubmit")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.dismissConfirmAndSubmit();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("dismissInformationMessages")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					model.dismissInformationMessages();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("setZeroIncomeAlertShown")))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// Takes no argument. This is how the view changes zeroIncomeAlertShown, which
					// is read-only as a property.
					model.setZeroIncomeAlertShown();
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("retrieve", new Class[] { String.class })))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// Returns the model's result for the String key, like getHistory and
					// abnLookup.
					return model.retrieve((String)args[0]);
				}
			};
		}
		else if (method.equals(createMethodDescriptor("post", new Class[] { PostEvent.class })))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// The PostEvent in args[0] is handed to the model, and null is returned
					// because nothing comes back from post.
					model.post((PostEvent)args[0]);
					return null;
				}
			};
		}
		else if (method.equals(createMethodDescriptor("processValidationEvent", new Class[] { ValidationErrorEvent.class })))
		{
			return new Function()
			{
				@Override
				public Object call(Object... args)
				{
					// The last one-argument handler; a ValidationErrorEvent must be in args[0] for
					// the cast to succeed.
					model.processValidationEvent((ValidationErrorEvent)args[0]);
					return null;
				}
			};
		}
		// Reached for any descriptor not equal to one built above, for instance a known name with
		// different parameter classes. Null means no function is available for it.
		return null;
	}
	
	/**
	 * Always returns null, consistent with the empty dataSetPropertyNames. A list bound as a data
	 * set would need a name there and a branch here together.
	 */
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName)
	{
		return null;
	}
}
