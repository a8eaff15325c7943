// Stand-in for emoji2 FontRequestMetadataLoader (library not available here): holds the context and font request to load from.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class q_2 {
    public final Context context;
    public final FontRequest request;

    public q_2(Context context, FontRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }
}
