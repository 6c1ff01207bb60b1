/*
 * Continuation that runs after the PDF-loading task. On success it hides the error view, has the
 * converter render the first page at the given scale, and shows the bitmap on the UI thread. On
 * failure or cancellation it logs the error, hides the image and shows the error view.
 */
package au.gov.welsarix.elvinor.pdf;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

class PDFPreview$2 implements Continuation<Object, Object> {
    float scale;
    PDFPreview preview;

    PDFPreview$2(PDFPreview preview, float scale) {

        super();
        this.preview = preview;
        this.scale = scale;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        if(!task.isFaulted() && !task.isCancelled()) {
            preview.errorView.setVisibility(View.GONE);
            // Page index 0 means only the first page is previewed; the inner continuation runs on
            // Task.UI_THREAD_EXECUTOR because it changes views.
            preview.converter.renderPage(0, scale).continueWith(new Continuation<Bitmap, Object>() {
                public Object then(Task<Bitmap> task) throws Exception {
                    // The progress bar is hidden on every outcome, before the result is checked.
                    preview.progressBar.setVisibility(View.GONE);
                    if (task.isCancelled() || task.isFaulted()) {
                        Log.e("PDFViewerAnimated", "Failed to get preview.", task.getError());
                        preview.errorView.setVisibility(View.VISIBLE);
                    } else {
                        Bitmap bm = task.getResult();
                        // A null bitmap leaves the image view unchanged, though the progress bar
                        // is already hidden.
                        if (bm != null) {
                            preview.imageView.setVisibility(View.VISIBLE);
                            preview.imageView.setImageBitmap(bm);
                        }
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }else{
            Log.e("PDFViewerAnimated", "Failed to load PDF.", task.getError());
            preview.imageView.setVisibility(View.GONE);
            preview.errorView.setVisibility(View.VISIBLE);
        }

        return null;
    }
}
