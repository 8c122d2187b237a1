/*
 * Feeds a list of VipPayPackage entries into a RecyclerView. Each row inflates vip_packge_item and
 * fills its name, date and price text views through the holder's showData. The adapter keeps the
 * caller's list by reference and reads it at bind time.
 */
package com.velvono.tech.PopPark.vip.finally_vip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvono.tech.PopPark.R;

import java.util.List;

public class VipPackageAdapter extends RecyclerView.Adapter<VipPackageAdapter.VipPackageViewholder> {
    private List<VipPayPackage> vipPayPackages;
    private Context context;

    public VipPackageAdapter(List<VipPayPackage> vipPayPackages, Context context) {
        this.vipPayPackages = vipPayPackages;
        this.context = context;
    }

    @Override
    public VipPackageViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout params while leaving
        // attachment to the RecyclerView, as it expects.
        return new VipPackageViewholder(LayoutInflater.from(context).inflate(R.layout.vip_packge_item,parent,false));
    }

    @Override
    public void onBindViewHolder(VipPackageViewholder holder, final int position) {
        holder.showData(vipPayPackages.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return vipPayPackages == null ? 0 : vipPayPackages.size();
    }

    public class VipPackageViewholder extends RecyclerView.ViewHolder{
        private TextView pirce, date,name;


        /**
         * The three views are looked up once per holder and reused each time the holder is
         * recycled for another package.
         */
        public VipPackageViewholder(View itemView) {
            super(itemView);
            pirce = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);

        }

        public void showData(VipPayPackage vipPayPackage){
            name.setText(vipPayPackage.getPackageName());
            // The date is concatenated with a fixed suffix, so a null date would show as the text
            // "null" followed by that suffix.
            date.setText(vipPayPackage.getDate()+"会员");
            pirce.setText(vipPayPackage.getPrice());
        }
    }
}
