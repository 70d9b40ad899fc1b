/*
 * Binds feedback entries to rows that show a masked phone number, the creation time, the opinion
 * text and, when present, the reply. updateData replaces and addData appends to the list given to
 * the constructor, which is changed in place. Each change redraws the whole list.
 */
package com.oblatia.moon.main.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.moon.R;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.component.JustifyTextView;
import com.zsxf.framework.util.EmptyUtils;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {

    private String TAG = "FeedBackListAdapter";
    private Activity mActivity;
    private List<FeedBackBean> mList;
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public FeedBackListAdapter(Activity activity, List<FeedBackBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public FeedBackListAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackListAdapter.RecyclerViewHolder holder, int position) {
        try {
            FeedBackBean bean = mList.get(position);
            // The phone is shown masked by getPhoneString rather than in full.
            holder.phone_txt.setText(getPhoneString(bean.getPhone()));
            holder.create_time_txt.setText(bean.getCreateTime());
            holder.opinion_txt.setText(bean.getOpinion());
            // The reply block is shown only for a non-empty reply and is hidden otherwise, so a
            // row never keeps a reply from an earlier entry.
            if (EmptyUtils.isNotEmpty(bean.getReply())) {
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(bean.getReply());
            } else {
                holder.reply_container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void updateData(List<FeedBackBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<FeedBackBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the first three and last two characters around six asterisks: "1234567" becomes
     * "123******67". Strings shorter than six characters, empty or null ones are returned
     * unchanged, and a six-character input grows to eleven.
     */
    private String getPhoneString(String phone) {
        String result = phone;
        if (EmptyUtils.isNotEmpty(phone) && phone.length() >= 6) {
            result = phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2);
        }
        return result;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout opinion_container, reply_container;
        private TextView phone_txt, create_time_txt;
        private JustifyTextView opinion_txt, reply_txt;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            opinion_container = itemView.findViewById(R.id.opinion_container);
            reply_container = itemView.findViewById(R.id.reply_container);
            phone_txt = itemView.findViewById(R.id.phone_txt);
            create_time_txt = itemView.findViewById(R.id.create_time_txt);
            opinion_txt = itemView.findViewById(R.id.opinion_txt);
            reply_txt = itemView.findViewById(R.id.reply_txt);
        }
    }
}
