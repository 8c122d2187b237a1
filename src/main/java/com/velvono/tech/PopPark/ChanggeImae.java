package com.velvono.tech.PopPark;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The image a binding shows: a drawable id in imageInt, and the static adapters the generated
 * bindings call for resource ids and for URLs.
 */
public class ChanggeImae extends BaseObservable {

    private int imageInt;

    @Bindable
    public int getImageInt() {
        return imageInt;
    }

    public void setImageInt(int imageInt) {
        this.imageInt = imageInt;
        notifyPropertyChanged(BR.imageInt);
    }

    /** A resource id; 0 leaves the view as it is. */
    @BindingAdapter("imagurl")
    public static void imagurl(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    @BindingAdapter("imagurl")
    public static void imagurl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @BindingAdapter("circularimagurl")
    public static void circularimagurl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    @BindingAdapter("cornersimagurl")
    public static void cornersimagurl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(12))).into(imageView);
    }
}
