/*
 * Binds the recharge screen's layout to a RechangeVipModule and keeps three views in step with it:
 * the currency icon, the currency date text and the currency string text. Setting the module, or a
 * change the module reports, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes those bits, reads only the affected getters and pushes the values into the views. The
 * included title layout is held as a nested binding, bl, which is invalidated, checked for pending
 * work and executed together with this one. Instances come from the static inflate and bind
 * methods, which check the root view's layout tag.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;

public class ActivityRechargeVipBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten view slots in all; the basettitle layout included under the root view (index 0)
        // fills slot 4, so mapBindings can hand its binding back in that slot.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"basettitle"},
            new int[] {4},
            new int[] {com.velvono.tech.PopPark.R.layout.basettitle});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 5 to 9; slots 1 to 3 are the views bound to module
        // values, and slot 0 is the root.
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.pay, 5);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.check1, 6);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.vip_protocol, 7);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.check2, 8);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.privilege_group, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView check1;
    @NonNull
    public final android.widget.ImageView check2;
    @NonNull
    public final android.widget.TextView currencyDate;
    @NonNull
    public final android.widget.ImageView currencyIcon;
    @NonNull
    public final android.widget.TextView currencyString;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button pay;
    @NonNull
    public final android.support.v7.widget.RecyclerView privilegeGroup;
    /**
     * Nested binding for the included title layout; invalidateAll, hasPendingBindings and
     * executeBindings each pass work on to it.
     */
    @Nullable
    public final com.velvono.tech.PopPark.databinding.BasettitleBinding bl;
    @NonNull
    public final android.widget.TextView vipProtocol;
    // variables
    @Nullable
    private com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipModule mModule;

    public ActivityRechargeVipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable slots: 0 is used for the module in setModule, and 1 is routed to
        // onChangeBl in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.check1 = (android.widget.ImageView) bindings[6];
        this.check2 = (android.widget.ImageView) bindings[8];
        this.currencyDate = (android.widget.TextView) bindings[2];
        // The views fed by expressions carried a layout tag so mapBindings could find them; it is
        // cleared once they are mapped, while the id-only views keep theirs.
        this.currencyDate.setTag(null);
        this.currencyIcon = (android.widget.ImageView) bindings[1];
        this.currencyIcon.setTag(null);
        this.currencyString = (android.widget.TextView) bindings[3];
        this.currencyString.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pay = (android.widget.Button) bindings[5];
        this.privilegeGroup = (android.support.v7.widget.RecyclerView) bindings[9];
        this.bl = (com.velvono.tech.PopPark.databinding.BasettitleBinding) bindings[4];
        // Registers bl as a child binding, so the library treats the included layout as part of
        // this binding.
        setContainedBinding(this.bl);
        this.vipProtocol = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty at construction so the first pass fills every bound view, even
        // before a module is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in each of the three view masks used in executeBindings, so a full
                // invalidation re-reads and re-applies all three values; bl is reset as well
                // because its changes are tracked in its own flags.
                mDirtyFlags = 0x20L;
        }
        bl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has dirty bits or the included title binding has any of
        // its own.
        if (bl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.module is accepted; any other id returns false so the caller can tell the value
        // was not applied here.
        if (BR.module == variableId) {
            setModule((com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModule(@Nullable com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipModule Module) {
        // Observes the new module as local field 0, replacing the previous one, so property
        // changes it reports reach onFieldChange.
        updateRegistration(0, Module);
        this.mModule = Module;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so a new module causes all three views to be
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }
    @Nullable
    public com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipModule getModule() {
        return mModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModule((com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipModule) object, fieldId);
            case 1 :
                return onChangeBl((com.velvono.tech.PopPark.databinding.BasettitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported property to its own bit. For example, a change to BR.currencyDate sets
     * 0x8, and in executeBindings 0x8 matches only the 0x29 mask, so only the date text is read
     * and set. BR._all sets 0x1, which refreshes all three. Any other property returns false and
     * causes no rebind.
     */
    private boolean onChangeModule(com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipModule Module, int fieldId) {
        if (fieldId == com.velvono.tech.PopPark.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == com.velvono.tech.PopPark.BR.currencyIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == com.velvono.tech.PopPark.BR.currencyDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == com.velvono.tech.PopPark.BR.currencyString) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the title binding is recorded, as bit 0x2; that bit appears in
     * none of the view masks below.
     */
    private boolean onChangeBl(BasettitleBinding bl, int fieldId) {
        if (fieldId == com.velvono.tech.PopPark.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int moduleCurrencyIcon = 0;
        java.lang.String moduleCurrencyDate = null;
        java.lang.String moduleCurrencyString = null;
        com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipModule module = mModule;

        // 0x3d is every bit except bl's 0x2; a pass started only by the title binding skips all
        // module reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // With a null module the getters are skipped, and the defaults (null strings and icon
            // 0) are still pushed to the views below.
            if ((dirtyFlags & 0x31L) != 0 && module != null) {
                // read module.currencyString
                moduleCurrencyString = module.getCurrencyString();
            }
            if ((dirtyFlags & 0x29L) != 0 && module != null) {
                // read module.currencyDate
                moduleCurrencyDate = module.getCurrencyDate();
            }
            if ((dirtyFlags & 0x25L) != 0 && module != null) {
                // read module.currencyIcon
                moduleCurrencyIcon = module.getCurrencyIcon();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The icon is an int from the module, handed with the view to ChanggeImae.imagurl
            // rather than set directly.
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.currencyIcon, moduleCurrencyIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyDate, moduleCurrencyDate);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyString, moduleCurrencyString);
        }
        // The included binding is executed on every pass, whichever bits were dirty.
        executeBindingsOn(bl);
    }

    @NonNull
    public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRechargeVipBinding>inflate(inflater, R.layout.activity_recharge_vip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the layout
        // tag check still applies.
        return bind(inflater.inflate(R.layout.activity_recharge_vip, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRechargeVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a null or different tag fails equals and
        // throws.
        if (!"layout/activity_recharge_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeVipBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): module
        flag 1 (0x2L): bl
        flag 2 (0x4L): module.currencyIcon
        flag 3 (0x8L): module.currencyDate
        flag 4 (0x10L): module.currencyString
        flag 5 (0x20L): null
    flag mapping end*/
}
