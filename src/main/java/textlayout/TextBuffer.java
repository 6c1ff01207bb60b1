package textlayout;

/**
 * A run of text a {@link veltatro.TextEncoder} reads its context from and writes its range into.
 */
public class TextBuffer
{
}
