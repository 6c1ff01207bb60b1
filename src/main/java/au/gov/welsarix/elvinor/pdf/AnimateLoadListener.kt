/*
 * Starts the owner's expand animation once the viewer reports loading has finished.
 */
package au.gov.welsarix.elvinor.pdf

class AnimateLoadListener(private val owner: PDFViewerAnimated) : PDFViewer.LoadListener {

    override fun onLoaded() {
        owner.animateScale(true)
    }

}
