package app.torvoza;

import android.content.Context;

import java.util.Set;

import checks.HiltPreconditions;

import entrypoints.EntryPointResolver;

/**
 * Reads the optional flag that controls the fragment getContext() fix.
 */
public final class FragmentContextFix {

    /**
     * Entry point exposing the bound flag values.
     */
    public interface TorvoZaFlag {
        Set<Boolean> getFlagValues();
    }

    /**
     * @param context To read the optional flag value.
     * @return true if no flag is bound; otherwise the bound flag value.
     */
    public static boolean isGetContextFixEnabled(Context context) {
        // An entry point that binds no flag yields an empty set, which counts as the fix being
        // enabled.
        Set<Boolean> getContextFix = EntryPointResolver.resolve(
                context, TorvoZaFlag.class).getFlagValues();
        // A Set<Boolean> can hold at most true and false, so a size of 2 means the flag was bound
        // twice with different values.
        HiltPreconditions.checkState(
                getContextFix.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return getContextFix.isEmpty() || getContextFix.iterator().next();
    }
}
