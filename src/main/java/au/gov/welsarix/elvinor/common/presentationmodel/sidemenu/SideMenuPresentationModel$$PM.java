/*
 * Adapts SideMenuPresentationModel to the binding framework with one list property, sideMenuItems,
 * one read-write property, filterItems, and one event, onSideMenuItemClicked. Reads of
 * sideMenuItems go through getSideMenuItems and feed a ListDataSet whose factory builds an item
 * wrapper per row. Writes to filterItems go through setFilterItems, which also rebuilds the list.
 * Item clicks arrive as a Function call that forwards the event to the model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.sidemenu;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.widget.adapterview.ItemClickEvent;

//----- BEGIN: caution! generated code, not to modify ------------
public class SideMenuPresentationModel$$PM extends AbstractPresentationModelObject {
	public final SideMenuPresentationModel presentationModel;
	public SideMenuPresentationModel$$PM(SideMenuPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet("sideMenuItems");
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		// This descriptor must equal the one built in tryToCreateFunction, since that method
		// matches on name and parameter type by equals.
		return Sets.newHashSet(createMethodDescriptor("onSideMenuItemClicked", ItemClickEvent.class));
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// Empty map: no property is declared as depending on another.
		return Maps.newHashMap();
	}

	@Override
	public Set<String> propertyNames() {
		return Sets.newHashSet("filterItems");
	}

	@Override
	public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
		if (methodDescriptor.equals(createMethodDescriptor("onSideMenuItemClicked", ItemClickEvent.class))) {
			return new Function() {

				@Override
				public Object call(Object... args) {
					// The framework passes the click event as the first argument and the cast
					// relies on that; null is returned because the handler is void.
					presentationModel.onSideMenuItemClicked((ItemClickEvent)args[0]);
					return null;
				}
			};
		}
		return null;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if (propertyName.equals("filterItems")) {
			// Unlike the item properties, both flags are true here, and the get/set pair below
			// supplies a setter, so a binding may write the filter back.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(HashSet.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<HashSet>(propertyDescriptor) {

				@Override
				public HashSet getValue() {
					return presentationModel.getFilterItems();
				}

				@Override
				public void setValue(HashSet newValue) {
					// Writing goes through setFilterItems, which copies the set and rebuilds
					// sideMenuItems rather than storing newValue.
					presentationModel.setFilterItems(newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		if (propertyName.equals("sideMenuItems")) {
			PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(List.class, propertyName);
			AbstractGetSet getSet = new AbstractGetSet<List>(propertyDescriptor) {

				@Override
				public List getValue() {
					return presentationModel.getSideMenuItems();
				}
			};
			RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
				@Override
				public RefreshableItemPresentationModel create(int index) {
					// The index is ignored: every row gets a new item model whose sideMenuItem
					// stays null until updateData assigns it.
					return new SideMenuItemPresentationModel$$IPM(new SideMenuItemPresentationModel());
				}
			};
			return new DataSetProperty(this, propertyDescriptor, new ListDataSet(factory, getSet), org.robobinding.annotation.PreInitializingViews.DEFAULT);
		}
		return null;
	}
}
//----- END: caution! generated code, not to modify ------------
