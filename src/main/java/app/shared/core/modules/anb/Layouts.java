package app.shared.core.modules.anb;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class Layouts {
    public static final int localWebpage = R.layout.local_webpage_content;
    public static final int declaration = R.layout.anb_declaration;
}
