/*
 * Manages a session directory of files named by their creation time in milliseconds, and the
 * public methods run each task with Task.callInBackground. initialize sets sessionPath and makes
 * the directory. The other tasks build File objects from sessionPath, so they throw
 * NullPointerException if they run before it is set. Store creates a file for the current time,
 * restore picks the newest file when it is at most ten minutes old, and clear deletes the
 * directory's entries.
 */
package session;

import android.content.Context;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import bolts.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import sessionio.StateInputStream;
import sessionio.StateOutputStream;

public class SessionManager {

  public String sessionPath;
  public final Context context;

  public SessionManager(final Context context) {
    this.context = context;
  }

  public final Callable<Object> clearStateTask =
      new Callable<Object>() {
        @Override
        public Object call() throws Exception {
          Logger.tag("SessionManager").debug("Clear state");

          final File dir = new File(sessionPath);
          if (dir.isDirectory()) {
            final String[] list = dir.list();
            if (list == null) {
              return null;
            }

            for (final String d : list) {
              // A failed delete, such as of a non-empty subdirectory, is only logged, and the loop
              // goes on to the next entry.
              if (!new File(dir, d).delete()) {
                Logger.tag("SessionManager").warn("Failed to delete " + d);
              }
            }
          }

          return null;
        }
      };

  public final Callable<Object> restoreStateTask =
      new Callable<Object>() {
        @Override
        public Object call() throws Exception {
          Logger.tag("SessionManager").debug("Restoring state");

          final File file = findLatestFile();
          if (file == null) {
            Logger.tag("SessionManager").warn("Nothing to restore.");
            return null;
          }

          try {
            final StateInputStream wis = new StateInputStream(new FileInputStream(file));
            wis.close();
          } catch (Exception e) {
            Logger.tag("SessionManager").error(e, "Failed to RESTORE the session.");
          }

          return null;
        }

        private File findLatestFile() {
          final File[] files = new File(sessionPath).listFiles(File::isFile);
          if (files == null) {
            return null;
          }

          // Starting at Long.MIN_VALUE lets the first file win. With no files, the subtraction
          // below overflows to a negative number, so the more-than-ten-minutes test is false and
          // the still-null file is returned, which call reports as nothing to restore.
          long now = Long.MIN_VALUE;
          File file = null;
          for (final File f : files) {
            if (f.lastModified() > now) {
              now = f.lastModified();
              file = f;
            }
          }

          // last storage is older than 10 minutes
          if ((System.currentTimeMillis() - now) > 10 * 60 * 1000) {
            // The limit is 10 * 60 * 1000 = 600000 ms: a file last modified 660000 ms ago is
            // skipped, while one exactly 600000 ms old is still returned.
            return null;
          }

          return file;
        }
      };

  public final Callable<Object> storeStateTask =
      new Callable<Object>() {
        @Override
        public Object call() throws Exception {
          Logger.tag("SessionManager").debug("Storing state");

          final long now = System.currentTimeMillis();

          final File file = new File(sessionPath + "/" + now);

          try {
            // createNewFile returns false if this name exists, as when two stores fall in the same
            // millisecond, and the second one then writes nothing; a missing directory throws
            // IOException, which is logged below.
            if (!file.createNewFile()) {
              return null;
            }

            final StateOutputStream wos = new StateOutputStream(new FileOutputStream(file));

            try {
              wos.flush();
            } finally {
              wos.close();
            }
          } catch (Exception e) {
            Logger.tag("SessionManager").error(e, "Failed to STORE the session.");
          }
          return null;
        }
      };

  public final Callable<Object> createDirectoryTask =
      new Callable<Object>() {
        @Override
        public Object call() throws Exception {
          sessionPath = context.getFilesDir().getPath() + "/session";
          createDirectory();
          return null;
        }

        private void createDirectory() {
          final File sessionDirectory = new File(sessionPath);
          if (sessionDirectory.exists()) {
            return;
          }

          if (!sessionDirectory.mkdirs()) {
            Logger.tag("SessionManager").warn("Failed to make session directory.");
          }
        }
      };

  public void clearState() {
    Task.callInBackground(clearStateTask);
  }

  /**
   * Only initialize returns its Task, so callers can wait for sessionPath to be set before
   * starting the other tasks; the void methods drop theirs, so two such calls may run at once in
   * any order.
   */
  public Task<Object> initialize() {
    return Task.callInBackground(createDirectoryTask);
  }

  public void restoreState() {
    Task.callInBackground(restoreStateTask);
  }

  public void storeState() {
    Task.callInBackground(storeStateTask);
  }
}
