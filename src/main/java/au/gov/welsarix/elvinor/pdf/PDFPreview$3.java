/*
 * Callable that builds a PDFConverter from the preview's assets and pdfPath and stores it in
 * preview.converter, where later steps read it to render pages.
 */
package au.gov.welsarix.elvinor.pdf;

import java.util.concurrent.Callable;

class PDFPreview$3 implements Callable<Object> {

    PDFPreview preview;

    PDFPreview$3(PDFPreview preview) {

        super();
        this.preview = preview;
    }

    @Override
    public Object call() throws Exception {
        PDFConverter pdfConverter = new PDFConverter(this.preview.getResources().getAssets(), preview.pdfPath, true);
        preview.converter = pdfConverter;
        return null;
    }
}
