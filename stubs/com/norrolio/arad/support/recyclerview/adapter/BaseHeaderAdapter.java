// Stand-in for the base library's one-header RecyclerView adapter (not the original; header at 0, then the list).
package com.norrolio.arad.support.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseHeaderAdapter<T, H extends RecyclerView.ViewHolder, I extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<T> datas;

    public BaseHeaderAdapter(Context context, List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        return onCreateItemViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            onBindHeaderViewHolder((H) holder, position);
        } else {
            onBindItemViewHolder((I) holder, position - 1);
        }
    }

    public abstract H onCreateHeaderViewHolder(ViewGroup parent);

    public abstract I onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(H holder, int position);

    public abstract void onBindItemViewHolder(I holder, int position);
}
