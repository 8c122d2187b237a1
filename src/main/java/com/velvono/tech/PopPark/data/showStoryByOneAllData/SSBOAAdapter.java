/*
 * Shows story entries in a RecyclerView, one data-bound row each, and decides on tap whether to
 * play an entry or ask the user to subscribe. Each bind stores the row position in the entry,
 * binds it as the dum variable and wires the click. Free entries (pid 0) play at once; paid ones
 * play only when the saved VIP status is 1, while status 0 shows a warning toast and the VipDL
 * dialog. Playing starts HomeActivity with the entry's ids and audio url, finishes the host
 * activity and posts the entry on the default EventBus.
 */
package com.velvono.tech.PopPark.data.showStoryByOneAllData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.databinding.SsbqaitemBinding;
import com.velvono.tech.PopPark.home.HomeActivity;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.view.VipDL;
import com.vondear.rxtools.view.RxToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSBOAAdapter extends RecyclerView.Adapter<SSBOAAdapter.SSBQAViewHolder> {
    private List<Datum> data;
    private Activity context;
    /**
     * One dialog per adapter, shared by every row, so the isShowing check keeps taps from opening
     * it twice.
     */
    private VipDL vipDL;

    public SSBOAAdapter(List<Datum> data, Activity context) {
        this.data = data;
        this.context = context;
        vipDL=new VipDL(context);
    }

    @Override
    public SSBQAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SsbqaitemBinding ssbqaitemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ssbqaitem, parent, false);
        SSBQAViewHolder ssbqaViewHolder = new SSBQAViewHolder(ssbqaitemBinding.getRoot());
        ssbqaViewHolder.setBinding(ssbqaitemBinding);
        return ssbqaViewHolder;
    }

    @Override
    public void onBindViewHolder(SSBQAViewHolder holder, int position) {
        // The position is stored before binding, so the layout and later handlers see the row's
        // current index.
        data.get(position).setIndex(position);
        holder.ssbqaitemBinding.setVariable(BR.dum, data.get(position));
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show its previous entry.
        holder.ssbqaitemBinding.executePendingBindings();
        holder.setOnclick(data.get(position), data);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return data != null ? data.size() : 0;
    }


    public class SSBQAViewHolder extends RecyclerView.ViewHolder {
        private SsbqaitemBinding ssbqaitemBinding;

        private TextView isVip;

        private SSBQAViewHolder(View itemView) {
            super(itemView);
            // The VIP label is found by id rather than through the binding object.
            isVip = itemView.findViewById(R.id.text_vip);
        }

        public void setBinding(SsbqaitemBinding ssbqaitemBinding) {
            this.ssbqaitemBinding = ssbqaitemBinding;
        }

        private void setOnclick(Datum datum, List<Datum> data) {
            Log.i("ypz", "" + datum.getPid());
            // The label is visible only for paid entries.
            if (datum.getPid() == 0) isVip.setVisibility(View.GONE);
            else isVip.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(view -> {
                if (datum.getPid() == 0) {
                    toPlay(datum);
                } else {
                    // A VIP status other than 0 or 1 makes the tap do nothing.
                    if (UserSaveDate.getSaveDate().getVip()==0){
                        if (!vipDL.isShowing()){
                            RxToast.warning(context,"你还不是会员请开通支付才能享受该音频").show();
                            vipDL.show();
                        }
                    }else if(UserSaveDate.getSaveDate().getVip()==1){
                        toPlay(datum);
                    }

                }
            });
        }

        private void toPlay(Datum datum) {
            Intent intent = new Intent(context, HomeActivity.class);
            // Extras are sent as strings, e.g. story id 7 becomes "7".
            intent.putExtra("s_id", "" + datum.getStoryId());
            intent.putExtra("a_id", "" + datum.getId());
            intent.putExtra("a_url", "" + datum.getAudio());
            Log.i("ypz", "startActivity");
            context.startActivity(intent);
            // The host activity closes after HomeActivity starts, and the entry is then posted so
            // EventBus subscribers receive it.
            context.finish();
            EventBus.getDefault().post(datum);
        }


    }

}
