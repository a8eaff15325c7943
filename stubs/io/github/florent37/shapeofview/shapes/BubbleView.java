// Stand-in for ShapeOfView BubbleView (library not available here): a FrameLayout; the bubble outline is not drawn.
package io.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleView extends FrameLayout {
    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
