/*
 * Connects one list-item layout to a CLBDatum item. The constructor finds five views, registers
 * for change callbacks and schedules a first full bind. setClb stores and observes the item, and
 * onChangeClb turns later property notices into bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, then re-reads only the properties whose bits are set and
 * writes them into the title, description, count text and icon. One reused click listener sends
 * taps on the icon and on the root layout to the item's toPlay method.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.ChanggeImae;

public class ClbitemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null, so mapBindings fills all five slots from the views' binding tags and
     * none by id alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView nm;
    @NonNull
    public final android.widget.RelativeLayout ssb;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.velvono.tech.PopPark.home.CLBDatum mClb;
    /**
     * Created on the first bind that has a non-null item and reused after that; each rebind only
     * changes which item it forwards to.
     */
    private OnClickListenerImpl mClbToPlayAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ClbitemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: clb is slot 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nm = (android.widget.TextView) bindings[4];
        this.nm.setTag(null);
        this.ssb = (android.widget.RelativeLayout) bindings[0];
        this.ssb.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings fills every view even if
        // setClb is never called; with clb still null, the texts get null and the click listeners
        // are cleared.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 already passes every mask in
                // executeBindings (0x11, 0x13, 0x15, 0x19).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Only the clb id is handled; any other id returns false. A value of the wrong class fails
        // at the cast.
        if (BR.clb == variableId) {
            setClb((com.velvono.tech.PopPark.home.CLBDatum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClb(@Nullable com.velvono.tech.PopPark.home.CLBDatum Clb) {
        // Moves the change observer from the previous item to this one (null only drops it), so
        // later notifyPropertyChanged calls on the item reach onFieldChange case 0.
        updateRegistration(0, Clb);
        this.mClb = Clb;
        synchronized(this) {
            // Bit 0x1 alone re-reads every property, because every read and write mask in
            // executeBindings contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clb);
        super.requestRebind();
    }
    @Nullable
    public com.velvono.tech.PopPark.home.CLBDatum getClb() {
        return mClb;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClb((com.velvono.tech.PopPark.home.CLBDatum) object, fieldId);
        }
        return false;
    }
    /**
     * Bit map: 0x1 item replaced or all fields changed, 0x2 photo, 0x4 title, 0x8 disc, 0x10 full
     * invalidate. Returning true tells the base class the change matters to this layout; false
     * ignores the property. For example, a photo notice sets 0x2, and on the next pass only the
     * 0x13 mask matches, so only the icon image is reloaded.
     */
    private boolean onChangeClb(com.velvono.tech.PopPark.home.CLBDatum Clb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.photo) {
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
        else if (fieldId == BR.disc) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread after this point are
        // kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clbWatch = null;
        com.velvono.tech.PopPark.home.CLBDatum clb = mClb;
        java.lang.String clbPhoto = null;
        java.lang.String clbTitle = null;
        java.lang.String clbDisc = null;
        android.view.View.OnClickListener clbToPlayAndroidViewViewOnClickListener = null;

        // 0x1f covers every bit, so with no dirty bits nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x11L) != 0) {
                    // A null item leaves every local null, which clears the texts and detaches the
                    // click listeners below.
                    if (clb != null) {
                        // read clb.watch
                        clbWatch = clb.getWatch();
                        // read clb::toPlay
                        if (mClbToPlayAndroidViewViewOnClickListener == null) {
                            mClbToPlayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the listener itself for a non-null item, so the local
                        // holds the reused instance.
                        clbToPlayAndroidViewViewOnClickListener = mClbToPlayAndroidViewViewOnClickListener.setValue(clb);
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (clb != null) {
                        // read clb.photo
                        clbPhoto = clb.getPhoto();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (clb != null) {
                        // read clb.title
                        clbTitle = clb.getTitle();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (clb != null) {
                        // read clb.disc
                        clbDisc = clb.getDisc();
                    }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The photo string goes to the icon through the app's imagurl helper, not through a
            // standard adapter.
            ChanggeImae.imagurl(this.icon, clbPhoto);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The icon and the whole row share one listener, so a tap on either calls toPlay with
            // the view that was tapped.
            this.icon.setOnClickListener(clbToPlayAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nm, clbWatch);
            this.ssb.setOnClickListener(clbToPlayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, clbDisc);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, clbTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velvono.tech.PopPark.home.CLBDatum value;
        public OnClickListenerImpl setValue(com.velvono.tech.PopPark.home.CLBDatum value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while the listener is attached, because setValue returns null for
            // a null item and the views then get no listener.
            this.value.toPlay(arg0); 
        }
    }
    @NonNull
    public static ClbitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClbitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ClbitemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velvono.tech.PopPark.R.layout.clbitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ClbitemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClbitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout-tag check below runs
        // on the new root.
        return bind(inflater.inflate(com.velvono.tech.PopPark.R.layout.clbitem, null, false), bindingComponent);
    }
    @NonNull
    public static ClbitemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClbitemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view is rejected with a
        // RuntimeException that includes the tag it found.
        if (!"layout/clbitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClbitemBinding(bindingComponent, view);
    }
}
