/*
 * Fetches an invite link from the share service and shows it as a QR code in the given ImageView.
 * toNet points the shared client at the share base URL, picks an endpoint by type and enqueues it
 * with one shared callback. On success, the callback encodes data.url with the same size and
 * centre logo as InviteActivity, saves the url in UserSaveDate and shows the bitmap. Failures,
 * rejected responses and null data leave the current image as it is.
 */
package com.velvono.tech.PopPark.user.Invite

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.user.UserSaveDate
import com.vondear.rxtools.RxImageTool
import com.vondear.rxtools.qrcode.QRCodeEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteNetModule(private val imageView: ImageView,private val activity: InviteActivity){
    private val qrCodeEmptyCallback = object:Callback<QRCodeEmpty>{
        override fun onFailure(call: Call<QRCodeEmpty>?, t: Throwable?) {
        }

        override fun onResponse(call: Call<QRCodeEmpty>?, response: Response<QRCodeEmpty>?) {
            // Nothing is drawn unless the client's success check passes and the body carries
            // non-null data.
            if(AppNetClient.getNetClient().isNetSucessful(response)){
                if (response!!.body()!!.data!=null){

                    val qrBitmapLogo = BitmapFactory.decodeResource(activity.resources, R.drawable.qr_c_bg)
                    // Sized as 90dp plus 12 px, matching the local rendering in InviteActivity.
                    val w_h: Int = RxImageTool.dip2px(90f)

                    val qrBtimap = QRCodeEncoder.Builder()
                            .width(w_h + 12)
                            .height(w_h + 12)
                            .paddingPx(0)
                            .marginPt(0)
                            .centerImage(qrBitmapLogo)
                            .build()
                            .encode(response!!.body()!!.data.url)
                    // Cached so InviteActivity can draw this url directly on its next launch.
                    UserSaveDate.getSaveDate().setQrCodeString(response!!.body()!!.data.url)
                    imageView.setImageBitmap(qrBtimap)
                }
            }
        }
    }

    fun toNet(type: String) {
        // Runs first, so both endpoint calls below are created after the base URL is set.
        AppNetClient.getNetClient().resetRetrofit("https://share-api.example/api/v2/share/")
        // "vip" uses qrCodeEmptyCall and "try" uses qrCodeEmptyCall2. Any other type sends no
        // request, so the locally drawn code remains.
        if (type=="vip"){
            val serviceUserApi = AppNetClient.getNetClient().serviceUserApi()
            val qrCodeEmptyCall = serviceUserApi.qrCodeEmptyCall("application/json", UserSaveDate.getSaveDate().serviceToken)
            qrCodeEmptyCall.enqueue(qrCodeEmptyCallback)
        }else if (type=="try"){
            val serviceUserApi = AppNetClient.getNetClient().serviceUserApi()
            val qrCodeEmptyCall = serviceUserApi.qrCodeEmptyCall2("application/json", UserSaveDate.getSaveDate().serviceToken)
            qrCodeEmptyCall.enqueue(qrCodeEmptyCallback)
        }
    }


}
