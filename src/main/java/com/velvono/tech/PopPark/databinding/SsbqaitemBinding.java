/*
 * Binds a Datum to a list row from the ssbqaitem layout, filling a rounded image from its photo, a
 * small icon from its integer sIcon, a title, and a text from its disc value. Setting the datum,
 * or a change reported on one of its observed properties, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock and updates only the views
 * those bits reach. The photo has no bit of its own, so it reloads only when the whole datum is
 * set or everything is invalidated. Entry is through the static inflate and bind methods.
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

public class SsbqaitemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // text_vip is found by its plain id at slot 5; executeBindings never writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_vip, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView sIcon;
    @NonNull
    public final android.widget.RelativeLayout ssb;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textVip;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum mDum;

    // standard methods

    public SsbqaitemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One listener slot is reserved; setDum registers the datum in slot 0.
        super(bindingComponent, root, 1);
        // Six views in all: slots 0 to 4 are found by binding tag and slot 5 through the id map
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.sIcon = (android.widget.ImageView) bindings[2];
        this.sIcon.setTag(null);
        this.ssb = (android.widget.RelativeLayout) bindings[0];
        this.ssb.setTag(null);
        this.textView = (android.widget.TextView) bindings[4];
        this.textView.setTag(null);
        // textVip is found by id rather than by a binding tag, so it has no tag to clear.
        this.textVip = (android.widget.TextView) bindings[5];
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first pass that fills all four bound views, with nulls and a 0 icon until a
        // datum is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is inside every mask in executeBindings (0x11, 0x13, 0x15, 0x19), so
                // all four views are refreshed.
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
        // Only the dum id is accepted; any other id returns false.
        if (BR.dum == variableId) {
            setDum((com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDum(@Nullable com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum Dum) {
        // Moves the slot-0 listener from the previous datum to the new one so its property changes
        // reach onChangeDum.
        updateRegistration(0, Dum);
        this.mDum = Dum;
        synchronized(this) {
            // Bit 0x1 marks the whole datum as new, which matches every view's mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dum);
        super.requestRebind();
    }
    @Nullable
    public com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum getDum() {
        return mDum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other ids produce no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDum((com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDum(com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum Dum, int fieldId) {
        // BR._all is treated like a new datum and refreshes all views, including the photo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sIcon) {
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
        // Unlisted properties, photo among them, return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DumAsPhoto = null;
        // The int starts at 0 and stays 0 when there is no datum, so the small icon is then bound
        // with 0.
        int DumAsSIcon = 0;
        java.lang.String DumAsTitle = null;
        java.lang.String dumDisc = null;
        com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum dum = mDum;

        // 0x1f covers all five bits; each inner mask joins the whole-datum bit 0x1, the invalidate
        // bit 0x10 and at most one property bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            // With no photo bit, 0x11 matches only a new datum or invalidateAll. A change reported
            // for sIcon alone (0x2) leaves the photo untouched.
            if ((dirtyFlags & 0x11L) != 0) {
                if (dum != null) {
                    // read Dum.photo
                    DumAsPhoto = dum.getPhoto();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (dum != null) {
                    // read Dum.sIcon
                    DumAsSIcon = dum.sIcon;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (dum != null) {
                    // read Dum.title
                    DumAsTitle = dum.getTitle();
                }
            }
            // Example: a disc change alone gives 0x8. Since 0x8 & 0x19 is 8, textView gets the new
            // disc, while 0x13, 0x15 and 0x11 all miss.
            if ((dirtyFlags & 0x19L) != 0) {
                if (dum != null) {
                    // read Dum.disc
                    dumDisc = dum.getDisc();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The photo goes through the rounded-corner loader, while the small icon below goes
            // through imagurl with an int.
            ChanggeImae.cornersimagurl(this.icon, DumAsPhoto);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ChanggeImae.imagurl(this.sIcon, DumAsSIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dumDisc);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, DumAsTitle);
        }
    }

    @NonNull
    public static SsbqaitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SsbqaitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SsbqaitemBinding) DataBindingUtil.inflate(inflater, R.layout.ssbqaitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SsbqaitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SsbqaitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.ssbqaitem, null, false), bindingComponent);
    }

    @NonNull
    public static SsbqaitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SsbqaitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from any other layout, or one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/ssbqaitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsbqaitemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dum
        flag 1 (0x2L): Dum.sIcon
        flag 2 (0x4L): Dum.title
        flag 3 (0x8L): Dum.disc
        flag 4 (0x10L): null
    flag mapping end*/
}
