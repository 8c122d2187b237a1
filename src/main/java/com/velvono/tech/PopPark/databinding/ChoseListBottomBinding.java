/*
 * Binds the chose_list_bottom layout's image view at slot 1 to a CLB_UIModule, so a click on it
 * calls the module's dismiss method; the RecyclerView is only exposed as a field and nothing here
 * binds it. The module is not observed: setUi raises bit 0x1 and asks for a rebind, and
 * invalidateAll sets 0x2. executeBindings clears both bits and, if either was set, attaches a
 * listener pointing at the current module, or removes the listener when the module is null.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.home.CLB_UIModule;

public class ChoseListBottomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is mapped by id, at slot 2; slots 0 and 1 are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.rec, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @android.support.annotation.NonNull
    public final RecyclerView rec;
    // variables
    @Nullable
    private CLB_UIModule mUi;
    // listeners
    private ChoseListBottomBinding.OnClickListenerImpl mUiDismissAndroidViewViewOnClickListener;

    public ChoseListBottomBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed slots: changes inside the module are never watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three views, indexed 0 to 2; the casts below rely on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rec = (RecyclerView) bindings[2];
        setRootTag(root);
        // Marks everything pending so the listener is set on the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and the only mask in executeBindings, 0x3,
                // includes it.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the ui id; other ids return false and change nothing, and a value of the
        // wrong type throws ClassCastException.
        if (BR.ui == variableId) {
            setUi((CLB_UIModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the module and raises 0x1 without subscribing to its changes, so the listener is
     * refreshed only when this setter or invalidateAll runs.
     */
    public void setUi(@Nullable CLB_UIModule ui) {
        this.mUi = ui;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ui);
        super.requestRebind();
    }
    @Nullable
    public CLB_UIModule getUi() {
        return mUi;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed there is no change to handle, so this never asks for a rebind.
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
        android.view.View.OnClickListener uiDismissAndroidViewViewOnClickListener = null;
        CLB_UIModule ui = mUi;

        // Both bits lead to the same single update, so either one rebuilds the listener; with a
        // null module the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ui != null) {
                    // read ui::dismiss
                    if (mUiDismissAndroidViewViewOnClickListener == null) {
                        mUiDismissAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mUiDismissAndroidViewViewOnClickListener.setValue(ui);
                    uiDismissAndroidViewViewOnClickListener = mUiDismissAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes the click handler from the slot-1 image view.
            this.mboundView1.setOnClickListener(uiDismissAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ChoseListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoseListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates chose_list_bottom through DataBindingUtil, which creates the binding for the
        // inflated root.
        return DataBindingUtil.<ChoseListBottomBinding>inflate(inflater, R.layout.chose_list_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChoseListBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoseListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.chose_list_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static ChoseListBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoseListBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/chose_list_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoseListBottomBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The module that clicks are sent to, replaced on every pass where ui is non-null.
         */
        private CLB_UIModule value;
        public OnClickListenerImpl setValue(CLB_UIModule value) {
            this.value = value;
            // Returns null for a null module and otherwise this listener; executeBindings ignores
            // the result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click, with the clicked view, to the module's dismiss method.
            this.value.dismiss(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ui
        flag 1 (0x2L): null
    flag mapping end*/
}
