/*
 * Shows the user's claimed devices in a RecyclerView through BaseHeaderAdapter. The list has one
 * header holder that shows totals from a TolClaim given by setHead, and item holders that show
 * each device's IMEI and review state. Each holder's views are filled by the generated ViewBinding
 * classes when it is constructed. A tap on a row is forwarded to the optional OnItemClickListener
 * with the holder's adapter position.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.adapter.BaseHeaderAdapter;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.model.bean.TolClaim;

import java.util.List;

public class MyClaimListAdapter extends BaseHeaderAdapter<MyClaimList,MyClaimListAdapter.HeaderViewHolder,MyClaimListAdapter.ItemViewHolder>{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * This is the same list object passed to the base adapter, so rows read here match the data
     * the base class counts.
     */
    private List<MyClaimList> mDatas;
    private TolClaim mHead;

    /**
     * Stays null until setClickListener is called; while it is null, row taps are ignored.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MyClaimListAdapter(Context context, List<MyClaimList> datas) {
        super(context, datas);
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the header data; the header text changes the next time the header is bound.
     */
    public void setHead(TolClaim head) {
        this.mHead = head;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_my_claim,parent,false));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_my_claim_header,parent,false));

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        // Looks up the row in mDatas with the position the base adapter passes in.
        MyClaimList list = mDatas.get(position);
        holder.tvMyClaimImei.setText(list.getImei());
        // Only "1" shows 已审核. Any other value, including null, shows 未审核; TextUtils.equals accepts
        // null.
        if(TextUtils.equals(list.getVerified(),"1")){
            holder.tvMyClaimShenhe.setText("已审核");
        } else {
            holder.tvMyClaimShenhe.setText("未审核");
        }

    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // With no head set, the header keeps whatever text its layout gives it.
        if(mHead != null){
            // totaltime is divided by 3600 with integer division, so "7199" gives 1 hour. parseInt
            // throws on a null or non-numeric value.
            int hour = Integer.parseInt(mHead.getTotaltime())/3600;
            holder.tvMyClaimTolD.setText("车辆消费总额：" + mHead.getTotalamount() +"元");
            holder.tvMyClaimTolT.setText("累计骑行时间：" + hour +"小时");
        }
    }

    /**
     * Holder for one claim row; taps anywhere on the row layout reach onClick.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        @BindView(R.id.rl_my_claim)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_my_claim_imei)
        TextView tvMyClaimImei;
        @BindView(R.id.tv_my_claim_shenhe)
        TextView tvMyClaimShenhe;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding must come before setOnClickListener, since relativeLayout is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so the position reflects any changes to the
            // list since the holder was bound.
            if (clickListener != null)
                clickListener.onClick(itemView, getAdapterPosition());

        }
    }
    class HeaderViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_my_claim_tolD)
        TextView tvMyClaimTolD;
        @BindView(R.id.tv_my_claim_tolT)
        TextView tvMyClaimTolT;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
