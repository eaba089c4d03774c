// Stand-in for the Support Library's android.support.v4.view.PagerAdapter: the platform's own copy,
// com.android.internal.widget.PagerAdapter.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
