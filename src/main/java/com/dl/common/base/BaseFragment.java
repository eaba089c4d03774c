/*
 * Base for fragments without a presenter. Subclasses give the layout id, read their arguments in
 * managerArguments and set up views in initView. onCreateView inflates the layout without
 * attaching it to the container, binds the annotated fields to it, then calls initView.
 */
package com.dl.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 非MVP的Fragment基类:布局、ButterKnife绑定、参数处理
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutRes();

    /**
     * Runs after the views are bound (and after managerArguments when arguments were given).
     */
    public abstract void initView();

    protected abstract void managerArguments();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // managerArguments is skipped when there are no arguments, so it can assume getArguments
        // is non-null.
        if (getArguments() != null) {
            managerArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * getContext is null while the fragment is detached, so call this only while it is attached.
     */
    public int color(int res) {
        return ContextCompat.getColor(getContext(), res);
    }
}
