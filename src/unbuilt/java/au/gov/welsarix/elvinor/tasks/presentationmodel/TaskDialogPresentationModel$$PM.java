package au.gov.welsarix.elvinor.tasks.presentationmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

/**
 * Exposes TaskDialogPresentationModel to RoboBinding by property and event name. Each name listed
 * must have a matching branch below.
 */
public class TaskDialogPresentationModel$$PM extends AbstractPresentationModelObject
{
	final TaskDialogPresentationModel model;

	public TaskDialogPresentationModel$$PM(TaskDialogPresentationModel model)
	{
		super(model);
		this.model = model;
	}

	@Override
	public Set<String> propertyNames()
	{
		// Every name here needs a branch in tryToCreateProperty, or that lookup returns null.
		// context, due, dueTextColor, icon and title use getters that TaskDialogPresentationModel
		// inherits.
		return Sets.a(new String[]{"context", "description", "due", "dueDate", "dueDateVisible", "dueTextColor", "icon", "info", "infoVisible", "removeButtonText", "removeVisible", "startButtonText", "startVisible", "title", "topInfo", "topInfoVisible"});
	}

	@Override
	public Set<String> dataSetPropertyNames()
	{
		// The model has no data-set properties, which matches tryToCreateDataSetProperty always
		// returning null.
		return Sets.a();
	}

	@Override
	public Set<MethodDescriptor> eventMethods()
	{
		// Must stay in step with the branches in tryToCreateFunction and with the no-argument
		// public methods on the model.
		return Sets.a(new MethodDescriptor[]{a("onCloseTaskDialogClicked"), a("onStartClicked"), a("onRemoveClicked")});
	}

	@Override
	public Map<String, Set<String>> propertyDependencies()
	{
		// No dependencies are declared. topInfo and info are assigned only in the model's
		// constructor.
		return Maps.a();
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName)
	{
		SimpleProperty result = null;
		if (propertyName.equals("removeButtonText")) {
			// Only a getter is bound. TaskDialogPresentationModel declares no setters, so these
			// properties are read-only.
			final PropertyDescriptor value = a(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String b()
					{
						return model.getRemoveButtonText();
					}
				}
			);
		} else if (propertyName.equals("due")) {
			// The model's boolean results are autoboxed to Boolean here.
			final PropertyDescriptor value = a(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean b()
					{
						return model.isDue();
					}
				}
			);
		} else if (propertyName.equals("context")) {
			final PropertyDescriptor value = a(Context.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Context b()
					{
						return model.getContext();
					}
				}
			);
		} else if (propertyName.equals("startVisible")) {
			final PropertyDescriptor value = a(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean b()
					{
						return model.isStartVisible();
					}
				}
			);
		} else if (propertyName.equals("description")) {
			final PropertyDescriptor value = a(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String b()
					{
						return model.getDescription();
					}
				}
			);
		} else if (propertyName.equals("startButtonText")) {
			final PropertyDescriptor value = a(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String b()
					{
						return model.getStartButtonText();
					}
				}
			);
		} else if (propertyName.equals("removeVisible")) {
			final PropertyDescriptor value = a(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean b()
					{
						return model.isRemoveVisible();
					}
				}
			);
		} else if (propertyName.equals("title")) {
			final PropertyDescriptor value = a(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String b()
					{
						return model.getTitle();
					}
				}
			);
		} else if (propertyName.equals("infoVisible")) {
			final PropertyDescriptor value = a(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean b()
					{
						return model.isInfoVisible();
					}
				}
			);
		} else if (propertyName.equals("dueTextColor")) {
			final PropertyDescriptor value = a(Integer.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Integer b()
					{
						return model.getDueTextColor();
					}
				}
			);
		} else if (propertyName.equals("dueDate")) {
			final PropertyDescriptor value = a(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String b()
					{
						return model.getDueDate();
					}
				}
			);
		} else if (propertyName.equals("icon")) {
			final PropertyDescriptor value = a(Drawable.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Drawable b()
					{
						return model.getIcon();
					}
				}
			);
		} else if (propertyName.equals("topInfoVisible")) {
			final PropertyDescriptor value = a(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean b()
					{
						return model.isTopInfoVisible();
					}
				}
			);
		} else if (propertyName.equals("info")) {
			final PropertyDescriptor value = a(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String b()
					{
						return model.getInfo();
					}
				}
			);
		} else if (propertyName.equals("topInfo")) {
			final PropertyDescriptor value = a(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String b()
					{
						return model.getTopInfo();
					}
				}
			);
		} else if (propertyName.equals("dueDateVisible")) {
			final PropertyDescriptor value = a(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean b()
					{
						return model.isDueDateVisible();
					}
				}
			);
		}
		// An unrecognised name gives null.
		return result;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName)
	{
		DataSetProperty result = null;
		return result;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
	{
		Function result = null;
		// Handlers are matched by name only and take no arguments.
		if (methodDescriptor.equals(a("onCloseTaskDialogClicked"))) {
			result = new Function() {
				@Override
				public Object a(Object... input)
				{
					model.onCloseTaskDialogClicked();
					// Any input is ignored, and null is returned because every handler is void.
					return null;
				}
			};
		} else if (methodDescriptor.equals(a("onStartClicked"))) {
			result = new Function() {
				@Override
				public Object a(Object... input)
				{
					model.onStartClicked();
					return null;
				}
			};
		} else if (methodDescriptor.equals(a("onRemoveClicked"))) {
			result = new Function() {
				@Override
				public Object a(Object... input)
				{
					model.onRemoveClicked();
					return null;
				}
			};
		}
		return result;
	}
}
