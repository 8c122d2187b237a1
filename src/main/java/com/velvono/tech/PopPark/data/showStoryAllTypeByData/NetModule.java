/*
 * Fetches story category data over Retrofit and hands the result to a UIModule, which passes it on
 * to its showData listener. getNet loads the v1 list in one call. getStoryCategory is a two-step
 * chain: it fetches the v2 category list with the saved service token, picks the entry at the
 * given index, and then calls getStoryAlbum with that entry's id. Every request first resets the
 * shared client's base URL, and that reset must come before the service is obtained.
 */
package com.velvono.tech.PopPark.data.showStoryAllTypeByData;

import android.databinding.BaseObservable;
import android.util.Log;

import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.user.UserSaveDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetModule extends BaseObservable {
    private Call<GetStories> getStoriesCall;
    /**
     * A single callback instance serves every getNet request. Data is forwarded only when the
     * client's check passes, the success flag is true and the data list is non-null.
     */
    private Callback<GetStories> callback = new Callback<GetStories>() {
        @Override
        public void onResponse(Call<GetStories> call, Response<GetStories> response) {
            if (AppNetClient.getNetClient().isNetSucessful(response)) {
                if (response.body().getSuccess()) {
                    if (response.body().getData() != null) {
                        uiModule.setData(response.body().getData());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<GetStories> call, Throwable t) {
            uiModule.setError("网络请求失败");
        }
    };
    private UIModule uiModule;

    public NetModule(UIModule uiModule) {
        this.uiModule = uiModule;
    }

    public void getNet() {
        AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v1/story/");
        // The call is kept in a field, so each getNet replaces the reference to the previous call.
        getStoriesCall = AppNetClient.getNetClient().serviceUserApi().getStoriesCall();
        Log.i("ypz", getStoriesCall.request().url().toString());
        getStoriesCall.enqueue(callback);
    }

    public void getStoryCategory(final int categoryIndex) {
        AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v2/story/");
        Call<StoryCategoryData> getStoryCategoryCall = AppNetClient.getNetClient().serviceUserApi().getStoryCategory("application/json", UserSaveDate.getSaveDate().getServiceToken());
        getStoryCategoryCall.enqueue(new Callback<StoryCategoryData>() {
            @Override
            public void onResponse(Call<StoryCategoryData> call, Response<StoryCategoryData> response) {
                if (AppNetClient.getNetClient().isNetSucessful(response)) {
                    if (response.body().getSuccess()) {
                        // The index selects one category from the returned list; e.g.
                        // categoryIndex 2 loads the album for the third category's id. An index
                        // outside the list throws IndexOutOfBoundsException inside this callback.
                        getStoryAlbum(response.body().getData().get(categoryIndex).getId());
                    }
                } else {
                    response.message();
                }
            }

            @Override
            public void onFailure(Call<StoryCategoryData> call, Throwable throwable) {
                throwable.printStackTrace();
                uiModule.setError("网络请求失败");
            }
        });

    }

    /**
     * Also callable directly with a known album id. Unlike the getNet callback, it has no null
     * check, so it forwards the data list even when it is null.
     */
    public void getStoryAlbum(int albumID) {
        AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v2/story/");
        Call<GetStories> getStoryAlbumCall = AppNetClient.getNetClient().serviceUserApi().getStoryAlbum("application/json", albumID);
        getStoryAlbumCall.enqueue(new Callback<GetStories>() {
            @Override
            public void onResponse(Call<GetStories> call, Response<GetStories> response) {
                if (AppNetClient.getNetClient().isNetSucessful(response)) {
                    if (response.body().getSuccess()) {
                        uiModule.setData(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStories> call, Throwable throwable) {
                uiModule.setError("网络请求失败");
            }
        });
    }
}
