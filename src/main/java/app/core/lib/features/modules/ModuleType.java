package app.core.lib.features.modules;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Container ids a feature shows its picture-source screen in (the first argument of
 * ShowPicSourceEvent); ACI uses the fragment holder the erdi screens use.
 */
public final class ModuleType {
    public static final int ACI = R.id.fragmentHolder;

    private ModuleType() {
    }
}
