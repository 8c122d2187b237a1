/*
 * RecyclerView adapter that inflates payway_item rows and shows one PayWayEmpty per row; the
 * activity supplies a fixed list, so the item count is the list size.
 */
package com.velvono.tech.PopPark.vip.finally_vip

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.velvono.tech.PopPark.R

class PayWayAdapter(private val payWayEmpties: List<PayWayEmpty>,
                    private val context: Context) : RecyclerView.Adapter<PayWayAdapter.PayWayViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayWayViewHolder {
        Log.i("ypz","${payWayEmpties.size}")
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return PayWayViewHolder(LayoutInflater.from(context).inflate(R.layout.payway_item,parent,false))
    }

    override fun onBindViewHolder(holder: PayWayViewHolder, position: Int) {
        Log.i("ypz","$position")
        holder.setData(payWayEmpties[position])
    }

    override fun getItemCount(): Int =if(payWayEmpties ==null) 0 else payWayEmpties.size
    inner class PayWayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val name : TextView = itemView.findViewById(R.id.payname)
        private val imageView : ImageView = itemView.findViewById(R.id.icon)


        /**
         * Only payWay 0 sets an icon, the WeChat drawable; the name comes from payName, which
         * PayWayEmpty fills for that same code.
         */
        fun setData(payWayEmpty: PayWayEmpty){
            if(payWayEmpty.payWay==0)
                imageView.setImageResource(R.drawable.wechat_pay)
            name.text = payWayEmpty.payName
        }

    }


}
