/*
 * Builds data binding objects for 110 layouts of the app, given a layout resource id and the root
 * view inflated from it. A call to getDataBinder first turns the R.layout id into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names that
 * same layout before constructing the matching binding class, so the LAYOUT_ constants, the table
 * puts, the switch cases and the tag strings must all agree. getLayoutId works the other way, from
 * a tag string back to an R.layout id, and convertBrIdToString turns one of six binding variable
 * numbers into its name. collectDependencies returns one more mapper, from the base adapters
 * library, for callers to consult alongside this one.
 */
package com.selnovex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.databinding.ActivityAboutUsBindingImpl;
import com.selnovex.app.databinding.ActivityAccountClassBindingImpl;
import com.selnovex.app.databinding.ActivityAccountClassMainBindingImpl;
import com.selnovex.app.databinding.ActivityAccountDetailsBindingImpl;
import com.selnovex.app.databinding.ActivityAccountListBindingImpl;
import com.selnovex.app.databinding.ActivityAfterSubmitBindingImpl;
import com.selnovex.app.databinding.ActivityApplyMeetingBindingImpl;
import com.selnovex.app.databinding.ActivityArticleDetailBindingImpl;
import com.selnovex.app.databinding.ActivityAskMsgBindingImpl;
import com.selnovex.app.databinding.ActivityAskQuestionBindingImpl;
import com.selnovex.app.databinding.ActivityAskSpecialistBindingImpl;
import com.selnovex.app.databinding.ActivityBaoXianFuWuBindingImpl;
import com.selnovex.app.databinding.ActivityBestQuestionBindingImpl;
import com.selnovex.app.databinding.ActivityBookkeepingBindingImpl;
import com.selnovex.app.databinding.ActivityBookkeepingEditBindingImpl;
import com.selnovex.app.databinding.ActivityCallManageBindingImpl;
import com.selnovex.app.databinding.ActivityCallUsBindingImpl;
import com.selnovex.app.databinding.ActivityCertificationBindingImpl;
import com.selnovex.app.databinding.ActivityCfFalseBindingImpl;
import com.selnovex.app.databinding.ActivityCfSuccessBindingImpl;
import com.selnovex.app.databinding.ActivityCheckPhoneBindingImpl;
import com.selnovex.app.databinding.ActivityCowCommentDetailBindingImpl;
import com.selnovex.app.databinding.ActivityCowSecondMoreBindingImpl;
import com.selnovex.app.databinding.ActivityDetialBindingImpl;
import com.selnovex.app.databinding.ActivityExpertDetailBindingImpl;
import com.selnovex.app.databinding.ActivityFeedBackBindingImpl;
import com.selnovex.app.databinding.ActivityFosterCowBindingImpl;
import com.selnovex.app.databinding.ActivityGoBuyBindingImpl;
import com.selnovex.app.databinding.ActivityGuidanceBindingImpl;
import com.selnovex.app.databinding.ActivityGuidenceBindingImpl;
import com.selnovex.app.databinding.ActivityHelpBindingImpl;
import com.selnovex.app.databinding.ActivityHuoNiuJiaoYiBindingImpl;
import com.selnovex.app.databinding.ActivityInforReleaseBindingImpl;
import com.selnovex.app.databinding.ActivityJiCaiDetailBindingImpl;
import com.selnovex.app.databinding.ActivityJiCaiFuWuBindingImpl;
import com.selnovex.app.databinding.ActivityLoginBindingImpl;
import com.selnovex.app.databinding.ActivityLogonBindingImpl;
import com.selnovex.app.databinding.ActivityMain2BindingImpl;
import com.selnovex.app.databinding.ActivityMainBindingImpl;
import com.selnovex.app.databinding.ActivityMeetingApplyBindingImpl;
import com.selnovex.app.databinding.ActivityMeetingDetailBindingImpl;
import com.selnovex.app.databinding.ActivityModifyNickBindingImpl;
import com.selnovex.app.databinding.ActivityModifyPwdOneBindingImpl;
import com.selnovex.app.databinding.ActivityMsgNotificationBindingImpl;
import com.selnovex.app.databinding.ActivityMyAnswerBindingImpl;
import com.selnovex.app.databinding.ActivityMyApplyBindingImpl;
import com.selnovex.app.databinding.ActivityOrderSpecialistBindingImpl;
import com.selnovex.app.databinding.ActivityPersonalInfoBindingImpl;
import com.selnovex.app.databinding.ActivityQuestionDetailBindingImpl;
import com.selnovex.app.databinding.ActivityQuestionNewsBindingImpl;
import com.selnovex.app.databinding.ActivityRenZhengJieGuoBindingImpl;
import com.selnovex.app.databinding.ActivityRouQiRenZhengBindingImpl;
import com.selnovex.app.databinding.ActivityRouQiZhiCaiBindingImpl;
import com.selnovex.app.databinding.ActivitySearchBindingImpl;
import com.selnovex.app.databinding.ActivitySelectAreaBindingImpl;
import com.selnovex.app.databinding.ActivitySelectKindMonthBindingImpl;
import com.selnovex.app.databinding.ActivitySetNewPwdBindingImpl;
import com.selnovex.app.databinding.ActivitySpecialistQuestionBindingImpl;
import com.selnovex.app.databinding.ActivitySplashBindingImpl;
import com.selnovex.app.databinding.ActivitySuccessBindingImpl;
import com.selnovex.app.databinding.ActivitySysMsgDetailBindingImpl;
import com.selnovex.app.databinding.ActivityTestBindingImpl;
import com.selnovex.app.databinding.ActivityTradingMarketBindingImpl;
import com.selnovex.app.databinding.ActivityTradingSuccessBindingImpl;
import com.selnovex.app.databinding.ActivityUploadPriceBindingImpl;
import com.selnovex.app.databinding.ActivityWaitBindingImpl;
import com.selnovex.app.databinding.ActivityWoDeJiaoYiBindingImpl;
import com.selnovex.app.databinding.ActivityWoDeShouCangBindingImpl;
import com.selnovex.app.databinding.ActivityWoDeZhiCaiBindingImpl;
import com.selnovex.app.databinding.ActivityZhuanJiaFuWuBindingImpl;
import com.selnovex.app.databinding.DialogSelectImgBindingImpl;
import com.selnovex.app.databinding.DialogShareBindingImpl;
import com.selnovex.app.databinding.FragmentAllAccountBindingImpl;
import com.selnovex.app.databinding.FragmentAllianceBindingImpl;
import com.selnovex.app.databinding.FragmentAnswerMeBindingImpl;
import com.selnovex.app.databinding.FragmentAskMeBindingImpl;
import com.selnovex.app.databinding.FragmentBaseListBindingImpl;
import com.selnovex.app.databinding.FragmentBuyBindingImpl;
import com.selnovex.app.databinding.FragmentBuyCowBindingImpl;
import com.selnovex.app.databinding.FragmentChartBindingImpl;
import com.selnovex.app.databinding.FragmentCityListBindingImpl;
import com.selnovex.app.databinding.FragmentCowCommentBindingImpl;
import com.selnovex.app.databinding.FragmentCowNewsBindingImpl;
import com.selnovex.app.databinding.FragmentEndBindingImpl;
import com.selnovex.app.databinding.FragmentFosterCowBindingImpl;
import com.selnovex.app.databinding.FragmentHomeBindingImpl;
import com.selnovex.app.databinding.FragmentIncomeChartBindingImpl;
import com.selnovex.app.databinding.FragmentIncomeClassBindingImpl;
import com.selnovex.app.databinding.FragmentIndustryExpertBindingImpl;
import com.selnovex.app.databinding.FragmentIndustryNewsBindingImpl;
import com.selnovex.app.databinding.FragmentInforReleaceBindingImpl;
import com.selnovex.app.databinding.FragmentMarketIndexBindingImpl;
import com.selnovex.app.databinding.FragmentMeetingActivityBindingImpl;
import com.selnovex.app.databinding.FragmentMineBindingImpl;
import com.selnovex.app.databinding.FragmentMostHotCityBindingImpl;
import com.selnovex.app.databinding.FragmentNewsBindingImpl;
import com.selnovex.app.databinding.FragmentPayClassBindingImpl;
import com.selnovex.app.databinding.FragmentQuestionNewsBindingImpl;
import com.selnovex.app.databinding.FragmentSearchArticleBindingImpl;
import com.selnovex.app.databinding.FragmentSearchQurstionBindingImpl;
import com.selnovex.app.databinding.FragmentSellBindingImpl;
import com.selnovex.app.databinding.FragmentSellCowBindingImpl;
import com.selnovex.app.databinding.FragmentSysMsgBindingImpl;
import com.selnovex.app.databinding.InputInfoBindingImpl;
import com.selnovex.app.databinding.ItemAskQuestionBindingImpl;
import com.selnovex.app.databinding.ItemSelectKindOreaBindingImpl;
import com.selnovex.app.databinding.ItemSelectTypeBindingImpl;
import com.selnovex.app.databinding.ItemTabCowBindingImpl;
import com.selnovex.app.databinding.ItemTabMsgBindingImpl;
import com.selnovex.app.databinding.ItemTabSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no state of their own: every answer comes from static tables filled once in
 * static initializers, so all instances behave alike. Adding a layout takes four matching edits: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder,
 * and a tag entry in InnerLayoutIdLookup. If the put is missing, getDataBinder returns null for
 * that layout. If the tag entry is missing, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 110, in the same order as the puts and the switch cases below. They
   * start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as an unknown layout. A constant set to 0 would make its layout
   * unreachable, and it would also clash with the missing-key result.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTCLASS = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTCLASSMAIN = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTDETAILS = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTLIST = 5;

  private static final int LAYOUT_ACTIVITYAFTERSUBMIT = 6;

  private static final int LAYOUT_ACTIVITYAPPLYMEETING = 7;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYASKMSG = 9;

  private static final int LAYOUT_ACTIVITYASKQUESTION = 10;

  private static final int LAYOUT_ACTIVITYASKSPECIALIST = 11;

  private static final int LAYOUT_ACTIVITYBAOXIANFUWU = 12;

  private static final int LAYOUT_ACTIVITYBESTQUESTION = 13;

  private static final int LAYOUT_ACTIVITYBOOKKEEPING = 14;

  private static final int LAYOUT_ACTIVITYBOOKKEEPINGEDIT = 15;

  private static final int LAYOUT_ACTIVITYCALLMANAGE = 16;

  private static final int LAYOUT_ACTIVITYCALLUS = 17;

  private static final int LAYOUT_ACTIVITYCERTIFICATION = 18;

  private static final int LAYOUT_ACTIVITYCFFALSE = 19;

  private static final int LAYOUT_ACTIVITYCFSUCCESS = 20;

  private static final int LAYOUT_ACTIVITYCHECKPHONE = 21;

  private static final int LAYOUT_ACTIVITYCOWCOMMENTDETAIL = 22;

  private static final int LAYOUT_ACTIVITYCOWSECONDMORE = 23;

  /**
   * The spelling detial is used as it stands throughout. The resource field, the tag string and
   * the binding class must all keep this exact spelling, because tags are compared letter for
   * letter.
   */
  private static final int LAYOUT_ACTIVITYDETIAL = 24;

  private static final int LAYOUT_ACTIVITYEXPERTDETAIL = 25;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 26;

  private static final int LAYOUT_ACTIVITYFOSTERCOW = 27;

  private static final int LAYOUT_ACTIVITYGOBUY = 28;

  private static final int LAYOUT_ACTIVITYGUIDANCE = 29;

  /**
   * LAYOUT_ACTIVITYGUIDANCE is 29 and this one is 30. The two names differ in a single letter but
   * stand for two separate layouts, each with its own tag and binding class, so an edit to one
   * must not be copied onto the other.
   */
  private static final int LAYOUT_ACTIVITYGUIDENCE = 30;

  private static final int LAYOUT_ACTIVITYHELP = 31;

  private static final int LAYOUT_ACTIVITYHUONIUJIAOYI = 32;

  private static final int LAYOUT_ACTIVITYINFORRELEASE = 33;

  private static final int LAYOUT_ACTIVITYJICAIDETAIL = 34;

  private static final int LAYOUT_ACTIVITYJICAIFUWU = 35;

  private static final int LAYOUT_ACTIVITYLOGIN = 36;

  /**
   * LAYOUT_ACTIVITYLOGIN is 36 and this one is 37. Like the guidance pair, these near-identical
   * names are two independent entries with separate tags and binding classes.
   */
  private static final int LAYOUT_ACTIVITYLOGON = 37;

  /**
   * activity_main takes 38 and activity_main2 takes 39. Their tags differ only in the "2", and the
   * whole-string comparison in getDataBinder keeps them apart, so neither tag matches the other
   * layout's case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 38;

  private static final int LAYOUT_ACTIVITYMAIN2 = 39;

  private static final int LAYOUT_ACTIVITYMEETINGAPPLY = 40;

  private static final int LAYOUT_ACTIVITYMEETINGDETAIL = 41;

  private static final int LAYOUT_ACTIVITYMODIFYNICK = 42;

  private static final int LAYOUT_ACTIVITYMODIFYPWDONE = 43;

  private static final int LAYOUT_ACTIVITYMSGNOTIFICATION = 44;

  private static final int LAYOUT_ACTIVITYMYANSWER = 45;

  private static final int LAYOUT_ACTIVITYMYAPPLY = 46;

  private static final int LAYOUT_ACTIVITYORDERSPECIALIST = 47;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 48;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 49;

  private static final int LAYOUT_ACTIVITYQUESTIONNEWS = 50;

  private static final int LAYOUT_ACTIVITYRENZHENGJIEGUO = 51;

  private static final int LAYOUT_ACTIVITYROUQIRENZHENG = 52;

  private static final int LAYOUT_ACTIVITYROUQIZHICAI = 53;

  private static final int LAYOUT_ACTIVITYSEARCH = 54;

  private static final int LAYOUT_ACTIVITYSELECTAREA = 55;

  private static final int LAYOUT_ACTIVITYSELECTKINDMONTH = 56;

  private static final int LAYOUT_ACTIVITYSETNEWPWD = 57;

  private static final int LAYOUT_ACTIVITYSPECIALISTQUESTION = 58;

  private static final int LAYOUT_ACTIVITYSPLASH = 59;

  private static final int LAYOUT_ACTIVITYSUCCESS = 60;

  private static final int LAYOUT_ACTIVITYSYSMSGDETAIL = 61;

  private static final int LAYOUT_ACTIVITYTEST = 62;

  private static final int LAYOUT_ACTIVITYTRADINGMARKET = 63;

  private static final int LAYOUT_ACTIVITYTRADINGSUCCESS = 64;

  private static final int LAYOUT_ACTIVITYUPLOADPRICE = 65;

  private static final int LAYOUT_ACTIVITYWAIT = 66;

  private static final int LAYOUT_ACTIVITYWODEJIAOYI = 67;

  private static final int LAYOUT_ACTIVITYWODESHOUCANG = 68;

  private static final int LAYOUT_ACTIVITYWODEZHICAI = 69;

  private static final int LAYOUT_ACTIVITYZHUANJIAFUWU = 70;

  /**
   * The dialog layouts take 71 and 72. From the mapper's point of view they differ from the
   * activity layouts only by the prefix of their resource name and tag.
   */
  private static final int LAYOUT_DIALOGSELECTIMG = 71;

  private static final int LAYOUT_DIALOGSHARE = 72;

  /**
   * The fragment layouts take 73 through 103. The local id is only a switch key, so the grouping
   * by prefix has no effect on how a lookup behaves.
   */
  private static final int LAYOUT_FRAGMENTALLACCOUNT = 73;

  private static final int LAYOUT_FRAGMENTALLIANCE = 74;

  private static final int LAYOUT_FRAGMENTANSWERME = 75;

  private static final int LAYOUT_FRAGMENTASKME = 76;

  private static final int LAYOUT_FRAGMENTBASELIST = 77;

  private static final int LAYOUT_FRAGMENTBUY = 78;

  private static final int LAYOUT_FRAGMENTBUYCOW = 79;

  private static final int LAYOUT_FRAGMENTCHART = 80;

  private static final int LAYOUT_FRAGMENTCITYLIST = 81;

  private static final int LAYOUT_FRAGMENTCOWCOMMENT = 82;

  private static final int LAYOUT_FRAGMENTCOWNEWS = 83;

  private static final int LAYOUT_FRAGMENTEND = 84;

  private static final int LAYOUT_FRAGMENTFOSTERCOW = 85;

  private static final int LAYOUT_FRAGMENTHOME = 86;

  private static final int LAYOUT_FRAGMENTINCOMECHART = 87;

  private static final int LAYOUT_FRAGMENTINCOMECLASS = 88;

  private static final int LAYOUT_FRAGMENTINDUSTRYEXPERT = 89;

  private static final int LAYOUT_FRAGMENTINDUSTRYNEWS = 90;

  /**
   * This one spells releace, while the activity constant LAYOUT_ACTIVITYINFORRELEASE (33) spells
   * release. Each spelling carries through to its own resource, tag and binding class, so the two
   * must not be matched against each other.
   */
  private static final int LAYOUT_FRAGMENTINFORRELEACE = 91;

  private static final int LAYOUT_FRAGMENTMARKETINDEX = 92;

  private static final int LAYOUT_FRAGMENTMEETINGACTIVITY = 93;

  private static final int LAYOUT_FRAGMENTMINE = 94;

  private static final int LAYOUT_FRAGMENTMOSTHOTCITY = 95;

  private static final int LAYOUT_FRAGMENTNEWS = 96;

  private static final int LAYOUT_FRAGMENTPAYCLASS = 97;

  private static final int LAYOUT_FRAGMENTQUESTIONNEWS = 98;

  private static final int LAYOUT_FRAGMENTSEARCHARTICLE = 99;

  /**
   * The spelling qurstion is used as it stands in the resource name, the tag string and the
   * binding class name. All three must keep it for the tag check to pass.
   */
  private static final int LAYOUT_FRAGMENTSEARCHQURSTION = 100;

  private static final int LAYOUT_FRAGMENTSELL = 101;

  private static final int LAYOUT_FRAGMENTSELLCOW = 102;

  private static final int LAYOUT_FRAGMENTSYSMSG = 103;

  /**
   * input_info takes 104 and has none of the activity, dialog, fragment or item prefixes. It is
   * handled exactly like the other entries.
   */
  private static final int LAYOUT_INPUTINFO = 104;

  private static final int LAYOUT_ITEMASKQUESTION = 105;

  /**
   * The spelling orea is used as it stands across the resource name, the tag and the binding
   * class.
   */
  private static final int LAYOUT_ITEMSELECTKINDOREA = 106;

  private static final int LAYOUT_ITEMSELECTTYPE = 107;

  private static final int LAYOUT_ITEMTABCOW = 108;

  private static final int LAYOUT_ITEMTABMSG = 109;

  /**
   * 110 is the highest local id and equals the capacity passed to both lookup tables. A new layout
   * would take 111. Those capacities are only starting sizes, so going past them just lets the
   * tables grow.
   */
  private static final int LAYOUT_ITEMTABSEARCH = 110;

  /**
   * Maps each R.layout id to its local id. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so the order of the puts below does not affect lookups. Asking for an id that
   * was never put returns 0. The argument 110 is an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // Runs once, when the class is initialized, and nothing in the shown code writes to the table
    // afterward. Each R.layout field is put exactly once, so no entry replaces another; putting
    // the same key twice would leave only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_class, LAYOUT_ACTIVITYACCOUNTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_class_main, LAYOUT_ACTIVITYACCOUNTCLASSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_details, LAYOUT_ACTIVITYACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_list, LAYOUT_ACTIVITYACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_submit, LAYOUT_ACTIVITYAFTERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_meeting, LAYOUT_ACTIVITYAPPLYMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_msg, LAYOUT_ACTIVITYASKMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_question, LAYOUT_ACTIVITYASKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_specialist, LAYOUT_ACTIVITYASKSPECIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bao_xian_fu_wu, LAYOUT_ACTIVITYBAOXIANFUWU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_best_question, LAYOUT_ACTIVITYBESTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookkeeping, LAYOUT_ACTIVITYBOOKKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookkeeping_edit, LAYOUT_ACTIVITYBOOKKEEPINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_manage, LAYOUT_ACTIVITYCALLMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_us, LAYOUT_ACTIVITYCALLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certification, LAYOUT_ACTIVITYCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cf_false, LAYOUT_ACTIVITYCFFALSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cf_success, LAYOUT_ACTIVITYCFSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_phone, LAYOUT_ACTIVITYCHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cow_comment_detail, LAYOUT_ACTIVITYCOWCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cow_second_more, LAYOUT_ACTIVITYCOWSECONDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detial, LAYOUT_ACTIVITYDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_detail, LAYOUT_ACTIVITYEXPERTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foster_cow, LAYOUT_ACTIVITYFOSTERCOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_buy, LAYOUT_ACTIVITYGOBUY);
    // The guidance and guidence layouts are put as two separate keys, 29 and 30. Dropping either
    // put would make getDataBinder return null for that layout while the other keeps working.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guidance, LAYOUT_ACTIVITYGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guidence, LAYOUT_ACTIVITYGUIDENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huo_niu_jiao_yi, LAYOUT_ACTIVITYHUONIUJIAOYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infor_release, LAYOUT_ACTIVITYINFORRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ji_cai_detail, LAYOUT_ACTIVITYJICAIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ji_cai_fu_wu, LAYOUT_ACTIVITYJICAIFUWU);
    // activity_login maps to 36 and activity_logon, on the next put, to 37. The pair must stay
    // distinct here just as it does in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logon, LAYOUT_ACTIVITYLOGON);
    // Maps to 38. The put below maps activity_main2 to 39, and the two keys are separate resource
    // ids, so neither overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_apply, LAYOUT_ACTIVITYMEETINGAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_detail, LAYOUT_ACTIVITYMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_nick, LAYOUT_ACTIVITYMODIFYNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd_one, LAYOUT_ACTIVITYMODIFYPWDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_notification, LAYOUT_ACTIVITYMSGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_answer, LAYOUT_ACTIVITYMYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_apply, LAYOUT_ACTIVITYMYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_specialist, LAYOUT_ACTIVITYORDERSPECIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_news, LAYOUT_ACTIVITYQUESTIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ren_zheng_jie_guo, LAYOUT_ACTIVITYRENZHENGJIEGUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rou_qi_ren_zheng, LAYOUT_ACTIVITYROUQIRENZHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rou_qi_zhi_cai, LAYOUT_ACTIVITYROUQIZHICAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_area, LAYOUT_ACTIVITYSELECTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_kind_month, LAYOUT_ACTIVITYSELECTKINDMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_pwd, LAYOUT_ACTIVITYSETNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_specialist_question, LAYOUT_ACTIVITYSPECIALISTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success, LAYOUT_ACTIVITYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_msg_detail, LAYOUT_ACTIVITYSYSMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trading_market, LAYOUT_ACTIVITYTRADINGMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trading_success, LAYOUT_ACTIVITYTRADINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_price, LAYOUT_ACTIVITYUPLOADPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait, LAYOUT_ACTIVITYWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wo_de_jiao_yi, LAYOUT_ACTIVITYWODEJIAOYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wo_de_shou_cang, LAYOUT_ACTIVITYWODESHOUCANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wo_de_zhi_cai, LAYOUT_ACTIVITYWODEZHICAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhuan_jia_fu_wu, LAYOUT_ACTIVITYZHUANJIAFUWU);
    // The dialog entries start here with local id 71. The mapping works the same way for them as
    // for activities.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_img, LAYOUT_DIALOGSELECTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    // The fragment entries start here with local id 73 and run through fragment_sys_msg at 103.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_account, LAYOUT_FRAGMENTALLACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alliance, LAYOUT_FRAGMENTALLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_me, LAYOUT_FRAGMENTANSWERME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_me, LAYOUT_FRAGMENTASKME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list, LAYOUT_FRAGMENTBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_cow, LAYOUT_FRAGMENTBUYCOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_list, LAYOUT_FRAGMENTCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cow_comment, LAYOUT_FRAGMENTCOWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cow_news, LAYOUT_FRAGMENTCOWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_end, LAYOUT_FRAGMENTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foster_cow, LAYOUT_FRAGMENTFOSTERCOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_chart, LAYOUT_FRAGMENTINCOMECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_class, LAYOUT_FRAGMENTINCOMECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_expert, LAYOUT_FRAGMENTINDUSTRYEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_news, LAYOUT_FRAGMENTINDUSTRYNEWS);
    // The releace spelling must match the R.layout field exactly. It maps to 91, while
    // activity_infor_release maps to 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_infor_releace, LAYOUT_FRAGMENTINFORRELEACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_index, LAYOUT_FRAGMENTMARKETINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meeting_activity, LAYOUT_FRAGMENTMEETINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_most_hot_city, LAYOUT_FRAGMENTMOSTHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_class, LAYOUT_FRAGMENTPAYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_news, LAYOUT_FRAGMENTQUESTIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_article, LAYOUT_FRAGMENTSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_qurstion, LAYOUT_FRAGMENTSEARCHQURSTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell, LAYOUT_FRAGMENTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell_cow, LAYOUT_FRAGMENTSELLCOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sys_msg, LAYOUT_FRAGMENTSYSMSG);
    // Maps input_info to 104. This is the only entry without one of the activity, dialog, fragment
    // or item prefixes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_info, LAYOUT_INPUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ask_question, LAYOUT_ITEMASKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_kind_orea, LAYOUT_ITEMSELECTKINDOREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_type, LAYOUT_ITEMSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_cow, LAYOUT_ITEMTABCOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_msg, LAYOUT_ITEMTABMSG);
    // The last put, item_tab_search to 110, brings the table to 110 entries, which matches its
    // initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_search, LAYOUT_ITEMTABSEARCH);
  }

  /**
   * Builds the binding for a layout with a single root view, deciding in three steps. If the
   * layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, it returns null. If the view's tag is null, it
   * throws RuntimeException. If the tag does not equal that layout's exact string, it throws
   * IllegalArgumentException. Example: R.layout.fragment_home looks up 86, and a view tagged
   * "layout/fragment_home_0" yields a new FragmentHomeBindingImpl built from the given component
   * and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put, such as one from another module, gives 0 here. No exception
    // is raised for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view is read only inside this branch. So for a layout id outside the table, even a null
    // view just leads to the final return null. For a known id, a null view fails at the getTag
    // call below.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared inside whichever case the local id selects. The tag
      // itself never chooses the case; only the layout id does.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag fails here for any known layout, before any case is tried. The
        // message does not say which layout was requested.
        throw new RuntimeException("view must have a tag");
      }
      // There is a case for each of the 110 local ids and no default. Because the lookup yields
      // only those ids or 0, every call that gets this far enters a case. Each case either returns
      // a binding or throws, so the final return null is reached only for unknown layout ids.
      switch(localizedLayoutId) {
        // equals is called on the string literal rather than on the tag. A tag that is not a
        // String, such as an Integer, therefore just fails the match and falls to the throw below,
        // with no ClassCastException and no NullPointerException.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Concatenation calls the tag's toString, so the message shows whatever object was
          // found. For example, a view tagged "layout/activity_about_us_1" passed with
          // R.layout.activity_about_us produces "The tag for activity_about_us is invalid.
          // Received: layout/activity_about_us_1".
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCLASS: {
          if ("layout/activity_account_class_0".equals(tag)) {
            return new ActivityAccountClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCLASSMAIN: {
          if ("layout/activity_account_class_main_0".equals(tag)) {
            return new ActivityAccountClassMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_class_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTDETAILS: {
          if ("layout/activity_account_details_0".equals(tag)) {
            return new ActivityAccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTLIST: {
          if ("layout/activity_account_list_0".equals(tag)) {
            return new ActivityAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERSUBMIT: {
          if ("layout/activity_after_submit_0".equals(tag)) {
            return new ActivityAfterSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYMEETING: {
          if ("layout/activity_apply_meeting_0".equals(tag)) {
            return new ActivityApplyMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKMSG: {
          if ("layout/activity_ask_msg_0".equals(tag)) {
            return new ActivityAskMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKQUESTION: {
          if ("layout/activity_ask_question_0".equals(tag)) {
            return new ActivityAskQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKSPECIALIST: {
          if ("layout/activity_ask_specialist_0".equals(tag)) {
            return new ActivityAskSpecialistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_specialist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAOXIANFUWU: {
          if ("layout/activity_bao_xian_fu_wu_0".equals(tag)) {
            return new ActivityBaoXianFuWuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bao_xian_fu_wu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBESTQUESTION: {
          if ("layout/activity_best_question_0".equals(tag)) {
            return new ActivityBestQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_best_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKKEEPING: {
          if ("layout/activity_bookkeeping_0".equals(tag)) {
            return new ActivityBookkeepingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookkeeping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKKEEPINGEDIT: {
          if ("layout/activity_bookkeeping_edit_0".equals(tag)) {
            return new ActivityBookkeepingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookkeeping_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLMANAGE: {
          if ("layout/activity_call_manage_0".equals(tag)) {
            return new ActivityCallManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLUS: {
          if ("layout/activity_call_us_0".equals(tag)) {
            return new ActivityCallUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATION: {
          if ("layout/activity_certification_0".equals(tag)) {
            return new ActivityCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCFFALSE: {
          if ("layout/activity_cf_false_0".equals(tag)) {
            return new ActivityCfFalseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cf_false is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCFSUCCESS: {
          if ("layout/activity_cf_success_0".equals(tag)) {
            return new ActivityCfSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cf_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKPHONE: {
          if ("layout/activity_check_phone_0".equals(tag)) {
            return new ActivityCheckPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOWCOMMENTDETAIL: {
          if ("layout/activity_cow_comment_detail_0".equals(tag)) {
            return new ActivityCowCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cow_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOWSECONDMORE: {
          if ("layout/activity_cow_second_more_0".equals(tag)) {
            return new ActivityCowSecondMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cow_second_more is invalid. Received: " + tag);
        }
        // The tag literal uses the detial spelling. A view tagged with any other spelling of this
        // name reaches the throw below.
        case  LAYOUT_ACTIVITYDETIAL: {
          if ("layout/activity_detial_0".equals(tag)) {
            return new ActivityDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERTDETAIL: {
          if ("layout/activity_expert_detail_0".equals(tag)) {
            return new ActivityExpertDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOSTERCOW: {
          if ("layout/activity_foster_cow_0".equals(tag)) {
            return new ActivityFosterCowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_foster_cow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOBUY: {
          if ("layout/activity_go_buy_0".equals(tag)) {
            return new ActivityGoBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_buy is invalid. Received: " + tag);
        }
        // Local id 29 accepts only "layout/activity_guidance_0". A view tagged
        // "layout/activity_guidence_0" but passed with R.layout.activity_guidance ends in the
        // IllegalArgumentException below, because the case is chosen by layout id and never by
        // tag.
        case  LAYOUT_ACTIVITYGUIDANCE: {
          if ("layout/activity_guidance_0".equals(tag)) {
            return new ActivityGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guidance is invalid. Received: " + tag);
        }
        // Local id 30 is the counterpart of case 29 above. It accepts only the guidence spelling
        // and builds ActivityGuidenceBindingImpl, not ActivityGuidanceBindingImpl.
        case  LAYOUT_ACTIVITYGUIDENCE: {
          if ("layout/activity_guidence_0".equals(tag)) {
            return new ActivityGuidenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guidence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUONIUJIAOYI: {
          if ("layout/activity_huo_niu_jiao_yi_0".equals(tag)) {
            return new ActivityHuoNiuJiaoYiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_huo_niu_jiao_yi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORRELEASE: {
          if ("layout/activity_infor_release_0".equals(tag)) {
            return new ActivityInforReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infor_release is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJICAIDETAIL: {
          if ("layout/activity_ji_cai_detail_0".equals(tag)) {
            return new ActivityJiCaiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ji_cai_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJICAIFUWU: {
          if ("layout/activity_ji_cai_fu_wu_0".equals(tag)) {
            return new ActivityJiCaiFuWuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ji_cai_fu_wu is invalid. Received: " + tag);
        }
        // The login and logon cases (36 and 37) are independent. Each builds only its own binding
        // class, and each rejects the other's tag with IllegalArgumentException.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGON: {
          if ("layout/activity_logon_0".equals(tag)) {
            return new ActivityLogonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logon is invalid. Received: " + tag);
        }
        // The comparison covers the whole string, not a prefix. "layout/activity_main2_0" does not
        // equal "layout/activity_main_0", so passing R.layout.activity_main with the main2 view
        // throws instead of building the wrong binding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Local id 39 builds ActivityMain2BindingImpl. Note that the import list above names this
        // class before ActivityMainBindingImpl, while the local ids put activity_main first;
        // neither order affects behavior.
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGAPPLY: {
          if ("layout/activity_meeting_apply_0".equals(tag)) {
            return new ActivityMeetingApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGDETAIL: {
          if ("layout/activity_meeting_detail_0".equals(tag)) {
            return new ActivityMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYNICK: {
          if ("layout/activity_modify_nick_0".equals(tag)) {
            return new ActivityModifyNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPWDONE: {
          if ("layout/activity_modify_pwd_one_0".equals(tag)) {
            return new ActivityModifyPwdOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pwd_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGNOTIFICATION: {
          if ("layout/activity_msg_notification_0".equals(tag)) {
            return new ActivityMsgNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYANSWER: {
          if ("layout/activity_my_answer_0".equals(tag)) {
            return new ActivityMyAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAPPLY: {
          if ("layout/activity_my_apply_0".equals(tag)) {
            return new ActivityMyApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSPECIALIST: {
          if ("layout/activity_order_specialist_0".equals(tag)) {
            return new ActivityOrderSpecialistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_specialist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new ActivityQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONNEWS: {
          if ("layout/activity_question_news_0".equals(tag)) {
            return new ActivityQuestionNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENZHENGJIEGUO: {
          if ("layout/activity_ren_zheng_jie_guo_0".equals(tag)) {
            return new ActivityRenZhengJieGuoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ren_zheng_jie_guo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUQIRENZHENG: {
          if ("layout/activity_rou_qi_ren_zheng_0".equals(tag)) {
            return new ActivityRouQiRenZhengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rou_qi_ren_zheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUQIZHICAI: {
          if ("layout/activity_rou_qi_zhi_cai_0".equals(tag)) {
            return new ActivityRouQiZhiCaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rou_qi_zhi_cai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAREA: {
          if ("layout/activity_select_area_0".equals(tag)) {
            return new ActivitySelectAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTKINDMONTH: {
          if ("layout/activity_select_kind_month_0".equals(tag)) {
            return new ActivitySelectKindMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_kind_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPWD: {
          if ("layout/activity_set_new_pwd_0".equals(tag)) {
            return new ActivitySetNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALISTQUESTION: {
          if ("layout/activity_specialist_question_0".equals(tag)) {
            return new ActivitySpecialistQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specialist_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESS: {
          if ("layout/activity_success_0".equals(tag)) {
            return new ActivitySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSMSGDETAIL: {
          if ("layout/activity_sys_msg_detail_0".equals(tag)) {
            return new ActivitySysMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADINGMARKET: {
          if ("layout/activity_trading_market_0".equals(tag)) {
            return new ActivityTradingMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trading_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADINGSUCCESS: {
          if ("layout/activity_trading_success_0".equals(tag)) {
            return new ActivityTradingSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trading_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPRICE: {
          if ("layout/activity_upload_price_0".equals(tag)) {
            return new ActivityUploadPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAIT: {
          if ("layout/activity_wait_0".equals(tag)) {
            return new ActivityWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWODEJIAOYI: {
          if ("layout/activity_wo_de_jiao_yi_0".equals(tag)) {
            return new ActivityWoDeJiaoYiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wo_de_jiao_yi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWODESHOUCANG: {
          if ("layout/activity_wo_de_shou_cang_0".equals(tag)) {
            return new ActivityWoDeShouCangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wo_de_shou_cang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWODEZHICAI: {
          if ("layout/activity_wo_de_zhi_cai_0".equals(tag)) {
            return new ActivityWoDeZhiCaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wo_de_zhi_cai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUANJIAFUWU: {
          if ("layout/activity_zhuan_jia_fu_wu_0".equals(tag)) {
            return new ActivityZhuanJiaFuWuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuan_jia_fu_wu is invalid. Received: " + tag);
        }
        // The dialog cases follow the same pattern as the activity cases. The tag must match
        // exactly, and a mismatch throws with the dialog's resource name in the message.
        case  LAYOUT_DIALOGSELECTIMG: {
          if ("layout/dialog_select_img_0".equals(tag)) {
            return new DialogSelectImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        // The fragment cases begin here. As everywhere, the component argument is handed straight
        // to the binding constructor, and this method does not inspect it.
        case  LAYOUT_FRAGMENTALLACCOUNT: {
          if ("layout/fragment_all_account_0".equals(tag)) {
            return new FragmentAllAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLIANCE: {
          if ("layout/fragment_alliance_0".equals(tag)) {
            return new FragmentAllianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alliance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERME: {
          if ("layout/fragment_answer_me_0".equals(tag)) {
            return new FragmentAnswerMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASKME: {
          if ("layout/fragment_ask_me_0".equals(tag)) {
            return new FragmentAskMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELIST: {
          if ("layout/fragment_base_list_0".equals(tag)) {
            return new FragmentBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
        }
        // Passing R.layout.fragment_buy with a view tagged "layout/fragment_buy_cow_0" picks this
        // case (78) from the layout id. The equals check then fails and the method throws, rather
        // than moving on to case 79.
        case  LAYOUT_FRAGMENTBUY: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYCOW: {
          if ("layout/fragment_buy_cow_0".equals(tag)) {
            return new FragmentBuyCowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_cow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYLIST: {
          if ("layout/fragment_city_list_0".equals(tag)) {
            return new FragmentCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOWCOMMENT: {
          if ("layout/fragment_cow_comment_0".equals(tag)) {
            return new FragmentCowCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cow_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOWNEWS: {
          if ("layout/fragment_cow_news_0".equals(tag)) {
            return new FragmentCowNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cow_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEND: {
          if ("layout/fragment_end_0".equals(tag)) {
            return new FragmentEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOSTERCOW: {
          if ("layout/fragment_foster_cow_0".equals(tag)) {
            return new FragmentFosterCowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_foster_cow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMECHART: {
          if ("layout/fragment_income_chart_0".equals(tag)) {
            return new FragmentIncomeChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMECLASS: {
          if ("layout/fragment_income_class_0".equals(tag)) {
            return new FragmentIncomeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDUSTRYEXPERT: {
          if ("layout/fragment_industry_expert_0".equals(tag)) {
            return new FragmentIndustryExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDUSTRYNEWS: {
          if ("layout/fragment_industry_news_0".equals(tag)) {
            return new FragmentIndustryNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry_news is invalid. Received: " + tag);
        }
        // Accepts only the releace spelling. A view tagged "layout/fragment_infor_release_0" would
        // be rejected here, and it is not the tag of the activity layout either, since that
        // layout's tag starts with "layout/activity_".
        case  LAYOUT_FRAGMENTINFORRELEACE: {
          if ("layout/fragment_infor_releace_0".equals(tag)) {
            return new FragmentInforReleaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_infor_releace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINDEX: {
          if ("layout/fragment_market_index_0".equals(tag)) {
            return new FragmentMarketIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEETINGACTIVITY: {
          if ("layout/fragment_meeting_activity_0".equals(tag)) {
            return new FragmentMeetingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meeting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOSTHOTCITY: {
          if ("layout/fragment_most_hot_city_0".equals(tag)) {
            return new FragmentMostHotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_most_hot_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYCLASS: {
          if ("layout/fragment_pay_class_0".equals(tag)) {
            return new FragmentPayClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNEWS: {
          if ("layout/fragment_question_news_0".equals(tag)) {
            return new FragmentQuestionNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHARTICLE: {
          if ("layout/fragment_search_article_0".equals(tag)) {
            return new FragmentSearchArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_article is invalid. Received: " + tag);
        }
        // The tag must carry the qurstion spelling exactly as the layout resource does.
        case  LAYOUT_FRAGMENTSEARCHQURSTION: {
          if ("layout/fragment_search_qurstion_0".equals(tag)) {
            return new FragmentSearchQurstionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_qurstion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELL: {
          if ("layout/fragment_sell_0".equals(tag)) {
            return new FragmentSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLCOW: {
          if ("layout/fragment_sell_cow_0".equals(tag)) {
            return new FragmentSellCowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sell_cow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSMSG: {
          if ("layout/fragment_sys_msg_0".equals(tag)) {
            return new FragmentSysMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sys_msg is invalid. Received: " + tag);
        }
        // input_info takes the same path as every other layout. Its tag literal is
        // "layout/input_info_0", with no group prefix.
        case  LAYOUT_INPUTINFO: {
          if ("layout/input_info_0".equals(tag)) {
            return new InputInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASKQUESTION: {
          if ("layout/item_ask_question_0".equals(tag)) {
            return new ItemAskQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_question is invalid. Received: " + tag);
        }
        // The tag literal keeps the orea spelling, in line with the resource and the binding
        // class.
        case  LAYOUT_ITEMSELECTKINDOREA: {
          if ("layout/item_select_kind_orea_0".equals(tag)) {
            return new ItemSelectKindOreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_kind_orea is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTYPE: {
          if ("layout/item_select_type_0".equals(tag)) {
            return new ItemSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABCOW: {
          if ("layout/item_tab_cow_0".equals(tag)) {
            return new ItemTabCowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_cow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABMSG: {
          if ("layout/item_tab_msg_0".equals(tag)) {
            return new ItemTabMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_msg is invalid. Received: " + tag);
        }
        // This is the last case, for local id 110. A layout added after it needs its own case
        // here, or the switch would fall through to the final return null even though its id is in
        // the lookup table.
        case  LAYOUT_ITEMTABSEARCH: {
          if ("layout/item_tab_search_0".equals(tag)) {
            return new ItemTabSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Callers get null, not
    // an exception, for layouts this mapper does not handle.
    return null;
  }

  /**
   * The overload for layouts whose binding spans several root views. It applies the same id lookup
   * and tag check as the single-view method, but reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method. Unknown layout ids again give 0 and lead to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. If that element is null, getTag throws
      // NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag fails here with
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so the switch always falls through. A known layout whose first view is
      // tagged therefore also ends in the return null below.
      switch(localizedLayoutId) {
      }
    }
    // The return value here is null for every input that does not throw above.
    return null;
  }

  /**
   * Reverses InnerLayoutIdLookup, turning a tag string into its R.layout id and returning 0 when
   * nothing matches. For example, "layout/activity_login_0" returns R.layout.activity_login, while
   * "layout/activity_login" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for a null tag means a null tag never triggers InnerLayoutIdLookup's static
    // initializer. The result is also 0, the same as for any other unmatched tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. Its 110
    // entries are therefore built on the first non-null call here, not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary is needed because HashMap.get returns null for a missing key, and unboxing that
    // null straight into int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable number into its name, using InnerBrLookup. Numbers 0 through 5 have
   * names. Any other number returns null, because SparseArray.get returns null for a missing key.
   * For example, 5 gives "viewModel" and 6 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, which fills its six entries at that point.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list, with a new mapper inside it, on every call. The caller receives its own
   * list and can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class is also named DataBinderMapperImpl.
    // Importing the library class would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table in its own nested class. Java runs its static block only on
   * first use, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six entries, numbered 0 through 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The numbers are the keys that convertBrIdToString accepts. Changing one here changes which
      // name that number returns.
      sKeys.put(0, "_all");
      // From this entry on, the numbers rise in the alphabetical order of the names. Inserting a
      // name would therefore shift which number each later name has in this table.
      sKeys.put(1, "itemTitle");
      sKeys.put(2, "model");
      sKeys.put(3, "unRead");
      sKeys.put(4, "user");
      // 5 is the highest key, so the next name added would take 6.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table in its own nested class. Java initializes it only when
   * getLayoutId first reads sKeys, so a process that never calls that method never builds these
   * 110 entries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 110 is an initial capacity. HashMap grows as needed, so it places no limit on how many
     * tags can be added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Each key must be identical, letter for letter, to the literal in the matching
      // getDataBinder case. Otherwise getLayoutId would give an id for a tag that getDataBinder
      // rejects, or give 0 for a tag it accepts.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_class_0", R.layout.activity_account_class);
      sKeys.put("layout/activity_account_class_main_0", R.layout.activity_account_class_main);
      sKeys.put("layout/activity_account_details_0", R.layout.activity_account_details);
      sKeys.put("layout/activity_account_list_0", R.layout.activity_account_list);
      sKeys.put("layout/activity_after_submit_0", R.layout.activity_after_submit);
      sKeys.put("layout/activity_apply_meeting_0", R.layout.activity_apply_meeting);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_ask_msg_0", R.layout.activity_ask_msg);
      sKeys.put("layout/activity_ask_question_0", R.layout.activity_ask_question);
      sKeys.put("layout/activity_ask_specialist_0", R.layout.activity_ask_specialist);
      sKeys.put("layout/activity_bao_xian_fu_wu_0", R.layout.activity_bao_xian_fu_wu);
      sKeys.put("layout/activity_best_question_0", R.layout.activity_best_question);
      sKeys.put("layout/activity_bookkeeping_0", R.layout.activity_bookkeeping);
      sKeys.put("layout/activity_bookkeeping_edit_0", R.layout.activity_bookkeeping_edit);
      sKeys.put("layout/activity_call_manage_0", R.layout.activity_call_manage);
      sKeys.put("layout/activity_call_us_0", R.layout.activity_call_us);
      sKeys.put("layout/activity_certification_0", R.layout.activity_certification);
      sKeys.put("layout/activity_cf_false_0", R.layout.activity_cf_false);
      sKeys.put("layout/activity_cf_success_0", R.layout.activity_cf_success);
      sKeys.put("layout/activity_check_phone_0", R.layout.activity_check_phone);
      sKeys.put("layout/activity_cow_comment_detail_0", R.layout.activity_cow_comment_detail);
      sKeys.put("layout/activity_cow_second_more_0", R.layout.activity_cow_second_more);
      sKeys.put("layout/activity_detial_0", R.layout.activity_detial);
      sKeys.put("layout/activity_expert_detail_0", R.layout.activity_expert_detail);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_foster_cow_0", R.layout.activity_foster_cow);
      sKeys.put("layout/activity_go_buy_0", R.layout.activity_go_buy);
      sKeys.put("layout/activity_guidance_0", R.layout.activity_guidance);
      // Keeps the guidence spelling and maps to R.layout.activity_guidence. It is a different key
      // and a different value from the guidance entry just above.
      sKeys.put("layout/activity_guidence_0", R.layout.activity_guidence);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_huo_niu_jiao_yi_0", R.layout.activity_huo_niu_jiao_yi);
      sKeys.put("layout/activity_infor_release_0", R.layout.activity_infor_release);
      sKeys.put("layout/activity_ji_cai_detail_0", R.layout.activity_ji_cai_detail);
      sKeys.put("layout/activity_ji_cai_fu_wu_0", R.layout.activity_ji_cai_fu_wu);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logon_0", R.layout.activity_logon);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Maps the main2 tag to its own layout. HashMap keys are compared in full with equals, so
      // "layout/activity_main_0" on the line above stays a separate key.
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_meeting_apply_0", R.layout.activity_meeting_apply);
      sKeys.put("layout/activity_meeting_detail_0", R.layout.activity_meeting_detail);
      sKeys.put("layout/activity_modify_nick_0", R.layout.activity_modify_nick);
      sKeys.put("layout/activity_modify_pwd_one_0", R.layout.activity_modify_pwd_one);
      sKeys.put("layout/activity_msg_notification_0", R.layout.activity_msg_notification);
      sKeys.put("layout/activity_my_answer_0", R.layout.activity_my_answer);
      sKeys.put("layout/activity_my_apply_0", R.layout.activity_my_apply);
      sKeys.put("layout/activity_order_specialist_0", R.layout.activity_order_specialist);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_question_detail_0", R.layout.activity_question_detail);
      sKeys.put("layout/activity_question_news_0", R.layout.activity_question_news);
      sKeys.put("layout/activity_ren_zheng_jie_guo_0", R.layout.activity_ren_zheng_jie_guo);
      sKeys.put("layout/activity_rou_qi_ren_zheng_0", R.layout.activity_rou_qi_ren_zheng);
      sKeys.put("layout/activity_rou_qi_zhi_cai_0", R.layout.activity_rou_qi_zhi_cai);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_area_0", R.layout.activity_select_area);
      sKeys.put("layout/activity_select_kind_month_0", R.layout.activity_select_kind_month);
      sKeys.put("layout/activity_set_new_pwd_0", R.layout.activity_set_new_pwd);
      sKeys.put("layout/activity_specialist_question_0", R.layout.activity_specialist_question);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_success_0", R.layout.activity_success);
      sKeys.put("layout/activity_sys_msg_detail_0", R.layout.activity_sys_msg_detail);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_trading_market_0", R.layout.activity_trading_market);
      sKeys.put("layout/activity_trading_success_0", R.layout.activity_trading_success);
      sKeys.put("layout/activity_upload_price_0", R.layout.activity_upload_price);
      sKeys.put("layout/activity_wait_0", R.layout.activity_wait);
      sKeys.put("layout/activity_wo_de_jiao_yi_0", R.layout.activity_wo_de_jiao_yi);
      sKeys.put("layout/activity_wo_de_shou_cang_0", R.layout.activity_wo_de_shou_cang);
      sKeys.put("layout/activity_wo_de_zhi_cai_0", R.layout.activity_wo_de_zhi_cai);
      sKeys.put("layout/activity_zhuan_jia_fu_wu_0", R.layout.activity_zhuan_jia_fu_wu);
      sKeys.put("layout/dialog_select_img_0", R.layout.dialog_select_img);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fragment_all_account_0", R.layout.fragment_all_account);
      sKeys.put("layout/fragment_alliance_0", R.layout.fragment_alliance);
      sKeys.put("layout/fragment_answer_me_0", R.layout.fragment_answer_me);
      sKeys.put("layout/fragment_ask_me_0", R.layout.fragment_ask_me);
      sKeys.put("layout/fragment_base_list_0", R.layout.fragment_base_list);
      sKeys.put("layout/fragment_buy_0", R.layout.fragment_buy);
      sKeys.put("layout/fragment_buy_cow_0", R.layout.fragment_buy_cow);
      sKeys.put("layout/fragment_chart_0", R.layout.fragment_chart);
      sKeys.put("layout/fragment_city_list_0", R.layout.fragment_city_list);
      sKeys.put("layout/fragment_cow_comment_0", R.layout.fragment_cow_comment);
      sKeys.put("layout/fragment_cow_news_0", R.layout.fragment_cow_news);
      sKeys.put("layout/fragment_end_0", R.layout.fragment_end);
      sKeys.put("layout/fragment_foster_cow_0", R.layout.fragment_foster_cow);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_income_chart_0", R.layout.fragment_income_chart);
      sKeys.put("layout/fragment_income_class_0", R.layout.fragment_income_class);
      sKeys.put("layout/fragment_industry_expert_0", R.layout.fragment_industry_expert);
      sKeys.put("layout/fragment_industry_news_0", R.layout.fragment_industry_news);
      // The releace key maps to R.layout.fragment_infor_releace. Looking up a release spelling
      // under the fragment prefix returns 0.
      sKeys.put("layout/fragment_infor_releace_0", R.layout.fragment_infor_releace);
      sKeys.put("layout/fragment_market_index_0", R.layout.fragment_market_index);
      sKeys.put("layout/fragment_meeting_activity_0", R.layout.fragment_meeting_activity);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_most_hot_city_0", R.layout.fragment_most_hot_city);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_pay_class_0", R.layout.fragment_pay_class);
      sKeys.put("layout/fragment_question_news_0", R.layout.fragment_question_news);
      sKeys.put("layout/fragment_search_article_0", R.layout.fragment_search_article);
      sKeys.put("layout/fragment_search_qurstion_0", R.layout.fragment_search_qurstion);
      sKeys.put("layout/fragment_sell_0", R.layout.fragment_sell);
      sKeys.put("layout/fragment_sell_cow_0", R.layout.fragment_sell_cow);
      sKeys.put("layout/fragment_sys_msg_0", R.layout.fragment_sys_msg);
      sKeys.put("layout/input_info_0", R.layout.input_info);
      sKeys.put("layout/item_ask_question_0", R.layout.item_ask_question);
      sKeys.put("layout/item_select_kind_orea_0", R.layout.item_select_kind_orea);
      sKeys.put("layout/item_select_type_0", R.layout.item_select_type);
      sKeys.put("layout/item_tab_cow_0", R.layout.item_tab_cow);
      sKeys.put("layout/item_tab_msg_0", R.layout.item_tab_msg);
      // The last entry brings the map to 110 keys, one for each case handled by the single-view
      // getDataBinder.
      sKeys.put("layout/item_tab_search_0", R.layout.item_tab_search);
    }
  }
}
