package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.login.phone.LoginModule;

/**
 * Binds the phone login screen to a LoginModule: the background and login button images, the
 * phone and code texts, the send-code label (text, colour, enabled state) and the login button's
 * enabled state. Clicks on the root, the send-code label and the login button go to
 * LoginModule.viewClick.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The logo has no bound value, so it is found by id at slot 6 and keeps its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
    }
    // views
    @NonNull
    public final EditText code;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final ImageView loginbtn;
    @NonNull
    public final ImageView logo;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView sendcodeTv;
    // variables
    @Nullable
    private LoginModule mLoginModule;
    @Nullable
    private ChanggeImae mImageset;
    // listeners
    private OnClickListenerImpl mLoginModuleViewClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 loginModule replaced, 0x2 sendCode (90), 0x4 canLogin (12), 0x8 canSendCode (14),
     * 0x10 phone (74), 0x20 code (18), 0x40 loginBgPic (57), 0x80 loginBg (56), 0x100 full
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot: 0 for the login module.
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 5 from binding tags and 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.code = (EditText) bindings[3];
        this.code.setTag(null);
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.loginbtn = (ImageView) bindings[5];
        this.loginbtn.setTag(null);
        this.logo = (ImageView) bindings[6];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.phone = (EditText) bindings[2];
        this.phone.setTag(null);
        this.sendcodeTv = (TextView) bindings[4];
        this.sendcodeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask tested in executeBindings, so this forces a full rebind.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 59 loginModule, 50 imageset. Other ids return false.
        if (BR.loginModule == variableId) {
            setLoginModule((LoginModule) variable);
        } else if (BR.imageset == variableId) {
            setImageset((ChanggeImae) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginModule(@Nullable LoginModule LoginModule) {
        // Slot 0 must match case 0 in onFieldChange. Re-registering drops the listener on any
        // previous module.
        updateRegistration(0, LoginModule);
        this.mLoginModule = LoginModule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginModule);
        super.requestRebind();
    }

    @Nullable
    public LoginModule getLoginModule() {
        return mLoginModule;
    }

    /**
     * Only stores the value. No expression in this layout reads it, so it sets no dirty bit and
     * asks for no rebind.
     */
    public void setImageset(@Nullable ChanggeImae Imageset) {
        this.mImageset = Imageset;
    }

    @Nullable
    public ChanggeImae getImageset() {
        return mImageset;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginModule((LoginModule) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a module property id to one dirty bit. Unknown ids return false and leave the flags
     * untouched.
     */
    private boolean onChangeLoginModule(LoginModule LoginModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.sendCode) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.canLogin) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.canSendCode) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.phone) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.code) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.loginBgPic) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.loginBg) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginModuleSendCode = null;
        boolean loginModuleCanLogin = false;
        float loginModuleCanLoginFloat10fFloat05f = 0f;
        boolean loginModuleCanSendCode = false;
        int loginModuleCanSendCodeSendcodeTvColor = 0;
        java.lang.String loginModulePhone = null;
        java.lang.String loginModuleCode = null;
        int loginModuleLoginBgPic = 0;
        int loginModuleLoginBg = 0;
        android.view.View.OnClickListener loginModuleViewClickAndroidViewViewOnClickListener = null;
        LoginModule loginModule = mLoginModule;

        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x103L) != 0) {
                if (loginModule != null) {
                    // read loginModule.sendCode
                    loginModuleSendCode = loginModule.getSendCode();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (loginModule != null) {
                    // read loginModule.canLogin
                    loginModuleCanLogin = loginModule.getCanLogin();
                }
                // read loginModule.canLogin ? 1f : 0.5f
                loginModuleCanLoginFloat10fFloat05f = ((loginModuleCanLogin) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (loginModule != null) {
                    // read loginModule.canSendCode
                    loginModuleCanSendCode = loginModule.getCanSendCode();
                }
                // read loginModule.canSendCode ? white : #9D897D, the same colours
                // LoginActivity.changgeCodeColor uses
                loginModuleCanSendCodeSendcodeTvColor = ((loginModuleCanSendCode) ? (0xffffffff) : (0xff9d897d));
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (loginModule != null) {
                    // read loginModule.phone
                    loginModulePhone = loginModule.getPhone();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (loginModule != null) {
                    // read loginModule.code
                    loginModuleCode = loginModule.getCode();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (loginModule != null) {
                    // read loginModule.loginBgPic
                    loginModuleLoginBgPic = loginModule.getLoginBgPic();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (loginModule != null) {
                    // read loginModule.loginBg
                    loginModuleLoginBg = loginModule.getLoginBg();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                // One listener instance is reused and re-pointed at the current module. setValue
                // returns null for a null module, so the views then get no listener.
                if (loginModule != null) {
                    // read loginModule::viewClick
                    if (this.mLoginModuleViewClickAndroidViewViewOnClickListener == null) {
                        this.mLoginModuleViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    loginModuleViewClickAndroidViewViewOnClickListener = this.mLoginModuleViewClickAndroidViewViewOnClickListener.setValue(loginModule);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x121L) != 0) {

            // setText skips an unchanged value, so echoing typed text back keeps the cursor.
            TextViewBindingAdapter.setText(this.code, loginModuleCode);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The root (hides the keyboard), the login button and the send-code label share one
            // listener; viewClick tells them apart by id.
            this.layout.setOnClickListener(loginModuleViewClickAndroidViewViewOnClickListener);
            this.loginbtn.setOnClickListener(loginModuleViewClickAndroidViewViewOnClickListener);
            this.sendcodeTv.setOnClickListener(loginModuleViewClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // A disabled button gets no clicks, so login() only runs with a valid phone and code.
            this.loginbtn.setEnabled(loginModuleCanLogin);
            this.loginbtn.setAlpha(loginModuleCanLoginFloat10fFloat05f);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ChanggeImae.imagurl(this.loginbtn, loginModuleLoginBg);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            ChanggeImae.imagurl(this.mboundView1, loginModuleLoginBgPic);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.phone, loginModulePhone);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.sendcodeTv, loginModuleSendCode);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The send-code label only takes clicks while the phone number matches and no
            // countdown is running.
            this.sendcodeTv.setEnabled(loginModuleCanSendCode);
            this.sendcodeTv.setTextColor(loginModuleCanSendCodeSendcodeTvColor);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginModule value;

        public OnClickListenerImpl setValue(LoginModule value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.viewClick(arg0);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
