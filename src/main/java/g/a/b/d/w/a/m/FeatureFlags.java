package g.a.b.d.w.a.m;

/** The update study questions on year 12, special circumstances and study in 2012 are asked. */
public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static FeatureFlags get() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }
}
