/*
 * Binds the activity_pay_vip layout to a PayVipUiModule. It copies the module's icon, date, price,
 * phone, sms, send-code label and agreement state into the views, and wires two click targets back
 * to the module. Property changes on the module OR bits into mDirtyFlags. executeBindings takes
 * and clears those bits and updates only the views whose mask matches. One reusable
 * OnClickListenerImpl forwards clicks from both payVip and sendcodeTv to the module's viewClick;
 * it is retargeted whenever the module is set or the whole binding is invalidated. The included
 * basettitle layout sits in slot 10 as the child binding bl and is invalidated, polled and rebound
 * along with this one.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.vip.pay_vip.PayVipUiModule;

public class ActivityPayVipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BasettitleBinding bl;
    @NonNull
    public final CheckBox check;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @Nullable
    private PayVipUiModule mModule;
    /**
     * Created on the first bind that has a module and reused afterwards. Only the module it
     * forwards to changes.
     */
    private ActivityPayVipBinding.OnClickListenerImpl mModuleViewClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 means the module was replaced or all its properties changed, 2 bl, 4 payVipIcon, 8
     * phone, 16 sms, 32 canSendCode, 64 sendCode, 128 palVipDate, 256 sure, and 512 is a full
     * invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    public final Button payVip;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView sendcodeTv;
    @NonNull
    public final EditText sms;

    public ActivityPayVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 for the module and slot 1 for the title binding.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // 11 slots: 0 to 9 hold tagged views and 10 holds the included binding. The casts below
        // depend on that order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bl = (BasettitleBinding)bindings[10];
        this.setContainedBinding(this.bl);
        this.check = (CheckBox)bindings[8];
        this.check.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.payVip = (Button)bindings[9];
        this.payVip.setTag(null);
        this.phone = (EditText)bindings[3];
        this.phone.setTag(null);
        this.sendcodeTv = (TextView)bindings[5];
        this.sendcodeTv.setTag(null);
        this.sms = (EditText)bindings[4];
        this.sms.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 512 is part of every mask in executeBindings, so this one bit makes every view
            // refresh.
            this.mDirtyFlags = 512L;
        }

        // The child's views are outside this binding's flags, so the child is invalidated
        // separately.
        this.bl.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.bl.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the module variable is accepted. Other ids return false and are left unapplied.
        if (BR.module == variableId) {
            this.setModule((PayVipUiModule)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModule(@Nullable PayVipUiModule Module) {
        // Moves the change listener from any previous module to this one at local slot 0, so its
        // property notifications reach onChangeModule.
        this.updateRegistration(0, Module);
        this.mModule = Module;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Nullable
    public PayVipUiModule getModule() {
        return this.mModule;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModule((PayVipUiModule)object, fieldId);
            case 1:
                return this.onChangeBl((BasettitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModule(PayVipUiModule Module, int fieldId) {
        // Picks one bit per recognised property and ORs it in under the lock. An unrecognised
        // property returns false without touching the flags, so no rebind follows.
        long flag;
        if (fieldId == BR._all) {
            flag = 1L;
        } else if (fieldId == BR.payVipIcon) {
            flag = 4L;
        } else if (fieldId == BR.phone) {
            flag = 8L;
        } else if (fieldId == BR.sms) {
            flag = 16L;
        } else if (fieldId == BR.canSendCode) {
            flag = 32L;
        } else if (fieldId == BR.sendCode) {
            flag = 64L;
        } else if (fieldId == BR.palVipDate) {
            flag = 128L;
        } else if (fieldId == BR.sure) {
            flag = 256L;
        } else {
            return false;
        }

        synchronized(this) {
            this.mDirtyFlags |= flag;
        }
        return true;
    }

    private boolean onChangeBl(BasettitleBinding Bl, int fieldId) {
        // No mask below tests bit 2. The child binding is brought up to date by executeBindingsOn
        // instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayVipBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_vip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay_vip, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root with this layout's binding tag is accepted. Any other tag, or none, throws.
        if (!"layout/activity_pay_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPayVipBinding(bindingComponent, view);
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock. Changes made during the view updates set
            // new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int modulePayVipIcon = 0;
        String modulePayPrice = null;
        String moduleSms = null;
        boolean moduleSure = false;
        String modulePalVipDate = null;
        PayVipUiModule module = this.mModule;
        boolean moduleCanSendCode = false;
        View.OnClickListener moduleViewClickAndroidViewViewOnClickListener = null;
        String modulePhone = null;
        String moduleSendCode = null;
        // 1021 is the OR of every bit except 2, so a pass triggered only by the title binding
        // skips all the getters.
        if ((dirtyFlags & 1021L) != 0L) {
            // Each mask is a property bit plus 1 and 512; here 517 = 512+4+1. payVipIcon is
            // therefore re-read on its own change, on a new module, or on invalidation.
            if ((dirtyFlags & 517L) != 0L && module != null) {
                modulePayVipIcon = module.getPayVipIcon();
            }

            // 513 has no property bit of its own. The price and the listener are refreshed only
            // when the module is set, all its properties change, or invalidateAll runs.
            if ((dirtyFlags & 513L) != 0L && module != null) {
                modulePayPrice = module.getPayPrice();
                ActivityPayVipBinding.OnClickListenerImpl listenerImpl;
                if (this.mModuleViewClickAndroidViewViewOnClickListener == null) {
                    listenerImpl = new ActivityPayVipBinding.OnClickListenerImpl();
                    this.mModuleViewClickAndroidViewViewOnClickListener = listenerImpl;
                } else {
                    listenerImpl = this.mModuleViewClickAndroidViewViewOnClickListener;
                }

                // When module is null this block is skipped and the listener variable stays null,
                // so the setOnClickListener calls below remove the click handlers.
                moduleViewClickAndroidViewViewOnClickListener = listenerImpl.setValue(module);
            }

            if ((dirtyFlags & 529L) != 0L && module != null) {
                moduleSms = module.getSms();
            }

            if ((dirtyFlags & 769L) != 0L && module != null) {
                moduleSure = module.getSure();
            }

            if ((dirtyFlags & 641L) != 0L && module != null) {
                modulePalVipDate = module.getPalVipDate();
            }

            if ((dirtyFlags & 545L) != 0L && module != null) {
                moduleCanSendCode = module.getCanSendCode();
            }

            if ((dirtyFlags & 521L) != 0L && module != null) {
                modulePhone = module.getPhone();
            }

            if ((dirtyFlags & 577L) != 0L && module != null) {
                moduleSendCode = module.getSendCode();
            }
        }

        // Checkbox state follows the sure property (769 = 512+256+1) and is false while no module
        // is set.
        if ((dirtyFlags & 769L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.check, moduleSure);
        }

        if ((dirtyFlags & 517L) != 0L) {
            ChanggeImae.imagurl(this.mboundView2, modulePayVipIcon);
        }

        if ((dirtyFlags & 641L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, modulePalVipDate);
        }

        if ((dirtyFlags & 513L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, modulePayPrice);
            // payVip and sendcodeTv share one listener. Only the clicked view passed to viewClick
            // tells them apart.
            this.payVip.setOnClickListener(moduleViewClickAndroidViewViewOnClickListener);
            this.sendcodeTv.setOnClickListener(moduleViewClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 521L) != 0L) {
            TextViewBindingAdapter.setText(this.phone, modulePhone);
        }

        if ((dirtyFlags & 545L) != 0L) {
            // Enabled only while canSendCode is true. Its label is written separately under the
            // sendCode bit below, so the two change independently.
            this.sendcodeTv.setEnabled(moduleCanSendCode);
        }

        if ((dirtyFlags & 577L) != 0L) {
            // After a sendCode change, dirtyFlags is 64. Only getSendCode is read (64&577), and
            // this write is the only view update apart from the child rebind.
            TextViewBindingAdapter.setText(this.sendcodeTv, moduleSendCode);
        }

        if ((dirtyFlags & 529L) != 0L) {
            TextViewBindingAdapter.setText(this.sms, moduleSms);
        }

        // Runs on every pass, so the title binding's pending work is flushed with this one.
        executeBindingsOn(this.bl);
    }

    static {
        // 11 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"basettitle"}, new int[]{10}, new int[]{R.layout.basettitle});
        sViewsWithIds = null;
    }

    /**
     * Holds the module that handles clicks. setValue returns null for a null module, so
     * executeBindings installs a null listener instead of one with no target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PayVipUiModule value;

        public ActivityPayVipBinding.OnClickListenerImpl setValue(PayVipUiModule value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // executeBindings attaches this listener only after setValue has received a non-null
            // module.
            this.value.viewClick(arg0);
        }
    }
}
