/*
 * Pairs a play type with the BitmapToImageView provider that supplies the target ImageView; the
 * type can be changed after construction, the provider cannot.
 */
package com.velvono.tech.PopPark.servers;

public class PlayerBitmap {
    private int playerType;

    public PlayerBitmap(int playerType, BitmapFraneAnimationServer.BitmapToImageView bitmapToImageView) {
        this.playerType = playerType;
        this.bitmapToImageView = bitmapToImageView;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public BitmapFraneAnimationServer.BitmapToImageView getBitmapToImageView() {
        return bitmapToImageView;
    }

    private  BitmapFraneAnimationServer.BitmapToImageView bitmapToImageView;

}
