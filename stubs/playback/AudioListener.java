// Stand-in for ExoPlayer AudioListener (library not available here).
package playback;

public interface AudioListener {
    /**
     * This is the only callback and it is abstract, while ExoPlayer's AudioListener gives every
     * callback an empty default.
     */
    void onVolumeChanged(float volume);
}
