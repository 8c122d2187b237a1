/*
 * Adapts a list of CLBDatum into RecyclerView rows inflated from the clbitem layout with data
 * binding. Each new holder keeps its own binding. Each bind stamps the row index into the datum
 * and hands the datum to the layout as its clb variable.
 */
package com.velvono.tech.PopPark.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.databinding.ClbitemBinding;

import java.util.List;

public class CLBAdapter extends RecyclerView.Adapter<CLBAdapter.CLBViewHolder> {
    private Context context;
    private List<CLBDatum> list;
    /**
     * Holds only the binding from the most recent inflate; rows read their binding from their own
     * holder instead.
     */
    private ClbitemBinding clbitemBinding;

    public CLBAdapter(Context context, List<CLBDatum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CLBViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        clbitemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.clbitem, parent, false);
        CLBViewHolder clbViewHolder = new CLBViewHolder(clbitemBinding.getRoot());
        clbViewHolder.setClbitemBinding(clbitemBinding);
        return clbViewHolder;
    }

    @Override
    public void onBindViewHolder(CLBViewHolder holder, int position) {
        // Stores the row index in the datum, so the datum carries its list position when toPlay
        // later posts it.
        list.get(position).set(position);
        holder.clbitemBinding.setVariable(BR.clb, list.get(position));
        // Applies the new variable now rather than on the next frame, so a recycled row does not
        // show the previous item.
        holder.clbitemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return null == list ? 0 : list.size();
    }

    public class CLBViewHolder extends RecyclerView.ViewHolder {
        private ClbitemBinding clbitemBinding;

        public ClbitemBinding getClbitemBinding() {
            return clbitemBinding;
        }

        public void setClbitemBinding(ClbitemBinding clbitemBinding) {
            this.clbitemBinding = clbitemBinding;
        }

        public CLBViewHolder(View itemView) {
            super(itemView);
        }
    }
}
