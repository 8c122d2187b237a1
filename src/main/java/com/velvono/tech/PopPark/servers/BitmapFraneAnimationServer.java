/*
 * Bound service that plays a frame-by-frame animation into an ImageView handed over through its
 * binder, decoding frames on AsyncTask threads into LruCaches. onCreate preloads the first five
 * frames of the two slap arrays, and playType starts a run in which a Handler runnable shows one
 * frame every 60 ms. Frames live in up to three banks of five, keyed 0–4, 5–9 and 10–14. Each
 * decode task puts its bitmap in the cache it was created with and, through saveLru, in the bank
 * field chosen by its key. The runnable reads the banks in rotation, refills the bank it just left
 * with frames further ahead, and at the end reloads frames 0–4 and recycles the other banks.
 */
package com.velvono.tech.PopPark.servers;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.velvono.tech.PopPark.IMyAidlInterface;
import com.velvono.tech.PopPark.R;

import java.util.HashMap;
import java.util.Map;

public class BitmapFraneAnimationServer extends Service implements BitmapCallBack {
    /**
     * Set only by the binder's setBitmapToImageView; playType does nothing while it is null.
     */
    private ImageView imageView; //动画控件
    private Bitmap defaultBtimap; //第一张图片
    /**
     * Preloaded in onCreate with frames 0–4 of each slap array under keys 0–4.
     */
    private LruCache<Integer, Bitmap> slapRightLruCache;
    private LruCache<Integer, Bitmap> slapLeftLruCache;
    /**
     * Bank for keys 0–4; playerLruCache1 holds keys 5–9 and playerLruCache2 keys 10–14, one group
     * of five frames each.
     */
    private LruCache<Integer, Bitmap> playerLruCache; //正在播放的动画图片Lruchace
    private LruCache<Integer, Bitmap> playerLruCache1; //正在播放的动画图片Lruchace
    private LruCache<Integer, Bitmap> playerLruCache2; //正在播放的动画图片Lruchace
    private TypedArray slapRightTypedArray;
    private TypedArray slapLeftTypedArray;
    private TypedArray playerTypeArray; //正在播放的资源数组
    private Bitmap lruBitmap;
    /**
     * Index into the playing array of the next frame to show; reset to 0 by player.
     */
    private int playerIndex; //动画播放到的位置

    /**
     * Set by player and on every tick, and cleared only when the runnable passes the last frame,
     * so playType ignores calls during a run.
     */
    private boolean isPlayer; //防止双击，重复播放
    /**
     * Set by player to 1, 2 or 3 from the frame count and used by the runnable to choose how banks
     * are read.
     */
    private int maxGroupNumber = 1; //设定播放的组数
    /**
     * 1-based number of the current group of five frames; its value mod 3 picks the bank in
     * three-group mode.
     */
    private int playerGroupTimes = 1; //记录播放到的组数

    private Map<Integer, Boolean> playerMap = new HashMap<>();

