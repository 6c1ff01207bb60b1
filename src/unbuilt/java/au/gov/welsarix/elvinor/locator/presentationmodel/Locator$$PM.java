/*
 * Exposes the Locator's state to view bindings by name. One set lists the plain properties,
 * another the list-valued ones, a third the event methods with their parameter types, and a map
 * says which derived properties are computed from which sources. For each name, the matching
 * tryToCreate method builds an object whose getter, and for writable properties its setter, calls
 * straight through to the wrapped Locator, so the Locator alone holds the state. A name that no
 * branch of a factory method matches gets null back from that method.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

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
import org.robobinding.widget.view.ClickEvent;

public class Locator$$PM extends AbstractPresentationModelObject
{
    /**
     * The model that every getter, setter and function below reads or calls; the same object is
     * also passed to the superclass constructor.
     */
    final Locator locator;

    public Locator$$PM(final Locator locator) {
        super(locator);

        this.locator = locator;
    }


    /**
     * Fifteen names, one for each branch of tryToCreateProperty. This set and those branches must
     * change together, because a listed name with no branch yields a null property.
     */
    @Override
    public Set<String> propertyNames()
    {
        return Sets.newHashSet(
            "clusterTitle",
            "context",
            "loading",
            "merchantsSearch",
            "myLocation",
            "notLoading",
            "notShowList",
            "notShowSearch",
            "notShowSuburbs",
            "officesSearch",
            "searchText",
            "showList",
            "showSearch",
            "showSuburbs",
            "suburbsState");
    }

    /**
     * The four list-valued properties, each matched by one branch of tryToCreateDataSetProperty.
     */
    @Override
    public Set<String> dataSetPropertyNames()
    {
        return Sets.newHashSet("cluster", "markers", "serviceReasons", "suburbs");
    }

    /**
     * Each descriptor pairs a Locator method name with its parameter types. tryToCreateFunction
     * compares incoming descriptors against descriptors built the same way, so a name or type
     * changed here must also change there. Three of the eight take no arguments.
     */
    @Override
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet(
            a("clusterItemSelected", ItemClickEvent.class),
            a("nearestOffices", LatLng.class),
            a("moveToMyLocation"),
            a("checkForUpdates"),
            a("clusterDialogClose", ClickEvent.class),
            a("searchSelected"),
            a("suburbSelected", ItemClickEvent.class),
            a("markerSelected", ItemClickEvent.class));
    }

    /**
     * Keys are derived properties and values are the properties they are computed from, mirroring
     * the DependsOnStateOf annotations on Locator. For example, both notLoading and suburbsState
     * are computed from loading; suburbsState picks its message by that flag.
     */
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        Map<String, Set<String>> dependencies = Maps.a();
        dependencies.put("notShowSuburbs", Sets.newHashSet("suburbs"));
        dependencies.put("notShowList", Sets.newHashSet("showList"));
        dependencies.put("merchantsSearch", Sets.newHashSet("officesSearch"));
        dependencies.put("showSuburbs", Sets.newHashSet("suburbs"));
        dependencies.put("notShowSearch", Sets.newHashSet("showSearch"));
        dependencies.put("notLoading", Sets.newHashSet("loading"));
        dependencies.put("suburbsState", Sets.newHashSet("loading"));
        return dependencies;
    }

    /**
     * Matches the name against each known string and builds one property for it; an unmatched name
     * leaves property null, and that null is returned. In every branch the fourth argument to a is
     * true exactly when the anonymous object also forwards writes to a Locator setter, and false
     * for read-only derived values.
     */
    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property = null;

        if (propertyName.equals("showSearch")) {
            // Writable: a casts the incoming value to Boolean and write hands it to setShowSearch,
            // whose parameter is a primitive boolean, so a null value fails when unboxed.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, true);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public void a(Object newValue) {
                    write((Boolean)newValue);
                }

                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isShowSearch();
                }

                public void write(Boolean value) {
                    locator.setShowSearch(value);
                }
            };
            // Each branch ends the same way, wrapping this model, the descriptor and the get/set
            // object in a SimpleProperty.
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("notShowSearch")) {
            // Read-only: only b is overridden, returning the negation that Locator computes from
            // showSearch.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isNotShowSearch();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("notShowSuburbs")) {
            // Read-only: true while the Locator's suburb list is empty, so it tracks the list size
            // through the suburbs dependency.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isNotShowSuburbs();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("clusterTitle")) {
            // Writable string passed unchanged to setClusterTitle; setOfficesSearch on the Locator
            // also overwrites this same title.
            PropertyDescriptor descriptor = a(String.class, propertyName, true, true);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public void a(Object newValue) {
                    write((String)newValue);
                }

                @Override
                public Object b()
                {
                    return read();
                }

                public String read() {
                    return locator.getClusterTitle();
                }

                public void write(String value) {
                    locator.setClusterTitle(value);
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("notShowList")) {
            // Read-only inverse of showList, listed with showList as its source in
            // propertyDependencies.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isNotShowList();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("searchText")) {
            // Writing this does more than store text. setSearchText starts a background suburb
            // query when the text is non-empty, or refreshes 10 km around the current location
            // when it is empty, so each edit in a bound field can start work.
            PropertyDescriptor descriptor = a(String.class, propertyName, true, true);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public void a(Object newValue) {
                    write((String)newValue);
                }

                @Override
                public Object b()
                {
                    return read();
                }

                public String read() {
                    return locator.getSearchText();
                }

                public void write(String value) {
                    locator.setSearchText(value);
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("merchantsSearch")) {
            // Read-only and computed as the inverse of officesSearch, which is why
            // propertyDependencies lists officesSearch as its source.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isMerchantsSearch();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("showSuburbs")) {
            // Read-only: true while the suburb list has at least one entry. It and notShowSuburbs
            // are always opposite, since both come from the list size.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isShowSuburbs();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("showList")) {
            // Writable flag with a plain setter; notShowList is its read-only inverse.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, true);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public void a(Object newValue) {
                    write((Boolean)newValue);
                }

                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isShowList();
                }

                public void write(Boolean value) {
                    locator.setShowList(value);
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("loading")) {
            // Writable. The Locator also sets this itself around the background suburb query: true
            // before the query starts and false when it finishes or fails.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, true);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public void a(Object newValue) {
                    write((Boolean)newValue);
                }

                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isLoading();
                }

                public void write(Boolean value) {
                    locator.setLoading(value);
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("myLocation")) {
            // Writable location. On the Locator, a value written while no location is stored also
            // triggers a map refresh around it; later values are only stored.
            PropertyDescriptor descriptor = a(LatLng.class, propertyName, true, true);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public void a(Object newValue) {
                    write((LatLng)newValue);
                }

                @Override
                public Object b()
                {
                    return read();
                }

                public LatLng read() {
                    return locator.getMyLocation();
                }

                public void write(LatLng value) {
                    locator.setMyLocation(value);
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("context")) {
            // Read-only. Exposes the Locator's context, which getSuburbsState also uses to look up
            // its message strings.
            PropertyDescriptor descriptor = a(Context.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public Context read() {
                    return locator.getContext();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("notLoading")) {
            // Read-only inverse of loading.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isNotLoading();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("officesSearch")) {
            // Writing this switches between office and merchant mode. The Locator resets the
            // cluster title, posts an empty marker list and refreshes around the last refreshed
            // location.
            PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, true);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public void a(Object newValue) {
                    write((Boolean)newValue);
                }

                @Override
                public Object b()
                {
                    return read();
                }

                public Boolean read() {
                    return locator.isOfficesSearch();
                }

                public void write(Boolean value) {
                    locator.setOfficesSearch(value);
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        } else if (propertyName.equals("suburbsState")) {
            // Read-only text chosen by the loading flag: a searching message while loading and a
            // no-results message otherwise.
            PropertyDescriptor descriptor = a(String.class, propertyName, true, false);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {
                @Override
                public Object b()
                {
                    return read();
                }

                public String read() {
                    return locator.getSuburbsState();
                }
            };
            property = new SimpleProperty(this, descriptor, getSetProperty);
        }

        return property;
    }

    /**
     * Builds a list property for each of the four data-set names, each pairing a getter over a
     * Locator list with a factory of item models; any other name yields null.
     */
    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty property = null;

        if (propertyName.equals("suburbs")) {
            PropertyDescriptor descriptor = a(List.class, propertyName);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {

                @Override
                public Object b() {
                    return read();
                }

                public List read() {
                    return locator.getSuburbs();
                }
            };

            // The factory ignores index and returns a fresh suburb item model on every call.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel a(int index) {
                    return new SuburbItemPresentationModel$$IPM(new SuburbItemPresentationModel());
                }
             };

            property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSetProperty));
        } else if (propertyName.equals("serviceReasons")) {
            PropertyDescriptor descriptor = a(List.class, propertyName);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {

                @Override
                public Object b() {
                    return read();
                }

                public List read() {
                    // Each read calls getServiceReasons, which regroups the current merchants and
                    // returns a new sorted list of reason labels. That list is empty until
                    // merchants have been fetched.
                    return locator.getServiceReasons();
                }
            };

            // Reasons are plain strings, so each item gets a string item model.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel a(int index) {
                    return new StringItemPresentationModel$$IPM(new StringItemPresentationModel());
                }
             };

            property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSetProperty));
        } else if (propertyName.equals("markers")) {
            PropertyDescriptor descriptor = a(List.class, propertyName);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {

                @Override
                public Object b() {
                    return read();
                }

                public List read() {
                    return locator.getMarkers();
                }
            };

            // markers and cluster both hold MarkerItem lists and so share the marker item model.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel a(int index) {
                    return new MarkerItemPresentationModel$$IPM(new MarkerItemPresentationModel());
                }
             };

            property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSetProperty));
        } else if (propertyName.equals("cluster")) {
            PropertyDescriptor descriptor = a(List.class, propertyName);
            AbstractGetSet getSetProperty = new AbstractGetSet( descriptor) {

                @Override
                public Object b() {
                    return read();
                }

                public List read() {
                    // Returns the Locator's own cluster list, whose contents setCluster replaces
                    // in place.
                    return locator.getCluster();
                }
            };

            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel a(int index) {
                    return new MarkerItemPresentationModel$$IPM(new MarkerItemPresentationModel());
                }
             };

            property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSetProperty));
        }

        return property;
    }

    /**
     * Maps each event descriptor to a Function. Where the method has a parameter, the Function
     * casts params[0] to the declared type, then calls the Locator method of the same name. An
     * unmatched descriptor yields null.
     */
    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        if (methodDescriptor.equals(a("clusterItemSelected", ItemClickEvent.class))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    // Void Locator methods are wrapped so the Function returns null.
                    locator.clusterItemSelected((ItemClickEvent)params[0]);
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(a("nearestOffices", LatLng.class))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    // One of two functions that return the Locator's result: here, the five
                    // nearest offices to the given point, sorted by distance.
                    return locator.nearestOffices((LatLng)params[0]);
                }
            };
        }

        else if (methodDescriptor.equals(a("moveToMyLocation"))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    locator.moveToMyLocation();
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(a("checkForUpdates"))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    // Returns the Task from checkForUpdates. Only the first call reaches the
                    // merchant service; later calls get a background task that completes with
                    // null.
                    return locator.checkForUpdates();
                }
            };
        }

        else if (methodDescriptor.equals(a("clusterDialogClose", ClickEvent.class))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    // The click event is passed on, but the Locator does not use it and only posts
                    // a MarkerInfoEvent with null.
                    locator.clusterDialogClose((ClickEvent)params[0]);
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(a("searchSelected"))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    locator.searchSelected();
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(a("suburbSelected", ItemClickEvent.class))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    // Selecting a suburb hides search, posts a SuburbSelectedEvent and refreshes
                    // around the coordinates read from the clicked row.
                    locator.suburbSelected((ItemClickEvent)params[0]);
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(a("markerSelected", ItemClickEvent.class))) {
            return new Function() {
                @Override
                public Object a(Object... params) {
                    // Reads the row's coordinates and posts a NavigationEvent; a row that cannot
                    // be parsed is only logged.
                    locator.markerSelected((ItemClickEvent)params[0]);
                    return null;
                }
            };
        }

        // Reached for any descriptor not built in eventMethods.
        return null;
    }

}
