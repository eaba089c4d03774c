// Stand-in for SherlockGougou's BigImageViewPager (cc.shinichi.library.ImagePreview): start() opens
// the app's own photo viewer com.dl.common.activity.BigPhotoActivity (extras "imgUrls", "position")
// at the given picture; back closes it (drag-to-close is not offered).
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    public void start() {
        Intent intent = new Intent().setClassName(context, "com.dl.common.activity.BigPhotoActivity")
                .putStringArrayListExtra("imgUrls", new ArrayList<>(imageList))
                .putExtra("position", index);
        context.startActivity(intent);
        context = null;
    }
}
