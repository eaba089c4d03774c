// Stand-in for the Support Library's android.support.v4.app.FragmentManager: the fragments of one
// host (a FragmentActivity, or a parent fragment for getChildFragmentManager()), each kept at the
// host's lifecycle state. A transaction runs at once when it is committed.
package android.support.v4.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    int mState;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mContainerId == id) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    void add(Fragment f, int containerId, String tag) {
        f.mFragmentManager = this;
        f.mContainerId = containerId;
        f.mTag = tag;
        mAdded.add(f);
        moveTo(f, mState);
    }

    void remove(Fragment f) {
        mAdded.remove(f);
        moveTo(f, Fragment.INITIALIZING);
        f.mFragmentManager = null;
    }

    void setDetached(Fragment f, boolean detached) {
        f.mDetached = detached;
        moveTo(f, mState);
    }

    void dispatch(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveTo(f, state);
        }
    }

    void dispatchLowMemory() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onLowMemory();
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchLowMemory();
            }
        }
    }

    /**
     * 一步一步把 fragment 移到目标状态;子 fragment 在上行时随后、下行时先行
     */
    private void moveTo(Fragment f, int target) {
        if (f.mDetached && target > Fragment.CREATED) {
            target = Fragment.CREATED;
        }
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mActivity = mParent != null ? mParent.mActivity : mActivity;
                    f.onAttach((Context) f.mActivity);
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    break;
                default:
                    f.onResume();
            }
            f.mState++;
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatch(f.mState);
            }
        }
        while (f.mState > target) {
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatch(f.mState - 1);
            }
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onDestroyView();
                    if (f.mContainer != null && f.mView != null) {
                        f.mContainer.removeView(f.mView);
                    }
                    f.mView = null;
                    f.mContainer = null;
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.mActivity = null;
                    f.mChildFragmentManager = null;
            }
            f.mState--;
        }
    }

    /**
     * 容器按 id 在宿主(activity 或父 fragment 的 view)里找;无容器的 fragment 只调 onCreateView
     */
    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            View root = mParent != null ? mParent.mView : mActivity.getWindow().getDecorView();
            container = root == null ? null : (ViewGroup) root.findViewById(f.mContainerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
        }
        f.mContainer = container;
        f.mView = f.onCreateView(f.mActivity.getLayoutInflater(), container, null);
        if (f.mView != null) {
            if (container != null) {
                container.addView(f.mView);
            }
            if (f.mHidden) {
                f.mView.setVisibility(View.GONE);
            }
            f.onViewCreated(f.mView, null);
        }
    }
}
