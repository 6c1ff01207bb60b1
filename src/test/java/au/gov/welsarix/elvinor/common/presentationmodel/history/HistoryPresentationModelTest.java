package au.gov.welsarix.elvinor.common.presentationmodel.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import au.gov.welsarix.elvinor.common.accounts.AccountUtils;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import app.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class HistoryPresentationModelTest {

    @Before
    public void setUp() {
        DHSApplication.instance = (DHSApplication) RuntimeEnvironment.getApplication();
    }

    private static void awaitLoaded(HistoryPresentationModel model) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (model.isLoading() && System.currentTimeMillis() < end);
    }

    @Test
    public void savedReceiptsAreReadBackNewestFirstForTheSignedInAccountOnly() throws Exception {
        // An account no flow test signs in with: the model is one per process, and flows save their receipts in it.
        AccountUtils.getInstance().setCrn("505050505H");
        HistoryPresentationModel model = HistoryPresentationModel.getInstance();
        assertSame(model, HistoryPresentationModel.getInstance());

        Receipt older = new Receipt("R-1", "Address updated", "Your address was changed", "01/02/2024 09:30:00");
        Receipt newer = new Receipt("R-2", "Bank details", "Your account was changed", "03/02/2024 14:00:00");
        assertTrue(model.saveReceipt(older));
        assertTrue(model.saveReceipt(newer));
        assertTrue(newer.getId() > older.getId());

        AccountUtils.getInstance().setCrn("999888777B");
        assertTrue(model.saveReceipt(new Receipt("R-3", "Other", "Another account", "05/02/2024 10:00:00")));
        AccountUtils.getInstance().setCrn("505050505H");

        model.refreshReceipts();
        awaitLoaded(model);

        List<Receipt> receipts = model.getReceipts();
        assertEquals(2, receipts.size());
        assertEquals("R-2", receipts.get(0).getNumber());
        assertEquals("Bank details", receipts.get(0).getTitle());
        assertEquals("R-1", receipts.get(1).getNumber());
        assertEquals("01/02/2024 09:30:00", receipts.get(1).getDateTxt());
    }

    @Test
    public void withoutASignedInAccountNothingIsSaved() {
        PreferenceStore.getInstance().removeKeys(java.util.Collections.singletonList(PreferencesEnum.CRN));
        HistoryPresentationModel model = new HistoryPresentationModel();
        assertFalse(model.saveReceipt(new Receipt("R-9", "t", "d", "01/01/2024 00:00:00")));
    }

    @Test
    public void aRefreshWithoutASignedInAccountTellsListenersOnTheMainThreadOnly() throws Exception {
        PreferenceStore.getInstance().removeKeys(Collections.singletonList(PreferencesEnum.CRN));
        HistoryPresentationModel model = new HistoryPresentationModel();
        final List<Thread> loadingChangedOn = Collections.synchronizedList(new ArrayList<Thread>());
        model.addListener(new HistoryPresentationModel.HistoryPresentationModelListener() {
            @Override
            public void onReceiptsChanged() {
            }

            @Override
            public void onLoadingChanged() {
                loadingChangedOn.add(Thread.currentThread());
            }
        });

        model.refreshReceipts();
        awaitLoaded(model);

        assertFalse(model.isLoading());
        assertEquals(2, loadingChangedOn.size());
        for (Thread thread : loadingChangedOn) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void lastLoginIsShownOnlyWhenAStoredValueParses() {
        PreferenceStore.getInstance().setString(PreferencesEnum.LAST_LOGON, "not a date");
        assertFalse(new HistoryPresentationModel().hasLoggedIn());

        PreferenceStore.getInstance().setString(PreferencesEnum.LAST_LOGON, "04/03/2024 08:15:00");
        HistoryPresentationModel model = new HistoryPresentationModel();
        assertTrue(model.hasLoggedIn());
        assertEquals("04/03/2024 08:15:00", model.getLastLoginText());
    }

    @Test
    public void deletingAReceiptRemovesItsRowAndItsEntry() throws Exception {
        AccountUtils.getInstance().setCrn("555000111C");
        HistoryPresentationModel model = new HistoryPresentationModel();
        Receipt first = new Receipt("D-1", "a", "a", "01/01/2024 00:00:00");
        Receipt second = new Receipt("D-2", "b", "b", "02/01/2024 00:00:00");
        model.saveReceipt(first);
        model.saveReceipt(second);
        model.setReceipts(Arrays.asList(second, first));

        HistoryPresentationModel$4 delete = new HistoryPresentationModel$4();
        delete.model = model;
        delete.receiptId = first.getId();
        delete.position = 1;
        delete.onClick();
        assertEquals(1, HistoryPresentationModel.receiptsOf(model).size());

        model.refreshReceipts();
        awaitLoaded(model);
        assertEquals(1, model.getReceipts().size());
        assertEquals("D-2", model.getReceipts().get(0).getNumber());
    }
}
