package shared.app.base.feature.inm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Drawable ids of the income management presentation model; each equals the R field it names. */
public final class InmDrawables {
    public static final int button_red_border = R.drawable.inm_button_red_border;
    public static final int button_transparent_border = R.drawable.inm_button_transparent_border;
    public static final int button_white_border = R.drawable.inm_button_white_border;
    public static final int transfer_error_background = R.drawable.inm_transfer_error_background;
    public static final int transfer_error_background_to_basics_card = R.drawable.inm_transfer_error_background_to_basics_card;

    private InmDrawables() {
    }
}
