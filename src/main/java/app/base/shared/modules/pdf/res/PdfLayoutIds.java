package app.base.shared.modules.pdf.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout ids of the PDF viewer views. */
public final class PdfLayoutIds {
    public static final int view_pdf_viewer = R.layout.view_pdf_viewer;
    public static final int view_pdf_page = R.layout.view_pdf_page;
}
