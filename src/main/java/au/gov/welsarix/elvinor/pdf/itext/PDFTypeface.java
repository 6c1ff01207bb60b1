package au.gov.welsarix.elvinor.pdf.itext;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import com.itextpdf.text.pdf.DocumentFont;

import java.util.HashMap;
import java.util.Map;

public class PDFTypeface {

	/**
	 * Holds successful asset loads only. A cached entry is returned whatever isBold is.
	 */
	private static Map<String, Typeface> fontCache = new HashMap<String, Typeface>();

	public synchronized static Typeface getTypeface(AssetManager assetManager, DocumentFont font, boolean isBold) {
		if (font == null)
			return Typeface.create(Typeface.DEFAULT, isBold ? Typeface.BOLD : Typeface.NORMAL);
		else {
			String key = font.getPostscriptFontName();
			if (fontCache.containsKey(key)) {
				return fontCache.get(key);
			} else {
				// Fonts with this placeholder name, or with e() set, are never cached, so this
				// check runs on every call.
				if ("Unspecified Font Name".equals(key) || font.isFontSpecific()) {
					return Typeface.create(Typeface.DEFAULT, isBold ? Typeface.BOLD : Typeface.NORMAL);
				} else {
					// The asset file is the font name plus ".otf", e.g. "Arial" becomes
					// "Arial.otf". A failed load is retried on the next call.
					Typeface typeface = loadAssetTypeface(assetManager, key + ".otf");
					if (typeface == null) {
						return Typeface.create(Typeface.DEFAULT, isBold ? Typeface.BOLD : Typeface.NORMAL);
					} else {
						fontCache.put(key, typeface);
						return fontCache.get(key);
					}
				}
			}
		}
	}

	private static Typeface loadAssetTypeface(AssetManager assetManager, String font) {
		Typeface typeface;
		try {
			typeface = Typeface.createFromAsset(assetManager, font);
		} catch (RuntimeException exception) {
			Log.e("PDFTypeface", "Couldn't find font file " + font);
			typeface = null;
		}
		return typeface;
	}
}
