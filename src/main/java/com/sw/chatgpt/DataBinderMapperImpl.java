/*
 * Connects Android layout resources to the binding classes that wrap their inflated views, for the
 * androidx data binding library. A lookup goes from a layout resource id, through
 * INTERNAL_LAYOUT_ID_LOOKUP, to a small index from 1 to 43. A switch on that index checks the root
 * view's tag and builds the matching *BindingImpl. InnerLayoutIdLookup does the reverse, from tag
 * string to resource id, and InnerBrLookup names binding variable ids. Three tables hold the same
 * 43 layouts: the index table, the switch cases, and the tag map. They must agree, or a layout
 * found in one would be missing from another.
 */
package com.sw.chatgpt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.databinding.ActivityAccountLoginBindingImpl;
import com.sw.chatgpt.databinding.ActivityAnswerFeedbackListBindingImpl;
import com.sw.chatgpt.databinding.ActivityCharacterListBindingImpl;
import com.sw.chatgpt.databinding.ActivityChatBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateCharacterBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateDetailShowBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateRecordDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityCustomerReplyBindingImpl;
import com.sw.chatgpt.databinding.ActivityEditWishBindingImpl;
import com.sw.chatgpt.databinding.ActivityFeedbackBindingImpl;
import com.sw.chatgpt.databinding.ActivityGuideBindingImpl;
import com.sw.chatgpt.databinding.ActivityH5BindingImpl;
import com.sw.chatgpt.databinding.ActivityLoginBindingImpl;
import com.sw.chatgpt.databinding.ActivityMainBindingImpl;
import com.sw.chatgpt.databinding.ActivityPayBindingImpl;
import com.sw.chatgpt.databinding.ActivitySearchBindingImpl;
import com.sw.chatgpt.databinding.ActivitySettingBindingImpl;
import com.sw.chatgpt.databinding.ActivitySplashBindingImpl;
import com.sw.chatgpt.databinding.ActivitySubscriptionBindingImpl;
import com.sw.chatgpt.databinding.ActivityUserCenterBindingImpl;
import com.sw.chatgpt.databinding.ActivityWishListBindingImpl;
import com.sw.chatgpt.databinding.ActivityWithdrawBindingImpl;
import com.sw.chatgpt.databinding.ActivityWxPayEntryBindingImpl;
import com.sw.chatgpt.databinding.FragmentAssistantBindingImpl;
import com.sw.chatgpt.databinding.FragmentAssistantListBindingImpl;
import com.sw.chatgpt.databinding.FragmentChatBindingImpl;
import com.sw.chatgpt.databinding.FragmentCreateBindingImpl;
import com.sw.chatgpt.databinding.FragmentCreateListBindingImpl;
import com.sw.chatgpt.databinding.IncludeChatMainBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarBlackCreateBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarBlackShareBindingImpl;
import com.sw.chatgpt.databinding.ItemAssistantTypeBindingImpl;
import com.sw.chatgpt.databinding.ItemAvatarBindingImpl;
import com.sw.chatgpt.databinding.ItemChatAiInfoBindingImpl;
import com.sw.chatgpt.databinding.ItemChatHeadBindingImpl;
import com.sw.chatgpt.databinding.ItemCustomerReplyBindingImpl;
import com.sw.chatgpt.databinding.ItemGuideBindingImpl;
import com.sw.chatgpt.databinding.ItemSearchAssistantBindingImpl;
import com.sw.chatgpt.databinding.ItemSubscriptionCommentBindingImpl;
import com.sw.chatgpt.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. Every lookup reads static tables, so any number of instances share the
 * same data and behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The indices run from 1 to 43 and skip 0 on purpose. SparseIntArray.get returns 0 for a key
     * it does not hold, so 0 has to stay free to mean "this layout is not handled here".
     */
    private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;

    private static final int LAYOUT_ACTIVITYANSWERFEEDBACKLIST = 2;

    private static final int LAYOUT_ACTIVITYCHARACTERLIST = 3;

    private static final int LAYOUT_ACTIVITYCHAT = 4;

    private static final int LAYOUT_ACTIVITYCREATECHARACTER = 5;

    private static final int LAYOUT_ACTIVITYCREATEDETAIL = 6;

    private static final int LAYOUT_ACTIVITYCREATEDETAILSHOW = 7;

    private static final int LAYOUT_ACTIVITYCREATERECORD = 8;

    private static final int LAYOUT_ACTIVITYCREATERECORDDETAIL = 9;

    private static final int LAYOUT_ACTIVITYCUSTOMERREPLY = 10;

    private static final int LAYOUT_ACTIVITYEDITWISH = 11;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

    private static final int LAYOUT_ACTIVITYGUIDE = 13;

    private static final int LAYOUT_ACTIVITYH5 = 14;

    private static final int LAYOUT_ACTIVITYLOGIN = 15;

    private static final int LAYOUT_ACTIVITYMAIN = 16;

    private static final int LAYOUT_ACTIVITYPAY = 17;

    private static final int LAYOUT_ACTIVITYSEARCH = 18;

    private static final int LAYOUT_ACTIVITYSETTING = 19;

    private static final int LAYOUT_ACTIVITYSPLASH = 20;

    private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 21;

    private static final int LAYOUT_ACTIVITYUSERCENTER = 22;

    private static final int LAYOUT_ACTIVITYWISHLIST = 23;

    private static final int LAYOUT_ACTIVITYWITHDRAW = 24;

    private static final int LAYOUT_ACTIVITYWXPAYENTRY = 25;

    private static final int LAYOUT_FRAGMENTASSISTANT = 26;

    private static final int LAYOUT_FRAGMENTASSISTANTLIST = 27;

    private static final int LAYOUT_FRAGMENTCHAT = 28;

    private static final int LAYOUT_FRAGMENTCREATE = 29;

    private static final int LAYOUT_FRAGMENTCREATELIST = 30;

    private static final int LAYOUT_INCLUDECHATMAIN = 31;

    private static final int LAYOUT_INCLUDETOOLBAR = 32;

    private static final int LAYOUT_INCLUDETOOLBARBLACKCREATE = 33;

    private static final int LAYOUT_INCLUDETOOLBARBLACKSHARE = 34;

    private static final int LAYOUT_ITEMASSISTANTTYPE = 35;

    private static final int LAYOUT_ITEMAVATAR = 36;

    private static final int LAYOUT_ITEMCHATAIINFO = 37;

    private static final int LAYOUT_ITEMCHATHEAD = 38;

    private static final int LAYOUT_ITEMCUSTOMERREPLY = 39;

    private static final int LAYOUT_ITEMGUIDE = 40;

    private static final int LAYOUT_ITEMSEARCHASSISTANT = 41;

    private static final int LAYOUT_ITEMSUBSCRIPTIONCOMMENT = 42;

    /**
     * The highest index, 43, is also the number of layouts. It matches the initial capacity passed
     * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
     */
    private static final int LAYOUT_ITEMVIP = 43;

    /**
     * Keys are R.layout resource ids and values are the local indices above. SparseIntArray keeps
     * its keys sorted and finds them by binary search, so it avoids boxing the int keys. A
     * capacity of 43 holds every entry without the backing arrays growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

    static {
        // This static block runs once, when the class is initialised, before any getDataBinder
        // call can read the table. Each put pairs one resource id with exactly one index, and the
        // indices follow the same order as the constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_feedback_list, LAYOUT_ACTIVITYANSWERFEEDBACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_list, LAYOUT_ACTIVITYCHARACTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_character, LAYOUT_ACTIVITYCREATECHARACTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_detail, LAYOUT_ACTIVITYCREATEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_detail_show, LAYOUT_ACTIVITYCREATEDETAILSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_record, LAYOUT_ACTIVITYCREATERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_record_detail, LAYOUT_ACTIVITYCREATERECORDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_reply, LAYOUT_ACTIVITYCUSTOMERREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_wish, LAYOUT_ACTIVITYEDITWISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_list, LAYOUT_ACTIVITYWISHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_pay_entry, LAYOUT_ACTIVITYWXPAYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assistant, LAYOUT_FRAGMENTASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assistant_list, LAYOUT_FRAGMENTASSISTANTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create, LAYOUT_FRAGMENTCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_list, LAYOUT_FRAGMENTCREATELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_main, LAYOUT_INCLUDECHATMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_black_create, LAYOUT_INCLUDETOOLBARBLACKCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_black_share, LAYOUT_INCLUDETOOLBARBLACKSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_type, LAYOUT_ITEMASSISTANTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_ai_info, LAYOUT_ITEMCHATAIINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_head, LAYOUT_ITEMCHATHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_reply, LAYOUT_ITEMCUSTOMERREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide, LAYOUT_ITEMGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_assistant, LAYOUT_ITEMSEARCHASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_comment, LAYOUT_ITEMSUBSCRIPTIONCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    }

    /**
     * Builds a binding for a layout that has a single root view. It returns null only when
     * layoutId is not in this module's table. A known layout either yields a binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_chat gives 4, which selects the LAYOUT_ACTIVITYCHAT case.
        // A resource id from another module, or an unknown one, gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored value is between 1 and 43, so the only result that fails this test is the 0
        // returned for a missing key. A failed test skips straight to the final return null.
        if(localizedLayoutId > 0) {
            // The tag on the root view is what lets each case confirm that the view was inflated
            // from the layout it claims to be. It is read once here and shared by every case
            // below.
            final Object tag = view.getTag();
            if(tag == null) {
                // A layout that is in the table but has no tag is treated as a hard error, not as
                // "unknown". So a known layout can never fall through to the null result.
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns a new binding or throws. No case breaks out of the switch,
            // and every index from 1 to 43 has a case, so the code after the switch is reached
            // only for index 0.
            switch(localizedLayoutId) {
                // Every case below follows this pattern: compare the tag, construct on a match,
                // throw on a mismatch. Only the layout name, the tag literal and the binding class
                // change from case to case.
                case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
                    // equals is called on the string literal, not on the tag. A tag that is not a
                    // String, or that differs in any character, simply fails the match, without a
                    // ClassCastException.
                    if("layout/activity_account_login_0".equals(tag)) {
                        // The binding receives the component and the root view unchanged. A new
                        // binding object is created on every call; nothing is cached here.
                        return new ActivityAccountLoginBindingImpl(component, view);
                    }
                    // String concatenation turns the received tag into text with its toString. The
                    // message therefore shows the tag that was actually found, which helps spot a
                    // view inflated from a different layout.
                    throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANSWERFEEDBACKLIST: {
                    if("layout/activity_answer_feedback_list_0".equals(tag)) {
                        return new ActivityAnswerFeedbackListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_answer_feedback_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHARACTERLIST: {
                    if("layout/activity_character_list_0".equals(tag)) {
                        return new ActivityCharacterListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_character_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHAT: {
                    if("layout/activity_chat_0".equals(tag)) {
                        return new ActivityChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATECHARACTER: {
                    if("layout/activity_create_character_0".equals(tag)) {
                        return new ActivityCreateCharacterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_character is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEDETAIL: {
                    if("layout/activity_create_detail_0".equals(tag)) {
                        return new ActivityCreateDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_detail is invalid. Received: " + tag);
                }
                // The match is exact equality, so a tag for activity_create_detail is rejected
                // here even though the two names share a prefix. The reverse is also true in the
                // case above.
                case  LAYOUT_ACTIVITYCREATEDETAILSHOW: {
                    if("layout/activity_create_detail_show_0".equals(tag)) {
                        return new ActivityCreateDetailShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_detail_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATERECORD: {
                    if("layout/activity_create_record_0".equals(tag)) {
                        return new ActivityCreateRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATERECORDDETAIL: {
                    if("layout/activity_create_record_detail_0".equals(tag)) {
                        return new ActivityCreateRecordDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_record_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERREPLY: {
                    if("layout/activity_customer_reply_0".equals(tag)) {
                        return new ActivityCustomerReplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_reply is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITWISH: {
                    if("layout/activity_edit_wish_0".equals(tag)) {
                        return new ActivityEditWishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_wish is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDE: {
                    if("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYH5: {
                    if("layout/activity_h5_0".equals(tag)) {
                        return new ActivityH5BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
                }
                // activity_login and activity_account_login have separate indices, tags and
                // binding classes. Exact comparison keeps one from being accepted for the other.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAY: {
                    if("layout/activity_pay_0".equals(tag)) {
                        return new ActivityPayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUBSCRIPTION: {
                    if("layout/activity_subscription_0".equals(tag)) {
                        return new ActivitySubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERCENTER: {
                    if("layout/activity_user_center_0".equals(tag)) {
                        return new ActivityUserCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWISHLIST: {
                    if("layout/activity_wish_list_0".equals(tag)) {
                        return new ActivityWishListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wish_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHDRAW: {
                    if("layout/activity_withdraw_0".equals(tag)) {
                        return new ActivityWithdrawBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWXPAYENTRY: {
                    if("layout/activity_wx_pay_entry_0".equals(tag)) {
                        return new ActivityWxPayEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wx_pay_entry is invalid. Received: " + tag);
                }
                // fragment_assistant and fragment_assistant_list share a prefix, but each checks
                // its own full tag. A view from one passed with the other's resource id ends in
                // IllegalArgumentException.
                case  LAYOUT_FRAGMENTASSISTANT: {
                    if("layout/fragment_assistant_0".equals(tag)) {
                        return new FragmentAssistantBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTASSISTANTLIST: {
                    if("layout/fragment_assistant_list_0".equals(tag)) {
                        return new FragmentAssistantListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHAT: {
                    if("layout/fragment_chat_0".equals(tag)) {
                        return new FragmentChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCREATE: {
                    if("layout/fragment_create_0".equals(tag)) {
                        return new FragmentCreateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCREATELIST: {
                    if("layout/fragment_create_list_0".equals(tag)) {
                        return new FragmentCreateListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_list is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDECHATMAIN: {
                    if("layout/include_chat_main_0".equals(tag)) {
                        return new IncludeChatMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_chat_main is invalid. Received: " + tag);
                }
                // The three toolbar layouts (include_toolbar and its two black variants) are
                // distinct entries. Each requires its full tag, so reusing a toolbar binding class
                // for a variant would not pass this check.
                case  LAYOUT_INCLUDETOOLBAR: {
                    if("layout/include_toolbar_0".equals(tag)) {
                        return new IncludeToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDETOOLBARBLACKCREATE: {
                    if("layout/include_toolbar_black_create_0".equals(tag)) {
                        return new IncludeToolbarBlackCreateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar_black_create is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDETOOLBARBLACKSHARE: {
                    if("layout/include_toolbar_black_share_0".equals(tag)) {
                        return new IncludeToolbarBlackShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar_black_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMASSISTANTTYPE: {
                    if("layout/item_assistant_type_0".equals(tag)) {
                        return new ItemAssistantTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assistant_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAVATAR: {
                    if("layout/item_avatar_0".equals(tag)) {
                        return new ItemAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATAIINFO: {
                    if("layout/item_chat_ai_info_0".equals(tag)) {
                        return new ItemChatAiInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_ai_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATHEAD: {
                    if("layout/item_chat_head_0".equals(tag)) {
                        return new ItemChatHeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_head is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCUSTOMERREPLY: {
                    if("layout/item_customer_reply_0".equals(tag)) {
                        return new ItemCustomerReplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_reply is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGUIDE: {
                    if("layout/item_guide_0".equals(tag)) {
                        return new ItemGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHASSISTANT: {
                    if("layout/item_search_assistant_0".equals(tag)) {
                        return new ItemSearchAssistantBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_assistant is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSUBSCRIPTIONCOMMENT: {
                    if("layout/item_subscription_comment_0".equals(tag)) {
                        return new ItemSubscriptionCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_comment is invalid. Received: " + tag);
                }
                // This is the last case, index 43. Adding a layout needs four matching edits: a
                // new constant, a put in the static block, a case here, and an entry in
                // InnerLayoutIdLookup.
                case  LAYOUT_ITEMVIP: {
                    if("layout/item_vip_0".equals(tag)) {
                        return new ItemVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id was missing from the table, that is, when the lookup
        // returned 0. Callers get null, not an exception, for layouts this mapper does not know.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. None of the 43 layouts has a case
     * here. So after the tag check every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below: a null or empty array returns null before the lookup,
        // so there is no NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view variant, so the known-or-unknown decision is the
        // same for both entry points.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. Tags on the other views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same rule as for a single root: a known layout without a tag throws, even though
                // this method would return null anyway.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both unknown layouts and tagged known layouts end here with null.
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to its R.layout id. It returns 0 for a null tag
     * or an unknown tag, so 0 means "not found", just as in the index table.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // Handled here because the result is an int. Returning 0 early gives callers one
            // sentinel for both the null case and the not-found case.
            return 0;
        }
        // For example, "layout/item_vip_0" gives R.layout.item_vip. A tag with any other suffix or
        // spelling is not in the map and gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check must come before unboxing. Returning the Integer straight as an int would
        // throw NullPointerException for a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name. It holds only the single entry in InnerBrLookup,
     * so id 0 gives "_all" and every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so there is no default value. Callers
        // must handle null for any id other than 0.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists three other mappers, from the base adapters library, com.chad.library and
     * com.sw.basiclib. The data binding library can ask them about layouts and ids that this table
     * does not hold.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three add calls, so the list never grows.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The three classes share the simple name DataBinderMapperImpl but live in different
        // packages, so each is written with its full name. Every call to this method creates new
        // instances of all three.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.sw.basiclib.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder class. Its static map is built only on the first access to
     * InnerBrLookup.sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * A capacity of 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only variable id this module names. Any other id passed to
            // convertBrIdToString misses the map.
            sKeys.put(0, "_all");
        }
    }

    /**
     * A nested holder class, so the 43-entry map is built the first time getLayoutId runs. Code
     * that only calls getDataBinder never pays for it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A requested capacity of 43 becomes a table of 64 buckets. With the default 0.75 load
         * factor the resize threshold is 48, so 43 entries fit without rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

        static {
            // Each key is the exact literal that the matching switch case compares against. If a
            // key and its case literal drift apart, getLayoutId and getDataBinder disagree about
            // the same tag.
            sKeys.put("layout/activity_account_login_0", R.layout.activity_account_login);
            sKeys.put("layout/activity_answer_feedback_list_0", R.layout.activity_answer_feedback_list);
            sKeys.put("layout/activity_character_list_0", R.layout.activity_character_list);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_create_character_0", R.layout.activity_create_character);
            sKeys.put("layout/activity_create_detail_0", R.layout.activity_create_detail);
            sKeys.put("layout/activity_create_detail_show_0", R.layout.activity_create_detail_show);
            sKeys.put("layout/activity_create_record_0", R.layout.activity_create_record);
            sKeys.put("layout/activity_create_record_detail_0", R.layout.activity_create_record_detail);
            sKeys.put("layout/activity_customer_reply_0", R.layout.activity_customer_reply);
            sKeys.put("layout/activity_edit_wish_0", R.layout.activity_edit_wish);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
            sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
            sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
            sKeys.put("layout/activity_wish_list_0", R.layout.activity_wish_list);
            sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
            sKeys.put("layout/activity_wx_pay_entry_0", R.layout.activity_wx_pay_entry);
            sKeys.put("layout/fragment_assistant_0", R.layout.fragment_assistant);
            sKeys.put("layout/fragment_assistant_list_0", R.layout.fragment_assistant_list);
            sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
            sKeys.put("layout/fragment_create_0", R.layout.fragment_create);
            sKeys.put("layout/fragment_create_list_0", R.layout.fragment_create_list);
            sKeys.put("layout/include_chat_main_0", R.layout.include_chat_main);
            sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
            sKeys.put("layout/include_toolbar_black_create_0", R.layout.include_toolbar_black_create);
            sKeys.put("layout/include_toolbar_black_share_0", R.layout.include_toolbar_black_share);
            sKeys.put("layout/item_assistant_type_0", R.layout.item_assistant_type);
            sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
            sKeys.put("layout/item_chat_ai_info_0", R.layout.item_chat_ai_info);
            sKeys.put("layout/item_chat_head_0", R.layout.item_chat_head);
            sKeys.put("layout/item_customer_reply_0", R.layout.item_customer_reply);
            sKeys.put("layout/item_guide_0", R.layout.item_guide);
            sKeys.put("layout/item_search_assistant_0", R.layout.item_search_assistant);
            sKeys.put("layout/item_subscription_comment_0", R.layout.item_subscription_comment);
            // Last of the 43 entries, matching LAYOUT_ITEMVIP. Every layout in
            // INTERNAL_LAYOUT_ID_LOOKUP has exactly one tag here.
            sKeys.put("layout/item_vip_0", R.layout.item_vip);
        }
    }
}
