package shared.app.base.feature.inm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Raw resource ids of the income management presentation model; each equals the R field it names. */
public final class InmRawResources {
    public static final int declaration = R.raw.inm_declaration;

    private InmRawResources() {
    }
}
