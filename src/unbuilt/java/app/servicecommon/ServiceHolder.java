/*
 * Pairs the given CommonService with a logger field that is set once in the constructor. Neither
 * field can be reassigned.
 */
package app.servicecommon;

import com.google.android.gms.internal.mlkit_common.g0;
import com.google.android.gms.internal.mlkit_common.y_2;

import sharedservice.CommonService;

public final class ServiceHolder {
    public final CommonService service;
    public final y_2 logger;

    public ServiceHolder(CommonService service) {
        super();
        this.logger = g0.b("common");
        this.service = service;
    }

}
