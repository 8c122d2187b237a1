/*
 * Binds the activity_pay_vip2 layout to a PayVipModule. It finds the views once, watches the
 * module for property changes and copies the module's values into the views on each rebind.
 * Setting, changing or invalidating the module ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose mask matches.
 * The included basettitle layout is held as the child binding bl, which is invalidated, checked
 * for pending work and rebound along with this one. Instances come from inflate or bind, and bind
 * rejects a root whose tag is not this layout's.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.vip.finally_vip.PayVipModule;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityPayVip2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView about;
    @NonNull
    public final TextView agreement;
    @Nullable
    public final BasettitleBinding bl;
    @NonNull
    public final CheckBox check;
    @NonNull
    public final TextView isvip;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Observed at local field slot 0 through setModule. It may be null, in which case
     * executeBindings writes 0, null and false into the views.
     */
    @Nullable
    private PayVipModule mModule;
    /**
     * Bit 1 means the module was replaced or all its properties changed, 2 means bl changed, 4
     * userIcon, 8 userNickname, 16 makeSure, 32 privilegeIcon, and 64 is a full invalidation.
     * Every access is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView payWay;
    @NonNull
    public final Button sure;
    @NonNull
    public final TextView textView;
    @NonNull
    public final CircleImageView userIc;
    @NonNull
    public final TextView username;
    @NonNull
    public final RecyclerView vipPackage;

    public ActivityPayVip2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: slot 0 for the module and slot 1 for bl.
        super(bindingComponent, root, 2);
        // Every bit stays set until invalidateAll below replaces them with the single full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        // Fills a 12-slot array with the root, the tagged views, the included binding and the
        // id-mapped views. The indices used below must match those slots.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.about = (ImageView)bindings[4];
        // Only views that mapBindings found by binding tag get their tag cleared. Id-mapped views
        // such as agreement and textView keep theirs.
        this.about.setTag(null);
        this.agreement = (TextView)bindings[10];
        this.bl = (BasettitleBinding)bindings[6];
        this.setContainedBinding(this.bl);
        this.check = (CheckBox)bindings[3];
        this.check.setTag(null);
        this.isvip = (TextView)bindings[7];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.payWay = (RecyclerView)bindings[9];
        this.sure = (Button)bindings[5];
        this.sure.setTag(null);
        this.textView = (TextView)bindings[11];
        this.userIc = (CircleImageView)bindings[1];
        this.userIc.setTag(null);
        this.username = (TextView)bindings[2];
        this.username.setTag(null);
        this.vipPackage = (RecyclerView)bindings[8];
        this.setRootTag(root);
        // Forces a first full bind, so every view gets the module's values, or the defaults while
        // no module is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because bit 64 alone is enough: every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 64L;
        }

        // The child binding is invalidated as well, since this binding's flags do not cover its
        // views.
        this.bl.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also reports true when only the included title binding has work left.
        if (this.bl.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the module variable is accepted. Any other id returns false, so the caller knows
        // nothing was applied.
        if (BR.module == variableId) {
            this.setModule((PayVipModule)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModule(@Nullable PayVipModule Module) {
        // Moves the change listener from any previous module to this one at local slot 0, so later
        // property notifications arrive in onFieldChange.
        this.updateRegistration(0, Module);
        this.mModule = Module;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Nullable
    public PayVipModule getModule() {
        return this.mModule;
    }

    /**
     * Routes a change from an observed object by its local slot: 0 is the module and 1 is the
     * title binding. Returning true schedules a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModule((PayVipModule)object, fieldId);
            case 1:
                return this.onChangeBl((BasettitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModule(PayVipModule Module, int fieldId) {
        // Each recognised property sets its own bit, so only the views that depend on it are
        // rewritten. Unknown properties return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.userIcon) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.userNickname) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.makeSure) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == BR.privilegeIcon) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeBl(BasettitleBinding Bl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // No mask in executeBindings tests bit 2. The child is rebound by
                // executeBindingsOn regardless.
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public static ActivityPayVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayVip2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_vip2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayVip2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay_vip2, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayVip2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVip2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other view, including
        // one with a null tag, throws.
        if (!"layout/activity_pay_vip2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPayVip2Binding(bindingComponent, view);
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock. Changes made while the views are being
            // written set new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int modulePrivilegeIcon = 0;
        String moduleUserIcon = null;
        boolean moduleMakeSure = false;
        PayVipModule module = this.mModule;
        String moduleUserNickname = null;
        // 125 is 1|4|8|16|32|64, so the getters run only when some module-related bit is set. Bit
        // 2 alone skips them.
        if ((dirtyFlags & 125L) != 0L) {
            // Each mask is one property bit plus 1 and 64; here 97 = 64+32+1. A privilegeIcon
            // change (dirtyFlags 32) re-reads only this getter, while a new module or an
            // invalidation re-reads all four.
            if ((dirtyFlags & 97L) != 0L && module != null) {
                modulePrivilegeIcon = module.getPrivilegeIcon();
            }

            if ((dirtyFlags & 69L) != 0L && module != null) {
                moduleUserIcon = module.getUserIcon();
            }

            if ((dirtyFlags & 81L) != 0L && module != null) {
                moduleMakeSure = module.getMakeSure();
            }

            if ((dirtyFlags & 73L) != 0L && module != null) {
                moduleUserNickname = module.getUserNickname();
            }
        }

        // After a nickname change, dirtyFlags is 8. Here 8&97, 8&81 and 8&69 are all 0, so only
        // username is written.
        if ((dirtyFlags & 97L) != 0L) {
            ChanggeImae.imagurl(this.about, modulePrivilegeIcon);
        }

        if ((dirtyFlags & 81L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.check, moduleMakeSure);
            // The button is enabled only while makeSure is true, and the checkbox shows the same
            // value. Both fall back to false when module is null.
            this.sure.setEnabled(moduleMakeSure);
        }

        if ((dirtyFlags & 69L) != 0L) {
            ChanggeImae.imagurl(this.userIc, moduleUserIcon);
        }

        if ((dirtyFlags & 73L) != 0L) {
            TextViewBindingAdapter.setText(this.username, moduleUserNickname);
        }

        // Runs on every pass, so pending work in the title binding is flushed together with this
        // one.
        executeBindingsOn(this.bl);
    }

    static {
        // 12 matches the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"basettitle"}, new int[]{6}, new int[]{R.layout.basettitle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296496, 7);
        sViewsWithIds.put(2131296819, 8);
        sViewsWithIds.put(2131296626, 9);
        sViewsWithIds.put(2131296315, 10);
        sViewsWithIds.put(R.id.textView, 11);
    }
}
