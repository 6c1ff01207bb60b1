/*
 * Backs the contacts screen with a fixed list of external links and, when a row is clicked, asks
 * for confirmation before opening its URL. The click posts a sticky confirm event whose OK
 * listener in turn posts a sticky view intent, so both steps are carried out by whoever handles
 * those events.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.contacts;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import au.gov.welsarix.elvinor.common.ResourceIds;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.IntentEvent;
import au.gov.welsarix.elvinor.common.model.LinkItem;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.widget.adapterview.ItemClickEvent;

@PresentationModel
public class ContactsPresentationModel extends BasePresentationModel implements Serializable {

    /**
     * Eight entries built once, when the class loads; list order is display order, and a row's
     * click position indexes straight into this list.
     */
    private static final List<LinkItem> LINK_ITEMS = new ArrayList<LinkItem>() {{
        add(new LinkItem(ResourceIds.string.link_troubleshootingIcon, true, ResourceIds.string.troubleshooting, ResourceIds.string.troubleshootingUrl, 1));
        add(new LinkItem(ResourceIds.string.link_contactUsIcon, true, ResourceIds.string.contactUs, ResourceIds.string.contactUsUrl, 2));
        add(new LinkItem(ResourceIds.drawable.ic_web_dhs, false, ResourceIds.string.humanServicesWebsite, ResourceIds.string.dhsUrl, 3));
        add(new LinkItem(ResourceIds.drawable.ic_web_dhs, false, ResourceIds.string.RentVsBuyCalculator, ResourceIds.string.RentVsBuyCalculatorUrl, 4));
        add(new LinkItem(ResourceIds.string.link_newsIcon, true, ResourceIds.string.studentsNews, ResourceIds.string.studentsNewsUrl, 5));
        add(new LinkItem(ResourceIds.string.link_newsIcon, true, ResourceIds.string.jobSeekersNews, ResourceIds.string.jobSeekersNewsUrl, 6));
        add(new LinkItem(ResourceIds.string.link_newsIcon, true, ResourceIds.string.familiesNews, ResourceIds.string.familiesNewsUrl, 7));
        add(new LinkItem(ResourceIds.string.link_newsIcon, true, ResourceIds.string.seniorsNews, ResourceIds.string.seniorsNewsUrl, 8));
    }};

    @ItemPresentationModel(LinkItemPresentationModel.class)
    public List<LinkItem> getLinkItems() {
        return LINK_ITEMS;
    }

    public void onLinkClicked(final ItemClickEvent event) {
        int position = event.getPosition();
        // A position outside 0 to 7 throws IndexOutOfBoundsException.
        LinkItem linkItem = LINK_ITEMS.get(position);
        // Resolving the URL here, before the dialog, lets the listener capture a plain final
        // string.
        final String url = getString(linkItem.getUrl());
        // Cancel gets a null listener, so only OK leads on to the view intent.
        new ConfirmEvent(null,
                getString(ResourceIds.string.YouAreAboutToLeaveElvinorExpressPlus),
                false,
                false,
                getString(ResourceIds.string.Ok),
                new OnClickListener() {
                    @Override
                    public void onClick() {
                         Log.d("ContactsPM", "Loading url " + url);
                         // ACTION_VIEW with the parsed URI lets the system choose an app that can
                         // view that URI.
                         new IntentEvent(new Intent(Intent.ACTION_VIEW, Uri.parse(url))).postSticky();
                    }
                },
                getString(ResourceIds.string.Cancel), null).postSticky();
    }
}
