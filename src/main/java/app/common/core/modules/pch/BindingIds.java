package app.common.core.modules.pch;

import app.common.lib.feature.pch.BR;

/**
 * Binding property ids the payment types view notifies under these names.
 */
public final class BindingIds {
    public static final int heading = BR.heading;
}
