package au.gov.welsarix.elvinor.pdf.itext;

/**
 * Text rendering mode of the PDF "Tr" operator (0 to 7): whether glyphs are filled, stroked, both
 * or neither, and whether they add to the clipping path.
 */
public enum RenderingMode {
	FILL, STROKE, FILL_STROKE, NEITHER, FILL_CLIP, STROKE_CLIP, FILL_STROKE_CLIP, NEITHER_CLIP;

	public static RenderingMode fromInt(int value) {
		return values()[value];
	}

	public boolean isFill() {
		return this == FILL || this == FILL_STROKE || this == FILL_CLIP || this == FILL_STROKE_CLIP;
	}

	public boolean isStroke() {
		return this == STROKE || this == FILL_STROKE || this == STROKE_CLIP || this == FILL_STROKE_CLIP;
	}
}
