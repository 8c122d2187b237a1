/*
 * Shows the story list in a bottom-sheet dialog backed by a vertical RecyclerView. reSetData fills
 * the list either from a network call or from a JSON copy cached under the key playerList.
 * showData installs a fresh CLBAdapter for whatever list it receives. toNext picks the following
 * entry, wrapping around, and plays it by posting it through CLBDatum.toPlay.
 */
package com.velvono.tech.PopPark.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.databinding.ChoseListBottomBinding;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.user.UserSaveDate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoseListBottom extends BottomSheetDialog {
    private ChoseListBottomBinding choseListBottomBinding;
    private PlayerCallBack playerCallBack;
    private Call<CLBNetResult> clbNetResultCall;
    /**
     * Runs when clbNetResultCall completes; a failure leaves the sheet as it was.
     */
    private Callback<CLBNetResult> clbNetResultCallback = new Callback<CLBNetResult>() {
        @Override
        public void onResponse(Call<CLBNetResult> call, Response<CLBNetResult> response) {
            if (AppNetClient.getNetClient().isNetSucessful(response) && response.body().getSuccess()) {
                // Caches the whole response, so later reSetData calls skip the network.
                UserSaveDate.getSaveDate().setDate("playerList", new Gson().toJson(response.body()));
                showData(response.body().getData());
            }
        }

        @Override
        public void onFailure(Call<CLBNetResult> call, Throwable t) {

        }
    };
    private RecyclerView recyclerView;
    private CLBAdapter adapter;
    private List<CLBDatum> data;

    /**
     * The binding must exist before setContentView(), which installs its root and looks up the
     * list.
     */
    public ChoseListBottom(Context context, PlayerCallBack playerCallBack) {
        super(context);
        choseListBottomBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chose_list_bottom, null, false);
        this.playerCallBack = playerCallBack;
        choseListBottomBinding.setUi(new CLB_UIModule(this.playerCallBack));
        setContentView();
    }

    private void setContentView() {
        setContentView(choseListBottomBinding.getRoot());
        recyclerView = findViewById(R.id.rec);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void reSetData(String id) {
        // Once a list is cached, the id argument is ignored and the cached list is shown, so every
        // later call shows the first list fetched.
        if (TextUtils.isEmpty(UserSaveDate.getSaveDate().getDate("playerList"))) {
            AppNetClient.getNetClient().resetRetrofit("http://story-api.example/api/v1/story/");
            clbNetResultCall = AppNetClient.getNetClient().serviceUserApi().clbNetResultCall(id);
            Log.i("plog", clbNetResultCall.request().url().toString());
            clbNetResultCall.enqueue(clbNetResultCallback);
        } else {
            showData(new Gson().fromJson(UserSaveDate.getSaveDate().getDate("playerList"), CLBNetResult.class).getData());
        }

    }

    /**
     * Replaces the adapter on every call rather than updating the old one; a null list is shown as
     * empty by the adapter.
     */
    private void showData(List<CLBDatum> data) {
        this.data = data;
        adapter = new CLBAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Plays the entry after pos, wrapping from the last entry to the first: with 5 entries, pos 2
     * plays index 3 and pos 4 plays index 0. Nothing happens while no list is loaded or when pos
     * is past the end, and exceptions are only printed.
     */
    public void toNext(int pos) {
        try {
            if (data != null) {
                if (pos < data.size() - 1) {
                    data.get(pos + 1).toPlay(getCurrentFocus());
                } else if (pos == data.size() - 1) {
                    data.get(0).toPlay(getCurrentFocus());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
