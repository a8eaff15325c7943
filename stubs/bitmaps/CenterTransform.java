// Stand-in for Glide CenterCrop transformation (library not available here).
package bitmaps;

public class CenterTransform {
}
