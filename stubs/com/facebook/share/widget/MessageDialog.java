// Stand-in for the Facebook SDK: the Messenger share dialog. There is no Messenger app here; the
// stand-in plays the Messenger host that accepts a link share, and keeps each share it was shown.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;
import java.util.List;

public final class MessageDialog {

    private static final String TAG = "MessageDialog";

    /** Every content shown, oldest first. */
    static final List<ShareContent> shared = new ArrayList<>();

    private MessageDialog() {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.equals(contentType);
    }

    public static void show(Activity activity, ShareContent shareContent) {
        synchronized (shared) {
            shared.add(shareContent);
        }
        Log.d(TAG, "shared to Messenger: " + shareContent);
    }
}
