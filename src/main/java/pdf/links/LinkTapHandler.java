/*
 * Handles taps on links inside a PDFView. A link with a non-empty URI is opened in an external
 * activity through ACTION_VIEW. Otherwise, a link with a destination page index makes the viewer
 * jump to that page.
 */
package pdf.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public class LinkTapHandler implements LinkTapListener {

    public static final String TAG = "a";
    public PDFView pdfView;

    public LinkTapHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void onLinkTap(LinkTapEvent event) {
        String uri = event.getLink().getUri();
        Integer pageIndex = event.getLink().getDestPageIdx();
        // A non-empty URI takes priority, and an empty string falls through to the page check; a
        // tap with neither a URI nor a page index is ignored.
        if (uri != null && !uri.isEmpty()) {
            openUri(uri);
        } else if (pageIndex != null) {
            jumpToPage(pageIndex);
        }
    }

    public final void jumpToPage(int i) {
        pdfView.jumpTo(i);
    }
    public final void openUri(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Context context = pdfView.getContext();
        // Checking resolveActivity first keeps startActivity from throwing when no app handles the
        // URI; that case is only logged.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + url);
        }
    }
}
