// Stand-in for AndroidX AutoSizeableTextView (library not available here).
package textsize;

public interface AutoSizeableText {
    void setAutoSizeTextTypeUniformWithConfiguration(int minTextSize, int maxTextSize, int stepGranularity, int unit);
}
