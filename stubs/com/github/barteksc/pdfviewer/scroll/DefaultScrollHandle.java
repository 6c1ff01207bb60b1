// Stand-in for android-pdf-viewer's DefaultScrollHandle (the artifact is not served). Plain: the
// stand-in PDFView scrolls with its own ScrollView and draws no handle.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context, boolean inverted) {
    }
}
