/*
 * Maps Android layout resource ids and layout tag strings to view-binding objects, and numeric
 * binding ids to their property names. getLayoutId turns a tag such as "layout/activity_home_0"
 * into the matching R.layout id. getDataBinder takes such an id and hands the view to that
 * layout's binding class. convertBrIdToString looks a numeric id up in a fixed name table held by
 * a nested class. Instances hold no fields, so the methods share only the static table and can be
 * called in any order.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so code that reads it gets
   * the value 21 inlined rather than loading it from this class.
   */
  final static int TARGET_MIN_SDK = 21;

  /**
   * No instance state exists, so every instance behaves the same and construction costs nothing.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class whose layout matches layoutId and returns the result of its static
   * bind(view, bindingComponent). Each case handles one layout with a single root view. For
   * example, R.layout.activity_home goes to ActivityHomeBinding.bind.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A Java switch needs constant case labels, so each R.layout field named here must be a final
    // constant. Adding a layout means adding a case here and a tag case in getLayoutId.
    switch(layoutId) {
      case com.velvono.tech.PopPark.R.layout.activity_chose_login:
        return com.velvono.tech.PopPark.databinding.ActivityChoseLoginBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_feedback:
        return com.velvono.tech.PopPark.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_home:
        return com.velvono.tech.PopPark.databinding.ActivityHomeBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_invite:
        return com.velvono.tech.PopPark.databinding.ActivityInviteBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_lock:
        return com.velvono.tech.PopPark.databinding.ActivityLockBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_login:
        return com.velvono.tech.PopPark.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_my:
        return com.velvono.tech.PopPark.databinding.ActivityMyBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_my_player_history:
        return com.velvono.tech.PopPark.databinding.ActivityMyPlayerHistoryBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_pay_vip:
        return com.velvono.tech.PopPark.databinding.ActivityPayVipBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_pay_vip2:
        return com.velvono.tech.PopPark.databinding.ActivityPayVip2Binding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_recharge_vip:
        return com.velvono.tech.PopPark.databinding.ActivityRechargeVipBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_service_agreement:
        return com.velvono.tech.PopPark.databinding.ActivityServiceAgreementBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_setting:
        return com.velvono.tech.PopPark.databinding.ActivitySettingBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_show_one_story_all_data:
        return com.velvono.tech.PopPark.databinding.ActivityShowOneStoryAllDataBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.activity_show_story:
        return com.velvono.tech.PopPark.databinding.ActivityShowStoryBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.basettitle:
        return com.velvono.tech.PopPark.databinding.BasettitleBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.chose_list_bottom:
        return com.velvono.tech.PopPark.databinding.ChoseListBottomBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.clbitem:
        return com.velvono.tech.PopPark.databinding.ClbitemBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.player_control:
        return com.velvono.tech.PopPark.databinding.PlayerControlBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.privilege_group_item:
        return com.velvono.tech.PopPark.databinding.PrivilegeGroupItemBinding.bind(view, bindingComponent);
      case com.velvono.tech.PopPark.R.layout.ssbqaitem:
        return com.velvono.tech.PopPark.databinding.SsbqaitemBinding.bind(view, bindingComponent);
    }
    // Reached for any layoutId with no case above, including 0, which is what getLayoutId returns
    // for an unknown tag. Callers must handle null.
    return null;
  }

  /**
   * Returns null for every layoutId and every array. No layout in this mapper is bound from
   * several root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a root-view tag of the form "layout/<name>_0" to its layout id, or to 0 when the tag
   * is unknown.
   */
  int getLayoutId(String tag) {
    // Calling hashCode on null would throw NullPointerException, so an untagged view gets 0 here
    // instead.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is computed from the characters alone, so switching on it narrows the tag to
    // at most one candidate without a chain of string comparisons.
    final int code = tag.hashCode();
    switch(code) {
      case -1854282904: {
        // Two different strings can share a hash code, so equals confirms the exact tag. On a
        // mismatch, break leaves the switch and the method returns 0 rather than a wrong layout.
        if(tag.equals("layout/activity_my_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_my;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_setting;
        }
        break;
      }
      case -1246851915: {
        if(tag.equals("layout/chose_list_bottom_0")) {
          return com.velvono.tech.PopPark.R.layout.chose_list_bottom;
        }
        break;
      }
      case -1115678161: {
        if(tag.equals("layout/activity_show_story_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_show_story;
        }
        break;
      }
      case -1102438997: {
        if(tag.equals("layout/basettitle_0")) {
          return com.velvono.tech.PopPark.R.layout.basettitle;
        }
        break;
      }
      case -956619706: {
        if(tag.equals("layout/activity_service_agreement_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_service_agreement;
        }
        break;
      }
      case -895232847: {
        if(tag.equals("layout/ssbqaitem_0")) {
          return com.velvono.tech.PopPark.R.layout.ssbqaitem;
        }
        break;
      }
      case -312724628: {
        if(tag.equals("layout/activity_chose_login_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_chose_login;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_login;
        }
        break;
      }
      case -155606011: {
        if(tag.equals("layout/activity_invite_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_invite;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_feedback;
        }
        break;
      }
      case 293647131: {
        // For example, "layout/activity_home_0" hashes to this case, passes equals, and yields
        // R.layout.activity_home. A tag ending "_1" fails equals or matches no case, and ends in
        // 0.
        if(tag.equals("layout/activity_home_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_home;
        }
        break;
      }
      case 407871591: {
        if(tag.equals("layout/activity_lock_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_lock;
        }
        break;
      }
      case 478745427: {
        if(tag.equals("layout/activity_show_one_story_all_data_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_show_one_story_all_data;
        }
        break;
      }
      case 728600879: {
        if(tag.equals("layout/activity_my_player_history_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_my_player_history;
        }
        break;
      }
      case 900407308: {
        if(tag.equals("layout/activity_pay_vip_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_pay_vip;
        }
        break;
      }
      case 1496645173: {
        if(tag.equals("layout/player_control_0")) {
          return com.velvono.tech.PopPark.R.layout.player_control;
        }
        break;
      }
      case 1526066104: {
        if(tag.equals("layout/clbitem_0")) {
          return com.velvono.tech.PopPark.R.layout.clbitem;
        }
        break;
      }
      case 1601596183: {
        if(tag.equals("layout/privilege_group_item_0")) {
          return com.velvono.tech.PopPark.R.layout.privilege_group_item;
        }
        break;
      }
      case 1997618241: {
        if(tag.equals("layout/activity_recharge_vip_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_recharge_vip;
        }
        break;
      }
      case 2142781032: {
        if(tag.equals("layout/activity_pay_vip2_0")) {
          return com.velvono.tech.PopPark.R.layout.activity_pay_vip2;
        }
        break;
      }
    }
    // Also the result for tags whose hash matched a case but whose text differed.
    return 0;
  }

  /**
   * Returns the property name stored at index id of the lookup table. For example, 0 gives "_all"
   * and 2 gives "UI".
   */
  String convertBrIdToString(int id) {
    // Negative ids and ids at or past the table length would throw ArrayIndexOutOfBoundsException,
    // so both give null instead. For example, -1 gives null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the table in its own nested class. The JVM initializes a class on first access to a
   * static field, so the array is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its numeric id, so names must not be reordered or removed
     * without changing the ids that refer to them. New names go where their ids point. The entries
     * are sorted, with "_all" at index 0.
     */
    static String[] sKeys = new String[]{
      "_all",
      "Net",
      "UI",
      "aboutIcon",
      "aboutString",
      "agreementIcon",
      "app_ic",
      "autostopSettingString",
      "autostopString",
      "baseTitleModule",
      "c_r_ic",
      "canFeed",
      "canLogin",
      "canPay",
      "canSendCode",
      "clb",
      "clearIcon",
      "clearString",
      "code",
      "codeIcon",
      "codeString",
      "contactIcon",
      "contactString",
      "currencyDate",
      "currencyIcon",
      "currencyString",
      "disc",
      "downUp",
      "dum",
      "edge",
      "edgeString",
      "etime",
      "feed",
      "feedIcon",
      "feedString",
      "giftIcon",
      "giftString",
      "gradeIcon",
      "gradeString",
      "historyIcon",
      "homeBg",
      "iamgeSet",
      "icon",
      "iconUrl",
      "id",
      "image",
      "image3x",
      "imageInt",
      "imageSet",
      "imageUrl",
      "imageset",
      "inviteBg",
      "lastIcon",
      "linearLayoutManager",
      "lockIcon",
      "lockModule",
      "loginBg",
      "loginBgPic",
      "loginBtn",
      "loginModule",
      "logo",
      "makeSure",
      "module",
      "muiscLength",
      "musicName",
      "musicplayTime",
      "myModule",
      "my_ic",
      "name",
      "netModule",
      "nextIcon",
      "nickName",
      "palVipDate",
      "payVipIcon",
      "phone",
      "photo",
      "playIcon",
      "playerIcon",
      "playerModule",
      "privilegeIcon",
      "promotiScoreIcon",
      "promotionIcon",
      "promotionIcon2",
      "promotionScoreString",
      "promotionString",
      "promotionString2",
      "qrBg",
      "qrcodeBg",
      "rolrModule",
      "sIcon",
      "sendCode",
      "sms",
      "stime",
      "sure",
      "textBG",
      "title",
      "titleHead",
      "titleIcon",
      "titleSubHead",
      "ui",
      "uiModule",
      "updateIcon",
      "updateString",
      "updateVison",
      "userIcon",
      "userId",
      "userNickname",
      "vipDataString",
      "vipIcon",
      "vipString",
      "watch",
      "watchString",
      "wxIcon",
      "wxfIcon"
    };
  }
}
