// Stand-in for android-pdf-viewer's ScrollHandle (the artifact is not served): a marker type only.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
