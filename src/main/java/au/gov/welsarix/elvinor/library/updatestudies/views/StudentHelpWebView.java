/*
 * Loads a raw HTML resource into this web view by reading it inside a Bolts task on the UI thread
 * and handing it to the web view 100 ms later through a posted runnable, with relative references
 * resolved against the app's asset folder.
 */
package au.gov.welsarix.elvinor.library.updatestudies.views;

import android.content.Context;
import android.util.AttributeSet;

import au.gov.welsarix.elvinor.common.utils.FileUtils;
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView;

import bolts.Task;

import java.io.IOException;
import java.util.concurrent.Callable;

public class StudentHelpWebView extends DhsWebView {
    public StudentHelpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Task<Void> loadResource(final int resourceId) {
        return Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
              final String html;
              try {
                html = FileUtils.createInstance().readRawResource(resourceId);
              } catch (IOException e) {
                // Wrapping the IOException lets it leave call(); Task.call then finishes the
                // returned task as faulted and nothing is loaded.
                throw new RuntimeException(e);
              }

              // The task completes once this runnable is queued, so its completion does not mean
              // the page has loaded.
              postDelayed(new Runnable() {
                @Override
                public void run() {
                  loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
                }
              }, 100);

              return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

}
