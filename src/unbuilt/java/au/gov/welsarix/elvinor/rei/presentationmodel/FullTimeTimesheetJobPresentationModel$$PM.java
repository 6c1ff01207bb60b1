/*
 * Exposes FullTimeTimesheetJobPresentationModel to the binding framework as two event methods and
 * fourteen named properties. Each wrapper delegates to one model getter or setter.
 * tryToCreateFunction and tryToCreateProperty compare the request against each known descriptor or
 * name in turn and return null when none matches. propertyNames and eventMethods repeat exactly
 * those names, and propertyDependencies links fullTimeQuestionVisible to
 * permanentFullTimeEmployment. The flag pair given to each PropertyDescriptor lines up with the
 * overrides that follow it: true, true goes with a reading and a writing override, true, false
 * with reading only, and false, true with writing only.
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

public class FullTimeTimesheetJobPresentationModel$$PM extends AbstractPresentationModelObject
{
	public final FullTimeTimesheetJobPresentationModel presentationModel;

	public FullTimeTimesheetJobPresentationModel$$PM(FullTimeTimesheetJobPresentationModel presentationModel)
	{
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
	{

		// This event takes no arguments; args are ignored and the call returns null.
		if (methodDescriptor.equals(a("dismissRoadblock")))
		{
			return new Function()
			{

				@Override
				public Object call(Object... args)
				{
					presentationModel.dismissRoadblock();
					return null;
				}
			};
		}

		// The match is on both name and parameter type, so the descriptor must carry
		// DateChangedEvent.class, as the one in eventMethods does.
		if (methodDescriptor.equals(a("onFullTimeDateCommit", DateChangedEvent.class)))
		{
			return new Function()
			{

				@Override
				public Object call(Object... args)
				{
					// This expects at least one argument, and the first must be a
					// DateChangedEvent. An empty array throws ArrayIndexOutOfBoundsException, and
					// another type throws ClassCastException.
					presentationModel.onFullTimeDateCommit((DateChangedEvent)args[0]);
					return null;
				}
			};
		}
		return null;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName)
	{

		if (propertyName.equals("fullTimeDateFormat"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
			{

				@Override
				public String a()
				{
					return presentationModel.getFullTimeDateFormat();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("fullTimeQuestion"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
			{

				@Override
				public String a()
				{
					return presentationModel.getFullTimeQuestion();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		// The name is spelled with a lower-case t, unlike its neighbours, and matches
		// setFulltimeDate. It is write-only (false, true); reads go through fullTimeAnswerAsDate,
		// which returns the same fulltimeInputDate field.
		if (propertyName.equals("fulltimeDate"))
		{
			PropertyDescriptor propertyDescriptor = a(Date.class, propertyName, false, true);
			AbstractGetSet getSet = new AbstractGetSet<Date>(propertyDescriptor)
			{

				@Override
				public void a(Date newValue)
				{
					// setFulltimeDate stores the date on the Java side only. It does not write
					// fulltimeInputDate into the JS model the way onFullTimeDateCommit does.
					presentationModel.setFulltimeDate(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("fullTimeStartDateError"))
		{
			// Both directions go through the model's fullTimeStartDateError field, and the model's
			// setter also makes the aspect call with its own join point.
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
			{

				@Override
				public String a()
				{
					return presentationModel.getFullTimeStartDateError();
				}

				@Override
				public void a(String newValue)
				{
					presentationModel.setFullTimeStartDateError(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("fullTimeMaxDate"))
		{
			PropertyDescriptor propertyDescriptor = a(Date.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Date>(propertyDescriptor)
			{

				@Override
				public Date a()
				{
					// Each read runs JS through reiJs to fetch and parse the end of the date
					// range, so the value is recomputed every time and not cached.
					return presentationModel.getFullTimeMaxDate();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("fullTimeQuestionVisible"))
		{
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
			{

				@Override
				public Boolean a()
				{
					// This returns the same flag as permanentFullTimeEmployment, which is why
					// propertyDependencies names that property as its source.
					return presentationModel.isFullTimeQuestionVisible();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("permanentFullTimeEmployment"))
		{
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
			{

				@Override
				public Boolean a()
				{
					return presentationModel.isPermanentFullTimeEmployment();
				}

				@Override
				public void a(Boolean newValue)
				{
					// Writing this also pushes the flag into the JS model before the aspect call
					// runs.
					presentationModel.setPermanentFullTimeEmployment(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("fullTimeAnswerAsDate"))
		{
			PropertyDescriptor propertyDescriptor = a(Date.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Date>(propertyDescriptor)
			{

				@Override
				public Date a()
				{
					return presentationModel.getFullTimeAnswerAsDate();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("context"))
		{
			// The type is android.content.Context, not the Rhino Context that the model class
			// imports under the same simple name.
			PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor)
			{

				@Override
				public Context a()
				{
					return presentationModel.getContext();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("fullTimeBackground"))
		{
			PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor)
			{

				@Override
				public Integer a()
				{
					// The model's int return value is boxed to an Integer here.
					return presentationModel.getFullTimeBackground();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("permanentFullTimeEmploymentQuestion"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
			{

				@Override
				public String a()
				{
					// The text is rebuilt on each read from a string resource and the employerName
					// that sync set.
					return presentationModel.getPermanentFullTimeEmploymentQuestion();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("hangOnString"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
			{

				@Override
				public String a()
				{
					return presentationModel.getHangOnString();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("scrollParent"))
		{
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
			{

				@Override
				public Boolean a()
				{
					return presentationModel.isScrollParent();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("dividerVisible"))
		{
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
			{

				@Override
				public Boolean a()
				{
					return presentationModel.isDividerVisible();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName)
	{
		// No list-valued properties exist, which matches the empty set from dataSetPropertyNames.
		return null;
	}

	@Override
	public Set<String> propertyNames()
	{
		// These are exactly the fourteen names tryToCreateProperty matches. They are written in
		// alphabetical order, but a HashSet keeps no order.
		return Sets.newHashSet("context",
				"dividerVisible",
				"fullTimeAnswerAsDate",
				"fullTimeBackground",
				"fullTimeDateFormat",
				"fullTimeMaxDate",
				"fullTimeQuestion",
				"fullTimeQuestionVisible",
				"fullTimeStartDateError",
				"fulltimeDate",
				"hangOnString",
				"permanentFullTimeEmployment",
				"permanentFullTimeEmploymentQuestion",
				"scrollParent");
	}

	@Override
	public Set<String> dataSetPropertyNames()
	{
		return Sets.newHashSet();
	}

	@Override
	public Set<MethodDescriptor> eventMethods()
	{
		// These are the same two descriptors tryToCreateFunction matches, including the
		// DateChangedEvent parameter type.
		return Sets.newHashSet(a("dismissRoadblock"),
				a("onFullTimeDateCommit", DateChangedEvent.class));
	}

	@Override
	public Map<String,Set<String>> propertyDependencies()
	{
		Map dependencies = Maps.newHashMap();
		// The key is the dependent property and the value is the set it depends on. Both model
		// getters return fulltimeInputFlag, so changing permanentFullTimeEmployment changes
		// fullTimeQuestionVisible as well.
		dependencies.put("fullTimeQuestionVisible", Sets.newHashSet("permanentFullTimeEmployment"));
		return dependencies;
	}

}
