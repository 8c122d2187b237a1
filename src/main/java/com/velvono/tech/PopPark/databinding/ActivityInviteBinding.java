/*
 * Binds the activity_invite layout to an InviteModule, which supplies four int values that go
 * through ChanggeImae.imagurl into four image views. Calls to setModule, and module property
 * changes delivered to onFieldChange, only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits under the object lock and updates only the views
 * whose masks match. The included basettitle binding, bl, is invalidated with this one, counted in
 * hasPendingBindings and executed after the local views. Several further views are found by id and
 * exposed as fields without being bound to data.
 */
package com.velvono.tech.PopPark.databinding;

import android.view.View;

import com.velvono.tech.PopPark.BR;

public class ActivityInviteBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots in total; the view at slot 1 hosts the included basettitle, whose binding lands
        // in slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"basettitle"},
            new int[] {6},
            new int[] {com.velvono.tech.PopPark.R.layout.basettitle});
        // Views found by android:id rather than by a binding tag get slots 7 to 12; they receive
        // no data here and are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.code, 7);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.codelayout, 8);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.qrlayout, 9);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.qrcode, 10);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.nickname, 11);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.cd, 12);
    }
    // views
    @android.support.annotation.Nullable
    public final com.velvono.tech.PopPark.databinding.BasettitleBinding bl;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout blBg;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cd;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout code;
    @android.support.annotation.NonNull
    public final android.support.percent.PercentRelativeLayout codelayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout lay;
    @android.support.annotation.NonNull
    private final android.widget.ImageView qrcodeBgView;
    @android.support.annotation.NonNull
    private final android.widget.ImageView qrBgView;
    @android.support.annotation.NonNull
    public final android.widget.TextView nickname;
    @android.support.annotation.NonNull
    public final android.widget.ImageView qrcode;
    @android.support.annotation.NonNull
    public final android.support.percent.PercentRelativeLayout qrlayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView wx;
    @android.support.annotation.NonNull
    public final android.widget.ImageView wxf;
    // variables
    @android.support.annotation.Nullable
    private com.velvono.tech.PopPark.user.Invite.InviteModule mModule;
    /**
     * Same bit layout as the flag mapping at the end of the class; -1 means fully dirty until
     * invalidateAll narrows it. It is touched only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityInviteBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two local observable slots: 0 for the module and 1 for the included title, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Returns the views indexed by slot; the casts below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bl = (com.velvono.tech.PopPark.databinding.BasettitleBinding) bindings[6];
        setContainedBinding(this.bl);
        this.blBg = (android.widget.RelativeLayout) bindings[1];
        // Only views that carried a binding tag have it cleared; the id-only views below are used
        // as found.
        this.blBg.setTag(null);
        this.cd = (android.support.v7.widget.CardView) bindings[12];
        this.code = (android.widget.RelativeLayout) bindings[7];
        this.codelayout = (android.support.percent.PercentRelativeLayout) bindings[8];
        this.lay = (android.widget.LinearLayout) bindings[0];
        this.lay.setTag(null);
        this.qrcodeBgView = (android.widget.ImageView) bindings[2];
        this.qrcodeBgView.setTag(null);
        this.qrBgView = (android.widget.ImageView) bindings[3];
        this.qrBgView.setTag(null);
        this.nickname = (android.widget.TextView) bindings[11];
        this.qrcode = (android.widget.ImageView) bindings[10];
        this.qrlayout = (android.support.percent.PercentRelativeLayout) bindings[9];
        this.wx = (android.widget.ImageView) bindings[4];
        this.wx.setTag(null);
        this.wxf = (android.widget.ImageView) bindings[5];
        this.wxf.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every image view gets a value before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so it alone triggers all four
                // image updates.
                mDirtyFlags = 0x40L;
        }
        // The title binding is invalidated too, so it rebinds on the same pass.
        bl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if a local bit is set or the included binding has work; the lock guards only
            // this object's flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // module is the only variable this layout declares; any other id returns false without
        // side effects.
        if (BR.module == variableId) {
            setModule((com.velvono.tech.PopPark.user.Invite.InviteModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModule(@android.support.annotation.Nullable com.velvono.tech.PopPark.user.Invite.InviteModule Module) {
        // Registers the module under local id 0, replacing any earlier registration, so its
        // property notifications reach onFieldChange case 0.
        updateRegistration(0, Module);
        this.mModule = Module;
        synchronized(this) {
            // 0x1 is in all four read masks, so swapping the module refreshes every image view on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.velvono.tech.PopPark.user.Invite.InviteModule getModule() {
        return mModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; ids outside 0 and 1 are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModule((com.velvono.tech.PopPark.user.Invite.InviteModule) object, fieldId);
            case 1 :
                return onChangeBl((com.velvono.tech.PopPark.databinding.BasettitleBinding) object, fieldId);
        }
        return false;
    }
    // field ids are the generated binding resource ids; 0 means all properties
    private boolean onChangeModule(com.velvono.tech.PopPark.user.Invite.InviteModule Module, int fieldId) {
        // _all maps to 0x1, the same as a new module, and each named property maps to its own bit
        // from 0x4 to 0x20; an unrecognized id returns false and schedules nothing.
        if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
        }
        else if (fieldId == BR.qrcodeBg) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
        }
        else if (fieldId == BR.qrBg) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
        }
        else if (fieldId == BR.wxIcon) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
        }
        else if (fieldId == BR.wxfIcon) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
        }
        return false;
    }
    private boolean onChangeBl(com.velvono.tech.PopPark.databinding.BasettitleBinding Bl, int fieldId) {
        // Only a whole-object change is tracked; bit 0x2 is in no read mask, so it marks the
        // binding pending without touching any local view.
        if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int qrcodeGet = 0;
        int qrGet = 0;
        int wxGet = 0;
        int wxfGet = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so changes made during the writes below are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvono.tech.PopPark.user.Invite.InviteModule module = mModule;
        // 0x7D = 0x40|0x20|0x10|0x8|0x4|0x1, the union of the four read masks; a pass with only
        // 0x2 set calls no getter.
        if ((dirtyFlags & 0x7DL) != 0) {
                // Each test pairs one property bit with 0x1 and 0x40. Example: a qrBg change sets
                // 0x8; 0x8 & 0x49 is nonzero and the other three masks give zero, so only qrBgView
                // is updated.
                if ((dirtyFlags & 0x51L) != 0) {
                    // With a null module the value stays 0, and that 0 is still passed on to
                    // imagurl below.
                    if (module != null) {
                        // read module.wxIcon
                        wxGet = module.getWxIcon();
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (module != null) {
                        // read module.qrcodeBg
                        qrcodeGet = module.getQrcodeBg();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (module != null) {
                        // read module.qrBg
                        qrGet = module.getQrBg();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (module != null) {
                        // read module.wxfIcon
                        wxfGet = module.getWxfIcon();
                    }
                }
        }
        // Every write uses the same mask as its read, so a view only gets a value read in this
        // same pass.
        if ((dirtyFlags & 0x45L) != 0) {
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.qrcodeBgView, qrcodeGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.qrBgView, qrGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.wx, wxGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.wxf, wxfGet);
        }
        // The included binding runs after the local views, in the same pass.
        executeBindingsOn(bl);
    }
    public static ActivityInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInviteBinding>inflate(inflater, com.velvono.tech.PopPark.R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    public static ActivityInviteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.velvono.tech.PopPark.R.layout.activity_invite, null, false), bindingComponent);
    }
    public static ActivityInviteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, is rejected with a RuntimeException naming its tag.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): module
        flag 1 (0x2L): bl
        flag 2 (0x4L): module.qrcodeBg
        flag 3 (0x8L): module.qrBg
        flag 4 (0x10L): module.wxIcon
        flag 5 (0x20L): module.wxfIcon
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
