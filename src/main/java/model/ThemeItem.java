/*
 * Plain mutable record; all four values come from the constructor, and isVideo tells how the file
 * at videoUrl is to be treated.
 */
package model;

/**
 * One cell of the call-screen theme gallery: the media to apply (image or video) and its thumbnail.
 */
public class ThemeItem {
    public String videoUrl;
    public String thumbUrl;
    public boolean isVideo;
    public boolean isLocked;

    public ThemeItem(String videoUrl, String thumbUrl, boolean isVideo, boolean isLocked) {
        this.videoUrl = videoUrl;
        this.thumbUrl = thumbUrl;
        this.isVideo = isVideo;
        this.isLocked = isLocked;
    }
}
