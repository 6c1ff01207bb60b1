/*
 * Holds the state of a map view that shows either offices or merchants, and turns user actions
 * into posted events that move the camera, place markers, show alerts or start navigation.
 * Location changes, search text, suburb picks and mode switches all lead to refresh. refresh
 * clamps a radius, then either chooses offices from the local database or fetches merchants
 * through the merchant service, and posts the results. Suburb search runs off the UI thread and
 * reports back on it. One instance is kept in the application store, so its fields persist across
 * callers of getInstance.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.KeyPressedEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.locator.R;
import au.gov.welsarix.elvinor.locator.service.MerchantService;
import au.gov.welsarix.elvinor.locator.service.MerchantServiceFactory;
import au.gov.welsarix.elvinor.locator.dao.DaoSession;
import au.gov.welsarix.elvinor.locator.dao.offices.Office;
import au.gov.welsarix.elvinor.locator.dao.suburbs.Suburb;
import au.gov.welsarix.elvinor.locator.dao.suburbs.SuburbDao;
import au.gov.welsarix.elvinor.locator.events.MapCameraEvent;
import au.gov.welsarix.elvinor.locator.events.MarkerEvent;
import au.gov.welsarix.elvinor.locator.events.MarkerInfoEvent;
import au.gov.welsarix.elvinor.locator.events.NavigationEvent;
import au.gov.welsarix.elvinor.locator.events.SuburbSelectedEvent;
import au.gov.welsarix.elvinor.locator.model.Merchant;
import au.gov.welsarix.elvinor.locator.views.MarkerItem;

import bolts.Continuation;
import bolts.Task;

import com.google.android.gms.maps.model.LatLng;

import de.greenrobot.dao.a.d;
import de.greenrobot.dao.a.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.widget.adapterview.ItemClickEvent;
import org.robobinding.widget.view.ClickEvent;

@PresentationModel
public class Locator extends BasePresentationModel
{
    private static final String CLASS = "Locator";

    /**
     * Created in the constructor; used to fetch merchants and, once, to check for updates.
     */
    private MerchantService merchantService;

    private boolean showList;

    /**
     * Set on the first checkForUpdates call so that later calls skip the service.
     */
    private boolean updatesChecked;

    /**
     * Formats used by refresh: the merchant one receives latitude, longitude and a radius in whole
     * kilometres, the postcode one a postcode.
     */
    private String merchantUrlFormat;
    private String postcodeUrlFormat;

    /**
     * Center of the most recent refresh, possibly null; reused when the search mode changes.
     */
    private LatLng lastRefreshLocation;
    /**
     * Postcode read from the last selected suburb, -1 until one is chosen. It is only used while
     * postcodeSearch is true, which switches merchant requests to the postcode format.
     */
    private int postcode = -1;
    private boolean postcodeSearch = false;

    private String searchText;
    private boolean loading;
    private List<MarkerItem> cluster = new ArrayList<>();

    /**
     * Last merchant result, null until the first successful fetch; getServiceReasons groups it by
     * reason.
     */
    private List<Merchant> merchants;
    private Map<String, List<Merchant>> merchantsByReason = new HashMap<>();
    private List<Suburb> suburbs = new ArrayList<>();
    private boolean showSearch;

    // Marker
    private List<MarkerItem> markers = new ArrayList<>();
    private String clusterTitle;

    // Location
    private boolean officesSearch = true;
    private LatLng myLocation;

    public Locator(String merchantUrlFormat, String postcodeUrlFormat)
    {
        merchantService = MerchantServiceFactory.create();

        this.merchantUrlFormat = merchantUrlFormat;
        this.postcodeUrlFormat = postcodeUrlFormat;
    }

    /**
     * Returns the Locator stored in the application under the key "Locator", creating and storing
     * one on first use. Once one exists, later calls ignore their arguments, so the URL formats
     * from the first call stay in force.
     */
    public static Locator getInstance(String merchantUrlFormat, String postcodeUrlFormat)
    {
        DHSApplication dhsApplication = DHSApplication.get();

        Locator locator = (Locator) dhsApplication.get(CLASS);
        if (locator == null)
        {
            locator = new Locator(merchantUrlFormat, postcodeUrlFormat);
            dhsApplication.put(CLASS, locator);
        }

        return locator;
    }

    public String getSearchText()
    {
        return searchText;
    }

    /**
     * Stores the text and shows search results when it is non-empty, then starts a suburb query.
     * Clearing the text ends postcode mode and refreshes 10 km around the current location. The
     * text must not be null, because its length is read.
     */
    public void setSearchText(String searchText)
    {
        this.searchText = searchText;

        setShowSearch(this.searchText.length() > 0);

        if (this.searchText.length() > 0)
        {
            loadSuburbs();
        }

        else
        {
            postcodeSearch = false;

            refresh(getMyLocation(), 10 * 1000);
        }
    }

    /**
     * Recomputes showSearch from the current text, as setSearchText does, but without starting a
     * query.
     */
    public void searchSelected()
    {
        setShowSearch(this.searchText.length() > 0);
    }

    @ItemPresentationModel(SuburbItemPresentationModel.class)
    public List<Suburb> getSuburbs()
    {
        Log.d(CLASS, "getSuburbs for search " + searchText);

        return suburbs;
    }

    public void setSuburbs(List<Suburb> suburbs)
    {
        this.suburbs = suburbs;
    }

    @DependsOnStateOf("suburbs")
    public boolean isShowSuburbs()
    {
        return suburbs.size() > 0;
    }

    @DependsOnStateOf("suburbs")
    public boolean isNotShowSuburbs()
    {
        return suburbs.size() == 0;
    }

    /**
     * The message resource is chosen by loading, and the lookup goes through getContext, so a
     * context must be available when this is read.
     */
    @DependsOnStateOf("loading")
    public String getSuburbsState()
    {
        int messageId = loading ? R.string.bm_locator_searching : R.string.bm_locator_no_results;

        String message = getContext().getResources().getString(messageId);

        return message;
    }

    public boolean isLoading()
    {
        return loading;
    }

    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    @DependsOnStateOf("loading")
    public boolean isNotLoading()
    {
        return !loading;
    }

    public boolean isShowSearch()
    {
        return showSearch;
    }

    public void setShowSearch(boolean showSearch)
    {
        this.showSearch = showSearch;
    }

    @DependsOnStateOf("showSearch")
    public boolean isNotShowSearch()
    {
        return !showSearch;
    }

    public boolean isShowList()
    {
        return showList;
    }

    public void setShowList(boolean showList)
    {
        this.showList = showList;
    }

    @DependsOnStateOf("showList")
    public boolean isNotShowList()
    {
        return !showList;
    }

    /**
     * Sets loading, queries suburbs on a background thread, then on the UI thread clears loading
     * and either logs the failure or replaces the suburb list. searchText is read when the query
     * runs, not when it is scheduled, so a later edit may already be in effect.
     */
    private void loadSuburbs()
    {
        setLoading(true);

        Task.callInBackground(new Callable<List<Suburb>>()
        {
            @Override
            public List<Suburb> call() throws Exception
            {
                return querySuburbs();
            }
            public List<Suburb> querySuburbs()
            {
                DaoSession session = DaoSession.get();
                SuburbDao suburbDao = session.suburbs().getDao();

                d<Suburb> query;

                // Empty text takes a separate query that applies no search pattern.
                if (TextUtils.isEmpty(searchText))
                {
                    query = suburbDao.queryBuilder().a(SuburbDao.Properties.Name).d();
                }
                else
                {
                    // Each '%' the user typed becomes a space, and the text is wrapped in '%':
                    // 'Ab%c' becomes '%Ab c%'. That one pattern is given to postcode, name and
                    // state alike.
                    String like = "%" + searchText.replaceAll("%", " ") + "%";

                    query = suburbDao
                        .queryBuilder()
                        .a(
                            SuburbDao.Properties.Postcode.a(like),
                            SuburbDao.Properties.Name.a(like),
                            new g[]{SuburbDao.Properties.State.a(like)})
                        .a(SuburbDao.Properties.Name)
                        .c();
                }

                return query;
            }
        }).continueWith(new Continuation<List<Suburb>, Object>()
        {
            @Override
            public Object then(Task<List<Suburb>> task)
            {
                setLoading(false);

                // A cancelled task is treated like a failure, and the old suburb list stays.
                if (task.isFaulted() || task.isCancelled())
                {
                    Log.e(CLASS, "Failed to fetch suburbs.", task.getError());
                }
                else
                {
                    setSuburbs(task.getResult());
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Rebuilds the reason groups from the current merchants on every call. The all-services label
     * maps to the whole list, and each merchant is added under its own reason. With merchants
     * whose reasons are X, Y and X, the keys are the all-services label, X and Y, returned sorted.
     * Before any fetch, the list is empty.
     */
    @ItemPresentationModel(StringItemPresentationModel.class)
    public List<String> getServiceReasons()
    {
        List<String> serviceReasons = new ArrayList<>();

        if (merchants == null)
            return serviceReasons;

        merchantsByReason.clear();
        merchantsByReason.put(getString(R.string.AllServices), merchants);

        for (Merchant merchant : merchants)
        {
            List<Merchant> merchantList = merchantsByReason.get(merchant.getReason());

            if (merchantList == null)
            {
                merchantList = new ArrayList<>();

                merchantsByReason.put(merchant.getReason(), merchantList);
            }

            merchantList.add(merchant);
        }

        serviceReasons.addAll(merchantsByReason.keySet());

        Collections.sort(serviceReasons);

        return serviceReasons;
    }

    @ItemPresentationModel(MarkerItemPresentationModel.class)
    public List<MarkerItem> getCluster()
    {
        return cluster;
    }

    /**
     * Copies the given items into the existing list rather than replacing it, so a list obtained
     * earlier from getCluster shows the new contents.
     */
    public void setCluster(List<MarkerItem> cluster)
    {
        this.cluster.clear();
        this.cluster.addAll(cluster);
    }

    @ItemPresentationModel(MarkerItemPresentationModel.class)
    public List<MarkerItem> getMarkers()
    {
        return markers;
    }

    /**
     * Same in-place replacement as setCluster, for the marker list.
     */
    public void setMarkers(List<MarkerItem> markers)
    {
        this.markers.clear();
        this.markers.addAll(markers);
    }
    /**
     * Posts a KeyPressedEvent before parsing, so it is sent even if the row's coordinates fail to
     * parse; on success, a NavigationEvent carries them. Any exception, including a missing view,
     * is caught and logged.
     */
    public void markerSelected(ItemClickEvent event)
    {
        new KeyPressedEvent(1).postSticky();

        View view = event.getView();
        try
        {
            double latitude = Double.parseDouble(((TextView)view.findViewById(R.id.latitude)).getText().toString());
            double longitude = Double.parseDouble(((TextView)view.findViewById(R.id.longitude)).getText().toString());

            new NavigationEvent(latitude, longitude).postSticky();
        }
        catch (Exception ex)
        {
            Log.e(CLASS, "Failed to parse latitude and longitude from view.", ex);
        }
    }

    public String getClusterTitle()
    {
        return clusterTitle;
    }

    public void setClusterTitle(String clusterTitle)
    {
        this.clusterTitle = clusterTitle;
    }

    public void clusterDialogClose(ClickEvent event)
    {
        new MarkerInfoEvent(null).postSticky();
    }
    /**
     * Reads the row's list index and posts a MarkerInfoEvent for the first cluster item with that
     * index. No match posts nothing, and a parse failure is only logged, after the KeyPressedEvent
     * has already been posted.
     */
    public void clusterItemSelected(ItemClickEvent event)
    {
        new KeyPressedEvent(1).postSticky();

        View view = event.getView();
        try
        {
            int listIndex = Integer.parseInt(((TextView)view.findViewById(R.id.list_index)).getText().toString());

            for (MarkerItem markerItem : cluster)
            {
                if (markerItem.getListIndex() == listIndex)
                {
                    new MarkerInfoEvent(markerItem).postSticky();
                    break;
                }
            }
        }
        catch (Exception ex)
        {
            Log.e(CLASS, "Failed to parse index from view.", ex);
        }
    }

    public boolean isOfficesSearch()
    {
        return officesSearch;
    }

    /**
     * The title is set from the new value, and the field is updated before refresh, because
     * refresh reads isOfficesSearch to choose its branch. An empty MarkerEvent is posted first;
     * refresh then works around lastRefreshLocation with a 10 km radius.
     */
    public void setOfficesSearch(boolean officesSearch)
    {
        setClusterTitle(officesSearch ? "Offices" : "Merchants");

        this.officesSearch = officesSearch;

        new MarkerEvent(new ArrayList<MarkerItem>(), true, myLocation).postSticky();
        refresh(lastRefreshLocation, 10 * 1000);
    }

    @DependsOnStateOf("officesSearch")
    public boolean isMerchantsSearch()
    {
        return !officesSearch;
    }

    public LatLng getMyLocation()
    {
        return myLocation;
    }

    /**
     * Only a call made while no location is stored triggers a refresh; later updates just store
     * the point. Assigning null makes the next call refresh again.
     */
    public void setMyLocation(LatLng myLocation)
    {
        boolean firstLocation = this.myLocation == null;

        this.myLocation = myLocation;

        if (firstLocation)
            refresh(myLocation, 10 * 1000);
    }

    /**
     * The flag is set before the service call, so even if the call throws, the service is not
     * asked again. Later calls return a background task that completes with null, so callers get a
     * Task either way.
     */
    public Task<Void> checkForUpdates()
    {
        Task<Void> task = null;

        if (!updatesChecked)
        {
            Log.d(CLASS, "Task checkForUpdates");

            updatesChecked = true;

            task = merchantService.checkUpdates();
        }
        else
        {
            task = Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception
                {
                    return complete();
                }
                public Void complete()
                {
                    return null;
                }
            });
        }

        return task;
    }

    /**
     * Search is hidden and the event is posted before parsing, so both happen even if parsing
     * fails.
     */
    public void suburbSelected(ItemClickEvent event)
    {
        // Hide suburbs
        setShowSearch(false);

        // Update suburb
        new SuburbSelectedEvent().postSticky();

        // Zoom to suburb
        View view = event.getView();
        try
        {
            double latitude = Double.parseDouble(((TextView)view.findViewById(R.id.latitude)).getText().toString());
            double longitude = Double.parseDouble(((TextView)view.findViewById(R.id.longitude)).getText().toString());
            // The postcode is the digits of the description: 'Town 2600' gives 2600. A description
            // without digits throws; postcodeSearch then stays as it was and no refresh happens.
            postcode = Integer.parseInt(((TextView)view.findViewById(R.id.description)).getText().toString().replaceAll("[^0-9]",""));
            postcodeSearch = true;

            refresh(new LatLng(latitude, longitude), 10 * 1000);
        }
        catch (Exception ex)
        {
            Log.e(CLASS, "Failed to parse latitude, longitude or postcode from view.", ex);
        }
    }

    /**
     * Does nothing until a location has been set; 15 is the zoom level sent with the camera event.
     */
    public void moveToMyLocation()
    {
        if (myLocation != null)
        {
            // Zoom map to my location.
            new MapCameraEvent(myLocation, 15).postSticky();
        }
    }

    /**
     * Loads every office and sorts it by name with String.compareTo, so the order is
     * case-sensitive.
     */
    private List<Office> loadOfficesSortedByName()
    {
        List<Office> offices = DaoSession.get().offices().getDao().loadAll();

        Collections.sort(offices, new Comparator<Office>()
        {
            @Override
            public int compare(Office lhs, Office rhs)
            {
                return compareByName(lhs,rhs);
            }

            public int compareByName(Office lhs, Office rhs)
            {
                return lhs.getName().compareTo(rhs.getName());
            }
        });

        return offices;
    }

    public List<Office> nearestOffices(LatLng location)
    {
        return findNearestOffices(location, 5);
    }

    /**
     * Sorts every stored office by straight-line distance in metres from location, using
     * Location.distanceTo, and returns the first count. With three offices and count 5, count
     * drops to 3. The result is a subList view of the sorted list.
     */
    private List<Office> findNearestOffices(final LatLng location, int count)
    {
        // Location to search from.
        final Location origin = new Location("");
        origin.setLatitude(location.latitude);
        origin.setLongitude(location.longitude);

        List<Office> offices = DaoSession.get().offices().getDao().loadAll();

        Collections.sort(offices, new Comparator<Office>()
        {
            @Override
            public int compare(Office lhs, Office rhs)
            {
                return compareByDistance(lhs,rhs);
            }

            public int compareByDistance(Office lhs, Office rhs)
            {
                // One Location is reused for both offices within a compare call, while origin
                // stays fixed across all comparisons.
                Location currentLocation = new Location("");

                currentLocation.setLatitude(lhs.getLatitude());
                currentLocation.setLongitude(lhs.getLongitude());

                float distanceA = origin.distanceTo(currentLocation);

                currentLocation.setLatitude(rhs.getLatitude());
                currentLocation.setLongitude(rhs.getLongitude());

                float distanceB = origin.distanceTo(currentLocation);

                return Float.compare(distanceA, distanceB);
            }
        });

        if (count > offices.size())
            count = offices.size();

        return offices.subList(0, count);
    }


    /**
     * Clamps radius to between 1 and 250 km, so 500 becomes 1000, and records the center even when
     * it is null. In office mode, a center gives its five nearest offices and null gives all
     * offices by name; camera and marker events are posted at once. In merchant mode, a request is
     * made only with a postcode search or a center, and events are posted when the fetch
     * completes.
     */
    public void refresh(final LatLng center, int radius)
    {
        if (radius < 1000)
            radius = 1000;

        if (radius > 250 * 1000)
            radius = 250 * 1000;

        this.lastRefreshLocation = center;

        if (isOfficesSearch())
        {
            List<Office> offices;

            if (center != null)
            {
                offices = nearestOffices(center);
            }
            else
            {
                // Display offices by name
                offices = loadOfficesSortedByName();
            }

            // Zoom map to display all users offices.
            int zoomLevel = zoomLevelFor(radius);
            new MapCameraEvent(center, zoomLevel).postSticky();

            // Mark offices on map.
            new MarkerEvent(offices, true, myLocation).postSticky();
        }
        else
        {
            if (postcodeSearch || center != null)
            {
                // Delay display of merchants until we get the results.
                String url;

                // A postcode search takes precedence over the center. The radius is sent in
                // kilometres, rounded: 10,000 m becomes 10.
                if (postcodeSearch)
                    url = String.format(postcodeUrlFormat, postcode);
                else
                    url = String.format(
                        merchantUrlFormat, center.latitude,
                        center.longitude, Math.round(radius / 1000.0));

                final int finalRadius = radius;

                merchantService.fetch(url).continueWith(new Continuation<List<Merchant>, Object>()
                {
                    @Override
                    public Object then(Task<List<Merchant>> task) {
                        // On failure an alert is posted, and merchants keeps its previous value.
                        if (task.isFaulted())
                        {
                            Log.e(CLASS, "Failed to get merchants.", task.getError());

                            new AlertEvent(getString(R.string.Alert), getString(R.string.failedLoadingMerchants), true, getString(R.string.Ok), false, new OnClickListener()
                            {
                                @Override
                                public void onClick() {
                                }
                            }).postSticky();
                        }
                        else
                        {
                            merchants = task.getResult();

                            // An empty result still replaces merchants, so service reasons then
                            // hold only the all-services label; only an alert is posted, with no
                            // camera or marker events.
                            if (merchants.isEmpty())
                            {
                                new AlertEvent(getString(R.string.Alert), getString(R.string.noMerchantsFound), true, getString(R.string.Ok), false, null).postSticky();
                            }
                            else
                            {
                                // Zoom map to display location and found merchants.
                                int zoomLevel = zoomLevelFor(finalRadius);
                                new MapCameraEvent(center, zoomLevel).postSticky();

                                // Request merchants be marked on map.
                                new MarkerEvent(task.getResult(), true, myLocation).postSticky();
                            }
                        }

                        return null;
                    }
                });
            }
        }
    }

    // Map zoom level that roughly fits the given radius in metres.
    private int zoomLevelFor(int radius)
    {
        // radius / 500 is integer division before the log. 10,000 m gives 20; log2(20) ≈ 4.32, 16
        // − 4.32 = 11.68, cast to 11. 1,000 m gives 15 and 250,000 m gives 7. refresh keeps radius
        // at least 1000, so the quotient is never zero.
        return (int) (16 - Math.log(radius / 500) / Math.log(2));
    }
}
