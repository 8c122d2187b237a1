/*
 * Binds the login-choice layout to a ChoseLoginModule: it maps the layout's six views, observes
 * the module and pushes its three image values and its click handler into the views. Pending
 * changes are kept as bits in mDirtyFlags, set under the object's lock by setModule,
 * onChangeModule and invalidateAll. executeBindings takes and clears those bits at once, then
 * updates only the views whose bits are set. The static inflate and bind methods create instances,
 * and bind first checks the root's tag.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.login.wxlogin.ChoseLoginModule;

public class ActivityChoseLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView loginPhone;
    @NonNull
    public final ImageView loginbtn;
    @NonNull
    public final ImageView logo;
    @NonNull
    private final android.support.percent.PercentRelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final TextView phone;
    // variables
    @Nullable
    private ChoseLoginModule mModule;
    private OnClickListenerImpl mModuleOnClickAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 module, 0x2 loginBgPic, 0x4 logo, 0x8 loginBtn, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChoseLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; slot 0 is the module, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the six tagged views into an array by tag index; each view's tag is cleared
        // once it has been picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.loginPhone = (ImageView) bindings[5];
        this.loginPhone.setTag(null);
        this.loginbtn = (ImageView) bindings[3];
        this.loginbtn.setTag(null);
        this.logo = (ImageView) bindings[2];
        this.logo.setTag(null);
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.phone = (TextView) bindings[4];
        this.phone.setTag(null);
        // Links this binding to the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit, which is part of every mask in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id but module, telling the caller the variable does not belong to this
     * layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.module == variableId) {
            setModule((ChoseLoginModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModule(@Nullable ChoseLoginModule Module) {
        // Stops listening to the previous module and listens to the new one, so its property
        // changes arrive through onFieldChange.
        updateRegistration(0, Module);
        this.mModule = Module;
        synchronized (this) {
            // Bit 0x1 is set before the rebind request so the next pass re-reads every value taken
            // from the module.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Nullable
    public ChoseLoginModule getModule() {
        return mModule;
    }

    /**
     * Only slot 0, the module, is observed; other ids return false and schedule nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModule((ChoseLoginModule) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModule(ChoseLoginModule Module, int fieldId) {
        // A notification for all properties is handled like replacing the module.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.loginBgPic) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.logo) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.loginBtn) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving while views update sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the module is null, so the views receive 0 and no click
        // listener.
        int moduleLoginBtn = 0;
        int moduleLogo = 0;
        ChoseLoginModule module = mModule;
        int moduleLoginBgPic = 0;
        android.view.View.OnClickListener moduleOnClickAndroidViewViewOnClickListener = null;

        // 0x1f is all five bits together; with none set the whole block is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask pairs one property bit with 0x1 and 0x10; e.g. a logo change sets 0x4,
            // which matches 0x15 but not 0x19 or 0x13, so only the logo is re-read and redrawn.
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (module != null) {
                        // read module.loginBtn
                        moduleLoginBtn = module.getLoginBtn();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (module != null) {
                        // read module.logo
                        moduleLogo = module.getLogo();
                    }
            }
            if (((dirtyFlags & 0x13L) != 0)) {
                    if (module != null) {
                        // read module.loginBgPic
                        moduleLoginBgPic = module.getLoginBgPic();
                    }
            }
            // The listener depends only on the module itself, so only 0x1 or 0x10 refresh it.
            if (((dirtyFlags & 0x11L) != 0)) {
                    if (module != null) {
                        // read module::onClick
                        if (this.mModuleOnClickAndroidViewViewOnClickListener == null) {
                            // One listener object is reused; setValue points it at the current
                            // module.
                            this.mModuleOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        moduleOnClickAndroidViewViewOnClickListener = this.mModuleOnClickAndroidViewViewOnClickListener.setValue(module);
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // All three views share the same listener and so the same module handler.
            this.loginPhone.setOnClickListener(moduleOnClickAndroidViewViewOnClickListener);
            this.loginbtn.setOnClickListener(moduleOnClickAndroidViewViewOnClickListener);
            this.phone.setOnClickListener(moduleOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.loginbtn, moduleLoginBtn);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.logo, moduleLogo);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.mboundView1, moduleLoginBgPic);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChoseLoginModule value;

        /**
         * Returns null for a null module, so views lose their click listener rather than keep one
         * with no target.
         */
        public OnClickListenerImpl setValue(ChoseLoginModule value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the module bound when setValue was last called.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static ActivityChoseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChoseLoginBinding) DataBindingUtil.<ActivityChoseLoginBinding>inflate(inflater, R.layout.activity_chose_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoseLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_chose_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoseLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoseLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other view throws, with
        // its actual tag in the message.
        if (!"layout/activity_chose_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoseLoginBinding(bindingComponent, view);
    }
}
