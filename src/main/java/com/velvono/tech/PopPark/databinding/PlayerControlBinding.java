/*
 * Connects the mini player layout to two observable sources. A PlayerModule supplies the title,
 * artwork URL, start and end time text, track length, play position, the downUp value and four
 * click handlers. A ChanggeImae supplies an integer for the playercontrol image. Each setter
 * registers for change callbacks and marks a dirty bit, while onChangePlayerModule and
 * onChangeImage map single property notices to their own bits. executeBindings takes and clears
 * the bits, re-reads only the affected properties, and pushes them into text views, image views
 * and the seek bar.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;

public class PlayerControlBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only playernext and playerlast are found by id, into slots 12 and 13; no value in
        // executeBindings is written to them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playernext, 12);
        sViewsWithIds.put(R.id.playerlast, 13);
    }
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView listcion;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.ImageView playercontrol;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView playericon;
    @NonNull
    public final android.widget.ImageView playerlast;
    @NonNull
    public final android.widget.ImageView playernext;
    @NonNull
    public final com.velvono.tech.PopPark.base.ui.AutoScrollTextView playertitle;
    @NonNull
    public final android.widget.SeekBar sb;
    // variables
    @Nullable
    private com.velvono.tech.PopPark.home.PlayerModule mPlayerModule;
    /**
     * Each of the four listeners is created on the first bind that has a non-null module and then
     * reused; later rebinds only change which module it points at.
     */
    private OnClickListenerImpl mPlayerModuleCollapsedOrexpandedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPlayerModuleHideAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPlayerModuleShowlistAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPlayerModuleStopStartAndroidViewViewOnClickListener;
    /**
     * Observed as local field 1; it drives only the playercontrol image.
     */
    @Nullable
    private com.velvono.tech.PopPark.ChanggeImae mImage;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PlayerControlBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 is playerModule and slot 1 is image, matching the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // Fourteen slots: the views found by binding tag plus slots 12 and 13 from the id table
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.close = (android.widget.ImageView) bindings[2];
        this.close.setTag(null);
        this.listcion = (android.widget.ImageView) bindings[8];
        this.listcion.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (de.hdodenhof.circleimageview.CircleImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.playercontrol = (android.widget.ImageView) bindings[1];
        this.playercontrol.setTag(null);
        this.playericon = (de.hdodenhof.circleimageview.CircleImageView) bindings[7];
        this.playericon.setTag(null);
        // Unlike the tag-mapped views, the two id-mapped views keep their tags as found.
        this.playerlast = (android.widget.ImageView) bindings[13];
        this.playernext = (android.widget.ImageView) bindings[12];
        this.playertitle = (com.velvono.tech.PopPark.base.ui.AutoScrollTextView) bindings[10];
        this.playertitle.setTag(null);
        this.sb = (android.widget.SeekBar) bindings[4];
        this.sb.setTag(null);
        setRootTag(root);
        // The full-invalidate bit 0x400 is in every mask of executeBindings, so the first pass
        // writes all views; with no variables set, texts become null, ints 0 and listeners are
        // cleared.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, since 0x400 already makes every mask match.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other returns false. A value of the wrong class fails
        // at the cast.
        if (BR.playerModule == variableId) {
            setPlayerModule((com.velvono.tech.PopPark.home.PlayerModule) variable);
        }
        else if (BR.image == variableId) {
            setImage((com.velvono.tech.PopPark.ChanggeImae) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerModule(@Nullable com.velvono.tech.PopPark.home.PlayerModule PlayerModule) {
        // Moves the change observer to the new module; null only drops the old one.
        updateRegistration(0, PlayerModule);
        this.mPlayerModule = PlayerModule;
        synchronized(this) {
            // Bit 0x1 is in every PlayerModule mask, so all of the module's properties and all
            // four listeners are refreshed; the image mask 0x602 does not include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModule);
        super.requestRebind();
    }
    @Nullable
    public com.velvono.tech.PopPark.home.PlayerModule getPlayerModule() {
        return mPlayerModule;
    }

    public void setImage(@Nullable com.velvono.tech.PopPark.ChanggeImae image) {
        // Slot 1 routes later notices from this object to onChangeImage.
        updateRegistration(1, image);
        this.mImage = image;
        synchronized(this) {
            // Bit 0x2 refreshes only the playercontrol image, through mask 0x602.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    @Nullable
    public com.velvono.tech.PopPark.ChanggeImae getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModule((com.velvono.tech.PopPark.home.PlayerModule) object, fieldId);
            case 1 :
                return onChangeImage((com.velvono.tech.PopPark.ChanggeImae) object, fieldId);
        }
        return false;
    }
    /**
     * Bit map: 0x1 module replaced or all fields changed, 0x2 image replaced or all changed, 0x4
     * muiscLength, 0x8 musicplayTime, 0x10 stime, 0x20 etime, 0x40 imageUrl, 0x80 title, 0x100
     * downUp, 0x200 imageInt, 0x400 full invalidate. Returning true tells the base class to
     * rebind. For example, a musicplayTime notice sets 0x8; only the 0x409 mask then matches, so
     * seek bar progress is the only thing written.
     */
    private boolean onChangePlayerModule(com.velvono.tech.PopPark.home.PlayerModule PlayerModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.muiscLength) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.musicplayTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.stime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.etime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.downUp) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * An imageInt notice sets 0x200, which only the 0x602 mask contains.
     */
    private boolean onChangeImage(com.velvono.tech.PopPark.ChanggeImae Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageInt) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while binding is running are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener playerModuleCollapsedOrexpandedAndroidViewViewOnClickListener = null;
        int playerModuleDownUp = 0;
        android.view.View.OnClickListener playerModuleShowlistAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener playerModuleHideAndroidViewViewOnClickListener = null;
        com.velvono.tech.PopPark.home.PlayerModule playerModule = mPlayerModule;
        int playerModuleMusicplayTime = 0;
        com.velvono.tech.PopPark.ChanggeImae image = mImage;
        int imageImageInt = 0;
        java.lang.String playerModuleTitle = null;
        android.view.View.OnClickListener playerModuleStopStartAndroidViewViewOnClickListener = null;
        java.lang.String playerModuleEtime = null;
        java.lang.String playerModuleStime = null;
        int playerModuleMuiscLength = 0;
        java.lang.String playerModuleImageUrl = null;

        // 0x5fd is every bit except 0x2 and 0x200, so module properties are read only when
        // something tied to the module changed.
        if ((dirtyFlags & 0x5fdL) != 0) {


                // The listeners depend only on which module is bound, so only a module swap or a
                // full invalidate (0x401) re-points them; property notices never touch them.
                if ((dirtyFlags & 0x401L) != 0) {
                    if(playerModule != null) {
                        // read playerModule::collapsedOrexpanded
                        if (mPlayerModuleCollapsedOrexpandedAndroidViewViewOnClickListener == null) {
                            mPlayerModuleCollapsedOrexpandedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        playerModuleCollapsedOrexpandedAndroidViewViewOnClickListener = mPlayerModuleCollapsedOrexpandedAndroidViewViewOnClickListener.setValue(playerModule);
                        // read playerModule::showlist
                        if (mPlayerModuleShowlistAndroidViewViewOnClickListener == null) {
                            mPlayerModuleShowlistAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        playerModuleShowlistAndroidViewViewOnClickListener = mPlayerModuleShowlistAndroidViewViewOnClickListener.setValue(playerModule);
                        // read playerModule::hide
                        if (mPlayerModuleHideAndroidViewViewOnClickListener == null) {
                            mPlayerModuleHideAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        playerModuleHideAndroidViewViewOnClickListener = mPlayerModuleHideAndroidViewViewOnClickListener.setValue(playerModule);
                        // read playerModule::stopStart
                        if (mPlayerModuleStopStartAndroidViewViewOnClickListener == null) {
                            mPlayerModuleStopStartAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        playerModuleStopStartAndroidViewViewOnClickListener = mPlayerModuleStopStartAndroidViewViewOnClickListener.setValue(playerModule);
                    }
                }
                // Each read below uses the same mask as its write further down, so a property is
                // only read when its view will be updated; for example, 0x501 covers downUp.
                if ((dirtyFlags & 0x501L) != 0) {
                    if (playerModule != null) {
                        // read playerModule.downUp
                        playerModuleDownUp = playerModule.getDownUp();
                    }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (playerModule != null) {
                        // read playerModule.musicplayTime
                        playerModuleMusicplayTime = playerModule.getMusicplayTime();
                    }
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (playerModule != null) {
                        // read playerModule.title
                        playerModuleTitle = playerModule.getTitle();
                    }
                }
                if ((dirtyFlags & 0x421L) != 0) {
                    if (playerModule != null) {
                        // read playerModule.etime
                        playerModuleEtime = playerModule.getEtime();
                    }
                }
                if ((dirtyFlags & 0x411L) != 0) {
                    if (playerModule != null) {
                        // read playerModule.stime
                        playerModuleStime = playerModule.getStime();
                    }
                }
                if ((dirtyFlags & 0x405L) != 0) {
                    if (playerModule != null) {
                        // read playerModule.muiscLength
                        playerModuleMuiscLength = playerModule.getMuiscLength();
                    }
                }
                if ((dirtyFlags & 0x441L) != 0) {
                    if (playerModule != null) {
                        // read playerModule.imageUrl
                        playerModuleImageUrl = playerModule.getImageUrl();
                    }
                }
        }
        // The image is handled on its own mask; a null image leaves imageImageInt at 0, and that 0
        // is still passed to imagurl.
        if ((dirtyFlags & 0x602L) != 0) {



                if (image != null) {
                    // read image.imageInt
                    imageImageInt = image.getImageInt();
                }
        }
        // close and mboundView3 share the hide listener, and listcion and mboundView9 share
        // showlist; a null module clears all six listeners.
        if ((dirtyFlags & 0x401L) != 0) {

            this.close.setOnClickListener(playerModuleHideAndroidViewViewOnClickListener);
            this.listcion.setOnClickListener(playerModuleShowlistAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(playerModuleCollapsedOrexpandedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(playerModuleHideAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(playerModuleShowlistAndroidViewViewOnClickListener);
            this.playercontrol.setOnClickListener(playerModuleStopStartAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // The int downUp goes through an imagurl overload onto mboundView11, the same view
            // whose clicks call collapsedOrexpanded.
            ChanggeImae.imagurl(this.mboundView11, playerModuleDownUp);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerModuleStime);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, playerModuleEtime);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ChanggeImae.imagurl(this.playercontrol, imageImageInt);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            ChanggeImae.imagurl(this.playericon, playerModuleImageUrl);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.playertitle, playerModuleTitle);
        }
        // When both 0x4 and 0x8 are set (e.g. a module swap gives 0x1, matching 0x405 and 0x409),
        // the new max is applied before the progress, so the position is checked against the new
        // track length.
        if ((dirtyFlags & 0x405L) != 0) {

            this.sb.setMax(playerModuleMuiscLength);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // SeekBarBindingAdapter writes the progress only when it differs from the bar's
            // current value.
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sb, playerModuleMusicplayTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velvono.tech.PopPark.home.PlayerModule value;
        public OnClickListenerImpl setValue(com.velvono.tech.PopPark.home.PlayerModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while the listener is attached, because setValue returns null for
            // a null module and the views then get no listener.
            this.value.collapsedOrexpanded(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velvono.tech.PopPark.home.PlayerModule value;
        public OnClickListenerImpl1 setValue(com.velvono.tech.PopPark.home.PlayerModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as above, forwarding to showlist.
            this.value.showlist(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.velvono.tech.PopPark.home.PlayerModule value;
        public OnClickListenerImpl2 setValue(com.velvono.tech.PopPark.home.PlayerModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding to hide; both the close image and mboundView3 use it.
            this.value.hide(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.velvono.tech.PopPark.home.PlayerModule value;
        public OnClickListenerImpl3 setValue(com.velvono.tech.PopPark.home.PlayerModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding to stopStart from the playercontrol image.
            this.value.stopStart(arg0); 
        }
    }
    @NonNull
    public static PlayerControlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerControlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which returns this binding class
        // for the player_control layout.
        return (PlayerControlBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velvono.tech.PopPark.R.layout.player_control, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlayerControlBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerControlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout-tag check runs on the
        // new root.
        return bind(inflater.inflate(com.velvono.tech.PopPark.R.layout.player_control, null, false), bindingComponent);
    }
    @NonNull
    public static PlayerControlBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerControlBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view throws a RuntimeException
        // that includes the tag it found.
        if (!"layout/player_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayerControlBinding(bindingComponent, view);
    }
}
