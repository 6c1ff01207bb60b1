package app.mobile.core.common.ui.util;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import org.xmlpull.v1.XmlPullParser;

import app.mobile.core.common.ui.navigation.model.NavigationConfig;
import app.mobile.core.common.ui.navigation.model.NavigationGroup;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * Reads navigation XML resources ({@code <navigation><group><item .../></group></navigation>})
 * into NavigationConfig models, once per resource.
 */
public final class NavigationManager
{
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";
    /** Pixel sizes used when an item names no radius or textSize. */
    private static final int DEFAULT_SIZE = 28;
    private static final int DEFAULT_TEXT_SIZE = 28;

    private static NavigationManager instance;

    private final SparseArray<NavigationConfig> navigations = new SparseArray<>();

    public static synchronized NavigationManager getInstance()
    {
        if (instance == null)
        {
            instance = new NavigationManager();
        }
        return instance;
    }

    /**
     * The parsed navigation of an XML resource, or null when the id is 0, the resource holds no
     * navigation element or cannot be parsed.
     */
    public NavigationConfig getNavigation(int xmlId)
    {
        if (xmlId == 0)
        {
            return null;
        }
        NavigationConfig navigation = navigations.get(xmlId);
        if (navigation == null)
        {
            navigation = readNavigation(DHSApplication.getInstance().getResources(), xmlId);
            if (navigation != null)
            {
                navigations.put(xmlId, navigation);
            }
        }
        return navigation;
    }

    private NavigationConfig readNavigation(Resources resources, int xmlId)
    {
        try (XmlResourceParser parser = resources.getXml(xmlId))
        {
            while (parser.next() != XmlPullParser.END_DOCUMENT)
            {
                if (parser.getEventType() == XmlPullParser.START_TAG && "navigation".equals(parser.getName()))
                {
                    return parseNavigation(resources, parser);
                }
            }
            return null;
        }
        catch (Exception e)
        {
            Logger.tag("NavigationManager").error(e, "Failed to parse resource");
            return null;
        }
    }

    private NavigationConfig parseNavigation(Resources resources, XmlResourceParser parser) throws Exception
    {
        NavigationConfig navigation = new NavigationConfig();
        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }
            if ("group".equals(parser.getName()))
            {
                navigation.getGroups().add(parseGroup(resources, parser));
            }
            else
            {
                skipElement(parser);
            }
        }
        return navigation;
    }

    private NavigationGroup parseGroup(Resources resources, XmlResourceParser parser) throws Exception
    {
        NavigationGroup group = new NavigationGroup();
        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }
            if ("item".equals(parser.getName()))
            {
                group.getItems().add(parseItem(resources, parser));
            }
            else
            {
                skipElement(parser);
            }
        }
        return group;
    }

    private NavigationItem parseItem(Resources resources, XmlResourceParser parser) throws Exception
    {
        NavigationItem item = new NavigationItem();
        item.size = DEFAULT_SIZE;
        item.textSize = DEFAULT_TEXT_SIZE;

        // Only resource references are read; a literal value counts as absent.
        int title = parser.getAttributeResourceValue(ANDROID_NAMESPACE, "title", -1);
        if (title != -1)
        {
            item.label = resources.getString(title);
        }
        int background = parser.getAttributeResourceValue(ANDROID_NAMESPACE, "background", -1);
        if (background != -1)
        {
            item.backgroundResource = background;
        }
        int radius = parser.getAttributeResourceValue(ANDROID_NAMESPACE, "radius", -1);
        if (radius != -1)
        {
            item.size = resources.getDimensionPixelSize(radius);
        }
        int textSize = parser.getAttributeResourceValue(ANDROID_NAMESPACE, "textSize", -1);
        if (textSize != -1)
        {
            item.textSize = resources.getDimensionPixelSize(textSize);
        }
        int description = parser.getAttributeResourceValue(ANDROID_NAMESPACE, "contentDescription", -1);
        if (description != -1)
        {
            item.setDescription(resources.getString(description));
        }
        item.visible = parser.getAttributeBooleanValue(null, "visible", true);
        item.rotation = parser.getAttributeIntValue(null, "rotateBy", 0);
        item.requiresConfirmation = parser.getAttributeBooleanValue(null, "requiresConfirmation", false);

        // Items have no children: skip to the item's own end tag.
        skipElement(parser);
        return item;
    }

    private static void skipElement(XmlPullParser parser) throws Exception
    {
        int depth = 1;
        while (depth != 0)
        {
            switch (parser.next())
            {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new IllegalStateException("Unexpected end of navigation XML");
            }
        }
    }
}
