/*
 * Connects the activity_show_story layout's views to a UIModule and a NetModule held as binding
 * variables. The constructor collects nine views by index. invalidateAll and the setters raise
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose masks match. Of the two variables, only
 * the UIModule reaches the views: its titleIcon goes, with the image view at slot 2, to
 * ChanggeImae.imagurl, and its onClick handler is attached to the back view through a reused
 * OnClickListenerImpl. A titleIcon change reported by the module raises its own bit, so it rebinds
 * the image without touching the listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.NetModule;
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.UIModule;
import com.youth.banner.Banner;

public class ActivityShowStoryBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout binds no included sub-layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 through 8 of the bindings array; slots 0 to 2 have no entry here
     * and are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_btn, 3);
        sViewsWithIds.put(R.id.basehead, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.menu_rv, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView back;
    @android.support.annotation.NonNull
    public final Banner banner;
    @android.support.annotation.NonNull
    public final TextView basehead;
    /**
     * The root view of the layout, from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The image view that receives uiModule.titleIcon in executeBindings, from slot 2.
     */
    @NonNull
    private final ImageView mboundView2;
    @android.support.annotation.NonNull
    public final RecyclerView menuRv;
    @android.support.annotation.NonNull
    public final RecyclerView rv;
    @android.support.annotation.NonNull
    public final ScrollView scrollView;
    @android.support.annotation.NonNull
    public final LinearLayout searchBtn;
    // variables
    @Nullable
    private UIModule mUiModule;
    /**
     * Kept only for getNetModule; executeBindings never reads it.
     */
    @Nullable
    private NetModule mNetModule;
    // listeners
    private ActivityShowStoryBinding.OnClickListenerImpl mUiModuleOnClickAndroidViewViewOnClickListener;

    /**
     * Builds the binding over an already inflated root; bind checks the root's tag before calling
     * this.
     */
    public ActivityShowStoryBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 sizes the table of observed objects: slot 0 for netModule and slot 1 for uiModule,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects nine views into an array indexed 0 to 8; the casts below depend on these
        // indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        // Views at slots 0, 1 and 2 have their tags cleared once read, while the id-mapped views
        // keep theirs.
        this.back.setTag(null);
        this.banner = (Banner) bindings[6];
        this.basehead = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.menuRv = (RecyclerView) bindings[7];
        this.rv = (RecyclerView) bindings[8];
        this.scrollView = (ScrollView) bindings[5];
        this.searchBtn = (LinearLayout) bindings[3];
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views reflect the initial
        // null variables even before any setter runs.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x8, a bit contained in both masks used in executeBindings (0xe and
     * 0xa), so the next pass redoes every view update.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any flag remains set; executeBindings zeroes them, so this turns false once a
     * pass has run.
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
     * Routes a value by its BR id; an id this layout doesn't declare changes nothing and returns
     * false, and a value of the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.netModule == variableId) {
            setNetModule((NetModule) variable);
        }
        else if (BR.uiModule == variableId) {
            setUiModule((UIModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it raises no flag and asks for no rebind.
     */
    public void setNetModule(@Nullable NetModule netModule) {
        this.mNetModule = netModule;
    }
    @Nullable
    public NetModule getNetModule() {
        return mNetModule;
    }
    public void setUiModule(@Nullable UIModule uiModule) {
        // Moves the change subscription in slot 1 to the new object, so its later property notices
        // arrive in onChangeUiModule.
        updateRegistration(1, uiModule);
        this.mUiModule = uiModule;
        synchronized(this) {
            // Bit 0x2 alone selects both the icon and the listener updates, since it falls inside
            // masks 0xe and 0xa.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's own uiModule property that it changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.uiModule);
        super.requestRebind();
    }
    @Nullable
    public UIModule getUiModule() {
        return mUiModule;
    }

    /**
     * Dispatches a notice from an observed object by its slot; a true result tells the base class
     * a rebind is needed, false that this layout ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetModule((NetModule) object, fieldId);
            case 1 :
                return onChangeUiModule((UIModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetModule(NetModule NetModule, int fieldId) {
        // Only a whole-object notice counts; no single NetModule property is bound here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notice raises 0x2 and redoes icon and listener; a titleIcon notice raises
     * only 0x4; any other property returns false.
     */
    private boolean onChangeUiModule(UIModule UiModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleIcon) {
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
        // Reading and zeroing the flags in one locked step keeps a bit raised during this pass for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0 and null when uiModule is null, so the image is given 0 and the back view's
        // listener is cleared.
        int uiModuleTitleIcon = 0;
        com.velvono.tech.PopPark.data.showStoryAllTypeByData.UIModule uiModule = mUiModule;
        android.view.View.OnClickListener uiModuleOnClickAndroidViewViewOnClickListener = null;

        // Mask 0xe covers uiModule (0x2), titleIcon (0x4) and invalidate-all (0x8). Example: a
        // titleIcon notice sets 0x4; 0x4 & 0xe is nonzero, so the icon is read, but 0x4 & 0xa is
        // 0, so the listener is left alone.
        if ((dirtyFlags & 0xeL) != 0) {



                if (uiModule != null) {
                    // read uiModule.titleIcon
                    uiModuleTitleIcon = uiModule.titleIcon;
                }
        }
        // Mask 0xa omits the titleIcon bit, since the listener depends only on which object is
        // bound, not on its properties.
        if ((dirtyFlags & 0xaL) != 0) {



                if (uiModule != null) {
                    // read uiModule::onClick
                    if (mUiModuleOnClickAndroidViewViewOnClickListener == null) {
                        mUiModuleOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mUiModuleOnClickAndroidViewViewOnClickListener.setValue(uiModule);
                    uiModuleOnClickAndroidViewViewOnClickListener = mUiModuleOnClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs under the same mask as the read above, passing the slot-2 image view and the
            // icon value, which is 0 when uiModule was null.
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.mboundView2, uiModuleTitleIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null listener here leaves the back view without a click handler.
            this.back.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityShowStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_show_story through DataBindingUtil, which creates the binding for the
        // inflated root.
        return DataBindingUtil.<ActivityShowStoryBinding>inflate(inflater, R.layout.activity_show_story, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShowStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_show_story, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShowStoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowStoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_show_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowStoryBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The UIModule that clicks are sent to, replaced on every pass where uiModule is non-null.
         */
        private UIModule value;
        public OnClickListenerImpl setValue(UIModule value) {
            this.value = value;
            // Returns null for a null module and otherwise this listener; executeBindings ignores
            // the result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click, with the clicked view, to the UIModule last given to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netModule
        flag 1 (0x2L): uiModule
        flag 2 (0x4L): uiModule.titleIcon
        flag 3 (0x8L): null
    flag mapping end*/
}
