package com.oblatia.moon.course.contract;

import com.oblatia.moon.comm.mvp.BasePresenter;
import com.oblatia.moon.comm.mvp.BaseView;
import com.oblatia.moon.course.view.CourseDetailActivity;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Detail-screen contract. Fetching takes the position to play, and the view can switch the playing
 * video by list position.
 */
public interface CourseDetailActivityContract {
    interface View extends BaseView {

        void setData(List<VideoInfoBean> videoInfoBeanList);

        void updateVideo(int position);
    }

    interface Presenter extends BasePresenter {

        void fetchData(String categoryId,int pos);

        void bindActivity(CourseDetailActivity activity);

        /**
         * Free status is looked up by list position, matching updateVideo's index.
         */
        boolean isFree(int position);
    }
}
