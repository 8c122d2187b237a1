/*
 * Connects the basettitle layout's back image and two text views to a BaseTitleModule.
 * setBaseTitleModule subscribes to the module's change notices and raises bit 0x1. The module's
 * titleHead and titleSubHead notices raise 0x2 and 0x4, and invalidateAll sets 0x8.
 * executeBindings clears the bits under the object lock, calls only the getters whose mask
 * matches, and then sets the head text, the subhead text and the back click listener, each under
 * its own mask, so a change to one title leaves the other view and the listener untouched.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.base.ui.BaseTitleModule;

public class BasettitleBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed: all four views sit at slots 0 to 3 and the constructor clears each
        // of their tags.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView back;
    @android.support.annotation.NonNull
    public final TextView basehead;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final TextView subhead;
    // variables
    @Nullable
    private BaseTitleModule mBaseTitleModule;
    // listeners
    private BasettitleBinding.OnClickListenerImpl mBaseTitleModuleBackAndroidViewViewOnClickListener;

    public BasettitleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed slot, slot 0, for baseTitleModule.
        super(bindingComponent, root, 1);
        // Four views, indexed 0 to 3; the casts below rely on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.basehead = (TextView) bindings[2];
        this.basehead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subhead = (TextView) bindings[3];
        this.subhead.setTag(null);
        setRootTag(root);
        // Starts with every update pending, so the first pass sets both texts and the listener
        // even while the module is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask used in executeBindings (0xf, 0xd, 0xb and 0x9), so all
                // three view updates run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set; it turns false once executeBindings has zeroed them.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the baseTitleModule id; other ids return false and change nothing, and a value
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.baseTitleModule == variableId) {
            setBaseTitleModule((BaseTitleModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseTitleModule(@Nullable BaseTitleModule baseTitleModule) {
        // Moves the change subscription in slot 0 from the old module to this one, so its property
        // notices reach onChangeBaseTitleModule.
        updateRegistration(0, baseTitleModule);
        this.mBaseTitleModule = baseTitleModule;
        synchronized(this) {
            // 0x1 lies in all three masks, so a new module refreshes both texts and the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.baseTitleModule);
        super.requestRebind();
    }
    @Nullable
    public BaseTitleModule getBaseTitleModule() {
        return mBaseTitleModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleModule((BaseTitleModule) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notice raises 0x1 and redoes everything; titleHead and titleSubHead notices
     * raise only their own bit; any other property returns false and causes no rebind.
     */
    private boolean onChangeBaseTitleModule(BaseTitleModule BaseTitleModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleHead) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleSubHead) {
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
        // Reading and zeroing the flags together under the lock means bits raised during this pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Null defaults: with no module both texts are set to null and the back view's listener is
        // removed.
        java.lang.String baseTitleModuleTitleSubHead = null;
        java.lang.String baseTitleModuleTitleHead = null;
        com.velvono.tech.PopPark.base.ui.BaseTitleModule baseTitleModule = mBaseTitleModule;
        android.view.View.OnClickListener baseTitleModuleBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is module (0x1), titleSubHead (0x4) and invalidate-all (0x8). Example:
                // a titleHead notice sets 0x2; 0x2 & 0xd is 0, so getTitleSubHead is skipped,
                // while 0x2 & 0xb is nonzero, so only basehead is updated.
                if ((dirtyFlags & 0xdL) != 0 && baseTitleModule != null) {
                    // read baseTitleModule.titleSubHead
                    baseTitleModuleTitleSubHead = baseTitleModule.getTitleSubHead();
                }
                if ((dirtyFlags & 0xbL) != 0 && baseTitleModule != null) {
                    // read baseTitleModule.titleHead
                    baseTitleModuleTitleHead = baseTitleModule.getTitleHead();
                }


                // Mask 0x9 ignores both title bits, since the listener depends only on which
                // module is bound; one listener is created lazily and repointed on each matching
                // pass.
                if ((dirtyFlags & 0x9L) != 0 && baseTitleModule != null) {
                    // read baseTitleModule::back
                    if (mBaseTitleModuleBackAndroidViewViewOnClickListener == null) {
                        mBaseTitleModuleBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mBaseTitleModuleBackAndroidViewViewOnClickListener.setValue(baseTitleModule);
                    baseTitleModuleBackAndroidViewViewOnClickListener = mBaseTitleModuleBackAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener here leaves the back image without a click handler.
            this.back.setOnClickListener(baseTitleModuleBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.basehead, baseTitleModuleTitleHead);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subhead, baseTitleModuleTitleSubHead);
        }
    }

    @NonNull
    public static BasettitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasettitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the basettitle layout through DataBindingUtil, which creates the binding for
        // the inflated root.
        return DataBindingUtil.<BasettitleBinding>inflate(inflater, R.layout.basettitle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BasettitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasettitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.basettitle, null, false), bindingComponent);
    }
    @NonNull
    public static BasettitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasettitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/basettitle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasettitleBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The module that clicks are sent to, replaced on every pass where baseTitleModule is
         * non-null.
         */
        private BaseTitleModule value;
        public OnClickListenerImpl setValue(BaseTitleModule value) {
            this.value = value;
            // Returns null for a null module and otherwise this listener; the binding ignores the
            // result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click, with the clicked view, to the module's back method.
            this.value.back(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleModule
        flag 1 (0x2L): titleHead
        flag 2 (0x4L): titleSubHead
        flag 3 (0x8L): null
    flag mapping end*/
}
