/*
 * Lists background scenes in a RecyclerView. Each row shows a bean's title, a bundled scene
 * drawable picked by position, a VIP badge and a highlight for the selected row. Selection lives
 * in currentPosition: a row click stores it, tells the listener and redraws every row, and the
 * updateData and addData methods can reset it. The list object given to the constructor is kept
 * and changed in place, so updates are also seen by the caller.
 */
package com.oblatia.moon.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class BackBgAdapter extends RecyclerView.Adapter<BackBgAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    /**
     * The selected row; it starts at 0, so the first row is highlighted unless a position is
     * passed in.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Images are picked by row position, not taken from the beans: row 2 shows scene03.
     */
    private int[] sceneImage={R.drawable.scene01,R.drawable.scene02,R.drawable.scene03,R.drawable.scene04,R.drawable.scene05};
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BackBgAdapter(Activity activity, List<VideoInfoBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }
    public BackBgAdapter(Activity activity, List<VideoInfoBean> list, int position) {
        Log.d("TAG--", list.size() + "");
        this.currentPosition = position;
        this.mActivity = activity;
        this.mList = list;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public BackBgAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_open_dialog_bg, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // The position is read from the holder when the click happens, so it stays correct
            // after rows move; the whole list is then redrawn to move the highlight.
            holder.ItemWoodenFishBg.setOnClickListener(v -> {
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull BackBgAdapter.RecyclerViewHolder holder, int position) {
        // Holders are marked non-recyclable, so the RecyclerView does not reuse them for other
        // positions.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // Rows 0 and 1 never show the VIP badge. Later rows show it only when the pay flag is
            // on and the user is not VIP, for example row 3 with pay open and a non-VIP user.
            if(position<=1){
                holder.imageVipFBg.setVisibility(View.GONE);
            }else if(InitAdConfig.isOpenPayFlag()){
                if(ResponseUtils.isVipUser()){
                    holder.imageVipFBg.setVisibility(View.GONE);
                }else{
                    holder.imageVipFBg.setVisibility(View.VISIBLE);
                }
            } else{
                holder.imageVipFBg.setVisibility(View.GONE);
            }
            holder.openTitle.setText(mList.get(position).getTitle());
            // The bean's cover image is only checked for emptiness: an empty one falls back to the
            // launcher icon, otherwise the bundled scene for that position is shown.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.ic_launcher).into(holder.imageWoodenBg);
            } else {
                Glide.with(mActivity).load(sceneImage[position]).into(holder.imageWoodenBg);
            }
            if (currentPosition == position) {
                holder.linWoodenBg.setBackground(mActivity.getResources().getDrawable(R.drawable.music_bg_color_item));
            } else {
                holder.linWoodenBg.setBackground(mActivity.getResources().getDrawable(R.drawable.music_bg_color_n_item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the contents of the shared list and moves the highlight in one redraw.
     */
    public void updateData(List<VideoInfoBean> list, int currentPosition) {
        try {
            this.currentPosition = currentPosition;
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Moves only the highlight; the data is left untouched.
     */
    public void updateData(int currentPosition) {
        try {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void updateData(List<VideoInfoBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends rows and moves the highlight; the second addData appends without changing the
     * selection.
     */
    public void addData(List<VideoInfoBean> list,int currentPosition) {
        this.currentPosition = currentPosition;
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageVipFBg, imageWoodenBg;
        private TextView openTitle;
        private LinearLayout linWoodenBg;
        private RelativeLayout ItemWoodenFishBg;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageVipFBg = itemView.findViewById(R.id.imageVipFBg);
            imageWoodenBg = itemView.findViewById(R.id.imageWoodenBg);
            openTitle = itemView.findViewById(R.id.openTitle);
            linWoodenBg = itemView.findViewById(R.id.linWoodenBg);
            ItemWoodenFishBg = itemView.findViewById(R.id.ItemWoodenFishBg);
        }
    }
}
