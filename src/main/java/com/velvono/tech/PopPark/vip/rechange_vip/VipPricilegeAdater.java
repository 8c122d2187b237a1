/*
 * Shows a list of RechangeVipNetEmtity.Role objects through data binding. Each row inflates
 * privilege_group_item with DataBindingUtil and stores the generated binding in its holder. On
 * bind, the row's Role is set as the layout variable rolrModule.
 */
package com.velvono.tech.PopPark.vip.rechange_vip;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.databinding.PrivilegeGroupItemBinding;

import java.util.List;

public class VipPricilegeAdater extends RecyclerView.Adapter<VipPricilegeAdater.Hoder> {
    private List<RechangeVipNetEmtity.Role> roles;

    public VipPricilegeAdater(List<RechangeVipNetEmtity.Role> roles) {
        this.roles = roles;
    }

    @Override
    public Hoder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrivilegeGroupItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.privilege_group_item, parent, false);
        // The binding must be stored before returning, because onBindViewHolder reads it back
        // through getBinding and would get null otherwise.
        Hoder  hoder = new Hoder(binding.getRoot());
        hoder.setBinding(binding);
        return hoder;
    }

    @Override
    public int getItemCount() {

        // A null role list counts as zero rows.
        return roles != null ? roles.size() : 0;
    }

    @Override
    public void onBindViewHolder(Hoder holder, int position) {
        // The BR id must match a variable declared in privilege_group_item. Forcing the bindings
        // to run here, instead of on the next frame, stops a recycled row from briefly showing the
        // previous role and lets it be measured with its new content.
        holder.getBinding().setVariable(BR.rolrModule,roles.get(position));
        //立即绑定
        holder.getBinding().executePendingBindings();
    }

    /**
     * Holds the binding created in onCreateViewHolder. The constructor leaves it unset until
     * setBinding is called.
     */
    public class Hoder extends RecyclerView.ViewHolder {
        //持有ViewDatabinding 对象
        private PrivilegeGroupItemBinding binding;

        public void setBinding(PrivilegeGroupItemBinding binding) {
            this.binding = binding;
        }

        public PrivilegeGroupItemBinding getBinding(){
            return binding;
        }

        public Hoder(View itemView) {
            super(itemView);

        }
    }
}
