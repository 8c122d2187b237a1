package com.velvono.tech.PopPark.home;

/**
 * Implemented by the player host. CLB_UIModule calls choseListDismiss when the list sheet is
 * closed.
 */
public interface PlayerCallBack {

    void finshPlayer(int id);

    void choseListDismiss();

    void hideSomeThingView();

    void showList();

    void isPause(boolean isplay);

    void startNewMusic(String url,String title,int pos);

    void updataPhoto(String photo);

    void setPlayMusicProgass(int progress);

    void chose();

    void playMusic();
}
