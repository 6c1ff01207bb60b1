package app.core.common.web.html.templates;

import app.common.lib.android.ui.helpers.HtmlUtils;

/**
 * The page that script-supplied HTML text (declarations) is shown in: the app's text style, with
 * the text colour written as CCCCCC so a screen can swap it, and the body in the %s slot.
 */
public final class HtmlTemplate {

    private HtmlTemplate() {
    }

    /** Larger text on tablets. */
    public static String templateFor(boolean tablet) {
        return HtmlUtils.buildHtml(HtmlUtils.getHeadContent(tablet).replace("font-size:", "color:#CCCCCC;font-size:"), "%s");
    }

    /** The template with the body in its slot. */
    public static String render(String template, String body) {
        return String.format(template, body);
    }
}
