package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

/**
 * Empty marker class.
 */
public final class SecureFragmentsMarker {}
