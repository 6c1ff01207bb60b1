package app.common.core.modules.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class ColorIds {
    public static final int overlayColour = R.color.pch_overlay_colour;
}
