package au.gov.welsarix.elvinor.common.views.webview.cache;

/**
 * Custom java object that maintains a reference to various web assets
 * and their corresponding content-types.
 */
public class Cache {

    public String contentType;

    public byte[] data;

    /**
     * Keeps the given array itself, not a copy, so later changes to it show through getData.
     */
    public Cache(String contentType, byte[] data) {
        this.contentType = contentType;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getContentType() {
        return contentType;
    }

}
