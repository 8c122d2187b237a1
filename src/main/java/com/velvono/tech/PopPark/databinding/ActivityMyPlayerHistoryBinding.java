/*
 * Builds a screen from the shared basettitle title bar, held in tl, and a RecyclerView exposed as
 * his. It binds no variables of its own: the constructor finds the two parts, and refreshes,
 * pending checks and bind passes are handed to tl. The flags record only a full refresh (0x2) or a
 * change reported by tl (0x1), and executeBindings clears them without testing either bit.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvono.tech.PopPark.R;

public class ActivityMyPlayerHistoryBinding extends
        ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 matches the bindings array. The root in slot 0 includes basettitle, whose binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[] {"basettitle"},
                new int[] {1},
                new int[] {R.layout.basettitle});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.his, 2);
    }
    @NonNull
    public final RecyclerView his;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BasettitleBinding tl;

    public ActivityMyPlayerHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0, which is used for the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.his = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's locating tag; the RecyclerView, found by id, keeps its own.
        this.mboundView0.setTag(null);
        this.tl = (BasettitleBinding) bindings[1];
        // Marks tl as a child of this binding.
        setContainedBinding(this.tl);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included title is invalidated too, so a full refresh reaches its views.
        tl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in tl counts, because this binding's executeBindings is what runs it.
        if (tl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; anything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTl((BasettitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTl(BasettitleBinding Tl, int fieldId) {
        // Only field id 0 from tl sets bit 0x1; other ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags turns hasPendingBindings false for this binding; the only remaining
        // work is tl's pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included title binding's pending updates.
        executeBindingsOn(tl);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityMyPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns its binding.
        return (ActivityMyPlayerHistoryBinding) DataBindingUtil.<ActivityMyPlayerHistoryBinding>inflate(inflater, R.layout.activity_my_player_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag and binds it.
        return bind(inflater.inflate(R.layout.activity_my_player_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyPlayerHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPlayerHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, raises a RuntimeException.
        if (!"layout/activity_my_player_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPlayerHistoryBinding(bindingComponent, view);
    }
}
