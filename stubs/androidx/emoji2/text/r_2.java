// Stand-in for emoji2 FontRequestEmojiCompatConfig (library not available here).
package androidx.emoji2.text;

public class r_2 {
    public final q_2 loader;

    public r_2(q_2 loader) {
        this.loader = loader;
    }
}
