/*
 * Binds the lock-screen layout to a LockModule. The constructor finds the layout's views. Each
 * change the module reports sets a bit in mDirtyFlags, so the next executeBindings pass rewrites
 * only the views that depend on it. A replaced module, each icon property and the music name have
 * their own bits, and invalidateAll sets one bit that refreshes everything. Icons go through
 * ChanggeImae.imagurl and the music name goes into title. One shared click listener sends taps on
 * the three player buttons to LockModule.setPlayerMode. Every static inflate and bind helper ends
 * in the constructor, which needs a root tagged for this layout.
 */
package com.velvono.tech.PopPark.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.lock.LockModule;

public class ActivityLockBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored in the given slot of the
        // bindings array. The constructor reads them back from the same slots; for example,
        // R.id.bg2 lands in bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296550, 6);
        sViewsWithIds.put(R.id.bg2, 7);
        sViewsWithIds.put(R.id.bs, 8);
        sViewsWithIds.put(R.id.icon, 9);
    }

    @NonNull
    public final ImageView appiconPlayer;
    @NonNull
    public final ImageView bg2;
    @NonNull
    public final RelativeLayout bs;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView last;
    @NonNull
    public final ImageView lockBg;
    @Nullable
    private ChanggeImae mImage;
    @Nullable
    private LockModule mLockModule;
    /**
     * Kept across rebinds: executeBindings creates it once and afterwards only changes the
     * LockModule it forwards to.
     */
    private OnClickListenerImpl mLockModuleSetPlayerModeAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView playercontrol;
    @NonNull
    public final TextView title;

    public ActivityLockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-object slots, matching the localFieldId values 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2);
        // The array has 10 slots. Indices 0 to 5 are tagged views in the layout, and 6 to 9 are
        // the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appiconPlayer = (ImageView) bindings[1];
        // Clearing the tag removes the marker used to find this view. The views found by id (bg2,
        // bs, icon, lockBg) keep their tags.
        this.appiconPlayer.setTag(null);
        this.bg2 = (ImageView) bindings[7];
        this.bs = (RelativeLayout) bindings[8];
        this.icon = (ImageView) bindings[9];
        this.last = (ImageView) bindings[4];
        this.last.setTag(null);
        this.lockBg = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next = (ImageView) bindings[5];
        this.next.setTag(null);
        this.playercontrol = (ImageView) bindings[3];
        this.playercontrol.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every bound view gets a value even before a module is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit, and every mask in executeBindings includes it, so the
            // next pass rewrites all bound views; it also replaces the all-ones starting value.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the image bit 0x1 that executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids come from BR. An unknown id returns false, telling the caller that the variable is
        // not part of this layout.
        if (BR.image == variableId) {
            setImage((ChanggeImae) variable);
        } else if (BR.lockModule == variableId) {
            setLockModule((LockModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImage(@Nullable ChanggeImae Image) {
        // Only stores the value. No observer is registered and no dirty bit is set, so assigning
        // it does not schedule a rebind.
        mImage = Image;
    }

    @Nullable
    public ChanggeImae getImage() {
        return mImage;
    }

    public void setLockModule(@Nullable LockModule LockModule) {
        // Starts observing the new module in slot 1 and stops observing the previous one, so the
        // module's property changes reach onFieldChange.
        updateRegistration(1, LockModule);
        this.mLockModule = LockModule;
        synchronized (this) {
            // 0x2 means the whole module changed. Every mask in executeBindings includes it, so a
            // new module refreshes all five bound views and the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lockModule);
        super.requestRebind();
    }

    @Nullable
    public LockModule getLockModule() {
        return mLockModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeImage((ChanggeImae) object, fieldId);
            case 1:
                return onChangeLockModule((LockModule) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImage(ChanggeImae Image, int fieldId) {
        // Only field id 0 marks bit 0x1; any other property id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLockModule(LockModule LockModule, int fieldId) {
        // Each known property sets its own bit: _all 0x2, lockIcon 0x4, musicName 0x8, playerIcon
        // 0x10, lastIcon 0x20, nextIcon 0x40. Returning true asks the base class for a rebind,
        // while an unknown id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.lockIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.musicName) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.playerIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.lastIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.nextIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while views are
        // updating then set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when lockModule is null: 0 for each icon and null for the name, so
        // the views are still written with empty values.
        int lockModulePlayerIcon = 0;
        int lockModuleLockIcon = 0;
        java.lang.String lockModuleMusicName = null;
        View.OnClickListener lockModuleSetPlayerModeAndroidViewViewOnClickListener = null;
        int lockModuleNextIcon = 0;
        int lockModuleLastIcon = 0;
        LockModule lockModule = mLockModule;

        // 0xfe is every bit except 0x1, because nothing read below depends on the image object.
        if ((dirtyFlags & 0xfeL) != 0) {

            // Each mask joins the property's own bit with 0x2 (module replaced) and 0x80 (full
            // refresh). Example: if only musicName changed, dirtyFlags is 0x8. Then 0x8 & 0x8a is
            // nonzero, so the name is read, but 0x8 & 0x92 is 0, so playerIcon is skipped.
            if (((dirtyFlags & 0x92L) != 0)) {

                if (lockModule != null) {
                    // read lockModule.playerIcon
                    lockModulePlayerIcon = lockModule.getPlayerIcon();
                }
            }
            if (((dirtyFlags & 0x8aL) != 0)) {

                if (lockModule != null) {
                    // read lockModule.musicName
                    lockModuleMusicName = lockModule.getMusicName();
                }
            }
            if (((dirtyFlags & 0x82L) != 0)) {

                // The cached listener is created once and pointed at the current module. When
                // lockModule is null this branch is skipped, and the buttons get a null listener
                // below.
                if (lockModule != null) {
                    // read lockModule::setPlayerMode
                    lockModuleSetPlayerModeAndroidViewViewOnClickListener = (((mLockModuleSetPlayerModeAndroidViewViewOnClickListener == null) ? (mLockModuleSetPlayerModeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLockModuleSetPlayerModeAndroidViewViewOnClickListener).setValue(lockModule));
                }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {

                if (lockModule != null) {
                    // read lockModule.nextIcon
                    lockModuleNextIcon = lockModule.getNextIcon();
                }
            }
            if (((dirtyFlags & 0xa2L) != 0)) {

                if (lockModule != null) {
                    // read lockModule.lastIcon
                    lockModuleLastIcon = lockModule.getLastIcon();
                }
            }
            if (((dirtyFlags & 0x86L) != 0)) {

                if (lockModule != null) {
                    // read lockModule.lockIcon
                    lockModuleLockIcon = lockModule.getLockIcon();
                }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is written only when
        // its value was just read.
        if ((dirtyFlags & 0x86L) != 0) {

            // lockIcon is drawn into appiconPlayer, not into the icon view.
            ChanggeImae.imagurl(this.appiconPlayer, lockModuleLockIcon);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            ChanggeImae.imagurl(this.last, lockModuleLastIcon);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // All three player buttons share one listener, and setPlayerMode receives the clicked
            // view as its argument.
            this.last.setOnClickListener(lockModuleSetPlayerModeAndroidViewViewOnClickListener);
            this.next.setOnClickListener(lockModuleSetPlayerModeAndroidViewViewOnClickListener);
            this.playercontrol.setOnClickListener(lockModuleSetPlayerModeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ChanggeImae.imagurl(this.next, lockModuleNextIcon);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            ChanggeImae.imagurl(this.playercontrol, lockModulePlayerIcon);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, lockModuleMusicName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding built for it.
        return (ActivityLockBinding) android.databinding.DataBindingUtil.<ActivityLockBinding>inflate(inflater, com.velvono.tech.PopPark.R.layout.activity_lock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag and binds it.
        return bind(inflater.inflate(com.velvono.tech.PopPark.R.layout.activity_lock, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // raises a RuntimeException.
        if (!"layout/activity_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLockBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LockModule value;

        public OnClickListenerImpl setValue(LockModule value) {
            this.value = value;
            // Returning null for a null module lets the result be used directly as a listener,
            // which clears the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the module stored by the most recent setValue call.
            this.value.setPlayerMode(arg0);
        }
    }
}
