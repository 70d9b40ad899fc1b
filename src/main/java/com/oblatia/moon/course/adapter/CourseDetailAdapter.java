package com.oblatia.moon.course.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblatia.moon.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * The list is read directly from mList by index, so positions match the caller's list order.
 */
public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    /**
     * Starting at 0 highlights the first row before any tap.
     */
    private int currentPosition = 0;
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;
    public CourseDetailAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        // Reads mList.size(), so a null list throws here in the constructor.
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the parent's layout params for the row root.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_item, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The handler is attached once per holder and reads the position at click time, so a
            // recycled holder reports its current row; during a layout pass getAdapterPosition can
            // give -1, which leaves no row highlighted.
            recyclerViewHolder.item_container.setOnClickListener(view1 -> {
                currentPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(currentPosition);
                }
                // A full redraw is needed because both the old and the new highlighted rows
                // change.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            holder.views.setText(mList.get(position).getUpVote() + "次观看");
            holder.title.setText(mList.get(position).getTitle());
            // For example, with currentPosition 2, row 2 gets the play icon and orange text while
            // rows 0, 1 and 3 get the stop icon and grey text.
            if (currentPosition == position) {
                Glide.with(mActivity).load(R.mipmap.play_ic).into(holder.img);
                holder.views.setTextColor(Color.parseColor("#FB7D29"));
                holder.title.setTextColor(Color.parseColor("#FB7D29"));
            } else {
                Glide.with(mActivity).load(R.mipmap.stop_ic).into(holder.img);
                holder.views.setTextColor(Color.parseColor("#999999"));
                holder.title.setTextColor(Color.parseColor("#999999"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list
     * changes too; if newData is that same object, clearing it first leaves the adapter empty.
     */
    public void updateData(List<VideoInfoBean> newData) {
        mList.clear();
        mList.addAll(newData);
        notifyDataSetChanged();
    }
    /**
     * Appends without moving currentPosition, so the highlight stays on the same index.
     */
    public void addData(List<VideoInfoBean> newData) {
        mList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Sets the highlight without notifying, so it shows only after the next bind or a caller's
     * notify.
     */
    public void updateStatus(int position){
        currentPosition = position;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView views;
        private LinearLayout item_container;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            img =  itemView.findViewById(R.id.img);
            title =  itemView.findViewById(R.id.title);
            views =  itemView.findViewById(R.id.views);
            item_container = itemView.findViewById(R.id.item_container);
        }
    }
}
