package app.base.shared.modules.pdf.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids that the PDF viewer views look up. */
public final class ViewIds {
    public static final int viewPager = R.id.viewPager;
    public static final int viewPagerContainer = R.id.viewPagerContainer;
    public static final int errorView = R.id.errorView;
    public static final int progressBar = R.id.progressBar;
    public static final int imageView = R.id.imageView;
}
