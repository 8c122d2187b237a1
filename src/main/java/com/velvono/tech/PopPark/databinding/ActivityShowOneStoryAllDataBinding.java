/*
 * Binds the one-story detail layout to a UiModule, which supplies the header title, the title icon
 * and the back button's click target. setUI and changes the UI reports set bits in mDirtyFlags.
 * executeBindings reads only the parts those bits select and updates basehead, mboundView3 and
 * back's click listener. A NetModule can also be set through setNet or setVariable, but it is only
 * stored. Clicks on back go through a reused OnClickListenerImpl that forwards to the current
 * UiModule's finsh method.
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
import com.velvono.tech.PopPark.data.showStoryByOneAllData.UiModule;

public class ActivityShowOneStoryAllDataBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are views found only by id; slots 1 to 3 (back, basehead and the title icon
        // view) are the expression-bound ones, in eight slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.dateTitle, 4);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.disc, 5);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.show, 6);
        sViewsWithIds.put(com.velvono.tech.PopPark.R.id.rv, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView basehead;
    @NonNull
    public final android.widget.TextView dateTitle;
    @NonNull
    public final android.widget.TextView disc;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView show;
    // variables
    @Nullable
    private com.velvono.tech.PopPark.data.showStoryByOneAllData.NetModule mNet;
    @Nullable
    private UiModule mUI;
    // listeners
    private OnClickListenerImpl mUIFinshListener;

    public ActivityShowOneStoryAllDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable slots: 0 is routed to onChangeNet and 1 is the UI registered in
        // setUI.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.basehead = (android.widget.TextView) bindings[2];
        this.basehead.setTag(null);
        this.dateTitle = (android.widget.TextView) bindings[4];
        this.disc = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[7];
        this.show = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every view mask in executeBindings, so a full invalidation
                // refreshes the listener, the title and the icon.
                mDirtyFlags = 0x10L;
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
        // Both variables are accepted here; any other id returns false.
        if (BR.Net == variableId) {
            setNet((com.velvono.tech.PopPark.data.showStoryByOneAllData.NetModule) variable);
        }
        else if (BR.UI == variableId) {
            setUI((UiModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it registers no observer, sets no dirty bit and asks for no
     * rebind, and executeBindings does not read mNet.
     */
    public void setNet(@Nullable com.velvono.tech.PopPark.data.showStoryByOneAllData.NetModule Net) {
        this.mNet = Net;
    }
    @Nullable
    public com.velvono.tech.PopPark.data.showStoryByOneAllData.NetModule getNet() {
        return mNet;
    }

    public void setUI(@Nullable UiModule UI) {
        // Observes the new UI as local field 1, so its title and titleIcon changes reach
        // onChangeUI.
        updateRegistration(1, UI);
        this.mUI = UI;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.UI);
        super.requestRebind();
    }
    @Nullable
    public UiModule getUI() {
        return mUI;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNet((com.velvono.tech.PopPark.data.showStoryByOneAllData.NetModule) object, fieldId);
            case 1 :
                return onChangeUI((UiModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNet(com.velvono.tech.PopPark.data.showStoryByOneAllData.NetModule Net, int fieldId) {
        if (fieldId == com.velvono.tech.PopPark.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x2, which is in all three masks; BR.title sets 0x4 and BR.titleIcon sets 0x8,
     * which each match only one mask. Other properties return false and cause no rebind.
     */
    private boolean onChangeUI(UiModule UI, int fieldId) {
        if (fieldId == com.velvono.tech.PopPark.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == com.velvono.tech.PopPark.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == com.velvono.tech.PopPark.BR.titleIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during binding set bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uITitleIcon = 0;
        android.view.View.OnClickListener uIFinshListener = null;
        java.lang.String uITitle = null;
        UiModule uI = mUI;

        // 0x1e is every bit except Net's 0x1, so a pass caused only by onChangeNet touches no
        // view.
        if ((dirtyFlags & 0x1eL) != 0) {


            // titleIcon is read as a field, not through a getter.
            if ((dirtyFlags & 0x1aL) != 0 && uI != null) {
                // read UI.titleIcon
                uITitleIcon = uI.titleIcon;
            }


            // Only a new UI or a full invalidation (0x12) refreshes the listener; a title or icon
            // change leaves it alone.
            if ((dirtyFlags & 0x12L) != 0) {
                    if (uI == null) {
                        uIFinshListener = null;
                    } else {
                        // A single OnClickListenerImpl is created lazily and then re-pointed at
                        // the current UI on each refresh, instead of a new listener being made
                        // every pass.
                        uIFinshListener = (((mUIFinshListener == null) ? (mUIFinshListener = new OnClickListenerImpl()) : mUIFinshListener).setValue(uI));
                    }
            }

            if ((dirtyFlags & 0x16L) != 0 && uI != null) {
                // read UI.getTitle()
                uITitle = uI.getTitle();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // When the UI is null, the listener is null and back's click handler is removed.
            this.back.setOnClickListener(uIFinshListener);
        }
        // For example, a title change alone leaves dirtyFlags at 0x4, which matches 0x16 but not
        // 0x12 or 0x1a, so only basehead's text is read and set.
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.basehead, uITitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The title icon is an int handed with the view to ChanggeImae.imagurl.
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.mboundView3, uITitleIcon);
        }
    }

    @NonNull
    public static ActivityShowOneStoryAllDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowOneStoryAllDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShowOneStoryAllDataBinding>inflate(inflater, R.layout.activity_show_one_story_all_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShowOneStoryAllDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowOneStoryAllDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching and then goes through bind, so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_show_one_story_all_data, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShowOneStoryAllDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowOneStoryAllDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's tag; a null tag also fails.
        if (!"layout/activity_show_one_story_all_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowOneStoryAllDataBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velvono.tech.PopPark.data.showStoryByOneAllData.UiModule value;
        /**
         * Returns null for a null value, so the caller ends up clearing the click listener rather
         * than installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.velvono.tech.PopPark.data.showStoryByOneAllData.UiModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the UiModule bound at the last refresh.
            value.finsh(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): net
        flag 1 (0x2L): UI
        flag 2 (0x4L): UI.title
        flag 3 (0x8L): UI.titleIcon
        flag 4 (0x10L): null
    flag mapping end*/
}
