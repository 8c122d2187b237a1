/*
 * Binds the service agreement layout to a ServiceModule, and only the module's agreement icon
 * drives a view. setModule and changes the module reports set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then reads getAgreementIcon and hands the result to ChanggeImae.imagurl
 * for the unnamed image view at index 1. The back button and header are only exposed by id. The
 * static inflate and bind methods check the root's layout tag before building the binding.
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

public class ActivityServiceAgreementBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; four view slots, with back at 2 and head at 3 found by id, and the
        // root and icon view at 0 and 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.back, 2);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.head, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView head;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private com.velvono.tech.PopPark.agreement.ServiceModule mModule;

    public ActivityServiceAgreementBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable slot, used for the module in setModule.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        this.head = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Image view that shows the module's agreement icon; it has no id, so it is kept private.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full invalidation; it is inside the 0x7 mask, so the icon
                // is re-read and re-applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.module == variableId) {
            setModule((com.velvono.tech.PopPark.agreement.ServiceModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModule(@Nullable com.velvono.tech.PopPark.agreement.ServiceModule Module) {
        // Observes the new module as local field 0, dropping the previous one, so its property
        // changes reach onChangeModule.
        updateRegistration(0, Module);
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }
    @Nullable
    public com.velvono.tech.PopPark.agreement.ServiceModule getModule() {
        return mModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModule((com.velvono.tech.PopPark.agreement.ServiceModule) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1 and BR.agreementIcon sets 0x2; any other property returns false and causes
     * no rebind.
     */
    private boolean onChangeModule(com.velvono.tech.PopPark.agreement.ServiceModule Module, int fieldId) {
        if (fieldId == com.velvono.tech.PopPark.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == com.velvono.tech.PopPark.BR.agreementIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during the pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int moduleAgreementIcon = 0;
        com.velvono.tech.PopPark.agreement.ServiceModule module = mModule;

        // 0x7 covers all three bits, so any dirty state, whether a new module, an icon change or a
        // full invalidation, leads to one read and one image update.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null module leaves the icon at 0, and 0 is still passed to the image view below.
            if (module != null) {
                // read module.agreementIcon
                moduleAgreementIcon = module.getAgreementIcon();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.mboundView1, moduleAgreementIcon);
        }
    }

    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityServiceAgreementBinding>inflate(inflater, R.layout.activity_service_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes through bind so the tag
        // check is not skipped.
        return bind(inflater.inflate(R.layout.activity_service_agreement, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag is not this layout's tag, including a null tag, by
        // throwing.
        if (!"layout/activity_service_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceAgreementBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): module
        flag 1 (0x2L): module.agreementIcon
        flag 2 (0x4L): null
    flag mapping end*/
}
