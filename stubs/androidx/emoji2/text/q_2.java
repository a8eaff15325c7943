// Stand-in for emoji2 FontRequestMetadataLoader (library not available here).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class q_2 {
    public q_2(Context context, FontRequest request) {
    }
}
