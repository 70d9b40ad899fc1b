/*
 * Pairs the course list screen's View and Presenter, with the Presenter tied to a CourseActivity
 * through bindActivity and both extending the shared MVP base interfaces.
 */
package com.oblatia.moon.course.contract;

import com.oblatia.moon.comm.mvp.BasePresenter;
import com.oblatia.moon.comm.mvp.BaseView;
import com.oblatia.moon.course.view.CourseActivity;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Presenter fetchData(categoryId) delivers its results to View.setData.
 */
public interface CourseActivityContract {
    interface View extends BaseView {

        void setData(List<VideoInfoBean> videoInfoBeanList);

    }

    interface Presenter extends BasePresenter {

        void fetchData(String categoryId);

        void bindActivity(CourseActivity activity);
    }
}
