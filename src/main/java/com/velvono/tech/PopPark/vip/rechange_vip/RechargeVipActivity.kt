/*
 * Builds the VIP recharge screen from a data-bound layout, wiring a title-bar model and a page
 * module into the binding and styling the title texts. It then asks RechangeNetModule to load
 * data, which comes back through showGroud as roles shown in a three-column grid. The title bar's
 * back callback closes the screen, and the pay button opens PayVipActivity.
 */
package com.velvono.tech.PopPark.vip.rechange_vip

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager

import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.ActivityRechargeVipBinding
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.velvono.tech.PopPark.vip.pay_vip.PayVipActivity
import kotlinx.android.synthetic.main.activity_recharge_vip.*
import kotlinx.android.synthetic.main.basettitle.*

class RechargeVipActivity : AppCompatActivity(), BaseTitleModule.BalckOnclick, RechangeNetModule.ShowNetData {

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var binding: ActivityRechargeVipBinding
    private lateinit var module: RechangeVipModule
    private lateinit var baseTitleModule: BaseTitleModule
    private lateinit var basettitleBinding: BasettitleBinding
    private lateinit var rechangeNetModule: RechangeNetModule

    // Title-bar back callback from BaseTitleModule; ends this activity.
    override fun onClick() {
        finish()
    }

    // Called back by RechangeNetModule; a null roles list is handed to the adapter unchanged, and
    // each call replaces the grid's adapter.
    override fun showGroud(roles: List<RechangeVipNetEmtity.Role>?) {
        privilege_group.adapter = VipPricilegeAdater(roles)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_vip)
        // The !! throws if the layout's bl binding is null.
        basettitleBinding = binding.bl!!
        module = RechangeVipModule(this)
        baseTitleModule = BaseTitleModule(this)
        baseTitleModule.titleHead = "VIP会员"
        // The synthetic view references like basehead work only after setContentView has run.
        basehead.setTextColor(Color.parseColor("#333333"))
        basehead.textSize = 17F
        baseTitleModule.titleSubHead = "充值记录"
        subhead.setTextColor(Color.parseColor("#666666"))
        subhead.textSize=14F
        basettitleBinding.baseTitleModule = baseTitleModule
        binding.module = module
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        rechangeNetModule = RechangeNetModule(module, this, this)
        gridLayoutManager = GridLayoutManager(this, 3)
        // The grid layout is set before toNet, so it is already in place whenever showGroud
        // supplies the adapter.
        privilege_group.layoutManager = gridLayoutManager
        rechangeNetModule.toNet()
        pay.setOnClickListener {
            startActivity(Intent(this, PayVipActivity::class.java))
        }


    }

}
