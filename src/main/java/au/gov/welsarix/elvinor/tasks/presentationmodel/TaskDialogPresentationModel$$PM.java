/*
 * Adapts TaskDialogPresentationModel to the RoboBinding AbstractPresentationModelObject contract.
 * It declares the bindable property names and event method descriptors, then builds a
 * SimpleProperty or Function when the framework asks for one by name. Each property wraps an
 * AbstractGetSet whose getValue calls the matching model getter on every read, so this class holds
 * no values of its own. Each event Function calls one model click handler and returns null. No
 * data-set properties or property dependencies are declared.
 */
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

public class TaskDialogPresentationModel$$PM extends AbstractPresentationModelObject
{
	/**
	 * Typed reference that the anonymous getters and functions below call into; it is the same
	 * object handed to the superclass constructor.
	 */
	final TaskDialogPresentationModel model;

	public TaskDialogPresentationModel$$PM(TaskDialogPresentationModel model)
	{
		super(model);
		this.model = model;
	}

	@Override
	public Set<String> propertyNames()
	{
		// These names must match the branches in tryToCreateProperty. All 16 listed here have a
		// branch there, so any other name makes tryToCreateProperty return null. A new set is
		// built on every call.
		return Sets.newHashSet(new String[]{"context", "description", "due", "dueDate", "dueDateVisible", "dueTextColor", "icon", "info", "infoVisible", "removeButtonText", "removeVisible", "startButtonText", "startVisible", "title", "topInfo", "topInfoVisible"});
	}

	@Override
	public Set<String> dataSetPropertyNames()
	{
		// Empty because the dialog binds no list data, which is consistent with
		// tryToCreateDataSetProperty always returning null.
		return Sets.newHashSet();
	}

	@Override
	public Set<MethodDescriptor> eventMethods()
	{
		// The three events are matched later in tryToCreateFunction by equality against freshly
		// created descriptors with the same names.
		return Sets.newHashSet(new MethodDescriptor[]{createMethodDescriptor("onCloseTaskDialogClicked"), createMethodDescriptor("onStartClicked"), createMethodDescriptor("onRemoveClicked")});
	}

	@Override
	public Map<String, Set<String>> propertyDependencies()
	{
		// Empty map, so no property is declared to depend on another.
		return Maps.newHashMap();
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName)
	{
		// Stays null when the name matches no branch, and null is what the method returns in that
		// case.
		SimpleProperty result = null;
		if (propertyName.equals("removeButtonText")) {
			// The class given here has to agree with the getter's return type; String, Boolean,
			// Integer, Context and Drawable are used across the branches below.
			final PropertyDescriptor value = createPropertyDescriptor(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String getValue()
					{
						// Only getValue is overridden, so the view reaches the model only through
						// reads.
						return model.getRemoveButtonText();
					}
				}
			);
		} else if (propertyName.equals("due")) {
			final PropertyDescriptor value = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean getValue()
					{
						// isDue, getContext, getDueTextColor, getIcon and getTitle are inherited
						// from BaseTaskPresentationModel and are not declared in
						// TaskDialogPresentationModel.
						return model.isDue();
					}
				}
			);
		} else if (propertyName.equals("context")) {
			final PropertyDescriptor value = createPropertyDescriptor(Context.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Context getValue()
					{
						return model.getContext();
					}
				}
			);
		} else if (propertyName.equals("startVisible")) {
			final PropertyDescriptor value = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean getValue()
					{
						return model.isStartVisible();
					}
				}
			);
		} else if (propertyName.equals("description")) {
			final PropertyDescriptor value = createPropertyDescriptor(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String getValue()
					{
						return model.getDescription();
					}
				}
			);
		} else if (propertyName.equals("startButtonText")) {
			final PropertyDescriptor value = createPropertyDescriptor(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String getValue()
					{
						return model.getStartButtonText();
					}
				}
			);
		} else if (propertyName.equals("removeVisible")) {
			final PropertyDescriptor value = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean getValue()
					{
						return model.isRemoveVisible();
					}
				}
			);
		} else if (propertyName.equals("title")) {
			final PropertyDescriptor value = createPropertyDescriptor(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String getValue()
					{
						return model.getTitle();
					}
				}
			);
		} else if (propertyName.equals("infoVisible")) {
			final PropertyDescriptor value = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean getValue()
					{
						return model.isInfoVisible();
					}
				}
			);
		} else if (propertyName.equals("dueTextColor")) {
			final PropertyDescriptor value = createPropertyDescriptor(Integer.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Integer getValue()
					{
						return model.getDueTextColor();
					}
				}
			);
		} else if (propertyName.equals("dueDate")) {
			final PropertyDescriptor value = createPropertyDescriptor(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String getValue()
					{
						// Resolves to the override in TaskDialogPresentationModel, so the bound
						// text is the formatted "Due ..." sentence and not the base value.
						return model.getDueDate();
					}
				}
			);
		} else if (propertyName.equals("icon")) {
			final PropertyDescriptor value = createPropertyDescriptor(Drawable.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Drawable getValue()
					{
						return model.getIcon();
					}
				}
			);
		} else if (propertyName.equals("topInfoVisible")) {
			final PropertyDescriptor value = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean getValue()
					{
						return model.isTopInfoVisible();
					}
				}
			);
		} else if (propertyName.equals("info")) {
			final PropertyDescriptor value = createPropertyDescriptor(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String getValue()
					{
						return model.getInfo();
					}
				}
			);
		} else if (propertyName.equals("topInfo")) {
			final PropertyDescriptor value = createPropertyDescriptor(String.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public String getValue()
					{
						return model.getTopInfo();
					}
				}
			);
		} else if (propertyName.equals("dueDateVisible")) {
			final PropertyDescriptor value = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			result = new SimpleProperty(this,
				value, 
				new AbstractGetSet(value)
				{
					@Override
					public Boolean getValue()
					{
						return model.isDueDateVisible();
					}
				}
			);
		}
		return result;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName)
	{
		// Always null, matching the empty dataSetPropertyNames.
		DataSetProperty result = null;
		return result;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
	{
		Function result = null;
		// createMethodDescriptor builds a new descriptor for each comparison, so matching depends
		// on equals rather than on identity.
		if (methodDescriptor.equals(createMethodDescriptor("onCloseTaskDialogClicked"))) {
			result = new Function() {
				@Override
				public Object call(Object... input)
				{
					model.onCloseTaskDialogClicked();
					// The model handlers return void, so every function here yields null.
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("onStartClicked"))) {
			result = new Function() {
				@Override
				public Object call(Object... input)
				{
					model.onStartClicked();
					return null;
				}
			};
		} else if (methodDescriptor.equals(createMethodDescriptor("onRemoveClicked"))) {
			result = new Function() {
				@Override
				public Object call(Object... input)
				{
					model.onRemoveClicked();
					return null;
				}
			};
		}
		// Null for any descriptor other than the three that eventMethods declares.
		return result;
	}
}
