/*
 * Callback contract for link taps in the PDF viewer, implemented by LinkTapHandler.
 */
package pdf.links;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkTapListener {
    void onLinkTap(LinkTapEvent event);
}
