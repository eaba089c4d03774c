// Stand-in for the Support Library's android.support.v7.widget.LinearLayoutManager: the platform's
// own copy, com.android.internal.widget.LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
