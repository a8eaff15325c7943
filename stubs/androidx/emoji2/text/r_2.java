// Stand-in for emoji2 FontRequestEmojiCompatConfig (library not available here).
package androidx.emoji2.text;

public class r_2 {
    public r_2(q_2 loader) {
    }
}
