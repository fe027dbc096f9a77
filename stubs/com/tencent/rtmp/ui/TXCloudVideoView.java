// Stand-in for the Tencent LiteAV player SDK: the view a player renders into. The player
// stand-in decodes nothing, so the view stays empty and only takes part in layout and clicks.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
