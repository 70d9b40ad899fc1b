/*
 * Turns a layout resource id into the binding object for that layout. DataBindingUtil, called from
 * BaseActivity and BaseFragment, reaches this class through the merged mapper in
 * androidx.databinding, which passes the inflated root view and the layout id here. Each case
 * builds a fresh binding whose constructor looks up that layout's views from the root it is given.
 */
package com.oblatia.moon;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.oblatia.moon.databinding.ActivityCourseBinding;
import com.oblatia.moon.databinding.ActivityCourseDetailBinding;
import com.oblatia.moon.databinding.ActivityEditBinding;
import com.oblatia.moon.databinding.ActivityFeedBackBinding;
import com.oblatia.moon.databinding.ActivityFeedbackListBinding;
import com.oblatia.moon.databinding.ActivityMainBinding;
import com.oblatia.moon.databinding.ActivityMemberBinding;
import com.oblatia.moon.databinding.ActivityMoodBinding;
import com.oblatia.moon.databinding.ActivitySelectBgBinding;
import com.oblatia.moon.databinding.ActivitySettingBinding;
import com.oblatia.moon.databinding.ActivitySplashBinding;
import com.oblatia.moon.databinding.ActivityWebviewBinding;
import com.oblatia.moon.databinding.FragmentHomeBinding;
import com.oblatia.moon.databinding.FragmentMineBinding;
import com.oblatia.moon.databinding.FragmentTimeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The case labels need R.layout ids that are compile-time constants. An id not listed here
        // falls through to null, so the caller gets no binding for that layout.
        switch (layoutId) {
            // The root must have been inflated from the same layout as the case it hits; otherwise
            // the binding's view fields come back null or fail their casts.
            case R.layout.activity_course:
                return new ActivityCourseBinding(component, view);
            case R.layout.activity_course_detail:
                return new ActivityCourseDetailBinding(component, view);
            case R.layout.activity_edit:
                return new ActivityEditBinding(component, view);
            case R.layout.activity_feed_back:
                return new ActivityFeedBackBinding(component, view);
            case R.layout.activity_feedback_list:
                return new ActivityFeedbackListBinding(component, view);
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.activity_member:
                return new ActivityMemberBinding(component, view);
            case R.layout.activity_mood:
                return new ActivityMoodBinding(component, view);
            case R.layout.activity_select_bg:
                return new ActivitySelectBgBinding(component, view);
            case R.layout.activity_setting:
                return new ActivitySettingBinding(component, view);
            case R.layout.activity_splash:
                return new ActivitySplashBinding(component, view);
            case R.layout.activity_webview:
                return new ActivityWebviewBinding(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBinding(component, view);
            case R.layout.fragment_mine:
                return new FragmentMineBinding(component, view);
            case R.layout.fragment_time:
                return new FragmentTimeBinding(component, view);
        }
        // Reached for any layout id outside the fifteen listed above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