    /**
     * Array resources are obtained once here and recycled in onDestroy; the five decodes per array
     * finish later on the main thread.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ypzBitmap", "OnCreateBitmapLruchace");
        slapRightTypedArray = initArray(R.array.slapright);
        slapLeftTypedArray = initArray(R.array.slapleft);
        slapRightLruCache = initLruCache(slapRightLruCache, slapRightTypedArray, 0, 0);
        slapLeftLruCache = initLruCache(slapLeftLruCache, slapLeftTypedArray, 0, 0);
        Log.i("ypzBitmap", String.valueOf(slapRightLruCache == null) + String.valueOf(slapRightTypedArray == null));
        Log.i("ypzBitmap", String.valueOf(slapLeftLruCache == null) + String.valueOf(slapLeftTypedArray == null));
        for (int i = -1; i < 5; i++) {
            playerMap.put(i, false);
        }
        defaultBtimap = BitmapFactory.decodeResource(getResources(), R.mipmap.slapldft_0);

    }

    // 重新加载第一组（前5张）图片
    private void initLruCache(LruCache<Integer, Bitmap> lruCache, TypedArray playerTypeArray) {
        // Loads the first five frames, or all of them if there are fewer, into the given cache
        // under keys equal to their index; unlike the other overloads it keeps the existing cache
        // object.
        if (playerTypeArray.length() >= 5) {
            for (int i = 0; i <= 4; i++) {
                new BitmapSaveAsyncTask(lruCache, i, playerTypeArray.getResourceId(i, R.mipmap.slapldft_0), getResources(), this).execute();
            }
        } else {
            for (int i = 0; i < playerTypeArray.length(); i++) {
                new BitmapSaveAsyncTask(lruCache, i, playerTypeArray.getResourceId(i, R.mipmap.slapldft_0), getResources(), this).execute();
            }
        }
    }

    /**
     * The incoming cache is not reused: a new one is built and returned, so the caller must assign
     * the result, and the previous cache keeps whatever it held.
     */
    private LruCache<Integer, Bitmap> initLruCache(LruCache<Integer, Bitmap> lruCache, TypedArray typedArray, int index, int lruKey) {
        // With every entry sized 5, the limit counts entries, not bytes; for example 256 MiB of
        // heap gives a limit of 26,843,545, about 5.3 million entries, far above five frames.
        lruCache = new LruCache<Integer, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 10)) {
            @Override
            protected int sizeOf(Integer key, Bitmap value) {
                return 5;
            }
        };
        // Loads at most five frames from index, with consecutive keys from lruKey; for example
        // index 5 on an 8-frame array loads frames 5–7 as keys 5–7, and an index at or past the
        // end returns an empty cache.
        if (typedArray.length() >= index + 5) {
            for (int i = index; i <= index + 4; i++) {
                // Each task stores its frame in this cache when it finishes, and through saveLru
                // in the bank field picked by key. The caller assigns the returned cache to that
                // field before any onPostExecute can run on the main thread.
                new BitmapSaveAsyncTask(lruCache, lruKey, typedArray.getResourceId(i, R.mipmap.slapldft_0), getResources(), this).execute();
                lruKey++;
            }
        } else if (index < typedArray.length()) {
            for (int i = index; i < typedArray.length(); i++) {
                new BitmapSaveAsyncTask(lruCache, lruKey, typedArray.getResourceId(i, R.mipmap.slapldft_0), getResources(), this).execute();
                lruKey++;
            }
        }
        return lruCache;
    }

    /**
     * Same loading as the TypedArray overload, but over an array of raw resource ids.
     */
    private LruCache<Integer, Bitmap> initLruCache(LruCache<Integer, Bitmap> lruCache, int[] frameIds, int index, int lruKey) {
        lruCache = new LruCache<Integer, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 10)) {
            @Override
            protected int sizeOf(Integer key, Bitmap value) {
                return 5;
            }
        };
        if (frameIds.length >= index + 5) {
            for (int i = index; i <= index + 4; i++) {
                new BitmapSaveAsyncTask(lruCache, lruKey, frameIds[i], getResources(), this).execute();
                lruKey++;
            }
        } else if (index < frameIds.length) {
            for (int i = index; i < frameIds.length; i++) {
                new BitmapSaveAsyncTask(lruCache, lruKey, frameIds[i], getResources(), this).execute();
                lruKey++;
            }
        }
        return lruCache;
    }

    /**
     * The returned TypedArray must be recycled by its owner, as onDestroy does for the two slap
     * arrays.
     */
    private TypedArray initArray(int arryId) {
        return getResources().obtainTypedArray(arryId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder object; they all control this one service instance.
        return new BitmapFraneAnimationBinder();
    }

    /**
     * Only type 1, the right-slap animation, is handled; other types and calls made during a run
     * are ignored.
     */
    public void playType(int type) {
        if (imageView != null && !isPlayer) {
            switch (type) {
                case 1:
                    player(slapRightLruCache, slapRightTypedArray);
                    break;
            }
        }
    }

    private void player(LruCache<Integer, Bitmap> playerLruCache, TypedArray playerTypeArray) {
        isPlayer = true;
        Log.i("ypzBitmap", System.currentTimeMillis() + "");
        this.playerLruCache = playerLruCache;
        this.playerTypeArray = playerTypeArray;
        playerIndex = 0;
        playerGroupTimes = 1;

        // For example, 12 frames give three groups, 8 give two and 5 or fewer give one.
        if (playerTypeArray.length() > 10) {
            maxGroupNumber = 3;
        } else if (playerTypeArray.length() > 5 && playerTypeArray.length() <= 10) {
            maxGroupNumber = 2;
        } else if (playerTypeArray.length() <= 5) {
            maxGroupNumber = 1;
        }
        Log.i("ypzBitmap", "maxGroup" + maxGroupNumber);

        // Bank 0 is the cache passed in; the later banks are rebuilt here so their first frames
        // start decoding before the run reaches them.
        if (maxGroupNumber >= 2) {
            // Frames 5–9 of the right-slap array become keys 5–9.
            playerLruCache1 = initLruCache(playerLruCache1, slapRightTypedArray, 5, 5);
            if (maxGroupNumber == 3) {
                Log.i("ypzBitmap", System.currentTimeMillis() + "");
                playerLruCache2 = initLruCache(playerLruCache2, playerTypeArray, 10, 10);
            }
        }
        // The first frame shows 200 ms from now, and each later tick reschedules itself 60 ms
        // after the previous one.
        handler.postDelayed(runnable, 200);
    }

    private Handler handler = new Handler();
    /**
     * One tick shows the frame at playerIndex, advances it, refills a bank at each group boundary
     * and reschedules itself; once past the end it stops and tidies the caches.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (playerIndex < playerTypeArray.length()) {
                isPlayer = true;
                // With one group the key equals playerIndex.
                if (maxGroupNumber == 1) {
                    imageView.setImageBitmap(playerLruCache.get(playerIndex));
                } else if (maxGroupNumber == 2) {
                    // With two groups keys also equal playerIndex, so frames 5–9 are read from
                    // bank 1 at keys 5–9.
                    if (playerIndex < 5) {
                        imageView.setImageBitmap(playerLruCache.get(playerIndex));
                    } else {
                        Bitmap playerBittmapTemp = playerLruCache1.get(playerIndex);
                        Log.i("ypzBitmap", "playerGroupTimes % 3 == 2   index is:" + ((playerIndex % 5) + 5) + String.valueOf(playerBittmapTemp == null));
                        imageView.setImageBitmap(playerBittmapTemp);
                    }
                } else if (maxGroupNumber == 3) {
                    // The bank follows the group number mod 3, with key offsets 0, 5 and 10; for
                    // example frame 17 is in group 4, 4 % 3 = 1, so bank 0 key 2 is shown.
                    if (playerGroupTimes % 3 == 0) {
                        Log.i("ypzBitmap", "playerGroupTimes % 3 == 0   indexis:" + ((playerIndex % 5) + 10));
                        imageView.setImageBitmap(playerLruCache2.get((playerIndex % 5) + 10));
                    } else if (playerGroupTimes % 3 == 2) {
                        Log.i("ypzBitmap", "playerGroupTimes % 3 == 2   indexis:" + ((playerIndex % 5) + 5));
                        imageView.setImageBitmap(playerLruCache1.get((playerIndex % 5) + 5));
                    } else if (playerGroupTimes % 3 == 1) {
                        imageView.setImageBitmap(playerLruCache.get(playerIndex % 5));
                    }
                }
                playerIndex++;
                // Every fifth frame starts a new group.
                if (playerIndex % 5 == 0) {
                    playerGroupTimes++;
                }
                // Entering a group rebuilds the bank used by the previous group with the five
                // frames from playerIndex + 10; for example entering group 2 at frame 5 loads
                // frames 15–19 into bank 0 as keys 0–4, which group 4 then shows. With fewer than
                // 16 frames the start lies past the end and the rebuilt bank stays empty.
                if (playerGroupTimes % 3 == 0 && playerIndex % 5 == 0) {
                    playerLruCache1 = initLruCache(playerLruCache1, playerTypeArray, playerIndex + 10, 5);
                } else if (playerGroupTimes % 3 == 2 && playerIndex % 5 == 0) {
                    playerLruCache = initLruCache(playerLruCache, playerTypeArray, playerIndex + 10, 0);
                } else if (playerGroupTimes % 3 == 1 && playerIndex % 5 == 0 && playerGroupTimes>=4) {
                    playerLruCache2 = initLruCache(playerLruCache2, playerTypeArray, playerIndex + 10, 10);
                }
                // The next frame follows 60 ms later.
                handler.postDelayed(runnable, 60);
            } else {
                isPlayer = false;
                Log.i("ypzBitmap", System.currentTimeMillis() + "");
                // Reloads frames 0–4 into whichever cache the playerLruCache field holds now,
                // which after any group boundary is a rebuilt cache rather than the one passed to
                // player.
                initLruCache(playerLruCache, playerTypeArray);
                try {
                    // A failure here, such as a non-bitmap drawable in the ImageView, is logged
                    // instead of ending the service.
                    if (maxGroupNumber == 3) {
                        clearplayerLruCache(5, 9, playerLruCache1);
                        clearplayerLruCache(10, 14, playerLruCache2);
                    } else if (maxGroupNumber == 2) {
                        // For example, with 8 frames 8 % 5 + 5 = 8, so keys 5–8 are cleared.
                        clearplayerLruCache(5, playerTypeArray.length() % 5 + 5, playerLruCache1);
                    }
                } catch (Exception e) {
                    Log.i("ypzBitmap", e.getMessage());
                    System.gc();
                }
                // Only requests a collection; the runtime may ignore it.
                System.gc();
            }
        }
    };

    /**
     * Checks keys fisetIndex to lastIndex inclusive. Each bitmap present is recycled and then
     * removed; absent keys are skipped, and so is the frame the ImageView still shows.
     */
    private void clearplayerLruCache(int fisetIndex, int lastIndex, LruCache<Integer, Bitmap> playerLruCache) {
        // The shown frame is compared by reference so it is not recycled while still on screen;
        // this cast throws if the ImageView holds any other drawable.
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        for (int i = fisetIndex; i <= lastIndex; i++) {
            if (playerLruCache.get(i) != null && playerLruCache.get(i) != shown) {
                playerLruCache.get(i).recycle();
                Log.i("ypzBitmap", "clearIndex" + i);
                playerLruCache.remove(i);
            }
        }
    }


    /**
     * Key ranges pick the bank. Keys 0–4 are stored here only while a run is active (the task has
     * already stored them in the cache it was created with). The target bank field must already
     * be set when the key arrives.
     */
    private void saveBitmap(int key, Bitmap value) {
        Log.i("ypzBitmap", "key" + key);
        // Outside a run, keys 0–4 go only to the task's own cache, such as the slap caches filled
        // in onCreate.
        if (key < 5 && isPlayer) {
            playerLruCache.put(key, value);
        }
        if (key >= 5 && key < 10) {
            playerLruCache1.put(key, value);
        }
        if (key >= 10) {
            playerLruCache2.put(key, value);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the runnable no longer touches the view or the arrays once they
        // are recycled.
        handler.removeCallbacks(runnable);
        slapRightTypedArray.recycle();
        slapLeftTypedArray.recycle();
    }

    @Override
    public void saveLru(int key, Bitmap vlaue) {
        saveBitmap(key, vlaue);
    }

    @SuppressLint("StaticFieldLeak")
    private class BitmapSaveAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        private LruCache<Integer, Bitmap> bitmapLruCache;
        private Integer key;
        private int resourcesId;
        private Resources resources;
        private BitmapCallBack bitmapCallBack;

        public BitmapSaveAsyncTask(LruCache<Integer, Bitmap> bitmapLruCache, Integer key, int resourcesId, Resources resources, BitmapCallBack bitmapCallBack) {
            this.bitmapLruCache = bitmapLruCache;
            this.key = key;
            this.resourcesId = resourcesId;
            this.resources = resources;
            this.bitmapCallBack = bitmapCallBack;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Decoding runs on a background thread; the result goes to onPostExecute on the main
            // thread.
            return BitmapFactory.decodeResource(resources, resourcesId);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Log.i("ypzBitmap", "复用加载完成 key" + key + "/nBitmap is null" + (bitmap == null));
            // If the background decode returned null, it is tried once more here on the main
            // thread.
            Bitmap toLruBitmap = bitmap == null ? BitmapFactory.decodeResource(resources, resourcesId) : bitmap;
            // Stored in the cache this task was created with (the first frames loaded by onCreate
            // and at the end of a run go there, whatever isPlayer is); the callback then stores it
            // in the bank chosen by key.
            bitmapLruCache.put(key, toLruBitmap);
            bitmapCallBack.saveLru(key, toLruBitmap);
        }
    }


    /**
     * AIDL stub; playerType forwards to playType, while setBitmapToImageView is reachable only by
     * clients that hold this object directly.
     */
    public class BitmapFraneAnimationBinder extends IMyAidlInterface.Stub {

        public BitmapToImageView bitmapToImageView;

        /**
         * SetImageView is called once and its result kept; a later change in the provider is not
         * seen unless this is called again.
         */
        public void setBitmapToImageView(BitmapToImageView bitmapToImageView) {
            this.bitmapToImageView = bitmapToImageView;
            imageView = bitmapToImageView.SetImageView();
            Log.i("ypzBitmap", "imageView" + imageView);
        }

        public BitmapFraneAnimationBinder() {

        }

        @Override
        public void playerType(int type) throws RemoteException {
            BitmapFraneAnimationServer.this.playType(type);
        }
    }

    /**
     * Supplies the ImageView the animation is drawn into.
     */
    public interface BitmapToImageView {
        ImageView SetImageView();
    }

}
