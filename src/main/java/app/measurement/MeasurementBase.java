package app.measurement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import measurement.MeasurementService;

/**
 * Common base for MeasurementService implementations. Subclasses pass null as the marker.
 */
public abstract class MeasurementBase implements MeasurementService {
    // The marker argument is not used
    public MeasurementBase(DefaultConstructorMarker marker) {}
}
