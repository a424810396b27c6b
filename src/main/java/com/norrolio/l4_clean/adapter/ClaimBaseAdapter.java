/*
 * Feeds an AdapterView from a list the caller owns and keeps by reference: getCount and getItem
 * read that list live, so edits show after notifyDataSetChanged. getView inflates a row only when
 * no recycled view is passed in, then fills it with the item's IMEI and selected state.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.ClaimList;

import java.util.List;

/**
 * Rows of claimable vehicles: the IMEI and whether the row is selected.
 */
public class ClaimBaseAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<ClaimList> mDatas;

    public ClaimBaseAdapter(Context context, List<ClaimList> datas) {
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same item only while the list order
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_claim_list, parent, false);
        }
        // Both views are written on every call because a recycled row still shows the previous
        // item's text and check state.
        ClaimList claimList = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_claim_imei)).setText(claimList.getImei());
        ((CheckBox) convertView.findViewById(R.id.cb_claim_select)).setChecked(claimList.isSelected());
        return convertView;
    }
}
