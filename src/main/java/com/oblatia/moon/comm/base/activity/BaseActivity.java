/*
 * Base screen that inflates its layout through data binding and then runs the subclass hooks in a
 * fixed order: binding first, then status bar spacing, views, listeners and data.
 */
package com.oblatia.moon.comm.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity extends AppCompatActivity {
    protected ViewDataBinding dataBinding;
    /**
     * Computed per instance from the runtime class, so each subclass logs under its own simple
     * name.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Runs right after setContentView so subclasses can cast dataBinding to their concrete
        // type before any later hook touches views.
        getBinding();
        initStatusBarHeight();
        initView();
        initListener();
        initData();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected abstract int getLayoutId();

    protected abstract void getBinding();

    protected abstract void initStatusBarHeight();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
