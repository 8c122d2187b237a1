/*
 * Connects the settings screen layout to a SettingModule: it keeps typed references to the
 * screen's rows, pushes the module's icons and strings into them, and routes every row click to
 * the module. Instances come from the inflate or bind factories, and bind refuses a root view
 * without the expected layout tag. Property changes from the module, a new module from
 * setUiModule, or a call to invalidateAll each set bits in one shared long, mDirtyFlags, and then
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, rereads
 * only the getters whose bits are set and updates only the matching views. The included title
 * layout has its own binding, which is invalidated, checked for pending work and executed together
 * with this one.
 */
package com.velvono.tech.PopPark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvono.tech.PopPark.ChanggeImae;
import com.velvono.tech.PopPark.BR;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.user.setting.SettingModule;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Local field ids 0, 1 and 2 stand for basetitle, imageset and uiModule. They match the count of 3
 * passed to the base constructor and the cases in onFieldChange, so adding an observed field means
 * changing all three places together.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Describes the one included layout, basettitle, that mapBindings must inflate and bind into
     * slot 48 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag; only R.id.promot_score is listed, and
     * it goes to slot 49.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout about;
    @NonNull
    public final ImageView aboutIv;
    @NonNull
    public final TextView aboutTv1;
    @NonNull
    public final RelativeLayout autostop;
    @NonNull
    public final ImageView autostopIv;
    @NonNull
    public final TextView autostopTv1;
    /**
     * Binding of the included title layout. invalidateAll, hasPendingBindings and executeBindings
     * each pass their work on to it, so its state follows this binding's.
     */
    @Nullable
    public final BasettitleBinding basetitle;
    @NonNull
    public final RelativeLayout clear;
    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final TextView clearTv1;
    @NonNull
    public final RelativeLayout code;
    @NonNull
    public final ImageView codeIv;
    @NonNull
    public final TextView codeTv1;
    @NonNull
    public final RelativeLayout contact;
    @NonNull
    public final ImageView contactIv;
    @NonNull
    public final TextView contactTv1;
    @NonNull
    public final TextView edgeTv;
    @NonNull
    public final RelativeLayout feed;
    @NonNull
    public final ImageView feedIv;
    @NonNull
    public final TextView feedTv1;
    @NonNull
    public final RelativeLayout gift;
    @NonNull
    public final ImageView giftIv;
    @NonNull
    public final TextView giftTv1;
    @NonNull
    public final RelativeLayout grade;
    @NonNull
    public final ImageView gradeIv;
    @NonNull
    public final TextView gradeTv1;
    @NonNull
    public final RelativeLayout his;
    @NonNull
    public final ImageView hisIv;
    @NonNull
    public final TextView hisTv1;
    @NonNull
    public final CircleImageView icon;
    /**
     * Bit map: bit 0 is basetitle, bit 1 imageset, bit 2 a replaced uiModule, bits 3 to 35 one per
     * module property in the order of onChangeUiModule, and bit 36 (0x1000000000) a full refresh.
     * The starting value of -1 is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * One listener object, created on first need and reused across passes; each pass points it at
     * the current module.
     */
    private OnClickListenerImpl mUiModuleOnClickAndroidViewViewOnClickListener;
    /**
     * Root LinearLayout of the layout, slot 0. The include of the title layout sits inside it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows getAutostopSettingString; it has no public field, but executeBindings still writes to
     * it.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Shows getUpdateVison; like mboundView13, it is private but is updated in each pass that
     * covers its bit.
     */
    @NonNull
    private final TextView mboundView38;
    /**
     * Set through setImageset or setVariable. Setting it does not mark a dirty bit or request a
     * rebind.
     */
    @Nullable
    private ChanggeImae mImageset;
    @NonNull
    public final TextView name;
    /**
     * Found through sViewsWithIds by its id rather than by a binding tag, so the constructor
     * clears no tag on it. It gets no listener or value from executeBindings.
     */
    @NonNull
    public final RelativeLayout promotScore;
    @NonNull
    public final ImageView promotScoreIv2;
    @NonNull
    public final TextView promotScoreTv12;
    @NonNull
    public final RelativeLayout promotion;
    @NonNull
    public final RelativeLayout promotion2;
    @NonNull
    public final ImageView promotionIv;
    @NonNull
    public final ImageView promotionIv2;
    @NonNull
    public final TextView promotionTv1;
    @NonNull
    public final TextView promotionTv12;
    /**
     * Current source of every text, icon and click. It may be null, and executeBindings then falls
     * back to null strings, 0 icons and no listener.
     */
    @Nullable
    private SettingModule mUiModule;
    @NonNull
    public final RelativeLayout update;
    @NonNull
    public final ImageView updateIv;
    @NonNull
    public final TextView updateTv1;
    @NonNull
    public final RelativeLayout vip;
    @NonNull
    public final ImageView vipIv;
    @NonNull
    public final TextView vipTv1;
    @NonNull
    public final TextView vipTv2;

    static {
        // 50 is the number of view slots, 0 to 49. It has to equal the count given to mapBindings
        // and cover the highest index used, 49 for promotScore.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(50);
        String[] includeNames = new String[1];
        includeNames[0] = "basettitle";
        int[] includeIndexes = new int[1];
        includeIndexes[0] = 48;
        int[] includeLayoutIds = new int[1];
        includeLayoutIds[0] = R.layout.basettitle;
        // The first argument 0 puts the include inside the view at slot 0, the root LinearLayout;
        // index 48 is where its binding lands.
        includedLayouts.setIncludes(0, includeNames, includeIndexes, includeLayoutIds);
        sIncludes = includedLayouts;
        SparseIntArray viewsWithIds;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.promot_score, 49);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Reads every view out of the array filled by mapBindings, casts it to its known type and
     * stores it in its final field. It then marks the root and forces a first full pass.
     */
    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable local fields, ids 0 to 2, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3);
        Object[] bindings;
        // Walks the view tree once and fills the array by slot index: tagged views by the number
        // in their tag, promot_score through sViewsWithIds, and slot 48 with the inflated binding
        // of the include.
        bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.about = ((RelativeLayout) bindings[42]);
        // Clears the binding tag used to locate this view, so the tag is free again for other
        // uses. The same step follows each tagged view below.
        this.about.setTag(null);
        this.aboutIv = ((ImageView) bindings[43]);
        this.aboutIv.setTag(null);
        this.aboutTv1 = ((TextView) bindings[44]);
        this.aboutTv1.setTag(null);
        this.autostop = ((RelativeLayout) bindings[10]);
        this.autostop.setTag(null);
        this.autostopIv = ((ImageView) bindings[11]);
        this.autostopIv.setTag(null);
        this.autostopTv1 = ((TextView) bindings[12]);
        this.autostopTv1.setTag(null);
        this.basetitle = ((BasettitleBinding) bindings[48]);
        // Registers the include as a child binding, so its pending work is tied to this binding's
        // lifecycle.
        setContainedBinding(this.basetitle);
        this.clear = ((RelativeLayout) bindings[39]);
        this.clear.setTag(null);
        this.clearIv = ((ImageView) bindings[40]);
        this.clearIv.setTag(null);
        this.clearTv1 = ((TextView) bindings[41]);
        this.clearTv1.setTag(null);
        this.code = ((RelativeLayout) bindings[7]);
        this.code.setTag(null);
        this.codeIv = ((ImageView) bindings[8]);
        this.codeIv.setTag(null);
        this.codeTv1 = ((TextView) bindings[9]);
        this.codeTv1.setTag(null);
        this.contact = ((RelativeLayout) bindings[45]);
        this.contact.setTag(null);
        this.contactIv = ((ImageView) bindings[46]);
        this.contactIv.setTag(null);
        this.contactTv1 = ((TextView) bindings[47]);
        this.contactTv1.setTag(null);
        this.edgeTv = ((TextView) bindings[22]);
        this.edgeTv.setTag(null);
        this.feed = ((RelativeLayout) bindings[29]);
        this.feed.setTag(null);
        this.feedIv = ((ImageView) bindings[30]);
        this.feedIv.setTag(null);
        this.feedTv1 = ((TextView) bindings[31]);
        this.feedTv1.setTag(null);
        this.gift = ((RelativeLayout) bindings[17]);
        this.gift.setTag(null);
        this.giftIv = ((ImageView) bindings[18]);
        this.giftIv.setTag(null);
        this.giftTv1 = ((TextView) bindings[19]);
        this.giftTv1.setTag(null);
        this.grade = ((RelativeLayout) bindings[32]);
        this.grade.setTag(null);
        this.gradeIv = ((ImageView) bindings[33]);
        this.gradeIv.setTag(null);
        this.gradeTv1 = ((TextView) bindings[34]);
        this.gradeTv1.setTag(null);
        this.his = ((RelativeLayout) bindings[14]);
        this.his.setTag(null);
        this.hisIv = ((ImageView) bindings[15]);
        this.hisIv.setTag(null);
        this.hisTv1 = ((TextView) bindings[16]);
        this.hisTv1.setTag(null);
        this.icon = ((CircleImageView) bindings[1]);
        this.icon.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView13 = ((TextView) bindings[13]);
        this.mboundView13.setTag(null);
        this.mboundView38 = ((TextView) bindings[38]);
        this.mboundView38.setTag(null);
        this.name = ((TextView) bindings[2]);
        this.name.setTag(null);
        this.promotScore = ((RelativeLayout) bindings[49]);
        this.promotScoreIv2 = ((ImageView) bindings[20]);
        this.promotScoreIv2.setTag(null);
        this.promotScoreTv12 = ((TextView) bindings[21]);
        this.promotScoreTv12.setTag(null);
        this.promotion = ((RelativeLayout) bindings[23]);
        this.promotion.setTag(null);
        this.promotion2 = ((RelativeLayout) bindings[26]);
        this.promotion2.setTag(null);
        this.promotionIv = ((ImageView) bindings[24]);
        this.promotionIv.setTag(null);
        this.promotionIv2 = ((ImageView) bindings[27]);
        this.promotionIv2.setTag(null);
        this.promotionTv1 = ((TextView) bindings[25]);
        this.promotionTv1.setTag(null);
        this.promotionTv12 = ((TextView) bindings[28]);
        this.promotionTv12.setTag(null);
        this.update = ((RelativeLayout) bindings[35]);
        this.update.setTag(null);
        this.updateIv = ((ImageView) bindings[36]);
        this.updateIv.setTag(null);
        this.updateTv1 = ((TextView) bindings[37]);
        this.updateTv1.setTag(null);
        this.vip = ((RelativeLayout) bindings[3]);
        this.vip.setTag(null);
        this.vipIv = ((ImageView) bindings[4]);
        this.vipIv.setTag(null);
        this.vipTv1 = ((TextView) bindings[5]);
        this.vipTv1.setTag(null);
        this.vipTv2 = ((TextView) bindings[6]);
        this.vipTv2.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later find it from the
        // view.
        this.setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads every getter and attaches
        // the listeners even before any module is set.
        this.invalidateAll();
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        // Uses the library's default component for the two-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding it creates for that layout.
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // in bind applies here too.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag "layout/activity_setting_0". Any other view, or an
        // untagged one, throws instead of being bound to the wrong view tree.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any other pending bits are replaced by bit 36, which every
            // mask in executeBindings contains, so nothing is lost.
            this.mDirtyFlags = 0x1000000000l;
        }
        // Refreshes the include as well, since its values are not covered by this binding's bits.
        this.basetitle.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // lead to one pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that setters and change callbacks use when they
            // set bits.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen also counts as stale while the included title binding has its own pending
        // work.
        if (this.basetitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry used by layout variables. It returns true only for the two variable ids
        // this layout declares; any other id is ignored and reported as false.
        if (BR.imageset == variableId) {
            setImageset((ChanggeImae) variable);
            return true;
        } else if (BR.uiModule == variableId) {
            setUiModule((SettingModule) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setImageset(@Nullable ChanggeImae Imageset) {
        // Only stores the reference.
        this.mImageset = Imageset;
    }

    @Nullable
    public ChanggeImae getImageset() {
        return this.mImageset;
    }

    public void setUiModule(@Nullable SettingModule UiModule) {
        // Switches observation to the new module under local field id 2, so its property change
        // events reach onChangeUiModule. Passing null only drops the old registration.
        updateRegistration(2, UiModule);
        this.mUiModule = UiModule;
        synchronized (this) {
            // Bit 2 is in every getter mask, so a new module rereads all values and reattaches the
            // click listener in the next pass.
            this.mDirtyFlags |= 4;
        }
        // Tells observers of this binding that its uiModule variable changed.
        notifyPropertyChanged(BR.uiModule);
        // Schedules executeBindings rather than updating views at once.
        super.requestRebind();
    }

    @Nullable
    public SettingModule getUiModule() {
        return this.mUiModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this with the local field id given to updateRegistration. A true
        // result means a dirty bit was set and a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeBasetitle((BasettitleBinding) object, fieldId);
            case 1:
                return onChangeImageset((ChanggeImae) object, fieldId);
            case 2:
                return onChangeUiModule((SettingModule) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBasetitle(BasettitleBinding Basetitle, int fieldId) {
        // Only a change of the whole included binding counts; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageset(ChanggeImae Imageset, int fieldId) {
        // Only a whole-object change counts; a single-field id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    // each observable property id of the module marks its own dirty bit
    private boolean onChangeUiModule(SettingModule UiModule, int fieldId) {
        // BR._all marks the whole module (bit 2), which makes every getter reread. For example, a
        // name change sets only 0x10, so the next pass reads getName and updates the name text
        // alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4l;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8l;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10l;
            }
            return true;
        } else if (fieldId == BR.vipIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20l;
            }
            return true;
        } else if (fieldId == BR.vipString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40l;
            }
            return true;
        } else if (fieldId == BR.vipDataString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80l;
            }
            return true;
        } else if (fieldId == BR.codeIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100l;
            }
            return true;
        } else if (fieldId == BR.codeString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200l;
            }
            return true;
        } else if (fieldId == BR.playIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400l;
            }
            return true;
        } else if (fieldId == BR.autostopString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800l;
            }
            return true;
        } else if (fieldId == BR.autostopSettingString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000l;
            }
            return true;
        } else if (fieldId == BR.historyIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000l;
            }
            return true;
        } else if (fieldId == BR.giftIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000l;
            }
            return true;
        } else if (fieldId == BR.giftString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000l;
            }
            return true;
        } else if (fieldId == BR.promotiScoreIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000l;
            }
            return true;
        } else if (fieldId == BR.promotionScoreString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000l;
            }
            return true;
        } else if (fieldId == BR.edgeString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000l;
            }
            return true;
        } else if (fieldId == BR.promotionIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000l;
            }
            return true;
        } else if (fieldId == BR.promotionString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000l;
            }
            return true;
        } else if (fieldId == BR.promotionIcon2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000l;
            }
            return true;
        } else if (fieldId == BR.promotionString2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000l;
            }
            return true;
        } else if (fieldId == BR.feedIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000l;
            }
            return true;
        } else if (fieldId == BR.feedString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000000l;
            }
            return true;
        } else if (fieldId == BR.gradeIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000000l;
            }
            return true;
        } else if (fieldId == BR.gradeString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000000l;
            }
            return true;
        } else if (fieldId == BR.updateIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000000l;
            }
            return true;
        } else if (fieldId == BR.updateString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000000l;
            }
            return true;
        } else if (fieldId == BR.updateVison) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000000l;
            }
            return true;
        } else if (fieldId == BR.clearIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000000l;
            }
            return true;
        } else if (fieldId == BR.clearString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000000l;
            }
            return true;
        } else if (fieldId == BR.aboutIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000000l;
            }
            return true;
        } else if (fieldId == BR.aboutString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000000l;
            }
            return true;
        } else if (fieldId == BR.contactIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000000l;
            }
            return true;
        } else if (fieldId == BR.contactString) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000000l;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock, then works on the copy, so a change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String uiModulePromotionString2 = null;
        String uiModuleContactString = null;
        String uiModuleGiftString = null;
        String uiModuleVipString = null;
        String uiModuleClearString = null;
        String uiModuleAboutString = null;
        int uiModuleFeedIcon = 0;
        String uiModulePromotionString = null;
        int uiModuleVipIcon = 0;
        String uiModuleUpdateString = null;
        int uiModuleCodeIcon = 0;
        int uiModuleGiftIcon = 0;
        String uiModuleVipDataString = null;
        String uiModuleImageUrl = null;
        String uiModuleEdgeString = null;
        String uiModulePromotionScoreString = null;
        int uiModuleGradeIcon = 0;
        int uiModuleClearIcon = 0;
        String uiModuleGradeString = null;
        int uiModuleContactIcon = 0;
        // Read once into a local, so the whole pass uses one module even if setUiModule runs
        // meanwhile.
        SettingModule uiModule = this.mUiModule;
        String uiModuleHistoryString = null;
        int uiModuleAboutIcon = 0;
        int uiModulePromotionIcon2 = 0;
        int uiModuleUpdateIcon = 0;
        String uiModuleAutostopString = null;
        String uiModuleName = null;
        String uiModuleCodeString = null;
        int uiModulePromotiScoreIcon = 0;
        String uiModuleFeedString = null;
        String uiModuleAutostopSettingString = null;
        int uiModuleHistoryIcon = 0;
        int uiModulePromotionIcon = 0;
        String uiModuleUpdateVison = null;
        int uiModulePlayIcon = 0;
        // Stays null unless the module is non-null in a pass that covers bit 2 or bit 36. A null
        // value removes the click handlers from the rows.
        android.view.View.OnClickListener uiModuleOnClickAndroidViewViewOnClickListener = null;
        // 0x1ffffffffc covers bits 2 to 36, so a pass caused only by basetitle (bit 0) or imageset
        // (bit 1) skips all module getters.
        if ((dirtyFlags & 0x1ffffffffcl) != 0) {
            // Each mask is full refresh, plus the property's own bit, plus bit 2 for a replaced
            // module. Here 0x1000400004 is 0x1000000000 | 0x400000 (promotionString2) | 0x4.
            if ((dirtyFlags & 0x1000400004l) != 0) {
                // With no module, the local keeps its default of null or 0, and the view update
                // further down writes that default.
                if (uiModule != null) {
                    uiModulePromotionString2 = uiModule.getPromotionString2();
                }
            }
            if ((dirtyFlags & 0x1800000004l) != 0) {
                if (uiModule != null) {
                    uiModuleContactString = uiModule.getContactString();
                }
            }
            if ((dirtyFlags & 0x1000008004l) != 0) {
                if (uiModule != null) {
                    uiModuleGiftString = uiModule.getGiftString();
                }
            }
            if ((dirtyFlags & 0x1000000044l) != 0) {
                if (uiModule != null) {
                    uiModuleVipString = uiModule.getVipString();
                }
            }
            if ((dirtyFlags & 0x1080000004l) != 0) {
                if (uiModule != null) {
                    uiModuleClearString = uiModule.getClearString();
                }
            }
            if ((dirtyFlags & 0x1200000004l) != 0) {
                if (uiModule != null) {
                    uiModuleAboutString = uiModule.getAboutString();
                }
            }
            if ((dirtyFlags & 0x1000800004l) != 0) {
                if (uiModule != null) {
                    uiModuleFeedIcon = uiModule.getFeedIcon();
                }
            }
            if ((dirtyFlags & 0x1000100004l) != 0) {
                if (uiModule != null) {
                    uiModulePromotionString = uiModule.getPromotionString();
                }
            }
            if ((dirtyFlags & 0x1000000024l) != 0) {
                if (uiModule != null) {
                    uiModuleVipIcon = uiModule.getVipIcon();
                }
            }
            if ((dirtyFlags & 0x1010000004l) != 0) {
                if (uiModule != null) {
                    uiModuleUpdateString = uiModule.getUpdateString();
                }
            }
            if ((dirtyFlags & 0x1000000104l) != 0) {
                if (uiModule != null) {
                    uiModuleCodeIcon = uiModule.getCodeIcon();
                }
            }
            if ((dirtyFlags & 0x1000004004l) != 0) {
                if (uiModule != null) {
                    uiModuleGiftIcon = uiModule.getGiftIcon();
                }
            }
            if ((dirtyFlags & 0x1000000084l) != 0) {
                if (uiModule != null) {
                    uiModuleVipDataString = uiModule.getVipDataString();
                }
            }
            // 0x100000000c is bit 36 | 0x8 (imageUrl) | 0x4. It gates the avatar string, which
            // goes to the String form of imagurl rather than the int form that the other icons
            // use.
            if ((dirtyFlags & 0x100000000cl) != 0) {
                if (uiModule != null) {
                    uiModuleImageUrl = uiModule.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x1000040004l) != 0) {
                if (uiModule != null) {
                    uiModuleEdgeString = uiModule.getEdgeString();
                }
            }
            if ((dirtyFlags & 0x1000020004l) != 0) {
                if (uiModule != null) {
                    uiModulePromotionScoreString = uiModule.getPromotionScoreString();
                }
            }
            if ((dirtyFlags & 0x1002000004l) != 0) {
                if (uiModule != null) {
                    uiModuleGradeIcon = uiModule.getGradeIcon();
                }
            }
            if ((dirtyFlags & 0x1040000004l) != 0) {
                if (uiModule != null) {
                    uiModuleClearIcon = uiModule.getClearIcon();
                }
            }
            if ((dirtyFlags & 0x1004000004l) != 0) {
                if (uiModule != null) {
                    uiModuleGradeString = uiModule.getGradeString();
                }
            }
            if ((dirtyFlags & 0x1400000004l) != 0) {
                if (uiModule != null) {
                    uiModuleContactIcon = uiModule.getContactIcon();
                }
            }
            // The history text and the listener share this mask because neither has its own
            // property bit; both change only on a full refresh or a new module.
            if ((dirtyFlags & 0x1000000004l) != 0) {
                if (uiModule != null) {
                    uiModuleHistoryString = uiModule.getHistoryString();
                    OnClickListenerImpl listenerImpl;
                    // Created once and then kept, so repeated passes do not allocate a new
                    // listener for each module swap.
                    if (this.mUiModuleOnClickAndroidViewViewOnClickListener == null) {
                        listenerImpl = new OnClickListenerImpl();
                        this.mUiModuleOnClickAndroidViewViewOnClickListener = listenerImpl;
                    } else {
                        listenerImpl = this.mUiModuleOnClickAndroidViewViewOnClickListener;
                    }
                    // Points the shared listener at this module. Since the module is non-null
                    // here, setValue returns the listener itself.
                    uiModuleOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(uiModule);
                }
            }
            if ((dirtyFlags & 0x1100000004l) != 0) {
                if (uiModule != null) {
                    uiModuleAboutIcon = uiModule.getAboutIcon();
                }
            }
            if ((dirtyFlags & 0x1000200004l) != 0) {
                if (uiModule != null) {
                    uiModulePromotionIcon2 = uiModule.getPromotionIcon2();
                }
            }
            if ((dirtyFlags & 0x1008000004l) != 0) {
                if (uiModule != null) {
                    uiModuleUpdateIcon = uiModule.getUpdateIcon();
                }
            }
            if ((dirtyFlags & 0x1000000804l) != 0) {
                if (uiModule != null) {
                    uiModuleAutostopString = uiModule.getAutostopString();
                }
            }
            if ((dirtyFlags & 0x1000000014l) != 0) {
                if (uiModule != null) {
                    uiModuleName = uiModule.getName();
                }
            }
            if ((dirtyFlags & 0x1000000204l) != 0) {
                if (uiModule != null) {
                    uiModuleCodeString = uiModule.getCodeString();
                }
            }
            if ((dirtyFlags & 0x1000010004l) != 0) {
                if (uiModule != null) {
                    uiModulePromotiScoreIcon = uiModule.getPromotiScoreIcon();
                }
            }
            if ((dirtyFlags & 0x1001000004l) != 0) {
                if (uiModule != null) {
                    uiModuleFeedString = uiModule.getFeedString();
                }
            }
            if ((dirtyFlags & 0x1000001004l) != 0) {
                if (uiModule != null) {
                    uiModuleAutostopSettingString = uiModule.getAutostopSettingString();
                }
            }
            if ((dirtyFlags & 0x1000002004l) != 0) {
                if (uiModule != null) {
                    uiModuleHistoryIcon = uiModule.getHistoryIcon();
                }
            }
            if ((dirtyFlags & 0x1000080004l) != 0) {
                if (uiModule != null) {
                    uiModulePromotionIcon = uiModule.getPromotionIcon();
                }
            }
            if ((dirtyFlags & 0x1020000004l) != 0) {
                if (uiModule != null) {
                    uiModuleUpdateVison = uiModule.getUpdateVison();
                }
            }
            if ((dirtyFlags & 0x1000000404l) != 0) {
                if (uiModule != null) {
                    uiModulePlayIcon = uiModule.getPlayIcon();
                }
            }
        }
        // Every clickable row, the avatar and the name get the same listener; the module tells
        // them apart by the View passed to onClick.
        if ((dirtyFlags & 0x1000000004l) != 0) {
            this.about.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.autostop.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.clear.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.code.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.contact.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.feed.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.gift.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.grade.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.his.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            // Placed here because the history text uses the same mask as the listeners.
            TextViewBindingAdapter.setText(this.hisTv1, uiModuleHistoryString);
            this.icon.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.name.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.promotion.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.promotion2.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.update.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
            this.vip.setOnClickListener(uiModuleOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1100000004l) != 0) {
            // Each icon update hands the view and the module's int value to ChanggeImae.imagurl,
            // and only when the icon's own mask matched.
            ChanggeImae.imagurl(this.aboutIv, uiModuleAboutIcon);
        }
        if ((dirtyFlags & 0x1200000004l) != 0) {
            TextViewBindingAdapter.setText(this.aboutTv1, uiModuleAboutString);
        }
        if ((dirtyFlags & 0x1000000404l) != 0) {
            ChanggeImae.imagurl(this.autostopIv, uiModulePlayIcon);
        }
        if ((dirtyFlags & 0x1000000804l) != 0) {
            TextViewBindingAdapter.setText(this.autostopTv1, uiModuleAutostopString);
        }
        if ((dirtyFlags & 0x1040000004l) != 0) {
            ChanggeImae.imagurl(this.clearIv, uiModuleClearIcon);
        }
        if ((dirtyFlags & 0x1080000004l) != 0) {
            TextViewBindingAdapter.setText(this.clearTv1, uiModuleClearString);
        }
        if ((dirtyFlags & 0x1000000104l) != 0) {
            ChanggeImae.imagurl(this.codeIv, uiModuleCodeIcon);
        }
        if ((dirtyFlags & 0x1000000204l) != 0) {
            TextViewBindingAdapter.setText(this.codeTv1, uiModuleCodeString);
        }
        if ((dirtyFlags & 0x1400000004l) != 0) {
            ChanggeImae.imagurl(this.contactIv, uiModuleContactIcon);
        }
        if ((dirtyFlags & 0x1800000004l) != 0) {
            TextViewBindingAdapter.setText(this.contactTv1, uiModuleContactString);
        }
        if ((dirtyFlags & 0x1000040004l) != 0) {
            TextViewBindingAdapter.setText(this.edgeTv, uiModuleEdgeString);
        }
        if ((dirtyFlags & 0x1000800004l) != 0) {
            ChanggeImae.imagurl(this.feedIv, uiModuleFeedIcon);
        }
        if ((dirtyFlags & 0x1001000004l) != 0) {
            TextViewBindingAdapter.setText(this.feedTv1, uiModuleFeedString);
        }
        if ((dirtyFlags & 0x1000004004l) != 0) {
            ChanggeImae.imagurl(this.giftIv, uiModuleGiftIcon);
        }
        if ((dirtyFlags & 0x1000008004l) != 0) {
            TextViewBindingAdapter.setText(this.giftTv1, uiModuleGiftString);
        }
        if ((dirtyFlags & 0x1002000004l) != 0) {
            ChanggeImae.imagurl(this.gradeIv, uiModuleGradeIcon);
        }
        if ((dirtyFlags & 0x1004000004l) != 0) {
            TextViewBindingAdapter.setText(this.gradeTv1, uiModuleGradeString);
        }
        if ((dirtyFlags & 0x1000002004l) != 0) {
            ChanggeImae.imagurl(this.hisIv, uiModuleHistoryIcon);
        }
        if ((dirtyFlags & 0x100000000cl) != 0) {
            // The avatar is the one image driven by a String value rather than an int.
            ChanggeImae.imagurl(this.icon, uiModuleImageUrl);
        }
        if ((dirtyFlags & 0x1000001004l) != 0) {
            // Text of the autostop setting row, driven by bit 12 (0x1000).
            TextViewBindingAdapter.setText(this.mboundView13, uiModuleAutostopSettingString);
        }
        if ((dirtyFlags & 0x1020000004l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView38, uiModuleUpdateVison);
        }
        if ((dirtyFlags & 0x1000000014l) != 0) {
            TextViewBindingAdapter.setText(this.name, uiModuleName);
        }
        if ((dirtyFlags & 0x1000010004l) != 0) {
            ChanggeImae.imagurl(this.promotScoreIv2, uiModulePromotiScoreIcon);
        }
        if ((dirtyFlags & 0x1000020004l) != 0) {
            TextViewBindingAdapter.setText(this.promotScoreTv12, uiModulePromotionScoreString);
        }
        if ((dirtyFlags & 0x1000080004l) != 0) {
            ChanggeImae.imagurl(this.promotionIv, uiModulePromotionIcon);
        }
        if ((dirtyFlags & 0x1000200004l) != 0) {
            ChanggeImae.imagurl(this.promotionIv2, uiModulePromotionIcon2);
        }
        if ((dirtyFlags & 0x1000100004l) != 0) {
            TextViewBindingAdapter.setText(this.promotionTv1, uiModulePromotionString);
        }
        if ((dirtyFlags & 0x1000400004l) != 0) {
            TextViewBindingAdapter.setText(this.promotionTv12, uiModulePromotionString2);
        }
        if ((dirtyFlags & 0x1008000004l) != 0) {
            ChanggeImae.imagurl(this.updateIv, uiModuleUpdateIcon);
        }
        if ((dirtyFlags & 0x1010000004l) != 0) {
            TextViewBindingAdapter.setText(this.updateTv1, uiModuleUpdateString);
        }
        if ((dirtyFlags & 0x1000000024l) != 0) {
            ChanggeImae.imagurl(this.vipIv, uiModuleVipIcon);
        }
        if ((dirtyFlags & 0x1000000044l) != 0) {
            TextViewBindingAdapter.setText(this.vipTv1, uiModuleVipString);
        }
        if ((dirtyFlags & 0x1000000084l) != 0) {
            TextViewBindingAdapter.setText(this.vipTv2, uiModuleVipDataString);
        }
        // Runs the include's pending bindings after this binding's own views, as part of the same
        // pass.
        executeBindingsOn(this.basetitle);
    }

    /**
     * Static class that holds the current module, so one instance can be retargeted each pass
     * through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SettingModule value;

        /**
         * Stores the module and returns this listener, or null when the module is null. A caller
         * can pass the result straight to setOnClickListener, and a null module then removes click
         * handling.
         */
        public OnClickListenerImpl setValue(SettingModule value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the module with the clicked view. It is only attached when
            // value was non-null at setValue time.
            value.onClick(arg0);
        }
    }
}
