package briletix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.prao.model.SearchModel;
import au.gov.welsarix.jscore.model.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The PRAO address search sends typed text to the script only once it looks like an address. */
@RunWith(RobolectricTestRunner.class)
public class BrileTixPresenterTest {

    private final List<String> scriptCalls = Collections.synchronizedList(new ArrayList<>());
    private BrileTixPresenter presenter;

    @Before
    public void setUp() {
        PraoBridge.instance = new PraoBridge() {
            @Override
            public void init(Context context, Session s) {
                this.session = s;
            }

            @Override
            public void callHandlerMethod(String method, Object... args) {
                scriptCalls.add(method + Arrays.toString(args));
            }
        };
        presenter = new BrileTixPresenter();
        presenter.createView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        Map<String, Object> onEdit = new HashMap<>();
        onEdit.put("id", "address");
        onEdit.put("name", "didEnterAddress");
        Map<String, Object> searchField = new HashMap<>();
        searchField.put("type", "Text");
        searchField.put("onEdit", onEdit);
        Map<String, Object> data = new HashMap<>();
        data.put("searchField", searchField);
        data.put("suggestions", Collections.emptyList());
        presenter.onResult(SearchModel.getInstance(data));
    }

    @After
    public void tearDown() {
        PraoBridge.instance = null;
    }

    @Test
    public void onlyTextWithASpaceAndMoreThanFiveLettersIsSearched() throws InterruptedException {
        presenter.onQueryTextChange("123456");
        Thread.sleep(900);
        assertEquals(Collections.emptyList(), scriptCalls);

        presenter.onQueryTextChange("12 Main St");
        Thread.sleep(900);
        assertEquals(Collections.singletonList("didEnterAddress[address, 12 Main St]"), scriptCalls);
    }
}
