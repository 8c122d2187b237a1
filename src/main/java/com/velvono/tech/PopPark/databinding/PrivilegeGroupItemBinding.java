/*
 * Binds a Role object to a row from the privilege_group_item layout: a RelativeLayout holding an
 * image and a title. A new role or a change reported on one of its properties sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then pushes only the affected values into the views: the image URL through
 * ChanggeImae.imagurl and the title through the standard text adapter. Entry is through the static
 * inflate and bind methods, and bind only accepts a view whose tag names this layout.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;

public class PrivilegeGroupItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all three views by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView image;
    @NonNull
    private final android.widget.TextView title;
    // variables
    @Nullable
    private com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity.Role mRolrModule;

    // standard methods

    public PrivilegeGroupItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one property-listener slot; slot 0 is the one setRolrModule
        // registers the role on.
        super(bindingComponent, root, 1);
        // The returned array is indexed by binding position: 0 is the root layout, 1 the image and
        // 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tags are only needed for the lookup above, so each is cleared once its view
        // is held.
        this.rootLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both views even before a role
        // is set; with no role they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x8 alone makes both masks in executeBindings
                // (0xb and 0xd) match.
                mDirtyFlags = 0x8L;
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
        // Only the rolrModule id is accepted; any other id returns false, telling the caller this
        // binding holds no such variable.
        if (BR.rolrModule == variableId) {
            setRolrModule((com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity.Role) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRolrModule(@Nullable com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity.Role RolrModule) {
        // Moves the listener in slot 0 from the previous role to the new one, so that later
        // property changes on it reach onFieldChange.
        updateRegistration(0, RolrModule);
        this.mRolrModule = RolrModule;
        synchronized(this) {
            // Bit 0x1 means the whole role changed, so both the image and the title are read
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rolrModule);
        super.requestRebind();
    }
    @Nullable
    public com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity.Role getRolrModule() {
        return mRolrModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRolrModule((com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity.Role) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRolrModule(com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity.Role RolrModule, int fieldId) {
        // BR._all reports that any property may have changed, so it is handled like a new role.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image3x) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a change arriving during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roleImage3x = null;
        java.lang.String rolrModuleTitle = null;
        com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity.Role rolrModule = mRolrModule;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is the invalidate, whole-role and image3x bits. A title-only change leaves 0x4:
            // 0x4 & 0xb is 0, so the image is not reloaded, while 0x4 & 0xd is 4, so the title is
            // set.
            if ((dirtyFlags & 0xbL) != 0) {
                // With no role the string stays null and the view is bound to null.
                if (rolrModule != null) {
                    // read rolrModule.image3x
                    roleImage3x = rolrModule.getImage3x();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (rolrModule != null) {
                    // read rolrModule.title
                    rolrModuleTitle = rolrModule.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ChanggeImae.imagurl(this.image, roleImage3x);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, rolrModuleTitle);
        }
    }

    @NonNull
    public static PrivilegeGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivilegeGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PrivilegeGroupItemBinding) DataBindingUtil.inflate(inflater, R.layout.privilege_group_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrivilegeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivilegeGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.privilege_group_item, null, false), bindingComponent);
    }

    @NonNull
    public static PrivilegeGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivilegeGroupItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from; a view from any other layout, or one
        // with no tag, is rejected with a RuntimeException.
        if (!"layout/privilege_group_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrivilegeGroupItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RolrModule
        flag 1 (0x2L): RolrModule.image3x
        flag 2 (0x4L): RolrModule.title
        flag 3 (0x8L): null
    flag mapping end*/
}
