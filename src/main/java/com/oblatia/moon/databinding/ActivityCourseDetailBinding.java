/*
 * Holds the views of the course-detail layout, found once by id from the given root when
 * DataBinderMapperImpl builds the binding for activity_course_detail.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;
import xyz.doikki.videoplayer.player.VideoView;

public class ActivityCourseDetailBinding extends BaseBinding {
    public final RecyclerView courseDetailView;
    public final ImageView currVideoImg;
    public final VideoView dkPlayer;
    public final ImageView icPlayBtn;
    public final TextView ivBack;
    public final TextView lookNum;
    public final View myTopbar;
    public final LinearLayout rootView;
    public final TextView title;
    public final FrameLayout videoDetailContainer;
    public final TextView views;

    public ActivityCourseDetailBinding(Object component, View root) {
        super(component, root);
        // Each findViewById result is cast to the field's type on assignment. A view of another
        // class under the same id throws ClassCastException here, while a missing id yields null.
        courseDetailView = root.findViewById(R.id.course_detail_view);
        currVideoImg = root.findViewById(R.id.curr_video_img);
        // dkPlayer has the player library's VideoView type, so the layout view under dk_player
        // must be that class or a subclass.
        dkPlayer = root.findViewById(R.id.dk_player);
        icPlayBtn = root.findViewById(R.id.ic_play_btn);
        ivBack = root.findViewById(R.id.iv_back);
        lookNum = root.findViewById(R.id.look_num);
        myTopbar = root.findViewById(R.id.my_topbar);
        rootView = root.findViewById(R.id.root_view);
        title = root.findViewById(R.id.title);
        videoDetailContainer = root.findViewById(R.id.video_detail_container);
        views = root.findViewById(R.id.views);
    }
}
