/*
 * Adapts an ExcusePresentationModel to the binding framework by mapping names to code that calls
 * straight through to the wrapped model. tryToCreateFunction and tryToCreateProperty each test the
 * requested descriptor or name against the known ones and return null when none matches.
 * propertyNames and eventMethods list exactly the names those two methods accept, so a new binding
 * has to be added in both places. No data-set properties or property dependencies are declared.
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

public class ExcusePresentationModel$$PM extends AbstractPresentationModelObject
{
	public final ExcusePresentationModel presentationModel;

	public ExcusePresentationModel$$PM(ExcusePresentationModel presentationModel)
	{
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
	{

		// This is the only event handled here; the returned Function ignores its arguments and
		// returns null.
		if (methodDescriptor.equals(a("onExcuseClicked")))
		{
			return new Function()
			{

				@Override
				public Object call(Object... args)
				{
					presentationModel.onExcuseClicked();
					return null;
				}
			};
		}
		return null;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName)
	{

		if (propertyName.equals("iconVisible"))
		{
			// The two booleans line up with the overrides below: iconVisible has both a reading
			// and a writing override and passes true, true, while name has only a reading override
			// and passes true, false.
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
			{

				@Override
				public Boolean a()
				{
					return presentationModel.isIconVisible();
				}

				@Override
				public void a(Boolean newValue)
				{
					// The Boolean is unboxed into setIconVisible's boolean parameter, so the
					// model's setter runs its aspect call just as it would for a direct call.
					presentationModel.setIconVisible(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if (propertyName.equals("name"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
			{

				@Override
				public String a()
				{
					return presentationModel.getName();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName)
	{
		return null;
	}

	@Override
	public Set<String> propertyNames()
	{
		// These are the same two names tryToCreateProperty matches, and a new HashSet is built on
		// each call.
		return Sets.newHashSet("iconVisible",
				"name");
	}

	@Override
	public Set<String> dataSetPropertyNames()
	{
		return Sets.newHashSet();
	}

	@Override
	public Set<MethodDescriptor> eventMethods()
	{
		return Sets.newHashSet(a("onExcuseClicked"));
	}

	@Override
	public Map<String,Set<String>> propertyDependencies()
	{
		return Maps.newHashMap();
	}

}
