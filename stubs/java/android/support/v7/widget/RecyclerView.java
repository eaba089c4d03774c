// Stand-in for the Support Library's android.support.v7.widget.RecyclerView: the platform's own
// copy (com.android.internal.widget.RecyclerView, whose Adapter, ViewHolder, LayoutManager and
// ItemDecoration it inherits). From a layout it makes the layout manager that app:layoutManager
// names, with app:spanCount and android:orientation.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class RecyclerView extends com.android.internal.widget.RecyclerView {
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs == null ? null : attrs.getAttributeValue(APP, "layoutManager");
        if (name != null) {
            int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL);
            setLayoutManager(name.endsWith("GridLayoutManager")
                    ? new GridLayoutManager(context, attrs.getAttributeIntValue(APP, "spanCount", 1), orientation, false)
                    : new LinearLayoutManager(context, orientation, false));
        }
    }

    @Override
    public void addItemDecoration(ItemDecoration decor, int index) {
        super.addItemDecoration(decor, index);
        mDecorations.add(decor);
    }

    @Override
    public void removeItemDecoration(ItemDecoration decor) {
        super.removeItemDecoration(decor);
        mDecorations.remove(decor);
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }
}
