/*
 * Fills a RecyclerView with recharge products and keeps a single selection among them. Each row
 * shows the original price struck through, the sale price, the difference as a discount, and the
 * product name. The index in currentPosition decides which row gets white text and the selected
 * background; it starts at 0, so the first product is highlighted before any click. A click stores
 * the row's position, tells the listener, then redraws every row so only the new choice stays
 * highlighted. The list given to the constructor is kept by reference, and updateData empties and
 * refills that same list object.
 */
package com.oblatia.moon.member.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.moon.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

/**
 * 充值商品列表填充
 */
public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder> {
    private List<RechageBean> mList;
    /**
     * Optional; when null, clicks still move the selection but nobody is told.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 当前选中的是哪一个商品
     */
    private int currentPosition = 0;

    private Activity mActivity;
    private String type;


    /**
     * The list must be non-null, since its size is read straight away.
     */
    public RechageProductDataAdapter(Activity mActivity, List<RechageBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");

        View view = LayoutInflater.from(mActivity).inflate(R.layout.rechage_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        // The listener is attached once per holder, and the position is read at click time, so it
        // matches the row the holder shows when tapped.
        holder.itemContainer.setOnClickListener(view1 -> {
            currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            // A full refresh is needed because the row that was selected before must also be
            // rebound to lose its highlight.
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Holders are never reused for other positions, so every row keeps its own views.
        holder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(position));
        try {
            double price = mList.get(position).getPrice();
            double salePrice = mList.get(position).getSalePrice();
            holder.priceView.setText("￥" + price);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing rather than
            // adding to them.
            holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The discount is the plain double difference, e.g. price 30.0 and salePrice 18.0 show
            // "立减12.0".
            holder.reduce_price.setText("立减" + (price - salePrice));
            holder.salePriceView.setText("￥" + salePrice);
            holder.title.setText(mList.get(position).getName() + "");
            if (currentPosition == position) {
                holder.reduce_price.setTextColor(Color.parseColor("#ffffff"));
                holder.salePriceView.setTextColor(Color.parseColor("#ffffff"));
                holder.title.setTextColor(Color.parseColor("#ffffff"));
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
            } else {
                holder.reduce_price.setTextColor(Color.parseColor("#D4D3D1"));
                holder.salePriceView.setTextColor(Color.parseColor("#D4D3D1"));
                holder.title.setTextColor(Color.parseColor("#D4D3D1"));
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_unselected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateData(List<RechageBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position of the tapped row, called before the list is redrawn.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView priceView;
        private TextView salePriceView;
        private TextView reduce_price;
        private TextView title;
        private RelativeLayout op_recomment;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View view) {
            super(view);
            priceView = view.findViewById(R.id.rechage_item_price);
            reduce_price = view.findViewById(R.id.reduce_price);
            title = view.findViewById(R.id.title);
            op_recomment = view.findViewById(R.id.op_recomment);
            salePriceView = view.findViewById(R.id.rechage_item_sale_price);
            itemContainer = view.findViewById(R.id.rechage_item_container);
        }
    }
}
