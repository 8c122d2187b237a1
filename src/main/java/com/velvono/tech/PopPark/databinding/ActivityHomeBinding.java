/*
 * Maps the activity_home views into fields, then keeps them in step with three observed objects
 * through a bit set of dirty flags. The setters and the onFieldChange callbacks only set bits and
 * ask for a rebind. executeBindings later takes a snapshot of the bits, reads only the values
 * whose masks match, and pushes them to the views and to the included PlayerControlBinding. The
 * constructor must finish filling every field before its closing invalidateAll, because that call
 * starts the first full pass, which reads them all. All access to mDirtyFlags happens under the
 * binding's own monitor.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.home.PlayerModule;
import com.velvono.tech.PopPark.home.UiModule;

/**
 * Binds the home screen to a UiModule (background and the three top icons with their clicks), a
 * PlayerModule (the app icon opens the player sheet) and a ChanggeImae. The player module and the
 * image are handed on to the player_control layout included in the bottom sheet bs.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Tells mapBindings which slot holds an included layout, so that slot 6 comes back as a
     * PlayerControlBinding rather than as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the array that mapBindings returns; the
     * constructor casts each of these slots to its field type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 23 slots. player_control is included inside the bottom sheet bs (slot 5) and takes
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The three arrays are parallel, with one entry per include: layout name, target slot and
        // layout resource. The first argument, 5, is the slot of the parent view that holds the
        // include.
        sIncludes.setIncludes(5,
                new String[] {"player_control"},
                new int[] {6},
                new int[] {R.layout.player_control});
        // Views with no bound expression are found by id at slots 7 to 22 and keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg2, 7);
        sViewsWithIds.put(R.id.appicon_player, 8);
        sViewsWithIds.put(R.id.head, 9);
        sViewsWithIds.put(R.id.body, 10);
        sViewsWithIds.put(R.id.cloudText, 11);
        sViewsWithIds.put(R.id.share_ic, 12);
        sViewsWithIds.put(R.id.translateBtn, 13);
        sViewsWithIds.put(R.id.egg, 14);
        sViewsWithIds.put(R.id.bowl1, 15);
        sViewsWithIds.put(R.id.bowl2, 16);
        sViewsWithIds.put(R.id.eggNumText, 17);
        sViewsWithIds.put(R.id.sb_layout, 18);
        sViewsWithIds.put(R.id.shareLayout, 19);
        sViewsWithIds.put(R.id.shareEmptyLayout, 20);
        sViewsWithIds.put(R.id.share1Btn, 21);
        sViewsWithIds.put(R.id.share2Btn, 22);
    }
    // views
    @NonNull
    public final ImageView appiconPlayer;
    @NonNull
    public final ImageView bg2;
    @NonNull
    public final View body;
    @NonNull
    public final ImageView bowl1;
    @NonNull
    public final ImageView bowl2;
    @NonNull
    public final RelativeLayout bs;
    @NonNull
    public final TextView cloudText;
    @NonNull
    public final ImageView egg;
    @NonNull
    public final TextView eggNumText;
    @NonNull
    public final View head;
    /**
     * Slots 0 to 4 come from binding tags on views that have no id, so these fields stay private
     * and only executeBindings writes to them.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Filled from slot 6, which sIncludes declares.
     */
    @Nullable
    public final PlayerControlBinding playerControl;
    @NonNull
    public final LinearLayout sbLayout;
    @NonNull
    public final TextView share1Btn;
    @NonNull
    public final TextView share2Btn;
    @NonNull
    public final View shareEmptyLayout;
    @NonNull
    public final ImageView shareIc;
    @NonNull
    public final FrameLayout shareLayout;
    @NonNull
    public final ImageView translateBtn;
    // variables
    @Nullable
    private UiModule mUiModule;
    /**
     * Held only so executeBindings can pass it to playerControl.setImage.
     */
    @Nullable
    private ChanggeImae mImage;
    @Nullable
    private PlayerModule mPlayerModule;
    // listeners
    private OnClickListenerImpl mUiModuleToShowStoriesAndroidViewViewOnClickListener;
    /**
     * The listener objects are created on first need and then reused. Each pass re-points them at
     * the current module through setValue, so replacing a module allocates no new listener.
     */
    private OnClickListenerImpl1 mUiModuleToMySettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPlayerModuleShowAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 uiModule replaced, 0x2 image replaced, 0x4 playerModule replaced, 0x8 included
     * player control, 0x10 uiModule.homeBg, 0x20 uiModule.app_ic, 0x40 uiModule.c_r_ic, 0x80
     * uiModule.my_ic, 0x100 full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reached through bind after the root tag has been checked.
     */
    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observed slots: 0 uiModule, 1 image, 2 playerModule, 3 the included player control.
        super(bindingComponent, root, 4);
        // Walks the view tree once and returns 23 entries indexed by slot: 0 to 5 from binding
        // tags, 6 from the include, and 7 to 22 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.appiconPlayer = (ImageView) bindings[8];
        this.bg2 = (ImageView) bindings[7];
        this.body = (View) bindings[10];
        this.bowl1 = (ImageView) bindings[15];
        this.bowl2 = (ImageView) bindings[16];
        this.bs = (RelativeLayout) bindings[5];
        // The binding tags only serve to locate views, so they are cleared once each view is held
        // in a field.
        this.bs.setTag(null);
        this.cloudText = (TextView) bindings[11];
        this.egg = (ImageView) bindings[14];
        this.eggNumText = (TextView) bindings[17];
        this.head = (View) bindings[9];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.playerControl = (PlayerControlBinding) bindings[6];
        // Registers the included binding as a child, so its rebinds run through this binding.
        setContainedBinding(this.playerControl);
        this.sbLayout = (LinearLayout) bindings[18];
        this.share1Btn = (TextView) bindings[21];
        this.share2Btn = (TextView) bindings[22];
        this.shareEmptyLayout = (View) bindings[20];
        this.shareIc = (ImageView) bindings[12];
        this.shareLayout = (FrameLayout) bindings[19];
        this.translateBtn = (ImageView) bindings[13];
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100, which still reaches
        // every branch of the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters may run on any thread, so every read and write of mDirtyFlags shares this
        // monitor with the snapshot taken in executeBindings.
        synchronized (this) {
            // 0x100 is in every mask tested in executeBindings, so this forces a full rebind.
            mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, so its whole layout is redrawn in the same pass through
        // executeBindingsOn.
        playerControl.invalidateAll();
        // Schedules a pass instead of running one now, so several changes made close together are
        // handled by a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's pass
        // is what flushes it.
        if (playerControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A known id given an object of the wrong type fails with ClassCastException; it does not
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 image, 100 uiModule, 78 playerModule. Other ids return false.
        if (BR.image == variableId) {
            setImage((ChanggeImae) variable);
        } else if (BR.uiModule == variableId) {
            setUiModule((UiModule) variable);
        } else if (BR.playerModule == variableId) {
            setPlayerModule((PlayerModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the observer in slot 0 to the new module, or drops it for null. Bit
     * 0x1 is part of every uiModule mask in executeBindings, so all four images and both listeners
     * are read again.
     */
    public void setUiModule(@Nullable UiModule UiModule) {
        // Slot 0 must match case 0 in onFieldChange.
        updateRegistration(0, UiModule);
        this.mUiModule = UiModule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding itself, which is a BaseObservable, that the
        // variable was replaced.
        notifyPropertyChanged(BR.uiModule);
        super.requestRebind();
    }

    @Nullable
    public UiModule getUiModule() {
        return mUiModule;
    }

    public void setImage(@Nullable ChanggeImae Image) {
        // Slot 1 must match case 1 in onFieldChange. The image is only handed on to the
        // included player control, which observes imageInt itself.
        updateRegistration(1, Image);
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 matches only mask 0x102, so the next pass does nothing but hand the image to
        // playerControl.
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Nullable
    public ChanggeImae getImage() {
        return mImage;
    }

    public void setPlayerModule(@Nullable PlayerModule PlayerModule) {
        // Slot 2 must match case 2 in onFieldChange. The included player control observes the
        // module's own fields.
        updateRegistration(2, PlayerModule);
        this.mPlayerModule = PlayerModule;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 matches only mask 0x104: the next pass wires the app icon click again and passes
        // the module on to playerControl.
        notifyPropertyChanged(BR.playerModule);
        super.requestRebind();
    }

    @Nullable
    public PlayerModule getPlayerModule() {
        return mPlayerModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true makes the
        // base class request a rebind, and returning false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeUiModule((UiModule) object, fieldId);
            case 1:
                return onChangeImage((ChanggeImae) object, fieldId);
            case 2:
                return onChangePlayerModule((PlayerModule) object, fieldId);
            case 3:
                return onChangePlayerControl((PlayerControlBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field ids: 0 whole object, 40 homeBg, 6 app_ic, 10 c_r_ic, 67 my_ic. Unknown ids return
     * false.
     */
    private boolean onChangeUiModule(UiModule UiModule, int fieldId) {
        // Example: the module reports BR.homeBg, so 0x10 is set. In executeBindings only masks
        // 0x1f1 and 0x111 contain 0x10, so only mboundView1's background is applied again; the
        // icons and listeners stay as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.homeBg) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.app_ic) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.c_r_ic) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.my_ic) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(ChanggeImae Image, int fieldId) {
        // No field of the image is read here, so only a whole-object change counts.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModule(PlayerModule PlayerModule, int fieldId) {
        // Only the show click is bound here, so only a whole-object change counts.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerControl(PlayerControlBinding PlayerControl, int fieldId) {
        // No mask in executeBindings tests 0x8. Its only effect is to make a pass run, and that
        // pass flushes the child through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets new bits and gets its own pass, instead of being wiped out by a later clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when uiModule is null. The int imagurl adapter skips 0, so
        // the old images remain on screen.
        int uiModuleHomeBg = 0;
        int uiModuleAppIc = 0;
        int uiModuleCRIc = 0;
        int uiModuleMyIc = 0;
        // The fields are read once into locals, so a setter running partway through cannot make
        // one pass mix two modules.
        UiModule uiModule = mUiModule;
        ChanggeImae image = mImage;
        PlayerModule playerModule = mPlayerModule;
        android.view.View.OnClickListener uiModuleToShowStoriesAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener uiModuleToMySettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener playerModuleShowAndroidViewViewOnClickListener = null;

        // 0x1f1 is every uiModule bit plus the full-rebind bit.
        if ((dirtyFlags & 0x1f1L) != 0) {

            // Each per-property mask is that property's bit together with 0x1 (module replaced)
            // and 0x100 (full rebind). For example, 0x111 is homeBg.
            if ((dirtyFlags & 0x111L) != 0) {
                if (uiModule != null) {
                    // read uiModule.homeBg
                    uiModuleHomeBg = uiModule.getHomeBg();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (uiModule != null) {
                    // read uiModule.app_ic
                    uiModuleAppIc = uiModule.getApp_ic();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (uiModule != null) {
                    // read uiModule.c_r_ic
                    uiModuleCRIc = uiModule.getC_r_ic();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (uiModule != null) {
                    // read uiModule.my_ic
                    uiModuleMyIc = uiModule.getMy_ic();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                // With a null module both listeners stay null and the icons lose their clicks.
                if (uiModule != null) {
                    // read uiModule::toShowStories
                    if (this.mUiModuleToShowStoriesAndroidViewViewOnClickListener == null) {
                        this.mUiModuleToShowStoriesAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    uiModuleToShowStoriesAndroidViewViewOnClickListener = this.mUiModuleToShowStoriesAndroidViewViewOnClickListener.setValue(uiModule);
                    // read uiModule::toMySetting
                    if (this.mUiModuleToMySettingAndroidViewViewOnClickListener == null) {
                        this.mUiModuleToMySettingAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    uiModuleToMySettingAndroidViewViewOnClickListener = this.mUiModuleToMySettingAndroidViewViewOnClickListener.setValue(uiModule);
                }
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // With a null module the listener stays null, and setOnClickListener below removes the
            // app icon's click.
            if (playerModule != null) {
                // read playerModule::show
                if (this.mPlayerModuleShowAndroidViewViewOnClickListener == null) {
                    this.mPlayerModuleShowAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                playerModuleShowAndroidViewViewOnClickListener = this.mPlayerModuleShowAndroidViewViewOnClickListener.setValue(playerModule);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x111L) != 0) {

            // Uses the int overload of imagurl because homeBg is a resource id.
            ChanggeImae.imagurl(this.mboundView1, uiModuleHomeBg);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            ChanggeImae.imagurl(this.mboundView2, uiModuleAppIc);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The app icon opens or closes the player sheet, but only while a track is loaded.
            this.mboundView2.setOnClickListener(playerModuleShowAndroidViewViewOnClickListener);
            // The same module goes to the included layout, whose binding observes the module's own
            // fields.
            this.playerControl.setPlayerModule(playerModule);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            ChanggeImae.imagurl(this.mboundView3, uiModuleCRIc);
        }
        // Only replacing the module or a full rebind sets these listeners again. Changes to single
        // properties (0x10 to 0x80) leave them alone.
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView3.setOnClickListener(uiModuleToShowStoriesAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(uiModuleToMySettingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ChanggeImae.imagurl(this.mboundView4, uiModuleMyIc);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // A null image is passed on unchanged; what it does to the player control depends on
            // that binding.
            this.playerControl.setImage(image);
        }
        // The included player control is flushed in the same pass as this layout.
        executeBindingsOn(playerControl);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Reassigned on every setValue call, so a click always goes to the module from the latest
         * pass that ran.
         */
        private UiModule value;

        /**
         * Returning null for a null module means setOnClickListener receives null and the view
         * loses its click handler.
         */
        public OnClickListenerImpl setValue(UiModule value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Bound only to mboundView3, the icon read from c_r_ic.
            this.value.toShowStories(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private UiModule value;

        public OnClickListenerImpl1 setValue(UiModule value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Bound only to mboundView4, the icon read from my_ic.
            this.value.toMySetting(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private PlayerModule value;

        public OnClickListenerImpl2 setValue(PlayerModule value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Bound only to mboundView2, the icon read from app_ic.
            this.value.show(arg0);
        }
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component. The adapters this binding calls are static, so
        // they do not depend on the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_home against root, attaches it when attachToRoot is
        // true, and returns the binding it creates.
        return (ActivityHomeBinding) DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not resolved against a
        // container before bind is called.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this string. Any other view throws, and so does a
        // view with a null tag, because equals(null) is false.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
