/*
 * Adapts ReceiptPresentationModel to the robobinding runtime by name. The runtime asks for the
 * sets of property and event names, then calls tryToCreateProperty or tryToCreateFunction with one
 * name at a time. Each call returns a wrapper whose accessors forward straight to the wrapped
 * model. The dependency map names postMethod as the source for receiptTitle, receiptBackground and
 * messages, matching the @DependsOnStateOf annotations on their getters. There are no data-set
 * properties, so the data-set methods give an empty set and null.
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

public class ReceiptPresentationModel$$PM extends AbstractPresentationModelObject
{

	/**
	 * Shared by every property and function wrapper built below; each anonymous accessor reads it
	 * at call time, so all bindings act on the same model instance.
	 */
	public final ReceiptPresentationModel presentationModel;

	public ReceiptPresentationModel$$PM(final ReceiptPresentationModel presentationModel)
	{
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> dataSetPropertyNames()
	{
		return Sets.newHashSet();
	}

	@Override
	public Set<MethodDescriptor> eventMethods()
	{
		// Nine names, each needing a matching branch in tryToCreateFunction. Four map to void
		// model methods (updateEmploymentIncome, updateEmploymentStatus, updateFamilyIncome,
		// updateEmploymentStatusForCOADi); the other five return a boolean.
		return Sets.newHashSet(a("updateEmploymentIncome"), a("updateEmploymentStatus"), a("updateWasSuccessful"), a("updateFamilyIncome"), a("askIfEmploymentCeasedOnReceipt"), a("showUpdateEmploymentStatusButton"), a("shouldSendAnalytics"), a("showLinkToFIEOnReceipt"), a("updateEmploymentStatusForCOADi"));
	}

	@Override
	public Map<String, Set<String>> propertyDependencies()
	{
		// Keys are dependent properties and values are the properties they follow; all three
		// entries point at postMethod, so a change reported for postMethod also concerns title,
		// background and messages.
		Map<String, Set<String>> map = Maps.newHashMap();
		map.put("receiptTitle", Sets.newHashSet(new String[] { "postMethod" }));
		map.put("receiptBackground", Sets.newHashSet(new String[] { "postMethod" }));
		map.put("messages", Sets.newHashSet(new String[] { "postMethod" }));
		return map;
	}

	@Override
	public Set<String> propertyNames()
	{
		// Eight names, each with a branch in tryToCreateProperty; a name added here without a
		// branch gets null from that method.
		return Sets.newHashSet(new String[] { "amountReported", "context", "messages", "postMethod", "receiptBackground", "receiptTitle", "updateEmploymentIncomeText", "updateEmploymentStatusTextForCOADi" });
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName)
	{
		// Matches the empty set from dataSetPropertyNames: no name maps to a data-set property.
		return null;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName)
	{
		// Names are tested in turn with exact, case-sensitive equals. The first match builds a
		// fresh descriptor, accessor and SimpleProperty on every call; nothing is cached here.
		if (propertyName.equals("amountReported"))
		{
			// The final flag is false for the four read-only properties (amountReported,
			// updateEmploymentStatusTextForCOADi, updateEmploymentIncomeText, context). It is true
			// for the four whose accessor also overrides the one-argument form that calls the
			// model's setter.
			PropertyDescriptor propertyDescriptor = a(Double.class, propertyName, true, false);
			AbstractGetSet<Double> getSet = new AbstractGetSet<Double>(propertyDescriptor)
			{
				@Override
				public Double a()
				{
					return presentationModel.getAmountReported();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("receiptTitle"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor)
			{
				@Override
				public String a()
				{
					return presentationModel.getReceiptTitle();
				}

				@Override
				public void a(String newValue)
				{
					presentationModel.setReceiptTitle(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("receiptBackground"))
		{
			// The model's getter returns a primitive int, autoboxed here; the setter form
			// auto-unboxes into setReceiptBackground(int), which throws NullPointerException on a
			// null value.
			PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, true);
			AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor)
			{
				@Override
				public Integer a()
				{
					return presentationModel.getReceiptBackground();
				}

				@Override
				public void a(Integer newValue)
				{
					presentationModel.setReceiptBackground(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("postMethod"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, true);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor)
			{
				@Override
				public String a()
				{
					return presentationModel.getPostMethod();
				}

				@Override
				public void a(String newValue)
				{
					presentationModel.setPostMethod(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("updateEmploymentStatusTextForCOADi"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor)
			{
				@Override
				public String a()
				{
					return presentationModel.getUpdateEmploymentStatusTextForCOADi();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("updateEmploymentIncomeText"))
		{
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor)
			{
				@Override
				public String a()
				{
					return presentationModel.getUpdateEmploymentIncomeText();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("context"))
		{
			PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
			AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(propertyDescriptor)
			{
				@Override
				public Context a()
				{
					return presentationModel.getContext();
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("messages"))
		{
			// Raw List because a class literal cannot carry the NativeObject type argument; the
			// model's getter and setter use List<NativeObject>.
			PropertyDescriptor propertyDescriptor = a(List.class, propertyName, true, true);
			AbstractGetSet<List> getSet = new AbstractGetSet<List>(propertyDescriptor)
			{
				@Override
				public List a()
				{
					return presentationModel.getMessages();
				}

				@Override
				public void a(List newValue)
				{
					presentationModel.setMessages(newValue);
				}

			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		return null;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
	{
		// Each branch compares the incoming descriptor with one built from the method name alone,
		// and returns a new Function whose call ignores its arguments.
		if (methodDescriptor.equals(a("updateEmploymentIncome")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					presentationModel.updateEmploymentIncome();
					// Void model methods give null to the caller.
					return null;
				}

			};
		}
		if (methodDescriptor.equals(a("updateEmploymentStatus")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					presentationModel.updateEmploymentStatus();
					return null;
				}

			};
		}
		if (methodDescriptor.equals(a("updateWasSuccessful")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					// The boolean result is autoboxed to Boolean as the call's return value.
					return presentationModel.updateWasSuccessful();
				}

			};
		}
		if (methodDescriptor.equals(a("updateFamilyIncome")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					presentationModel.updateFamilyIncome();
					return null;
				}

			};
		}
		if (methodDescriptor.equals(a("askIfEmploymentCeasedOnReceipt")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					return presentationModel.askIfEmploymentCeasedOnReceipt();
				}

			};
		}
		if (methodDescriptor.equals(a("showUpdateEmploymentStatusButton")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					return presentationModel.showUpdateEmploymentStatusButton();
				}

			};
		}
		if (methodDescriptor.equals(a("shouldSendAnalytics")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					return presentationModel.shouldSendAnalytics();
				}

			};
		}
		if (methodDescriptor.equals(a("showLinkToFIEOnReceipt")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					return presentationModel.showLinkToFIEOnReceipt();
				}

			};
		}
		if (methodDescriptor.equals(a("updateEmploymentStatusForCOADi")))
		{
			return new Function()
			{
				public Object call(Object ... arguments)
				{
					presentationModel.updateEmploymentStatusForCOADi();
					return null;
				}

			};
		}
		// Descriptors outside the nine event names fall through to null.
		return null;
	}

}
