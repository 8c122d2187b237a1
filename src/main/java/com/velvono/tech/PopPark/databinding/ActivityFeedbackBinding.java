/*
 * Binds the activity_feedback layout to a FeedbackModule. The constructor maps the layout's views
 * into fields. Module property changes are recorded as bits in mDirtyFlags, and executeBindings
 * later copies the changed values into the views. Calling setFeed, or a property callback routed
 * through onFieldChange, only sets bits and requests a rebind. The view writes happen in
 * executeBindings, which snapshots and clears the flags under the object lock. The included
 * basettitle layout has its own binding, bl, whose invalidation and pending state are folded into
 * this binding's and which is executed after the local views.
 */
package com.velvono.tech.PopPark.databinding;

import android.view.View;

import com.velvono.tech.PopPark.BR;

public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the one included layout: the view at slot 0 hosts basettitle, whose binding is
     * stored at slot 4; the 5 slots here match the count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"basettitle"},
            new int[] {4},
            new int[] {com.velvono.tech.PopPark.R.layout.basettitle});
        // Null because every field comes from a tagged binding slot and none is looked up by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.Nullable
    public final com.velvono.tech.PopPark.databinding.BasettitleBinding bl;
    @android.support.annotation.NonNull
    public final android.widget.EditText adjust;
    @android.support.annotation.NonNull
    private final android.widget.ImageView icon;
    @android.support.annotation.NonNull
    private final android.widget.Button feedButton;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @android.support.annotation.Nullable
    private com.velvono.tech.PopPark.user.feedback.FeedbackModule mFeed;
    @android.support.annotation.Nullable
    private com.velvono.tech.PopPark.ChanggeImae mImageSet;
    /**
     * Bit set of pending updates, laid out as in the flag mapping at the end of the class; -1
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x40. It is read
     * and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 3 is the number of local observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree once and returns the views indexed by slot; the casts below rely on
        // those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adjust = (android.widget.EditText) bindings[2];
        // Clears the placeholder tag that was used to find this view during mapping.
        this.adjust.setTag(null);
        this.bl = (com.velvono.tech.PopPark.databinding.BasettitleBinding) bindings[4];
        // Links the included title binding as a child of this one.
        setContainedBinding(this.bl);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.feedButton = (android.widget.Button) bindings[3];
        this.feedButton.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the module's values or the defaults before
        // any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: every mask tested in executeBindings contains 0x40,
                // so this bit alone covers all updates.
                mDirtyFlags = 0x40L;
        }
        // The included title binding is invalidated too, so it rebinds on the same pass.
        bl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or the included binding still has work; the child
            // check sits outside the lock, which guards only this object's flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic BR variable id to its typed setter; an id this layout does not declare
        // returns false and changes nothing.
        if (BR.feed == variableId) {
            setFeed((com.velvono.tech.PopPark.user.feedback.FeedbackModule) variable);
        }
        else if (BR.imageSet == variableId) {
            setImageSet((com.velvono.tech.PopPark.ChanggeImae) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeed(@android.support.annotation.Nullable com.velvono.tech.PopPark.user.feedback.FeedbackModule Feed) {
        // Registers the module under local id 0, replacing any earlier one, so its property
        // notifications reach onFieldChange case 0.
        updateRegistration(0, Feed);
        this.mFeed = Feed;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new module refreshes all three module-backed
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feed);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.velvono.tech.PopPark.user.feedback.FeedbackModule getFeed() {
        return mFeed;
    }

    public void setImageSet(@android.support.annotation.Nullable com.velvono.tech.PopPark.ChanggeImae ImageSet) {
        this.mImageSet = ImageSet;
    }
    @android.support.annotation.Nullable
    public com.velvono.tech.PopPark.ChanggeImae getImageSet() {
        return mImageSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; each handler turns the change into a
        // dirty bit, and false means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeFeed((com.velvono.tech.PopPark.user.feedback.FeedbackModule) object, fieldId);
            case 1 :
                return onChangeImageSet((com.velvono.tech.PopPark.ChanggeImae) object, fieldId);
            case 2 :
                return onChangeBl((com.velvono.tech.PopPark.databinding.BasettitleBinding) object, fieldId);
        }
        return false;
    }
    // field ids are the generated binding resource ids; 0 means all properties
    private boolean onChangeFeed(com.velvono.tech.PopPark.user.feedback.FeedbackModule Feed, int fieldId) {
        // BR._all means every property may have changed, so it sets the same bit as replacing the
        // module; a specific property id sets only its own bit, and an unknown id returns false.
        if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
        }
        else if (fieldId == BR.icon) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
        }
        else if (fieldId == BR.feed) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
        }
        else if (fieldId == BR.canFeed) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
        }
        return false;
    }
    private boolean onChangeImageSet(com.velvono.tech.PopPark.ChanggeImae ImageSet, int fieldId) {
        if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
        }
        return false;
    }
    private boolean onChangeBl(com.velvono.tech.PopPark.databinding.BasettitleBinding Bl, int fieldId) {
        if (fieldId == BR._all) {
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
        int iconGet = 0;
        java.lang.String feedGet = null;
        boolean feedCanFeedFeed77 = false;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change arriving during the view
            // writes sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvono.tech.PopPark.user.feedback.FeedbackModule feed = mFeed;
        // 0x79 is the union of the three read masks; if none of those bits is set, no getter is
        // called.
        if ((dirtyFlags & 0x79L) != 0) {
                // Each mask is a property's own bit plus 0x1 (new module) and 0x40 (invalidate
                // all). Example: only canFeed changed gives 0x20; 0x20 & 0x61 is nonzero while
                // 0x20 & 0x49 and 0x20 & 0x51 are zero, so only the button's enabled state is
                // rewritten.
                if ((dirtyFlags & 0x49L) != 0) {
                    // With a null module the defaults stay: icon 0, null text and a disabled
                    // button.
                    if (feed != null) {
                        // read feed.icon
                        iconGet = feed.getIcon();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (feed != null) {
                        // read feed.feed
                        feedGet = feed.getFeed();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (feed != null) {
                        // read feed.canFeed
                        feedCanFeedFeed77 = feed.getCanFeed();
                    }
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Written only when the feed text or the whole module changed; other property changes
            // leave the field's current contents alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adjust, feedGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Passes the view and the int read from the module to ChanggeImae.imagurl.
            com.velvono.tech.PopPark.ChanggeImae.imagurl(this.icon, iconGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.feedButton.setEnabled(feedCanFeedFeed77);
        }
        // The included binding runs after this binding's views, in the same pass.
        executeBindingsOn(bl);
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, com.velvono.tech.PopPark.R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.velvono.tech.PopPark.R.layout.activity_feedback, null, false), bindingComponent);
    }
    public static ActivityFeedbackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, is rejected with a RuntimeException naming its tag.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): feed
        flag 1 (0x2L): imageSet
        flag 2 (0x4L): bl
        flag 3 (0x8L): feed.icon
        flag 4 (0x10L): feed.feed
        flag 5 (0x20L): feed.canFeed
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
