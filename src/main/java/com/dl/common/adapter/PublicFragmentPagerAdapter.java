package com.dl.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面是调用者持有的 fragment 列表;从列表删掉一个后 notifyDataSetChanged,对应页面随之消失
 */
public class PublicFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public PublicFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept as given, so the caller edits it and then calls notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The id follows the fragment, not its position, so a removal does not hand a position's old
     * fragment back.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment no longer in the list yields POSITION_NONE, so its page is dropped. The rest
        // report their new index.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
