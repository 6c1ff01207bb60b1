package au.gov.welsarix.elvinor.uploaddocuments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Menus of the upload documents screens. */
public final class MenuIds {
    public static final int editImage = R.menu.upload_edit_image;

    private MenuIds() {
    }
}
