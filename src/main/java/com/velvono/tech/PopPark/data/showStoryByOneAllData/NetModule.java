/*
 * Fetches one story's entries over Retrofit and hands them to the UiModule passed to the
 * constructor, which builds the list. getNet points the shared client at the story base URL,
 * builds the call for the given id and enqueues it. On a response that passes both the HTTP check
 * and the body's success flag, the callback sets the adapter, logs the entries as JSON and saves
 * the whole body as JSON under "playerList". A failed request shows an error toast.
 */
package com.velvono.tech.PopPark.data.showStoryByOneAllData;

import android.databinding.BaseObservable;
import android.util.Log;

import com.google.gson.Gson;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.vondear.rxtools.RxTool;
import com.vondear.rxtools.view.RxToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetModule extends BaseObservable {
    private UiModule uiModule;
    /**
     * Holds only the latest call; each getNet replaces it.
     */
    private Call<ShowOneStory> showOneStoryCall;

    public NetModule(UiModule uiModule) {
        this.uiModule = uiModule;
    }

    public void getNet(String storyid) {
        // The client is shared, so its base URL is reset before the service call is built against
        // it.
        AppNetClient.getNetClient().resetRetrofit("https://stories.example/api/v1/story/");
        showOneStoryCall = AppNetClient.getNetClient().serviceUserApi().getShowOneStoryCall(storyid);
        showOneStoryCall.enqueue(showOneStoryCallback);
    }


    private Callback<ShowOneStory> showOneStoryCallback = new Callback<ShowOneStory>() {
        @Override
        public void onResponse(Call<ShowOneStory> call, Response<ShowOneStory> response) {
            // Both checks must pass; otherwise the response is dropped with no message to the
            // user.
            if (AppNetClient.getNetClient().isNetSucessful(response)) {
                if (response.body().getSuccess()) {
                    uiModule.setAdapter(response.body().getData());
                    Log.i("ypz", "response.body().toString()" + new Gson().toJson(response.body().getData()));
                    UserSaveDate.getSaveDate().setDate("playerList", new Gson().toJson(response.body()));
                }
            }
        }

        @Override
        public void onFailure(Call<ShowOneStory> call, Throwable t) {
            RxToast.error(RxTool.getContext(), "网络请求失败").show();
        }
    };

}
