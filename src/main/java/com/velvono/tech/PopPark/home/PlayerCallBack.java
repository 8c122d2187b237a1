/*
 * Declares the player screen's callbacks; in this code only choseListDismiss is called, from
 * CLB_UIModule's dismiss handler.
 */
package com.velvono.tech.PopPark.home;

public interface PlayerCallBack {

    void finshPlayer(int index);

    void choseListDismiss();

    void hideSomeThingView();

    void showList();

    void isPause(boolean paused);

    void startNewMusic(String title,String timeString,int muiscLength);

    void updataPhoto(String photo);

    void setPlayMusicProgass(int progress);

    void chose();

    void playMusic();
}
