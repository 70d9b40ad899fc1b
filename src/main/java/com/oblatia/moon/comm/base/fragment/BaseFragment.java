/*
 * Fragment base that inflates its layout into a binding and runs the same hook sequence as
 * BaseActivity. It then hands the binding root back to the fragment manager as the fragment's
 * view.
 */
package com.oblatia.moon.comm.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected ViewDataBinding dataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initBinding();
        initStatuBarHeight();
        initView();
        initListener();
        initData();
        return dataBinding.getRoot();
    }

    public void startActivity(Class<?> cls) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // helpers only work while it is attached.
        startActivity(new Intent(requireActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(requireActivity(), cls).putExtras(bundle));
    }

    protected abstract int getLayoutId();

    protected abstract void initBinding();

    protected abstract void initStatuBarHeight();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
