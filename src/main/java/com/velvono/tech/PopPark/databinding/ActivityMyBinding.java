/*
 * Binds the account-settings layout to a MyModule and holds the included title-bar binding in bl.
 * The module's icon URL is drawn as a circular image into icon, its user id fills userid, and a
 * click on loginout goes to MyModule.onclick. Module and property changes set bits in mDirtyFlags,
 * and those bits decide which views executeBindings rewrites; each pass ends by running bl's own
 * pending work. invalidateAll and hasPendingBindings also reach into bl, so the child refreshes
 * and reports along with this binding.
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

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.user.setting.my.MyModule;

public class ActivityMyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 5 matches the bindings array. Slot 0, the root, contains the basettitle layout,
        // whose binding goes into slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"basettitle"}, new int[] {4}, new int[] {com.velvono.tech.PopPark.R.layout.basettitle});
        // No view is found by id alone; every slot comes from a tagged view or from the include.
        sViewsWithIds = null;
    }

    @Nullable
    public final BasettitleBinding bl;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout loginout;
    @Nullable
    private ChanggeImae mIamgeSet;
    @Nullable
    private MyModule mMyModule;
    private OnClickListenerImpl mMyModuleOnclickAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView userid;

    public ActivityMyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed slots: 0 for the image helper, 1 for the included bl binding and 2 for
        // the module.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bl = (BasettitleBinding) bindings[4];
        // Marks bl as a child of this binding.
        setContainedBinding(this.bl);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.loginout = (RelativeLayout) bindings[3];
        this.loginout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userid = (TextView) bindings[2];
        this.userid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        // The included title is also invalidated, so its views are rewritten on the same refresh.
        bl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's executeBindings
        // is what runs it.
        if (bl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, meaning the variable is not part of this layout.
        if (BR.iamgeSet == variableId) {
            setIamgeSet((ChanggeImae) variable);
        } else if (BR.myModule == variableId) {
            setMyModule((MyModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIamgeSet(@Nullable ChanggeImae IamgeSet) {
        // Only stores the value. No observer or dirty bit is set, so assigning it does not
        // schedule a rebind.
        mIamgeSet = IamgeSet;
    }

    @Nullable
    public ChanggeImae getIamgeSet() {
        return mIamgeSet;
    }

    public void setMyModule(@Nullable MyModule MyModule) {
        // Starts observing the new module in slot 2 and stops observing the previous one.
        updateRegistration(2, MyModule);
        this.mMyModule = MyModule;
        synchronized (this) {
            // 0x4 means the module was replaced. It is part of every module mask, so the icon, the
            // user id and the listener are all refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myModule);
        super.requestRebind();
    }

    @Nullable
    public MyModule getMyModule() {
        return mMyModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change by the slot it was registered in; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeIamgeSet((ChanggeImae) object, fieldId);
            case 1:
                return onChangeBl((BasettitleBinding) object, fieldId);
            case 2:
                return onChangeMyModule((MyModule) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIamgeSet(ChanggeImae IamgeSet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeBl(BasettitleBinding Bl, int fieldId) {
        // Only field id 0 sets bit 0x2. No mask in executeBindings tests that bit, and the child's
        // own pass runs through executeBindingsOn either way.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeMyModule(MyModule MyModule, int fieldId) {
        // Bits per property: _all 0x4, iconUrl 0x8, userId 0x10. Any other id is unhandled and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.iconUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.userId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myModuleIconUrl = null;
        java.lang.String myModuleUserId = null;
        View.OnClickListener myModuleOnclickAndroidViewViewOnClickListener = null;
        MyModule myModule = mMyModule;

        // 0x3c skips the read phase when only the image bit 0x1 or the title bit 0x2 is set.
        if ((dirtyFlags & 0x3cL) != 0) {

            // Example: an iconUrl change gives 0x8. 0x8 & 0x2c is nonzero, so the URL is read and
            // the icon is redrawn, while 0x8 & 0x34 is 0, so userid keeps its text.
            if (((dirtyFlags & 0x2cL) != 0)) {

                if (myModule != null) {
                    // read MyModule.iconUrl
                    myModuleIconUrl = myModule.getIconUrl();
                }
            }
            if (((dirtyFlags & 0x24L) != 0)) {

                // The listener is created once and afterwards only pointed at the current module.
                // A null module skips this branch and leaves the listener null.
                if (myModule != null) {
                    // read MyModule::onclick
                    myModuleOnclickAndroidViewViewOnClickListener = (((mMyModuleOnclickAndroidViewViewOnClickListener == null) ? (mMyModuleOnclickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyModuleOnclickAndroidViewViewOnClickListener).setValue(myModule));
                }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                if (myModule != null) {
                    // read MyModule.userId
                    myModuleUserId = myModule.getUserId();
                }
            }
        }

        if ((dirtyFlags & 0x2cL) != 0) {

            // A null module passes a null URL here.
            ChanggeImae.circularimagurl(this.icon, myModuleIconUrl);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // A null listener removes the click handler from loginout.
            this.loginout.setOnClickListener(myModuleOnclickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userid, myModuleUserId);
        }
        // Runs the included title's bindings last, after this layout's own views are written.
        executeBindingsOn(bl);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns its binding.
        return (ActivityMyBinding) android.databinding.DataBindingUtil.<ActivityMyBinding>inflate(inflater, com.velvono.tech.PopPark.R.layout.activity_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag and binds it.
        return bind(inflater.inflate(com.velvono.tech.PopPark.R.layout.activity_my, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, raises a RuntimeException.
        if (!"layout/activity_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MyModule value;

        public OnClickListenerImpl setValue(MyModule value) {
            this.value = value;
            // Returning null for a null module lets the result clear the click handler directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the module from the most recent setValue call.
            this.value.onclick(arg0);
        }
    }
}
