/*
 * Turns Android layout resource ids into typed view-binding objects for the eighty layouts in this
 * module, and back from root-view tag strings to layout ids. A static table first maps each
 * R.layout id to a dense internal index from 1 to 80. getDataBinder reads that index, checks the
 * root view's tag, and hands off to one of two switch methods, split at index 50, which build the
 * matching BindingImpl. Two nested lookup classes hold the tag-to-layout map and the
 * binding-id-to-name map, and are built on first use. collectDependencies lists the other mappers
 * whose layouts this one does not handle.
 */
package com.selravo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.databinding.BusiAccountBlockedListFragmentBindingImpl;
import com.selravo.databinding.BusiAccountChooseLocationFragmentBindingImpl;
import com.selravo.databinding.BusiAccountDeleteFragmentBindingImpl;
import com.selravo.databinding.BusiAccountEditFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillAboutMeFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillBirthdayFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillEditPhotoFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillEmailFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillHeightFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillInputFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillOccupationFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillSelectFragmentBindingImpl;
import com.selravo.databinding.BusiAccountFillTagsFragmentBindingImpl;
import com.selravo.databinding.BusiAccountInviteFragmentBindingImpl;
import com.selravo.databinding.BusiAccountLinkFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSelectDetailsFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSelectHeightFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSelectInterestsFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSelectLocationFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSelectOccupationFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSelectOccupationWorkFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSettingsFragmentBindingImpl;
import com.selravo.databinding.BusiAccountSpotifyFragmentBindingImpl;
import com.selravo.databinding.BusiAccountTaskFragmentBindingImpl;
import com.selravo.databinding.BusiAccountVerificationFragmentBindingImpl;
import com.selravo.databinding.BusiAccountVerificationReviewPhotoFragmentBindingImpl;
import com.selravo.databinding.BusiAccountVerificationTakeFragmentBindingImpl;
import com.selravo.databinding.BusiAccountVerificationTakePhotoFragmentBindingImpl;
import com.selravo.databinding.BusiAccountVerificationWaitingFragmentBindingImpl;
import com.selravo.databinding.BusiBlockContactsAddFragmentBindingImpl;
import com.selravo.databinding.BusiBlockContactsDetailsFragmentBindingImpl;
import com.selravo.databinding.BusiBlockContactsTabFragmentBindingImpl;
import com.selravo.databinding.BusiChatFragmentBindingImpl;
import com.selravo.databinding.BusiChatSendSnapImageFragmentBindingImpl;
import com.selravo.databinding.BusiCountryCodeFragmentBindingImpl;
import com.selravo.databinding.BusiCountryCodeItemBindingImpl;
import com.selravo.databinding.BusiEmailLoginFragmentBindingImpl;
import com.selravo.databinding.BusiFeedDetailsFragmentBindingImpl;
import com.selravo.databinding.BusiFeedNotificationFragmentBindingImpl;
import com.selravo.databinding.BusiForgotPasswordFragmentBindingImpl;
import com.selravo.databinding.BusiLoginFragmentBindingImpl;
import com.selravo.databinding.BusiMainAccountFragmentBindingImpl;
import com.selravo.databinding.BusiMainCheckLocationSettingsFragmentBindingImpl;
import com.selravo.databinding.BusiMainCheckNotificationSettingsFragmentBindingImpl;
import com.selravo.databinding.BusiMainContactDetailsFragmentBindingImpl;
import com.selravo.databinding.BusiMainContactFragmentBindingImpl;
import com.selravo.databinding.BusiMainContactSortFragmentBindingImpl;
import com.selravo.databinding.BusiMainFeedFragmentBindingImpl;
import com.selravo.databinding.BusiMainFragmentBindingImpl;
import com.selravo.databinding.BusiMainMatchFragmentBindingImpl;
import com.selravo.databinding.BusiMainMessageFragmentBindingImpl;
import com.selravo.databinding.BusiMainRateUsFragmentBindingImpl;
import com.selravo.databinding.BusiMatchPreferencesFragmentBindingImpl;
import com.selravo.databinding.BusiMatchReportFragmentBindingImpl;
import com.selravo.databinding.BusiMatchReportOtherFragmentBindingImpl;
import com.selravo.databinding.BusiMatchSendNoteFragmentBindingImpl;
import com.selravo.databinding.BusiMatchUserProfileFragmentBindingImpl;
import com.selravo.databinding.BusiMatchViewNoteFragmentBindingImpl;
import com.selravo.databinding.BusiMatchViewNoteImageBindingImpl;
import com.selravo.databinding.BusiMatchViewNoteTextBindingImpl;
import com.selravo.databinding.BusiMatchWaitTimerDialogFragmnetBindingImpl;
import com.selravo.databinding.BusiMessageMatchedListFragmentBindingImpl;
import com.selravo.databinding.BusiPayBoostDialogFragmnetBindingImpl;
import com.selravo.databinding.BusiPayBoostFragmentBindingImpl;
import com.selravo.databinding.BusiPayVipDetailsFragmentBindingImpl;
import com.selravo.databinding.BusiPayVipFragmentBindingImpl;
import com.selravo.databinding.BusiPayVipPrivilegesFragmentBindingImpl;
import com.selravo.databinding.BusiPayVipSaveDetailsFragmentBindingImpl;
import com.selravo.databinding.BusiPhoneLoginFragmentBindingImpl;
import com.selravo.databinding.BusiPhotoVerificationDialogFragmnetBindingImpl;
import com.selravo.databinding.BusiSettingAboutFragmentBindingImpl;
import com.selravo.databinding.BusiSettingDistanceConverterFragmentBindingImpl;
import com.selravo.databinding.BusiSettingEditEmailFragmentBindingImpl;
import com.selravo.databinding.BusiSettingEditNameFragmentBindingImpl;
import com.selravo.databinding.BusiSettingEditPasswordFragmentBindingImpl;
import com.selravo.databinding.BusiSettingPhotoVerificationMethodFragmentBindingImpl;
import com.selravo.databinding.BusiSettingSharedContentFragmentBindingImpl;
import com.selravo.databinding.BusiStartFragmentBindingImpl;
import com.selravo.databinding.UserFillSelectTagsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data-binding library's DataBinderMapper that covers only this package's own
 * layouts. It keeps no instance state: every table is static and filled once, so any number of
 * instances answer the same way. A layout it does not know yields null or 0 rather than an
 * exception, which tells the caller to look elsewhere. A layout it does know but whose root view
 * has a missing or wrong tag makes it throw instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. A
   * stored value of 0 could not be told apart from "layout not in this module", and getDataBinder
   * relies on that difference through its internalId > 0 test. The indexes run without gaps and
   * follow the alphabetical order of the layout names, so each switch case and the bucket
   * arithmetic stay in step with this numbering.
   */
  private static final int LAYOUT_BUSIACCOUNTBLOCKEDLISTFRAGMENT = 1;

  private static final int LAYOUT_BUSIACCOUNTCHOOSELOCATIONFRAGMENT = 2;

  private static final int LAYOUT_BUSIACCOUNTDELETEFRAGMENT = 3;

  private static final int LAYOUT_BUSIACCOUNTEDITFRAGMENT = 4;

  private static final int LAYOUT_BUSIACCOUNTFILLABOUTMEFRAGMENT = 5;

  private static final int LAYOUT_BUSIACCOUNTFILLBIRTHDAYFRAGMENT = 6;

  private static final int LAYOUT_BUSIACCOUNTFILLEDITPHOTOFRAGMENT = 7;

  private static final int LAYOUT_BUSIACCOUNTFILLEMAILFRAGMENT = 8;

  private static final int LAYOUT_BUSIACCOUNTFILLFRAGMENT = 9;

  private static final int LAYOUT_BUSIACCOUNTFILLHEIGHTFRAGMENT = 10;

  private static final int LAYOUT_BUSIACCOUNTFILLINPUTFRAGMENT = 11;

  private static final int LAYOUT_BUSIACCOUNTFILLOCCUPATIONFRAGMENT = 12;

  private static final int LAYOUT_BUSIACCOUNTFILLSELECTFRAGMENT = 13;

  private static final int LAYOUT_BUSIACCOUNTFILLTAGSFRAGMENT = 14;

  private static final int LAYOUT_BUSIACCOUNTINVITEFRAGMENT = 15;

  private static final int LAYOUT_BUSIACCOUNTLINKFRAGMENT = 16;

  private static final int LAYOUT_BUSIACCOUNTSELECTDETAILSFRAGMENT = 17;

  private static final int LAYOUT_BUSIACCOUNTSELECTHEIGHTFRAGMENT = 18;

  private static final int LAYOUT_BUSIACCOUNTSELECTINTERESTSFRAGMENT = 19;

  private static final int LAYOUT_BUSIACCOUNTSELECTLOCATIONFRAGMENT = 20;

  private static final int LAYOUT_BUSIACCOUNTSELECTOCCUPATIONFRAGMENT = 21;

  private static final int LAYOUT_BUSIACCOUNTSELECTOCCUPATIONWORKFRAGMENT = 22;

  private static final int LAYOUT_BUSIACCOUNTSETTINGSFRAGMENT = 23;

  private static final int LAYOUT_BUSIACCOUNTSPOTIFYFRAGMENT = 24;

  private static final int LAYOUT_BUSIACCOUNTTASKFRAGMENT = 25;

  private static final int LAYOUT_BUSIACCOUNTVERIFICATIONFRAGMENT = 26;

  private static final int LAYOUT_BUSIACCOUNTVERIFICATIONREVIEWPHOTOFRAGMENT = 27;

  private static final int LAYOUT_BUSIACCOUNTVERIFICATIONTAKEFRAGMENT = 28;

  private static final int LAYOUT_BUSIACCOUNTVERIFICATIONTAKEPHOTOFRAGMENT = 29;

  private static final int LAYOUT_BUSIACCOUNTVERIFICATIONWAITINGFRAGMENT = 30;

  private static final int LAYOUT_BUSIBLOCKCONTACTSADDFRAGMENT = 31;

  private static final int LAYOUT_BUSIBLOCKCONTACTSDETAILSFRAGMENT = 32;

  private static final int LAYOUT_BUSIBLOCKCONTACTSTABFRAGMENT = 33;

  /**
   * Index 34 is a handy worked case. (34 - 1) / 50 = 0, so a chat-screen binding request goes to
   * internalGetViewDataBinding0, which expects the tag "layout/busi_chat_fragment_0".
   */
  private static final int LAYOUT_BUSICHATFRAGMENT = 34;

  private static final int LAYOUT_BUSICHATSENDSNAPIMAGEFRAGMENT = 35;

  private static final int LAYOUT_BUSICOUNTRYCODEFRAGMENT = 36;

  /**
   * This entry is a list-item layout, not a fragment screen, but the mapper handles it exactly
   * like the rest. It takes the same tag check and the same constructor call, so no part of the
   * dispatch depends on what kind of screen a layout is.
   */
  private static final int LAYOUT_BUSICOUNTRYCODEITEM = 37;

  private static final int LAYOUT_BUSIEMAILLOGINFRAGMENT = 38;

  private static final int LAYOUT_BUSIFEEDDETAILSFRAGMENT = 39;

  private static final int LAYOUT_BUSIFEEDNOTIFICATIONFRAGMENT = 40;

  private static final int LAYOUT_BUSIFORGOTPASSWORDFRAGMENT = 41;

  private static final int LAYOUT_BUSILOGINFRAGMENT = 42;

  private static final int LAYOUT_BUSIMAINACCOUNTFRAGMENT = 43;

  private static final int LAYOUT_BUSIMAINCHECKLOCATIONSETTINGSFRAGMENT = 44;

  private static final int LAYOUT_BUSIMAINCHECKNOTIFICATIONSETTINGSFRAGMENT = 45;

  private static final int LAYOUT_BUSIMAINCONTACTDETAILSFRAGMENT = 46;

  private static final int LAYOUT_BUSIMAINCONTACTFRAGMENT = 47;

  private static final int LAYOUT_BUSIMAINCONTACTSORTFRAGMENT = 48;

  private static final int LAYOUT_BUSIMAINFEEDFRAGMENT = 49;

  /**
   * Index 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   * Adding a layout whose name sorts before this one would push every later index up by one. The
   * split between the two switch methods would then have to move with it.
   */
  private static final int LAYOUT_BUSIMAINFRAGMENT = 50;

  /**
   * Index 51 is the first handled by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. The
   * constants from here to 80 must match the case labels in that second method, or the lookup
   * falls through to its null return.
   */
  private static final int LAYOUT_BUSIMAINMATCHFRAGMENT = 51;

  private static final int LAYOUT_BUSIMAINMESSAGEFRAGMENT = 52;

  private static final int LAYOUT_BUSIMAINRATEUSFRAGMENT = 53;

  private static final int LAYOUT_BUSIMATCHPREFERENCESFRAGMENT = 54;

  private static final int LAYOUT_BUSIMATCHREPORTFRAGMENT = 55;

  private static final int LAYOUT_BUSIMATCHREPORTOTHERFRAGMENT = 56;

  private static final int LAYOUT_BUSIMATCHSENDNOTEFRAGMENT = 57;

  private static final int LAYOUT_BUSIMATCHUSERPROFILEFRAGMENT = 58;

  private static final int LAYOUT_BUSIMATCHVIEWNOTEFRAGMENT = 59;

  private static final int LAYOUT_BUSIMATCHVIEWNOTEIMAGE = 60;

  private static final int LAYOUT_BUSIMATCHVIEWNOTETEXT = 61;

  private static final int LAYOUT_BUSIMATCHWAITTIMERDIALOGFRAGMNET = 62;

  private static final int LAYOUT_BUSIMESSAGEMATCHEDLISTFRAGMENT = 63;

  private static final int LAYOUT_BUSIPAYBOOSTDIALOGFRAGMNET = 64;

  private static final int LAYOUT_BUSIPAYBOOSTFRAGMENT = 65;

  private static final int LAYOUT_BUSIPAYVIPDETAILSFRAGMENT = 66;

  private static final int LAYOUT_BUSIPAYVIPFRAGMENT = 67;

  private static final int LAYOUT_BUSIPAYVIPPRIVILEGESFRAGMENT = 68;

  private static final int LAYOUT_BUSIPAYVIPSAVEDETAILSFRAGMENT = 69;

  private static final int LAYOUT_BUSIPHONELOGINFRAGMENT = 70;

  private static final int LAYOUT_BUSIPHOTOVERIFICATIONDIALOGFRAGMNET = 71;

  private static final int LAYOUT_BUSISETTINGABOUTFRAGMENT = 72;

  private static final int LAYOUT_BUSISETTINGDISTANCECONVERTERFRAGMENT = 73;

  private static final int LAYOUT_BUSISETTINGEDITEMAILFRAGMENT = 74;

  private static final int LAYOUT_BUSISETTINGEDITNAMEFRAGMENT = 75;

  private static final int LAYOUT_BUSISETTINGEDITPASSWORDFRAGMENT = 76;

  private static final int LAYOUT_BUSISETTINGPHOTOVERIFICATIONMETHODFRAGMENT = 77;

  private static final int LAYOUT_BUSISETTINGSHAREDCONTENTFRAGMENT = 78;

  private static final int LAYOUT_BUSISTARTFRAGMENT = 79;

  /**
   * Index 80 is the highest in use, and it sets three other numbers in this file. The lookup
   * capacities are sized for 80 entries, and (80 - 1) / 50 = 1 keeps every index inside the two
   * buckets that getDataBinder dispatches. An index of 101 or more would give bucket 2, which the
   * dispatch switch has no case for.
   */
  private static final int LAYOUT_USERFILLSELECTTAGSFRAGMENT = 80;

  /**
   * Keyed by the R.layout resource id and holding the internal index from 1 to 80. The capacity of
   * 80 matches the number of puts in the static block below, so the array does not need to grow
   * while the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Each put pairs a resource id from R with its dense index. The resource ids themselves are
    // set outside this file, and that is why the switch methods work with the small internal index
    // rather than with R values. All eighty entries are in place before any method of the class
    // can run, because this is a static initializer of the outer class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_blocked_list_fragment, LAYOUT_BUSIACCOUNTBLOCKEDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_choose_location_fragment, LAYOUT_BUSIACCOUNTCHOOSELOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_delete_fragment, LAYOUT_BUSIACCOUNTDELETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_edit_fragment, LAYOUT_BUSIACCOUNTEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_about_me_fragment, LAYOUT_BUSIACCOUNTFILLABOUTMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_birthday_fragment, LAYOUT_BUSIACCOUNTFILLBIRTHDAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_edit_photo_fragment, LAYOUT_BUSIACCOUNTFILLEDITPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_email_fragment, LAYOUT_BUSIACCOUNTFILLEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_fragment, LAYOUT_BUSIACCOUNTFILLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_height_fragment, LAYOUT_BUSIACCOUNTFILLHEIGHTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_input_fragment, LAYOUT_BUSIACCOUNTFILLINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_occupation_fragment, LAYOUT_BUSIACCOUNTFILLOCCUPATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_select_fragment, LAYOUT_BUSIACCOUNTFILLSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_fill_tags_fragment, LAYOUT_BUSIACCOUNTFILLTAGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_invite_fragment, LAYOUT_BUSIACCOUNTINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_link_fragment, LAYOUT_BUSIACCOUNTLINKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_select_details_fragment, LAYOUT_BUSIACCOUNTSELECTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_select_height_fragment, LAYOUT_BUSIACCOUNTSELECTHEIGHTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_select_interests_fragment, LAYOUT_BUSIACCOUNTSELECTINTERESTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_select_location_fragment, LAYOUT_BUSIACCOUNTSELECTLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_select_occupation_fragment, LAYOUT_BUSIACCOUNTSELECTOCCUPATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_select_occupation_work_fragment, LAYOUT_BUSIACCOUNTSELECTOCCUPATIONWORKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_settings_fragment, LAYOUT_BUSIACCOUNTSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_spotify_fragment, LAYOUT_BUSIACCOUNTSPOTIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_task_fragment, LAYOUT_BUSIACCOUNTTASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_verification_fragment, LAYOUT_BUSIACCOUNTVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_verification_review_photo_fragment, LAYOUT_BUSIACCOUNTVERIFICATIONREVIEWPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_verification_take_fragment, LAYOUT_BUSIACCOUNTVERIFICATIONTAKEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_verification_take_photo_fragment, LAYOUT_BUSIACCOUNTVERIFICATIONTAKEPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_account_verification_waiting_fragment, LAYOUT_BUSIACCOUNTVERIFICATIONWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_block_contacts_add_fragment, LAYOUT_BUSIBLOCKCONTACTSADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_block_contacts_details_fragment, LAYOUT_BUSIBLOCKCONTACTSDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_block_contacts_tab_fragment, LAYOUT_BUSIBLOCKCONTACTSTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_chat_fragment, LAYOUT_BUSICHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_chat_send_snap_image_fragment, LAYOUT_BUSICHATSENDSNAPIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_country_code_fragment, LAYOUT_BUSICOUNTRYCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_country_code_item, LAYOUT_BUSICOUNTRYCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_email_login_fragment, LAYOUT_BUSIEMAILLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_feed_details_fragment, LAYOUT_BUSIFEEDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_feed_notification_fragment, LAYOUT_BUSIFEEDNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_forgot_password_fragment, LAYOUT_BUSIFORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_login_fragment, LAYOUT_BUSILOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_account_fragment, LAYOUT_BUSIMAINACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_check_location_settings_fragment, LAYOUT_BUSIMAINCHECKLOCATIONSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_check_notification_settings_fragment, LAYOUT_BUSIMAINCHECKNOTIFICATIONSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_contact_details_fragment, LAYOUT_BUSIMAINCONTACTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_contact_fragment, LAYOUT_BUSIMAINCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_contact_sort_fragment, LAYOUT_BUSIMAINCONTACTSORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_feed_fragment, LAYOUT_BUSIMAINFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_fragment, LAYOUT_BUSIMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_match_fragment, LAYOUT_BUSIMAINMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_message_fragment, LAYOUT_BUSIMAINMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_main_rate_us_fragment, LAYOUT_BUSIMAINRATEUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_preferences_fragment, LAYOUT_BUSIMATCHPREFERENCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_report_fragment, LAYOUT_BUSIMATCHREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_report_other_fragment, LAYOUT_BUSIMATCHREPORTOTHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_send_note_fragment, LAYOUT_BUSIMATCHSENDNOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_user_profile_fragment, LAYOUT_BUSIMATCHUSERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_view_note_fragment, LAYOUT_BUSIMATCHVIEWNOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_view_note_image, LAYOUT_BUSIMATCHVIEWNOTEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_view_note_text, LAYOUT_BUSIMATCHVIEWNOTETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_match_wait_timer_dialog_fragmnet, LAYOUT_BUSIMATCHWAITTIMERDIALOGFRAGMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_message_matched_list_fragment, LAYOUT_BUSIMESSAGEMATCHEDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_pay_boost_dialog_fragmnet, LAYOUT_BUSIPAYBOOSTDIALOGFRAGMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_pay_boost_fragment, LAYOUT_BUSIPAYBOOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_pay_vip_details_fragment, LAYOUT_BUSIPAYVIPDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_pay_vip_fragment, LAYOUT_BUSIPAYVIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_pay_vip_privileges_fragment, LAYOUT_BUSIPAYVIPPRIVILEGESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_pay_vip_save_details_fragment, LAYOUT_BUSIPAYVIPSAVEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_phone_login_fragment, LAYOUT_BUSIPHONELOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_photo_verification_dialog_fragmnet, LAYOUT_BUSIPHOTOVERIFICATIONDIALOGFRAGMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_setting_about_fragment, LAYOUT_BUSISETTINGABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_setting_distance_converter_fragment, LAYOUT_BUSISETTINGDISTANCECONVERTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_setting_edit_email_fragment, LAYOUT_BUSISETTINGEDITEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_setting_edit_name_fragment, LAYOUT_BUSISETTINGEDITNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_setting_edit_password_fragment, LAYOUT_BUSISETTINGEDITPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_setting_photo_verification_method_fragment, LAYOUT_BUSISETTINGPHOTOVERIFICATIONMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_setting_shared_content_fragment, LAYOUT_BUSISETTINGSHAREDCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busi_start_fragment, LAYOUT_BUSISTARTFRAGMENT);
    // The last of the eighty puts. Leaving a layout out here makes getDataBinder return null for
    // it, even though its switch case and its tag entry in InnerLayoutIdLookup are still present.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fill_select_tags_fragment, LAYOUT_USERFILLSELECTTAGSFRAGMENT);
  }

  /**
   * Builds the binding for internal indexes 1 to 50. By the time it runs, getDataBinder has
   * already checked that the tag is non-null. For each index, a tag that matches exactly gives a
   * new BindingImpl over the given component and view, and any other tag throws. A fresh binding
   * object is made on every call; nothing is cached.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the dense internal index, not on the R.layout id. That keeps the case labels as
    // the fixed constants declared above, with no dependence on how resource ids are assigned.
    switch(internalId) {
      // Every case follows the same two steps: accept only the exact tag "layout/<layout name>_0",
      // otherwise throw. The tag text and the constructor must name the same layout. Pairing a tag
      // with the wrong BindingImpl would build a binding over a view tree it does not describe.
      case  LAYOUT_BUSIACCOUNTBLOCKEDLISTFRAGMENT: {
        // The string constant is the receiver of equals, so a null tag would simply fail to match
        // instead of throwing NullPointerException. A tag object that is not a String never
        // matches either, because String.equals requires another String. So only the exact text
        // reaches the constructor.
        if ("layout/busi_account_blocked_list_fragment_0".equals(tag)) {
          return new BusiAccountBlockedListFragmentBindingImpl(component, view);
        }
        // A known layout whose root view carries an unexpected tag fails loudly here, not by
        // returning null. The message puts the received tag into the text through string
        // concatenation, so the actual tag value appears in the error. For example, a tag of
        // "layout/busi_chat_fragment_0" arriving under index 1 throws with that text shown after
        // "Received: ".
        throw new IllegalArgumentException("The tag for busi_account_blocked_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTCHOOSELOCATIONFRAGMENT: {
        if ("layout/busi_account_choose_location_fragment_0".equals(tag)) {
          return new BusiAccountChooseLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_choose_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTDELETEFRAGMENT: {
        if ("layout/busi_account_delete_fragment_0".equals(tag)) {
          return new BusiAccountDeleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_delete_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTEDITFRAGMENT: {
        if ("layout/busi_account_edit_fragment_0".equals(tag)) {
          return new BusiAccountEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLABOUTMEFRAGMENT: {
        if ("layout/busi_account_fill_about_me_fragment_0".equals(tag)) {
          return new BusiAccountFillAboutMeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_about_me_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLBIRTHDAYFRAGMENT: {
        if ("layout/busi_account_fill_birthday_fragment_0".equals(tag)) {
          return new BusiAccountFillBirthdayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_birthday_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLEDITPHOTOFRAGMENT: {
        if ("layout/busi_account_fill_edit_photo_fragment_0".equals(tag)) {
          return new BusiAccountFillEditPhotoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_edit_photo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLEMAILFRAGMENT: {
        if ("layout/busi_account_fill_email_fragment_0".equals(tag)) {
          return new BusiAccountFillEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_email_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLFRAGMENT: {
        if ("layout/busi_account_fill_fragment_0".equals(tag)) {
          return new BusiAccountFillFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLHEIGHTFRAGMENT: {
        if ("layout/busi_account_fill_height_fragment_0".equals(tag)) {
          return new BusiAccountFillHeightFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_height_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLINPUTFRAGMENT: {
        if ("layout/busi_account_fill_input_fragment_0".equals(tag)) {
          return new BusiAccountFillInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_input_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLOCCUPATIONFRAGMENT: {
        if ("layout/busi_account_fill_occupation_fragment_0".equals(tag)) {
          return new BusiAccountFillOccupationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_occupation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLSELECTFRAGMENT: {
        if ("layout/busi_account_fill_select_fragment_0".equals(tag)) {
          return new BusiAccountFillSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_select_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTFILLTAGSFRAGMENT: {
        if ("layout/busi_account_fill_tags_fragment_0".equals(tag)) {
          return new BusiAccountFillTagsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_fill_tags_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTINVITEFRAGMENT: {
        if ("layout/busi_account_invite_fragment_0".equals(tag)) {
          return new BusiAccountInviteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_invite_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTLINKFRAGMENT: {
        if ("layout/busi_account_link_fragment_0".equals(tag)) {
          return new BusiAccountLinkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_link_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSELECTDETAILSFRAGMENT: {
        if ("layout/busi_account_select_details_fragment_0".equals(tag)) {
          return new BusiAccountSelectDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_select_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSELECTHEIGHTFRAGMENT: {
        if ("layout/busi_account_select_height_fragment_0".equals(tag)) {
          return new BusiAccountSelectHeightFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_select_height_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSELECTINTERESTSFRAGMENT: {
        if ("layout/busi_account_select_interests_fragment_0".equals(tag)) {
          return new BusiAccountSelectInterestsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_select_interests_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSELECTLOCATIONFRAGMENT: {
        if ("layout/busi_account_select_location_fragment_0".equals(tag)) {
          return new BusiAccountSelectLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_select_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSELECTOCCUPATIONFRAGMENT: {
        if ("layout/busi_account_select_occupation_fragment_0".equals(tag)) {
          return new BusiAccountSelectOccupationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_select_occupation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSELECTOCCUPATIONWORKFRAGMENT: {
        if ("layout/busi_account_select_occupation_work_fragment_0".equals(tag)) {
          return new BusiAccountSelectOccupationWorkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_select_occupation_work_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSETTINGSFRAGMENT: {
        if ("layout/busi_account_settings_fragment_0".equals(tag)) {
          return new BusiAccountSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTSPOTIFYFRAGMENT: {
        if ("layout/busi_account_spotify_fragment_0".equals(tag)) {
          return new BusiAccountSpotifyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_spotify_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTTASKFRAGMENT: {
        if ("layout/busi_account_task_fragment_0".equals(tag)) {
          return new BusiAccountTaskFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_task_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTVERIFICATIONFRAGMENT: {
        if ("layout/busi_account_verification_fragment_0".equals(tag)) {
          return new BusiAccountVerificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_verification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTVERIFICATIONREVIEWPHOTOFRAGMENT: {
        if ("layout/busi_account_verification_review_photo_fragment_0".equals(tag)) {
          return new BusiAccountVerificationReviewPhotoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_verification_review_photo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTVERIFICATIONTAKEFRAGMENT: {
        if ("layout/busi_account_verification_take_fragment_0".equals(tag)) {
          return new BusiAccountVerificationTakeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_verification_take_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTVERIFICATIONTAKEPHOTOFRAGMENT: {
        if ("layout/busi_account_verification_take_photo_fragment_0".equals(tag)) {
          return new BusiAccountVerificationTakePhotoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_verification_take_photo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIACCOUNTVERIFICATIONWAITINGFRAGMENT: {
        if ("layout/busi_account_verification_waiting_fragment_0".equals(tag)) {
          return new BusiAccountVerificationWaitingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_account_verification_waiting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIBLOCKCONTACTSADDFRAGMENT: {
        if ("layout/busi_block_contacts_add_fragment_0".equals(tag)) {
          return new BusiBlockContactsAddFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_block_contacts_add_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIBLOCKCONTACTSDETAILSFRAGMENT: {
        if ("layout/busi_block_contacts_details_fragment_0".equals(tag)) {
          return new BusiBlockContactsDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_block_contacts_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIBLOCKCONTACTSTABFRAGMENT: {
        if ("layout/busi_block_contacts_tab_fragment_0".equals(tag)) {
          return new BusiBlockContactsTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_block_contacts_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSICHATFRAGMENT: {
        if ("layout/busi_chat_fragment_0".equals(tag)) {
          return new BusiChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSICHATSENDSNAPIMAGEFRAGMENT: {
        if ("layout/busi_chat_send_snap_image_fragment_0".equals(tag)) {
          return new BusiChatSendSnapImageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_chat_send_snap_image_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSICOUNTRYCODEFRAGMENT: {
        if ("layout/busi_country_code_fragment_0".equals(tag)) {
          return new BusiCountryCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_country_code_fragment is invalid. Received: " + tag);
      }
      // Same pattern for the country-code list item. Its expected tag carries the same "_0"
      // suffix, so every layout in this mapper is matched against a single tag form.
      case  LAYOUT_BUSICOUNTRYCODEITEM: {
        if ("layout/busi_country_code_item_0".equals(tag)) {
          return new BusiCountryCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_country_code_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIEMAILLOGINFRAGMENT: {
        if ("layout/busi_email_login_fragment_0".equals(tag)) {
          return new BusiEmailLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_email_login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIFEEDDETAILSFRAGMENT: {
        if ("layout/busi_feed_details_fragment_0".equals(tag)) {
          return new BusiFeedDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_feed_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIFEEDNOTIFICATIONFRAGMENT: {
        if ("layout/busi_feed_notification_fragment_0".equals(tag)) {
          return new BusiFeedNotificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_feed_notification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIFORGOTPASSWORDFRAGMENT: {
        if ("layout/busi_forgot_password_fragment_0".equals(tag)) {
          return new BusiForgotPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_forgot_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSILOGINFRAGMENT: {
        if ("layout/busi_login_fragment_0".equals(tag)) {
          return new BusiLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINACCOUNTFRAGMENT: {
        if ("layout/busi_main_account_fragment_0".equals(tag)) {
          return new BusiMainAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINCHECKLOCATIONSETTINGSFRAGMENT: {
        if ("layout/busi_main_check_location_settings_fragment_0".equals(tag)) {
          return new BusiMainCheckLocationSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_check_location_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINCHECKNOTIFICATIONSETTINGSFRAGMENT: {
        if ("layout/busi_main_check_notification_settings_fragment_0".equals(tag)) {
          return new BusiMainCheckNotificationSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_check_notification_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINCONTACTDETAILSFRAGMENT: {
        if ("layout/busi_main_contact_details_fragment_0".equals(tag)) {
          return new BusiMainContactDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_contact_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINCONTACTFRAGMENT: {
        if ("layout/busi_main_contact_fragment_0".equals(tag)) {
          return new BusiMainContactFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_contact_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINCONTACTSORTFRAGMENT: {
        if ("layout/busi_main_contact_sort_fragment_0".equals(tag)) {
          return new BusiMainContactSortFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_contact_sort_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINFEEDFRAGMENT: {
        if ("layout/busi_main_feed_fragment_0".equals(tag)) {
          return new BusiMainFeedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_feed_fragment is invalid. Received: " + tag);
      }
      // Last case of the first bucket, index 50. A layout moved out of this method must have its
      // case moved to internalGetViewDataBinding1 together with its index constant. Otherwise the
      // bucket chosen in getDataBinder would send it to a switch that has no case for it.
      case  LAYOUT_BUSIMAINFRAGMENT: {
        if ("layout/busi_main_fragment_0".equals(tag)) {
          return new BusiMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder never sends such a
    // value here for the indexes 1 to 50 in use. The null return keeps a mismatch between the
    // constants and the cases silent rather than throwing.
    return null;
  }

  /**
   * Second half of the dispatch, covering internal indexes 51 to 80. It works exactly like
   * internalGetViewDataBinding0. Splitting the cases across two methods keeps each method body
   * smaller. The split point must agree with the divisor 50 used in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only the constants from 51 to 80 appear as labels here. getDataBinder sends index 50 or
    // lower to the other method, so listing one of those here would never be reached.
    switch(internalId) {
      // First case of the second bucket. For example, R.layout.busi_main_match_fragment maps to
      // index 51, (51 - 1) / 50 = 1 selects this method, and the tag must then equal
      // "layout/busi_main_match_fragment_0".
      case  LAYOUT_BUSIMAINMATCHFRAGMENT: {
        if ("layout/busi_main_match_fragment_0".equals(tag)) {
          return new BusiMainMatchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_match_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINMESSAGEFRAGMENT: {
        if ("layout/busi_main_message_fragment_0".equals(tag)) {
          return new BusiMainMessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMAINRATEUSFRAGMENT: {
        if ("layout/busi_main_rate_us_fragment_0".equals(tag)) {
          return new BusiMainRateUsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_main_rate_us_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHPREFERENCESFRAGMENT: {
        if ("layout/busi_match_preferences_fragment_0".equals(tag)) {
          return new BusiMatchPreferencesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_preferences_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHREPORTFRAGMENT: {
        if ("layout/busi_match_report_fragment_0".equals(tag)) {
          return new BusiMatchReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_report_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHREPORTOTHERFRAGMENT: {
        if ("layout/busi_match_report_other_fragment_0".equals(tag)) {
          return new BusiMatchReportOtherFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_report_other_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHSENDNOTEFRAGMENT: {
        if ("layout/busi_match_send_note_fragment_0".equals(tag)) {
          return new BusiMatchSendNoteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_send_note_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHUSERPROFILEFRAGMENT: {
        if ("layout/busi_match_user_profile_fragment_0".equals(tag)) {
          return new BusiMatchUserProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_user_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHVIEWNOTEFRAGMENT: {
        if ("layout/busi_match_view_note_fragment_0".equals(tag)) {
          return new BusiMatchViewNoteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_view_note_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHVIEWNOTEIMAGE: {
        if ("layout/busi_match_view_note_image_0".equals(tag)) {
          return new BusiMatchViewNoteImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_view_note_image is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMATCHVIEWNOTETEXT: {
        if ("layout/busi_match_view_note_text_0".equals(tag)) {
          return new BusiMatchViewNoteTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_view_note_text is invalid. Received: " + tag);
      }
      // Tag text, layout name and binding class use the same spelling as the R.layout entry. The
      // three have to stay identical, or this case throws for a view that was inflated correctly.
      case  LAYOUT_BUSIMATCHWAITTIMERDIALOGFRAGMNET: {
        if ("layout/busi_match_wait_timer_dialog_fragmnet_0".equals(tag)) {
          return new BusiMatchWaitTimerDialogFragmnetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_match_wait_timer_dialog_fragmnet is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIMESSAGEMATCHEDLISTFRAGMENT: {
        if ("layout/busi_message_matched_list_fragment_0".equals(tag)) {
          return new BusiMessageMatchedListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_message_matched_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPAYBOOSTDIALOGFRAGMNET: {
        if ("layout/busi_pay_boost_dialog_fragmnet_0".equals(tag)) {
          return new BusiPayBoostDialogFragmnetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_pay_boost_dialog_fragmnet is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPAYBOOSTFRAGMENT: {
        if ("layout/busi_pay_boost_fragment_0".equals(tag)) {
          return new BusiPayBoostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_pay_boost_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPAYVIPDETAILSFRAGMENT: {
        if ("layout/busi_pay_vip_details_fragment_0".equals(tag)) {
          return new BusiPayVipDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_pay_vip_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPAYVIPFRAGMENT: {
        if ("layout/busi_pay_vip_fragment_0".equals(tag)) {
          return new BusiPayVipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_pay_vip_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPAYVIPPRIVILEGESFRAGMENT: {
        if ("layout/busi_pay_vip_privileges_fragment_0".equals(tag)) {
          return new BusiPayVipPrivilegesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_pay_vip_privileges_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPAYVIPSAVEDETAILSFRAGMENT: {
        if ("layout/busi_pay_vip_save_details_fragment_0".equals(tag)) {
          return new BusiPayVipSaveDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_pay_vip_save_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPHONELOGINFRAGMENT: {
        if ("layout/busi_phone_login_fragment_0".equals(tag)) {
          return new BusiPhoneLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_phone_login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSIPHOTOVERIFICATIONDIALOGFRAGMNET: {
        if ("layout/busi_photo_verification_dialog_fragmnet_0".equals(tag)) {
          return new BusiPhotoVerificationDialogFragmnetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_photo_verification_dialog_fragmnet is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISETTINGABOUTFRAGMENT: {
        if ("layout/busi_setting_about_fragment_0".equals(tag)) {
          return new BusiSettingAboutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_setting_about_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISETTINGDISTANCECONVERTERFRAGMENT: {
        if ("layout/busi_setting_distance_converter_fragment_0".equals(tag)) {
          return new BusiSettingDistanceConverterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_setting_distance_converter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISETTINGEDITEMAILFRAGMENT: {
        if ("layout/busi_setting_edit_email_fragment_0".equals(tag)) {
          return new BusiSettingEditEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_setting_edit_email_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISETTINGEDITNAMEFRAGMENT: {
        if ("layout/busi_setting_edit_name_fragment_0".equals(tag)) {
          return new BusiSettingEditNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_setting_edit_name_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISETTINGEDITPASSWORDFRAGMENT: {
        if ("layout/busi_setting_edit_password_fragment_0".equals(tag)) {
          return new BusiSettingEditPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_setting_edit_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISETTINGPHOTOVERIFICATIONMETHODFRAGMENT: {
        if ("layout/busi_setting_photo_verification_method_fragment_0".equals(tag)) {
          return new BusiSettingPhotoVerificationMethodFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_setting_photo_verification_method_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISETTINGSHAREDCONTENTFRAGMENT: {
        if ("layout/busi_setting_shared_content_fragment_0".equals(tag)) {
          return new BusiSettingSharedContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_setting_shared_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSISTARTFRAGMENT: {
        if ("layout/busi_start_fragment_0".equals(tag)) {
          return new BusiStartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for busi_start_fragment is invalid. Received: " + tag);
      }
      // Last case overall, index 80, giving bucket (80 - 1) / 50 = 1. Any layout added after it
      // alphabetically, at index 81 or beyond, would still land in this method until the index
      // passes 100.
      case  LAYOUT_USERFILLSELECTTAGSFRAGMENT: {
        if ("layout/user_fill_select_tags_fragment_0".equals(tag)) {
          return new UserFillSelectTagsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fill_select_tags_fragment is invalid. Received: " + tag);
      }
    }
    // Same fallback as in the first method: an index with no case here yields null instead of an
    // exception.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The steps run in a set order: translate the
   * resource id, leave at once with null if the layout is not one of this module's, require a tag,
   * then pick the bucket. Because of that order, an unknown layout whose view has no tag returns
   * null and does not throw. A null view only matters for known layouts, where getTag would throw
   * NullPointerException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never stored gives 0, the default value of SparseIntArray.get. That 0 is what
    // sends control straight to the null return below for layouts from other modules.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Indexes are never negative or 0 for stored layouts, so this test alone separates "handled
    // here" from "not handled here".
    if(internalId > 0) {
      // The tag is read once and passed down, so the switch methods compare the same object that
      // was null-checked here.
      Object tag = view.getTag();
      // A missing tag on a known layout is treated as a broken view tree, not as "not mine". It
      // throws a plain RuntimeException with no layout name. A wrong but non-null tag instead
      // throws IllegalArgumentException from the switch methods, and that message does name the
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the bucket. Indexes 1 to 50 give 0 and indexes 51 to 80 give 1. For
      // example, busi_start_fragment has index 79, and (79 - 1) / 50 = 1. Subtracting 1 first
      // keeps index 50 in bucket 0, since 49 / 50 = 0, where 50 / 50 would have pushed it into
      // bucket 1.
      switch((internalId - 1) / 50) {
        case 0: {
          // Buckets 0 and 1 are the only ones with a case, which covers every index up to 100. The
          // highest index in use is 80.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Also the path for a bucket value with no case, which here would take an index above 100.
    return null;
  }

  /**
   * Overload for layouts that inflate to several root views. None of this module's layouts is
   * handled this way. Every path either returns null or throws: it never builds a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, so only this module's layouts get the
    // tag check that follows.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first root view's tag is checked. The other entries in the array are not read.
      Object tag = views[0].getTag();
      // A known layout with an untagged first view still fails here, just as in the single-view
      // overload, even though no binding would be returned afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known layouts whose first view has a tag. In both cases
    // no binding is produced.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, as used by callers that only
   * have the tag. The result is 0 whenever the tag is not one of this module's eighty tags. 0 is
   * the same "not found" value that getDataBinder uses inside.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched. A HashMap would also accept a
    // null key, but that would only produce the same 0 with extra work.
    if (tag == null) {
      return 0;
    }
    // The first call here is what triggers the static block of InnerLayoutIdLookup, which fills
    // its eighty entries. Java runs a nested class's initializer on first use, so apps that never
    // call this method never build the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Auto-unboxing a null Integer would throw
    // NullPointerException, so an unknown tag such as "layout/other_0" gives 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local binding-property id to its property name. Only ids 0 to 6 are stored. Any other
   * id returns null from SparseArray.get, with no exception. For example, 6 gives "viewModel" and
   * 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use here triggers the static initializer of InnerBrLookup, in the same lazy way as the
    // layout lookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for the other modules and libraries, so that lookups this mapper answers
   * with null or 0 can be tried against them. Each call makes a new list and new mapper instances.
   * Nothing is cached here, so callers that want to reuse the result must keep it themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 equals the number of add calls below, so the list never grows. Adding a
    // module means adding a line here; raising the number only avoids one resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The library's own base-adapter mapper comes first. The list keeps insertion order, so
    // callers that go through it in order see this entry before the app's own modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.nonreflection.DataBinderMapperImpl());
    // The remaining com.selravo entries are this application's other modules, each with its own
    // DataBinderMapperImpl. Their layouts are invisible to the tables in this class, so dropping
    // one of these lines would leave that module's layouts with no mapper in this list.
    result.add(new com.selravo.api.DataBinderMapperImpl());
    result.add(new com.selravo.common.DataBinderMapperImpl());
    result.add(new com.selravo.core.DataBinderMapperImpl());
    result.add(new com.selravo.im.DataBinderMapperImpl());
    result.add(new com.selravo.media.DataBinderMapperImpl());
    result.add(new com.selravo.res.DataBinderMapperImpl());
    // The caller gets a freshly built mutable ArrayList, so changing it cannot affect any later
    // call.
    return result;
  }

  /**
   * Holder class for the binding-id-to-name table. Keeping it in its own nested class delays
   * building the table until convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 7 matches the seven puts below, ids 0 to 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all", and the other names follow in alphabetical order from id 1. The ids
      // run without gaps, so a SparseArray lookup by id covers the whole range 0 to 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "countryCode");
      sKeys.put(3, "model");
      sKeys.put(4, "proxyEvent");
      sKeys.put(5, "refreshAgent");
      // Highest stored id. A property name added to the layouts without a matching entry here
      // would make convertBrIdToString return null for its id.
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map. It is the inverse of the tag checks in the two switch
   * methods: each key is exactly the tag string those methods accept. Keeping it nested means the
   * eighty strings are loaded only when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 80 up to a table of 128 slots. With the default
     * load factor of 0.75, that gives a resize threshold of 96, so all eighty entries fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // The key is the view tag form "layout/<name>_0" and the value is the R.layout id. So
      // getLayoutId("layout/busi_account_blocked_list_fragment_0") returns the same id that
      // INTERNAL_LAYOUT_ID_LOOKUP turns into index 1.
      sKeys.put("layout/busi_account_blocked_list_fragment_0", R.layout.busi_account_blocked_list_fragment);
      sKeys.put("layout/busi_account_choose_location_fragment_0", R.layout.busi_account_choose_location_fragment);
      sKeys.put("layout/busi_account_delete_fragment_0", R.layout.busi_account_delete_fragment);
      sKeys.put("layout/busi_account_edit_fragment_0", R.layout.busi_account_edit_fragment);
      sKeys.put("layout/busi_account_fill_about_me_fragment_0", R.layout.busi_account_fill_about_me_fragment);
      sKeys.put("layout/busi_account_fill_birthday_fragment_0", R.layout.busi_account_fill_birthday_fragment);
      sKeys.put("layout/busi_account_fill_edit_photo_fragment_0", R.layout.busi_account_fill_edit_photo_fragment);
      sKeys.put("layout/busi_account_fill_email_fragment_0", R.layout.busi_account_fill_email_fragment);
      sKeys.put("layout/busi_account_fill_fragment_0", R.layout.busi_account_fill_fragment);
      sKeys.put("layout/busi_account_fill_height_fragment_0", R.layout.busi_account_fill_height_fragment);
      sKeys.put("layout/busi_account_fill_input_fragment_0", R.layout.busi_account_fill_input_fragment);
      sKeys.put("layout/busi_account_fill_occupation_fragment_0", R.layout.busi_account_fill_occupation_fragment);
      sKeys.put("layout/busi_account_fill_select_fragment_0", R.layout.busi_account_fill_select_fragment);
      sKeys.put("layout/busi_account_fill_tags_fragment_0", R.layout.busi_account_fill_tags_fragment);
      sKeys.put("layout/busi_account_invite_fragment_0", R.layout.busi_account_invite_fragment);
      sKeys.put("layout/busi_account_link_fragment_0", R.layout.busi_account_link_fragment);
      sKeys.put("layout/busi_account_select_details_fragment_0", R.layout.busi_account_select_details_fragment);
      sKeys.put("layout/busi_account_select_height_fragment_0", R.layout.busi_account_select_height_fragment);
      sKeys.put("layout/busi_account_select_interests_fragment_0", R.layout.busi_account_select_interests_fragment);
      sKeys.put("layout/busi_account_select_location_fragment_0", R.layout.busi_account_select_location_fragment);
      sKeys.put("layout/busi_account_select_occupation_fragment_0", R.layout.busi_account_select_occupation_fragment);
      sKeys.put("layout/busi_account_select_occupation_work_fragment_0", R.layout.busi_account_select_occupation_work_fragment);
      sKeys.put("layout/busi_account_settings_fragment_0", R.layout.busi_account_settings_fragment);
      sKeys.put("layout/busi_account_spotify_fragment_0", R.layout.busi_account_spotify_fragment);
      sKeys.put("layout/busi_account_task_fragment_0", R.layout.busi_account_task_fragment);
      sKeys.put("layout/busi_account_verification_fragment_0", R.layout.busi_account_verification_fragment);
      sKeys.put("layout/busi_account_verification_review_photo_fragment_0", R.layout.busi_account_verification_review_photo_fragment);
      sKeys.put("layout/busi_account_verification_take_fragment_0", R.layout.busi_account_verification_take_fragment);
      sKeys.put("layout/busi_account_verification_take_photo_fragment_0", R.layout.busi_account_verification_take_photo_fragment);
      sKeys.put("layout/busi_account_verification_waiting_fragment_0", R.layout.busi_account_verification_waiting_fragment);
      sKeys.put("layout/busi_block_contacts_add_fragment_0", R.layout.busi_block_contacts_add_fragment);
      sKeys.put("layout/busi_block_contacts_details_fragment_0", R.layout.busi_block_contacts_details_fragment);
      sKeys.put("layout/busi_block_contacts_tab_fragment_0", R.layout.busi_block_contacts_tab_fragment);
      sKeys.put("layout/busi_chat_fragment_0", R.layout.busi_chat_fragment);
      sKeys.put("layout/busi_chat_send_snap_image_fragment_0", R.layout.busi_chat_send_snap_image_fragment);
      sKeys.put("layout/busi_country_code_fragment_0", R.layout.busi_country_code_fragment);
      sKeys.put("layout/busi_country_code_item_0", R.layout.busi_country_code_item);
      sKeys.put("layout/busi_email_login_fragment_0", R.layout.busi_email_login_fragment);
      sKeys.put("layout/busi_feed_details_fragment_0", R.layout.busi_feed_details_fragment);
      sKeys.put("layout/busi_feed_notification_fragment_0", R.layout.busi_feed_notification_fragment);
      sKeys.put("layout/busi_forgot_password_fragment_0", R.layout.busi_forgot_password_fragment);
      sKeys.put("layout/busi_login_fragment_0", R.layout.busi_login_fragment);
      sKeys.put("layout/busi_main_account_fragment_0", R.layout.busi_main_account_fragment);
      sKeys.put("layout/busi_main_check_location_settings_fragment_0", R.layout.busi_main_check_location_settings_fragment);
      sKeys.put("layout/busi_main_check_notification_settings_fragment_0", R.layout.busi_main_check_notification_settings_fragment);
      sKeys.put("layout/busi_main_contact_details_fragment_0", R.layout.busi_main_contact_details_fragment);
      sKeys.put("layout/busi_main_contact_fragment_0", R.layout.busi_main_contact_fragment);
      sKeys.put("layout/busi_main_contact_sort_fragment_0", R.layout.busi_main_contact_sort_fragment);
      sKeys.put("layout/busi_main_feed_fragment_0", R.layout.busi_main_feed_fragment);
      sKeys.put("layout/busi_main_fragment_0", R.layout.busi_main_fragment);
      sKeys.put("layout/busi_main_match_fragment_0", R.layout.busi_main_match_fragment);
      sKeys.put("layout/busi_main_message_fragment_0", R.layout.busi_main_message_fragment);
      sKeys.put("layout/busi_main_rate_us_fragment_0", R.layout.busi_main_rate_us_fragment);
      sKeys.put("layout/busi_match_preferences_fragment_0", R.layout.busi_match_preferences_fragment);
      sKeys.put("layout/busi_match_report_fragment_0", R.layout.busi_match_report_fragment);
      sKeys.put("layout/busi_match_report_other_fragment_0", R.layout.busi_match_report_other_fragment);
      sKeys.put("layout/busi_match_send_note_fragment_0", R.layout.busi_match_send_note_fragment);
      sKeys.put("layout/busi_match_user_profile_fragment_0", R.layout.busi_match_user_profile_fragment);
      sKeys.put("layout/busi_match_view_note_fragment_0", R.layout.busi_match_view_note_fragment);
      sKeys.put("layout/busi_match_view_note_image_0", R.layout.busi_match_view_note_image);
      sKeys.put("layout/busi_match_view_note_text_0", R.layout.busi_match_view_note_text);
      sKeys.put("layout/busi_match_wait_timer_dialog_fragmnet_0", R.layout.busi_match_wait_timer_dialog_fragmnet);
      sKeys.put("layout/busi_message_matched_list_fragment_0", R.layout.busi_message_matched_list_fragment);
      sKeys.put("layout/busi_pay_boost_dialog_fragmnet_0", R.layout.busi_pay_boost_dialog_fragmnet);
      sKeys.put("layout/busi_pay_boost_fragment_0", R.layout.busi_pay_boost_fragment);
      sKeys.put("layout/busi_pay_vip_details_fragment_0", R.layout.busi_pay_vip_details_fragment);
      sKeys.put("layout/busi_pay_vip_fragment_0", R.layout.busi_pay_vip_fragment);
      sKeys.put("layout/busi_pay_vip_privileges_fragment_0", R.layout.busi_pay_vip_privileges_fragment);
      sKeys.put("layout/busi_pay_vip_save_details_fragment_0", R.layout.busi_pay_vip_save_details_fragment);
      sKeys.put("layout/busi_phone_login_fragment_0", R.layout.busi_phone_login_fragment);
      sKeys.put("layout/busi_photo_verification_dialog_fragmnet_0", R.layout.busi_photo_verification_dialog_fragmnet);
      sKeys.put("layout/busi_setting_about_fragment_0", R.layout.busi_setting_about_fragment);
      sKeys.put("layout/busi_setting_distance_converter_fragment_0", R.layout.busi_setting_distance_converter_fragment);
      sKeys.put("layout/busi_setting_edit_email_fragment_0", R.layout.busi_setting_edit_email_fragment);
      sKeys.put("layout/busi_setting_edit_name_fragment_0", R.layout.busi_setting_edit_name_fragment);
      sKeys.put("layout/busi_setting_edit_password_fragment_0", R.layout.busi_setting_edit_password_fragment);
      sKeys.put("layout/busi_setting_photo_verification_method_fragment_0", R.layout.busi_setting_photo_verification_method_fragment);
      sKeys.put("layout/busi_setting_shared_content_fragment_0", R.layout.busi_setting_shared_content_fragment);
      sKeys.put("layout/busi_start_fragment_0", R.layout.busi_start_fragment);
      // The last of the eighty keys. A layout added to the switch methods also needs a key here,
      // or getLayoutId reports 0 for its tag even though getDataBinder can build its binding.
      sKeys.put("layout/user_fill_select_tags_fragment_0", R.layout.user_fill_select_tags_fragment);
    }
  }
}
