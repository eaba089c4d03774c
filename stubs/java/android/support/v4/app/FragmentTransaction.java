// Stand-in for the Support Library's android.support.v4.app.FragmentTransaction: the operations
// are run in order, at once, by commit(); fragments whose hidden state ended up changed then get
// their view shown or hidden and onHiddenChanged.
package android.support.v4.app;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();
    private final Map<Fragment, Boolean> mWasHidden = new LinkedHashMap<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> mManager.add(fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mOps.add(() -> {
            for (Fragment f : new ArrayList<>(mManager.mAdded)) {
                if (f.mContainerId == containerViewId) {
                    mManager.remove(f);
                }
            }
            mManager.add(fragment, containerViewId, null);
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(() -> mManager.remove(fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(() -> mManager.setDetached(fragment, false));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(() -> mManager.setDetached(fragment, true));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        return setHidden(fragment, true);
    }

    public FragmentTransaction show(Fragment fragment) {
        return setHidden(fragment, false);
    }

    private FragmentTransaction setHidden(Fragment fragment, boolean hidden) {
        mOps.add(() -> {
            if (!mWasHidden.containsKey(fragment)) {
                mWasHidden.put(fragment, fragment.mHidden);
            }
            fragment.mHidden = hidden;
        });
        return this;
    }

    /**
     * 同步执行;返回值是回退栈 id,这里没有回退栈,总是 -1
     */
    public int commit() {
        for (Runnable op : mOps) {
            op.run();
        }
        for (Map.Entry<Fragment, Boolean> e : mWasHidden.entrySet()) {
            Fragment f = e.getKey();
            if (f.mHidden != e.getValue()) {
                if (f.mView != null) {
                    f.mView.setVisibility(f.mHidden ? View.GONE : View.VISIBLE);
                }
                f.onHiddenChanged(f.mHidden);
            }
        }
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
