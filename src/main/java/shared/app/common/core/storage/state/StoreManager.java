package shared.app.common.core.storage.state;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import au.gov.welsarix.elvinor.core.session.Session;
import au.gov.welsarix.elvinor.core.session.Type;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import bolts.Task;

/**
 * Saves the Session's persistable objects to a file in the app's private storage and restores
 * them from it, so stored state outlives the process.
 */
public class StoreManager {
    private static final String TAG = "StoreManager";
    private static final String FOLDER = "stores";
    private static final String FILE = "session.ser";

    private final File folder;

    public StoreManager(Context context) {
        folder = new File(context.getFilesDir(), FOLDER);
    }

    /** Makes the store folder in the background. */
    public Task<Void> initialize() {
        return Task.callInBackground(() -> {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                Logger.tag(TAG).error("Failed to create " + folder);
            }
            return null;
        });
    }

    public synchronized void storeState() {
        HashMap<Type, HashMap<String, Object>> persistable = Session.getInstance().getPersistable();
        folder.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, FILE)))) {
            out.writeObject(persistable);
        } catch (Exception e) {
            Logger.tag(TAG).exception(e, "Failed to store state");
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized void restoreState() {
        File file = new File(folder, FILE);
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Session.getInstance().restore((HashMap<Type, HashMap<String, Object>>) in.readObject());
        } catch (Exception e) {
            Logger.tag(TAG).exception(e, "Failed to restore state");
        }
    }

    /** Empties the Session and drops the stored file. */
    public synchronized void clear() {
        Session.getInstance().clear();
        File file = new File(folder, FILE);
        if (file.exists() && !file.delete()) {
            Logger.tag(TAG).error("Failed to delete " + file);
        }
    }
}
