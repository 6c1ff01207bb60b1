package au.gov.welsarix.elvinor.dls.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;



import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;

import app.common.core.lib.base.events.EventBusHolder;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

/**
 * The vault's PDF viewer: it shows the document's title, and deleting asks first; once confirmed,
 * the record leaves the vault and the viewer closes. Without a document it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfAttachmentViewerActivityTest {

    /** Takes the confirmation the viewer posts (the activity shows it as a dialog). */
    public static class ConfirmCatcher {
        ConfirmEvent event;

        public void onEvent(ConfirmEvent event) {
            this.event = event;
        }
    }

    private final ConfirmCatcher catcher = new ConfirmCatcher();
    private ActivityController<PdfAttachmentViewerActivity> controller;

    @After
    public void clearEvents() {
        // A resumed activity stays on the app's bus and would take other tests' events.
        controller.pause().stop().destroy();
        EventBusHolder.getInstance().getEventBus().unregister(catcher);
        EventBusHolder.getInstance().getEventBus().removeAllStickyEvents();
    }

    private static long insertRecord(String title) {
        SQLiteDatabase db = new VaultDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("type", "DOCUMENT");
        values.put("status", "DOCUMENT");
        return db.insert("vault_items", null, values);
    }

    private static int countRecords() {
        SQLiteDatabase db = new VaultDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT _id FROM vault_items", null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRecordAndCloses() {
        long id = insertRecord("Payslip");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfAttachmentViewerActivity.class)
                .putExtra("key", id)
                .putExtra("title", "Payslip")
                .putExtra("pdf_file_uri", Uri.fromFile(new File("/nonexistent/payslip.pdf")));
        controller = Robolectric.buildActivity(PdfAttachmentViewerActivity.class, intent).setup();
        PdfAttachmentViewerActivity activity = controller.get();

        assertEquals("Payslip", activity.getSupportActionBar().getTitle().toString());

        EventBusHolder.getInstance().getEventBus().register(catcher);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete)));
        ConfirmEvent confirm = catcher.event;
        assertEquals("Delete Payslip?", confirm.getMessage());
        // Nothing is deleted until the user confirms.
        assertEquals(1, countRecords());

        confirm.getOnPositiveButtonClickListener().onClick();
        assertEquals(0, countRecords());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutADocumentTheViewerCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfAttachmentViewerActivity.class);
        controller = Robolectric.buildActivity(PdfAttachmentViewerActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
    }
}
