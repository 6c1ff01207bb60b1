/*
 * A Runnable that, when run, hands its list of portal services to the ServicesAdapter in one
 * setServices call.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views.portalservices;

import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService;

import java.util.List;

public class UpdatePortalServicesRunnable implements Runnable {
    private ServicesAdapter adapter;
    private List<PortalService> services;

    @Override
    public void run() {
        adapter.setServices(services);
    }
}
