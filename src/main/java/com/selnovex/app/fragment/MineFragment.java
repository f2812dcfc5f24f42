/*
 * Drives the personal-centre tab: a profile header, order-count badges, favourite, follow and
 * history counts, a shop section whose layout follows a store-status code, and entries that open
 * web pages or other screens. On first load it checks connectivity and then either fetches the
 * person-centre data from the network or draws the logged-out look. When the tab is shown again it
 * either refetches or rebuilds from the login info held by the application object, depending on a
 * stored "other" flag. Fetched data is kept in userInfo and also copied into the application
 * object, so later screens and setLoginView can reuse it. EventBus registration in
 * onActivityCreated is paired with unregistration in onDestroyView, and an "updateMyNum" message
 * triggers a refresh.
 */
package com.selnovex.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selnovex.app.R;
import com.selnovex.app.activity.address.AddressManagerActivity;
import com.selnovex.app.activity.bill.ChooseBillInfoActivity;
import com.selnovex.app.activity.mine.AuthActivity;
import com.selnovex.app.activity.mine.ContactActivity;
import com.selnovex.app.activity.mine.MyAttentionActivity;
import com.selnovex.app.activity.mine.MyCollectActivity;
import com.selnovex.app.activity.mine.MyRecordActivity;
import com.selnovex.app.activity.shopmanager.ManageProductListActivity;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.activity.shopmanager.PublishShopActivity;
import com.selnovex.app.activity.shopmanager.ShopAllOrderActivity;
import com.selnovex.app.activity.wallet.MoneyModifyPassActivity;
import com.selnovex.app.activity.wallet.MyMoneyBagActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.SelnoVexLoginData;
import com.selnovex.app.api.model.OpenAccountData;
import com.selnovex.app.api.model.PersonCenterData;
import com.selnovex.app.api.model.PersonFourData;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.PersonalInfoActivity;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.mine.ZSettingActivity;
import com.selnovex.app.mine.order.AllOrderActivity;
import com.selnovex.app.mine.order.RefundActivity;
import com.selnovex.app.shop.ShopSettingActivity;
import com.selnovex.app.shop.ShopTypeActivity;
import com.selnovex.app.shop.StoreHomeActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.DistanceNestedScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most click listeners check SPApplication.isIsLogined() when clicked rather than when attached,
 * so a listener stays correct after the login state changes without being rebound.
 */
public class MineFragment extends LazyLoadFragment {
    @BindView(R.id.setting_tv)
    ImageView settingTv;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.jump_iv)
    ImageView jump_iv;

    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.un_pay_rl)
    RelativeLayout unPayRl;//待付款
    @BindView(R.id.un_delivery_rl)
    RelativeLayout unDeliveryRl;//待发货
    @BindView(R.id.gain_rl)
    RelativeLayout gainRl;//待收货
    @BindView(R.id.comment_rl)
    RelativeLayout commentRl;//待评价
    @BindView(R.id.address_tv)
    TextView addressTv;//地址管理
    @BindView(R.id.refund_rl)
    RelativeLayout refundRl;//售后
    @BindView(R.id.contact_rl)
    RelativeLayout contactRl;//联系我们
    @BindView(R.id.intro_rl)
    RelativeLayout introRl;//平台介绍
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;//意见反馈
    @BindView(R.id.join_rl)
    RelativeLayout joinRl;//诚邀加入


    @BindView(R.id.shop_tv)
    TextView shopTv;

    @BindView(R.id.yzh_tv)
    TextView yzh_tv;

    @BindView(R.id.shoppingNum1)
    TextView shoppingNum1;
    @BindView(R.id.shoppingNum2)
    TextView shoppingNum2;
    @BindView(R.id.shoppingNum3)
    TextView shoppingNum3;
    @BindView(R.id.shoppingNum4)
    TextView shoppingNum4;
    @BindView(R.id.shoppingNum5)
    TextView shoppingNum5;
    @BindView(R.id.shop_manger_tv)
    TextView shopMangerTv;
    @BindView(R.id.shop_order_tv)
    TextView shopOrderTv;
    @BindView(R.id.pail_manage_tv)
    TextView pailManageTv;
    @BindView(R.id.answer_tv)
    TextView answerTv;
    @BindView(R.id.quest_tv)
    TextView questTv;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.collect_ll)
    LinearLayout collectLl;
    @BindView(R.id.attion_ll)
    LinearLayout attentionLl;
    @BindView(R.id.my_record_ll)
    LinearLayout myRecordLl;
    @BindView(R.id.attent_num)
    TextView attentNum;
    @BindView(R.id.record_num)
    TextView recordNum;
    @BindView(R.id.shop_setting_tv)
    TextView shopSettingTv;//店铺设置
    @BindView(R.id.shop_yy_tv)
    TextView shopYyTv;//店铺运营
    @BindView(R.id.first_ll)
    LinearLayout firstLl;
    @BindView(R.id.second_ll)
    LinearLayout secondLl;
    @BindView(R.id.open_iv)
    ImageView imageView;
    @BindView(R.id.open_shop_tv)
    TextView openShopTv;//开通店铺
    @BindView(R.id.logout_rl)
    RelativeLayout logoutRl;//退出登录
    @BindView(R.id.money_tv)
    TextView moneyTv;//电子钱包
    @BindView(R.id.shop_fun_rl)
    RelativeLayout shopFunRl;

    @BindView(R.id.rl_non_internet)
    RelativeLayout internetRl;

    @BindView(R.id.distance_nsv)
    DistanceNestedScrollView distanceNsv;

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    @BindView(R.id.head_iv1)
    RoundedImageView head_iv1;
    @BindView(R.id.enter_auth_tv)
    TextView enterAuthTv;//实名认证


    /**
     * Set by onHiddenChanged: true when the tab is shown, false when hidden. onResume only
     * refreshes the header and counts while this is true, so the first onResume after creation
     * skips that block and only reloads the four page URLs.
     */
    private boolean isResume;

    /**
     * Copy of selected fields from the latest successful person-centre response, handed to the
     * application object. The avatar click uses it as its second fallback when userLoginData is
     * null.
     */
    SelnoVexLoginData.UserInfo selnoVexLoginData;

    /**
     * Latest person-centre user info from requestData; it stays null until the first success.
     * Listeners that need a URL read this first and fall back to userLoginData.
     */
    PersonCenterData.UserInfo userInfo;
    /**
     * Only assigned in setLoginView from the application object, so it is null until the tab has
     * been rebuilt from cached data at least once.
     */
    SelnoVexLoginData.UserInfo userLoginData;//用户登录

    /**
     * Set to true when either person-centre request fails, and to false after requestData
     * succeeds.
     */
    boolean isShow;
    boolean switch_account;

    /**
     * The four web-page URLs below are filled by requestFourData. Until it succeeds they are null,
     * and the matching entry opens ContactActivity with a null "url" extra.
     */
    String contact;
    String feedback;
    String introduction;
    String joinUs;
    /**
     * Last wallet URL from requestMoneyData; an empty value means the plain wallet screen is
     * opened instead of the account-opening page.
     */
    String moneyUrl;

    /**
     * Minimal copy holding only the header and user name, published through setUserLoginInfo1. It
     * is the avatar click's last fallback.
     */
    SelnoVexLoginData selnoVexLoginData1;

    /**
     * The order here matters: initView binds the avatar listener first, and the logged-out path
     * then replaces it inside setNotLoginView. initEvent runs last so its listeners are bound
     * whichever branch ran; on the logged-out path it runs twice, and the second binding replaces
     * the first.
     */
    @Override
    protected void lazyLoad() {
        myReceiver = new MyReceiver();
        initView();
        checkCurState();
        if (SPApplication.isIsLogined()) {
            initData();

        } else {

            setNotLoginView();
        }
        initEvent();
    }

    /**
     * Maps connectivity to the page states used by setShowEmptyPage: 2 when offline and 1 when
     * online.
     */
    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(getActivity())) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * Only 1 and 2 are handled; any other value leaves both views as they are. INVISIBLE rather
     * than GONE keeps each view's layout space, so switching states does not reflow the page.
     */
    private void setShowEmptyPage(int state) {
        switch (state) {
            case 1:
                //有网的情况
                internetRl.setVisibility(View.INVISIBLE);
                distanceNsv.setVisibility(View.VISIBLE);
                break;
            case 2:
                //无网的情况
                internetRl.setVisibility(View.VISIBLE);
                distanceNsv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Retry button on the offline page: the same visibility toggling as setShowEmptyPage, but data
     * is reloaded only when the network is back. initData runs without a login check here.
     */
    @OnClick(R.id.again_btn)
    protected void againLoad() {
        if (!NetSpeed.checkNetworkState(getActivity())) {
            //无网
            internetRl.setVisibility(View.VISIBLE);
            distanceNsv.setVisibility(View.INVISIBLE);
        } else {
            internetRl.setVisibility(View.INVISIBLE);
            distanceNsv.setVisibility(View.VISIBLE);
            initData();
        }
    }

    @Override
    public void onActivityCreated(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists and the handler never touches unbound views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN delivery lets the handler update views directly. Every String posted on the default bus
     * arrives here, but only "updateMyNum" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final String message) {
        if (message.equals("updateMyNum")) {
            if (SPApplication.isIsLogined()) {
                initData();
            } else {
                setNotLoginView();
            }
        }
    }

    private void initEvent() {

        //滑动的监听事件，处理标题的显示与隐藏
        distanceNsv.setOnScrollListener(new DistanceNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Fades the floating title in over the first dp_20 of scroll. For example, if
                // dp_20 resolves to 60 px, scrollY 30 gives alpha 30/60 = 0.5, scrollY 60 or more
                // gives full opacity, and 0 or less hides the title with GONE.
                if (scrollY >= getResources().getDimension(R.dimen.dp_20)) {
                    titleRl.setVisibility(View.VISIBLE);
                    titleRl.setAlpha(1);

                } else if (scrollY <= 0) {
                    titleRl.setVisibility(View.GONE);

                } else {
                    titleRl.setVisibility(View.VISIBLE);
                    float alpha = (float) scrollY / getResources().getDimension(R.dimen.dp_20);
                    titleRl.setAlpha(alpha);
                }
            }
        });
        //登录界面
        user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SPApplication.isIsLogined()) {
                    Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                    intent.putExtra("switch_account", true);
                    startActivity(intent);
                }
            }
        });
        //订单部分的点击事件
        allTv.setOnClickListener(view -> {
            if (!SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        //待付款
        unPayRl.setOnClickListener(view -> {
            if (!SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

        });

        //待发货
        unDeliveryRl.setOnClickListener(view -> {
            if (!SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        //待收货
        gainRl.setOnClickListener(view -> {
            if (!SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        //待评价
        commentRl.setOnClickListener(view -> {
            if (!SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        //联系我们
        contactRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ContactActivity.class);
                intent.putExtra("url", contact);
                intent.putExtra("title", "联系我们");
                startActivity(intent);
            }
        });

        //平台介绍
        introRl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("url", introduction);
            intent.putExtra("title", "平台介绍");
            startActivity(intent);
        });
        //意见反馈
        feedbackRl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("url", feedback);
            intent.putExtra("title", "意见反馈");
            startActivity(intent);
        });
        //诚邀加入
        joinRl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("url", joinUs);
            intent.putExtra("title", "诚邀加入");
            startActivity(intent);

        });
        //设置页面
        settingTv.setOnClickListener(view -> startActivity(new Intent(getActivity(), ZSettingActivity.class)));
        //售后服务
        refundRl.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), RefundActivity.class));
        });
        //地址管理
        addressTv.setOnClickListener(view -> {
            if (SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), AddressManagerActivity.class);
                intent.putExtra("enter", "1");
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), ZLoginActivity.class));
            }
        });
        //商品管理
        shopMangerTv.setOnClickListener(view -> {
            if (SPApplication.isIsLogined()) {
                startActivity(new Intent(getActivity(), ManageProductListActivity.class));
            } else {
                startActivity(new Intent(getActivity(), ZLoginActivity.class));
            }
        });
        //订单管理
        shopOrderTv.setOnClickListener(view -> {
            if (SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ShopAllOrderActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), ZLoginActivity.class));
            }
        });
        //发票管理
        pailManageTv.setOnClickListener(view -> {
            if (SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ChooseBillInfoActivity.class);
                intent.putExtra("title", "发票管理");
                startActivity(intent);

            } else {
                startActivity(new Intent(getActivity(), ZLoginActivity.class));
            }
        });
        //我的回答
        answerTv.setOnClickListener(view -> {
            // Prefers the fresh server data over the cached login info; if both are null the web
            // page is opened with no "url" extra.
            if (SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ModifyOrderWvActivity.class);
                if (userInfo != null) {
                    intent.putExtra("url", userInfo.getMyReply());

                } else if (userLoginData != null) {
                    intent.putExtra("url", userLoginData.getMyReply());
                }
                intent.putExtra("title", "我的回答");
                startActivity(intent);

            } else {
                startActivity(new Intent(getActivity(), ZLoginActivity.class));
            }
        });
        //我的提问
        questTv.setOnClickListener(view -> {
            if (SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ModifyOrderWvActivity.class);
                if (userInfo != null) {
                    intent.putExtra("url", userInfo.getMyAsk());

                } else {
                    intent.putExtra("url", userLoginData.getMyAsk());
                }
                intent.putExtra("title", "我的提问");
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), ZLoginActivity.class));
            }

        });
        //店铺运营
        shopYyTv.setOnClickListener(view -> {
            if (SPApplication.isIsLogined()) {
                Intent intent = new Intent(getActivity(), ModifyOrderWvActivity.class);
                if (userInfo != null) {
                    intent.putExtra("url", userInfo.getStoreStatic());
                    intent.putExtra("title", "店铺运营");
                    startActivity(intent);

                } else if (userInfo == null) {
                    if (userLoginData != null) {
                        intent.putExtra("url", userLoginData.getStoreStatic());
                        intent.putExtra("title", "店铺运营");
                        startActivity(intent);
                    }

                }
            } else {
                startActivity(new Intent(getActivity(), ZLoginActivity.class));
            }
        });
        //收藏
        collectLl.setOnClickListener(view -> startActivity(new Intent(getActivity(), MyCollectActivity.class)));
        //关注
        attentionLl.setOnClickListener(view -> startActivity(new Intent(getActivity(), MyAttentionActivity.class)));
        //我的记录
        myRecordLl.setOnClickListener(view -> startActivity(new Intent(getActivity(), MyRecordActivity.class)));

        //退出登录
        logoutRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog();
            }
        });

        //电子钱包的点击事件
        moneyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPApplication.isIsLogined()) {
                    if (!NetSpeed.checkNetworkState(getActivity())) {
                        ToastUtils.showToast(getActivity(), "网络未连接，请打开网络", 0);
                    } else {
                        requestMoneyData();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        //实名认证
        enterAuthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getAuthUrl())) {
                        Intent intent = new Intent(getActivity(), AuthActivity.class);
                        intent.putExtra("url", userInfo.getAuthUrl());
                        startActivity(intent);

                    } else {
                        Toast.makeText(getActivity(), "已认证", Toast.LENGTH_SHORT).show();
                    }
                } else if (userLoginData != null) {
                    if (!TextUtils.isEmpty(userLoginData.getAuthUrl())) {
                        Intent intent = new Intent(getActivity(), AuthActivity.class);
                        intent.putExtra("url", userLoginData.getAuthUrl());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "已认证", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }


    /**
     * Builds the logout confirmation from a custom layout. The dialog cannot be dismissed by
     * touching outside, so one of its two buttons must close it.
     */
    public void logoutDialog() {
        final View dialogView = View.inflate(getActivity(), R.layout.dialog_logout_btn, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView contentMsg = dialogView.findViewById(R.id.content_msg);
        TextView laterTv = dialogView.findViewById(R.id.later_tv);
        TextView nowTv = dialogView.findViewById(R.id.now_tv);

        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();//创建对话框
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(dialogView);//自定义布局要在dialog.show()的后面设置

        laterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm button sends the logout request and clears local login state at once,
        // without waiting for the server reply. The reply only produces a toast.
        nowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestLogoutData();
                // The static flag and the stored "isLogined" preference are both cleared, so that
                // isIsLogined() and later launches agree before the view is redrawn as logged out.
                if (SPApplication.isIsLogined()) {
                    SPApplication.getInstance().exitLogin();
                    SPApplication.isLogined = false;
                    SPSaveData.putValue(getActivity(), "isLogined", false);
                    setNotLoginView();

                }

            }
        });
    }

    /**
     * This callback can arrive before the views are bound. logoutRl serves as the bound-view
     * check, so initData never touches null views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint() && logoutRl != null && SPApplication.isIsLogined()) {
            initData();
        }
    }


    /**
     * Avatar click when logged in: the first non-null of userLoginData, then the response copy,
     * then the minimal copy decides. A non-empty user name opens the profile screen; an empty one
     * resets the avatar and opens login. If all three are null nothing happens.
     */
    public void initView() {
        jump_iv.setOnClickListener(view -> {
            //点击头像进入个人中心
            if (SPApplication.isIsLogined()) {
                Log.i("tian", "islogined" + SPApplication.isIsLogined());
                if (userLoginData != null) {
                    if (!TextUtils.isEmpty(userLoginData.getUserName())) {
                        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                    } else {
                        jump_iv.setImageResource(R.drawable.default_icon);
                        Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                        intent.putExtra("switch_account", true);
                        startActivity(intent);
                    }
                } else {
                    if (selnoVexLoginData != null) {
                        if (!TextUtils.isEmpty(selnoVexLoginData.getUserName())) {
                            startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                        } else {
                            jump_iv.setImageResource(R.drawable.default_icon);
                            Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                            intent.putExtra("switch_account", true);
                            startActivity(intent);
                        }
                    } else {
                        if (selnoVexLoginData1 != null) {
                            if (!TextUtils.isEmpty(selnoVexLoginData1.getUserName())) {
                                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                            } else {
                                jump_iv.setImageResource(R.drawable.default_icon);
                                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                                intent.putExtra("switch_account", true);
                                startActivity(intent);
                            }
                        }
                    }
                }
            } else {
                Log.i("tian", "SPApplication.isIsLogined()=" + SPApplication.isIsLogined());
                jump_iv.setImageResource(R.drawable.default_icon);
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            }

        });
    }

    /**
     * "other" is read again on every resume because another screen can change it. Inside the
     * isResume gate, true means refetch over the network and false means rebuild from the
     * application's cached data; requestNumData then refreshes the counts either way.
     * requestFourData runs on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //页面切换重新请求数据
        other = SPSaveData.getValue(getActivity(), "other");
        if (isResume) {
            if (SPApplication.isIsLogined()) {
                if (other) {
                    initData();
                } else {
                    setLoginView();
                }
                requestNumData();
            } else {
                jump_iv.setImageResource(R.drawable.default_icon);
                setNotLoginView();
            }
        }
        requestFourData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        SPSaveData.getString(getActivity(), "token");
        requestData();
        requestFourData();
        if (SPApplication.isIsLogined()) {
            logoutRl.setVisibility(View.VISIBLE);
        } else {
            logoutRl.setVisibility(View.GONE);
        }

    }


    /**
     * 请求个人中心数据
     */
    private void requestData() {
        APIService.getsSelnovexService(getActivity()).getPersonCenterInfo().enqueue(new MyCallBack<BaseResponse<PersonCenterData>>() {
            @Override
            public void onSucess(BaseResponse<PersonCenterData> data) {
                Log.i("tian", "mine message= " + data.message);
                userInfo = data.data.userInfo;
                selnoVexLoginData = new SelnoVexLoginData.UserInfo();
                selnoVexLoginData.setHeader(userInfo.getHeader());
                selnoVexLoginData.setUserName(userInfo.getUserName());
                selnoVexLoginData.setCollectQty(userInfo.getCollectQty());
                selnoVexLoginData.setBrowseQty(userInfo.getBrowseQty());
                selnoVexLoginData.setFoucsQty(userInfo.getFoucsQty());
                selnoVexLoginData.setPaymentCount(userInfo.getPaymentCount());
                selnoVexLoginData.setCommentCount(userInfo.getCommentCount());
                selnoVexLoginData.setDispatchCount(userInfo.getDispatchCount());
                selnoVexLoginData.setMembership(userInfo.getMembership());
                selnoVexLoginData.setSendCount(userInfo.getSendCount());
                selnoVexLoginData.setSaleCout(userInfo.getSaleCout());
                selnoVexLoginData.setStoreStatus(userInfo.getStoreStatus());
                selnoVexLoginData.setStoreId(userInfo.getStoreId());

                SPApplication.getInstance().setUserLoginInfo(selnoVexLoginData);

                selnoVexLoginData1 = new SelnoVexLoginData();
                selnoVexLoginData1.setHeader(userInfo.getHeader());
                selnoVexLoginData1.setUserName(userInfo.getUserName());
                SPApplication.getInstance().setUserLoginInfo1(selnoVexLoginData1);
                dealData(data);
                isShow = false;
            }

            @Override
            public void OnError(Context context, ResponseBody response) {
                super.OnError(getActivity(), response);
                isShow = true;
                SPSaveData.putValue(getActivity(), "isLogined", false);

            }
        });
    }


    /**
     * 我的数量
     */
    private void requestNumData() {
        APIService.getsSelnovexService(getActivity()).getPersonCenterInfo().enqueue(new MyCallBack<BaseResponse<PersonCenterData>>() {
            @Override
            public void onSucess(BaseResponse<PersonCenterData> data) {
                PersonCenterData.UserInfo userInfo = data.data.userInfo;
                //待付款
                if (!TextUtils.isEmpty(userInfo.getPaymentCount())) {
                    if (userInfo.getPaymentCount().equals("0") || userInfo.getPaymentCount().equals("-1")) {
                        shoppingNum1.setVisibility(View.GONE);
                    } else {
                        shoppingNum1.setText(userInfo.getPaymentCount());
                        shoppingNum1.setVisibility(View.VISIBLE);
                    }
                } else {
                    shoppingNum1.setVisibility(View.GONE);
                }

                //待发货
                if (!TextUtils.isEmpty(userInfo.getSendCount())) {
                    if (userInfo.getSendCount().equals("0") || userInfo.getSendCount().equals("-1")) {

                        shoppingNum2.setVisibility(View.GONE);
                    } else {
                        shoppingNum2.setText(userInfo.getSendCount());
                        shoppingNum2.setVisibility(View.VISIBLE);
                    }
                } else {
                    shoppingNum2.setVisibility(View.GONE);
                }
                //待收货
                if (!TextUtils.isEmpty(userInfo.getDispatchCount())) {
                    if (userInfo.getDispatchCount().equals("0") || userInfo.getDispatchCount().equals("-1")) {
                        shoppingNum3.setVisibility(View.GONE);
                    } else {

                        shoppingNum3.setVisibility(View.VISIBLE);
                        shoppingNum3.setText(userInfo.getDispatchCount());
                    }
                } else {
                    shoppingNum3.setVisibility(View.GONE);
                }

                //待评价
                if (!TextUtils.isEmpty(userInfo.getCommentCount())) {
                    if (userInfo.getCommentCount().equals("0") || userInfo.getCommentCount().equals("-1")) {

                        shoppingNum4.setVisibility(View.GONE);

                    } else {

                        shoppingNum4.setVisibility(View.VISIBLE);
                        shoppingNum4.setText(userInfo.getCommentCount());

                    }
                } else {
                    shoppingNum4.setVisibility(View.GONE);

                }

                //已售出
                if (!TextUtils.isEmpty(userInfo.getSaleCout())) {
                    if (userInfo.getSaleCout().equals("0") || userInfo.getSaleCout().equals("-1")) {
                        shoppingNum5.setVisibility(View.GONE);
                    } else {

                        shoppingNum5.setVisibility(View.VISIBLE);
                        shoppingNum5.setText(userInfo.getSaleCout());
                    }
                } else {
                    shoppingNum5.setVisibility(View.GONE);
                }

                //收藏
                if (!TextUtils.isEmpty(userInfo.getCollectQty())) {
                    if (userInfo.getCollectQty().equals("0") || userInfo.getCollectQty().equals("-1")) {
                        collectNum.setVisibility(View.INVISIBLE);
                    } else {
                        collectNum.setVisibility(View.VISIBLE);
                        collectNum.setText(userInfo.getCollectQty());
                    }
                } else {
                    collectNum.setVisibility(View.INVISIBLE);
                }
                //关注数量
                if (!TextUtils.isEmpty(userInfo.getFoucsQty())) {
                    // The condition is written the other way round, but the outcome is the same:
                    // the count shows unless the value is "0" or "-1".
                    if (!userInfo.getFoucsQty().equals("0") && !userInfo.getFoucsQty().equals("-1")) {
                        attentNum.setVisibility(View.VISIBLE);
                        attentNum.setText(userInfo.getFoucsQty());
                    } else {
                        attentNum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    attentNum.setVisibility(View.INVISIBLE);
                }
                //浏览记录数量
                if (!TextUtils.isEmpty(userInfo.getBrowseQty())) {
                    if (userInfo.getBrowseQty().equals("0") || userInfo.getBrowseQty().equals("-1")) {

                        recordNum.setVisibility(View.INVISIBLE);

                    } else {
                        recordNum.setVisibility(View.VISIBLE);
                        recordNum.setText(userInfo.getBrowseQty());
                    }
                } else {
                    recordNum.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void OnError(Context context, ResponseBody response) {
                super.OnError(getActivity(), response);
                isShow = true;

                SPSaveData.putValue(getActivity(), "isLogined", false);
            }
        });
    }


    /**
     * 请求四个url数据
     */
    private void requestFourData() {

        APIService.getsSelnovexService(getActivity()).getPersonUrls().enqueue(new MyCallBack<BaseResponse<PersonFourData>>() {
            @Override
            public void onSucess(BaseResponse<PersonFourData> data) {
                contact = data.data.getContact();
                feedback = data.data.getFeedback();
                introduction = data.data.getIntroduction();
                joinUs = data.data.getJoinUs();
            }

            @Override
            public void OnError(Context context, ResponseBody response) {
                super.OnError(getActivity(), response);
            }
        });
    }

    /**
     * 请求电子钱包数据
     */
    private void requestMoneyData() {
        APIService.getsSelnovexService(getActivity()).getOpenAccount().enqueue(new MyCallBack<BaseResponse<OpenAccountData>>() {
            @Override
            public void onSucess(BaseResponse<OpenAccountData> data) {
                moneyUrl = data.data.getUrl();
                Log.i("tian", "moneyUrl=" + moneyUrl);
                if (TextUtils.isEmpty(moneyUrl)) {
                    Intent intent = new Intent(getActivity(), MyMoneyBagActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MoneyModifyPassActivity.class);
                    intent.putExtra("url", moneyUrl);
                    intent.putExtra("title", "开通电子钱包");
                    startActivity(intent);

                }

            }

            @Override
            public void OnError(Context context, ResponseBody response) {
                super.OnError(getActivity(), response);
            }
        });
    }

    /**
     * 退出登录
     */
    private void requestLogoutData() {
        APIService.getsSelnovexService(getActivity()).getCloseAccount().enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Toast.makeText(getActivity(), data.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnError(Context context, ResponseBody response) {
                super.OnError(getActivity(), response);
            }
        });
    }

    /**
     * 处理数据
     *
     * @param data
     */
    private void dealData(BaseResponse<PersonCenterData> data) {

        if (!data.data.userInfo.getCollectQty().equals("-1")) {
            collectNum.setText(data.data.userInfo.getCollectQty());
        }
        if (!data.data.userInfo.getFoucsQty().equals("-1")) {
            attentNum.setText(data.data.userInfo.getFoucsQty());
        }
        if (!data.data.userInfo.getBrowseQty().equals("-1")) {
            recordNum.setText(data.data.userInfo.getBrowseQty());
        }

        // The response can arrive after the fragment has detached; with no activity, Glide is
        // skipped so it is not given a null context.
        if (getActivity() != null) {
            Glide.with(getActivity()).load(data.data.userInfo.getHeader())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            jump_iv.setBackgroundResource(R.drawable.default_icon);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    }).into(jump_iv);
            Glide.with(getActivity()).load(data.data.userInfo.getHeader()).into(head_iv1);
        }

        // A user name of "-1" shows the login label instead. For example, "-1" shows 登录 and
        // "alice" shows alice. An empty name passes through to setText unchanged.
        if (!TextUtils.isEmpty(data.data.userInfo.getUserName()) && data.data.userInfo.getUserName().equals("-1")) {
            user_name.setText("登录");
        } else {
            user_name.setText(data.data.userInfo.getUserName());
        }
        // This local is captured by the shop listeners below, so they keep using this response's
        // data even after the userInfo field changes.
        PersonCenterData.UserInfo userInfo = data.data.userInfo;
        //待付款
        if (TextUtils.isEmpty(userInfo.getPaymentCount()) || userInfo.getPaymentCount().equals("0")) {
            shoppingNum1.setVisibility(View.GONE);
        } else {
            if (!userInfo.getPaymentCount().equals("-1")) {
                shoppingNum1.setVisibility(View.VISIBLE);
                shoppingNum1.setText(userInfo.getPaymentCount() + "");
            } else {
                shoppingNum1.setVisibility(View.GONE);
            }

        }
        //待发货
        if (TextUtils.isEmpty(userInfo.getSendCount()) || userInfo.getSendCount().equals("0")) {
            shoppingNum2.setVisibility(View.GONE);
        } else {
            if (!userInfo.getSendCount().equals("-1")) {
                shoppingNum2.setVisibility(View.VISIBLE);
                shoppingNum2.setText(userInfo.getSendCount() + "");
            } else {
                shoppingNum2.setVisibility(View.GONE);
            }

        }
        //待收货
        if (TextUtils.isEmpty(userInfo.getDispatchCount()) || userInfo.getDispatchCount().equals("0")) {
            shoppingNum3.setVisibility(View.GONE);
        } else {
            if (!userInfo.getDispatchCount().equals("-1")) {
                shoppingNum3.setVisibility(View.VISIBLE);
                shoppingNum3.setText(userInfo.getDispatchCount() + "");
            } else {
                shoppingNum3.setVisibility(View.GONE);
            }

        }

        //待评价
        if (TextUtils.isEmpty(userInfo.getCommentCount()) || userInfo.getCommentCount().equals("0")) {
            shoppingNum4.setVisibility(View.GONE);
        } else {
            if (!userInfo.getCommentCount().equals("-1")) {
                shoppingNum4.setVisibility(View.VISIBLE);
                shoppingNum4.setText(userInfo.getCommentCount() + "");
            } else {
                shoppingNum4.setVisibility(View.GONE);
            }

        }

        //已出售
        if (TextUtils.isEmpty(userInfo.getSaleCout()) || userInfo.getSaleCout().equals("0")) {
            shoppingNum5.setVisibility(View.GONE);
        } else {
            if (!userInfo.getSaleCout().equals("-1")) {
                shoppingNum5.setVisibility(View.VISIBLE);
                shoppingNum5.setText(userInfo.getSaleCout() + "");
            } else {
                shoppingNum5.setVisibility(View.GONE);
            }

        }
        //1为已开通店铺 -1为未开通店铺 0为隐藏店铺功能
        if (userInfo.getStoreStatus().equals("1")) {
            shopFunRl.setVisibility(View.VISIBLE);
            shopTv.setVisibility(View.VISIBLE);
            firstLl.setVisibility(View.VISIBLE);
            shopSettingTv.setVisibility(View.VISIBLE);
            shopOrderTv.setVisibility(View.VISIBLE);
            shopMangerTv.setVisibility(View.VISIBLE);
            secondLl.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            openShopTv.setText("进入店铺");
            shopSettingTv.setText("店铺设置");
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.shop_setting);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shopSettingTv.setCompoundDrawables(null, drawable, null, null);
            yzh_tv.setVisibility(View.VISIBLE);

            openShopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An empty store id makes the click do nothing. isAdded avoids starting an
                    // activity from a detached fragment.
                    if (!TextUtils.isEmpty(userInfo.getStoreId())) {
                        if (MineFragment.this.isAdded()) {
                            Intent intent = new Intent(getActivity(), StoreHomeActivity.class);
                            intent.putExtra("storeId", userInfo.getStoreId());
                            intent.putExtra("storeName", "店铺主页");
                            startActivity(intent);

                        }
                    }
                }
            });

            //店铺设置
            shopSettingTv.setOnClickListener(view -> {
                if (SPApplication.isIsLogined()) {
                    if (isAdded()) {
                        startActivity(new Intent(getActivity(), ShopSettingActivity.class));
                    }
                } else {
                    if (isAdded()) {
                        startActivity(new Intent(getActivity(), ZLoginActivity.class));
                    }
                }
            });

        } else if (userInfo.getStoreStatus().equals("-1")) {
            shopFunRl.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            shopTv.setVisibility(View.VISIBLE);
            firstLl.setVisibility(View.VISIBLE);
            shopSettingTv.setVisibility(View.VISIBLE);
            shopSettingTv.setText("实名认证");
            Drawable drawable = getResources().getDrawable(R.drawable.real_auth);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shopSettingTv.setCompoundDrawables(null, drawable, null, null);
            openShopTv.setText("开通店铺");
            yzh_tv.setVisibility(View.INVISIBLE);

            shopOrderTv.setVisibility(View.INVISIBLE);
            shopMangerTv.setVisibility(View.INVISIBLE);
            secondLl.setVisibility(View.GONE);
            // With no shop yet, the open icon and the open-shop label both lead to shop-type
            // selection.
            imageView.setOnClickListener(view -> {
                if (SPApplication.isIsLogined()) {
                    if (isAdded()) {
                        startActivity(new Intent(getActivity(), ShopTypeActivity.class));
                    }
                } else {
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                        intent.putExtra("switch_account", true);
                        startActivity(intent);
                    }
                }
            });
            //实名认证
            shopSettingTv.setOnClickListener(view -> {
                if (SPApplication.isIsLogined()) {
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), AuthActivity.class);
                        // Here userInfo is the local from this response and is non-null, since
                        // getStoreStatus was just called on it, so the URL always comes from it.
                        if (userInfo != null) {
                            intent.putExtra("url", userInfo.getAuthUrl());
                        } else {
                            intent.putExtra("url", userLoginData.getAuthUrl());

                        }
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(getActivity(), ZLoginActivity.class));
                }
            });


            openShopTv.setOnClickListener(view -> {
                if (SPApplication.isIsLogined()) {
                    if (isAdded()) {
                        startActivity(new Intent(getActivity(), ShopTypeActivity.class));
                    }

                } else {
                    Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                    intent.putExtra("switch_account", true);
                    startActivity(intent);
                }
            });
        } else if (userInfo.getStoreStatus().equals("0")) {
            // Status "0" hides the whole shop section, including its container.
            yzh_tv.setVisibility(View.INVISIBLE);

            shopSettingTv.setVisibility(View.INVISIBLE);
            shopOrderTv.setVisibility(View.INVISIBLE);
            shopMangerTv.setVisibility(View.INVISIBLE);
            secondLl.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            shopTv.setVisibility(View.GONE);
            firstLl.setVisibility(View.GONE);
            shopFunRl.setVisibility(View.GONE);
        }
        // Bound whatever the store status; it reads the yzh URL from the response captured in the
        // local userInfo.
        yzh_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //养殖户管理
                if (SPApplication.isIsLogined()) {
                    Intent intent = new Intent(getActivity(), ModifyOrderWvActivity.class);
                    intent.putExtra("url", userInfo.getYzh());
                    intent.putExtra("title", "养殖户管理");
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                    intent.putExtra("switch_account", true);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine1;
    }

    private MyReceiver myReceiver;

    /**
     * Used when the tab is switched by show and hide rather than by resume. Showing sets isResume
     * so later onResume calls also refresh, and it runs the same refetch-or-rebuild choice as
     * onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        other = SPSaveData.getValue(getActivity(), "other");
        if (!hidden) {
            isResume = true;
            if (SPApplication.getInstance().isLogined) {
                if (other) {
                    initData();
                } else {
                    setLoginView();
                }
                requestNumData();
            } else {
                setNotLoginView();
                jump_iv.setImageResource(R.drawable.default_icon);
            }

        } else {
            isResume = false;
        }

    }

    /**
     * Cached copy of the "other" preference, re-read in onResume and onHiddenChanged before it is
     * used.
     */
    boolean other;

    /**
     * Resets every part of the page to the logged-out look. The stored "isLogined" flag is cleared
     * when the shown label matches the literal login text.
     */
    private void setNotLoginView() {
        user_name.setText(getString(R.string.login));
        if (user_name.getText().equals("登录")) {
            SPSaveData.putValue(getActivity(), "isLogined", false);
        }

        logoutRl.setVisibility(View.GONE);
        head_iv1.setImageResource(R.drawable.default_icon);
        jump_iv.setImageResource(R.drawable.default_icon);
        shoppingNum1.setVisibility(View.GONE);
        shoppingNum2.setVisibility(View.GONE);
        shoppingNum3.setVisibility(View.GONE);
        shoppingNum4.setVisibility(View.GONE);
        shoppingNum5.setVisibility(View.GONE);
        // Counts are reset to "0" text while left visible, unlike the order badges, which are
        // hidden.
        collectNum.setText("0");
        attentNum.setText("0");
        recordNum.setText("0");

        imageView.setVisibility(View.VISIBLE);
        openShopTv.setText("开通店铺");
        yzh_tv.setVisibility(View.INVISIBLE);
        shopSettingTv.setVisibility(View.INVISIBLE);
        shopOrderTv.setVisibility(View.INVISIBLE);
        shopMangerTv.setVisibility(View.INVISIBLE);
        secondLl.setVisibility(View.GONE);
        // Logged in with a stored userInfo that has a store id opens PublishShopActivity with type
        // "0"; otherwise shop-type selection opens. Logged out always goes to login.
        openShopTv.setOnClickListener(view -> {
            if (SPApplication.isIsLogined()) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getStoreId())) {
                    Intent intent = new Intent(getActivity(), PublishShopActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ShopTypeActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            }
        });


        // Replaces the avatar listener set by initView with one that only acts when logged out, so
        // while this view is active a logged-in tap does nothing.
        jump_iv.setOnClickListener(view -> {

            //未登录时点击头像进入登录页
            if (!SPApplication.isIsLogined()) {
                jump_iv.setImageResource(R.drawable.default_icon);
                Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                intent.putExtra("switch_account", true);
                startActivity(intent);
            }

        });

        // Rebinds the shared listeners; setOnClickListener replaces any earlier ones, so they are
        // not stacked.
        initEvent();

    }

    /**
     * 登录复原界面
     */
    private void setLoginView() {
        //退出登录的显示
        if (SPApplication.isIsLogined()) {
            logoutRl.setVisibility(View.VISIBLE);
        } else {
            logoutRl.setVisibility(View.GONE);
        }

        // The result can be null; the else branch at the end then draws the logged-out look.
        userLoginData = SPApplication.getInstance().getUserLoginData();//获取数据

        if (userLoginData != null) {
            Glide.with(getActivity()).load(userLoginData.getHeader()).into(jump_iv);
            // As in dealData, a user name of "-1" shows the login label instead of the name.
            if (!userLoginData.getUserName().equals("-1")) {
                user_name.setText(userLoginData.getUserName());
            } else {
                user_name.setText("登录");

            }
            Glide.with(getActivity()).load(userLoginData.getHeader()).into(head_iv1);
            if (!userLoginData.getCollectQty().equals("-1")) {
                collectNum.setText(userLoginData.getCollectQty());
            }
            if (!userLoginData.getFoucsQty().equals("-1")) {
                attentNum.setText(userLoginData.getFoucsQty());
            }
            if (!userLoginData.getBrowseQty().equals("-1")) {
                recordNum.setText(userLoginData.getBrowseQty());
            }

            //1为已开通店铺 -1为未开通店铺 0为隐藏店铺功能
            if (userLoginData.getStoreStatus().equals("1")) {
                shopFunRl.setVisibility(View.VISIBLE);
                shopTv.setVisibility(View.VISIBLE);
                firstLl.setVisibility(View.VISIBLE);
                shopSettingTv.setVisibility(View.VISIBLE);
                shopOrderTv.setVisibility(View.VISIBLE);
                shopMangerTv.setVisibility(View.VISIBLE);
                secondLl.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                openShopTv.setText("进入店铺");
                yzh_tv.setVisibility(View.VISIBLE);
                shopSettingTv.setText("店铺设置");
                Drawable drawable = getResources().getDrawable(R.drawable.shop_setting);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                shopSettingTv.setCompoundDrawables(null, drawable, null, null);
                openShopTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the field userLoginData when clicked, so it uses whatever
                        // setLoginView stored last.
                        if (!TextUtils.isEmpty(userLoginData.getStoreId())) {

                            Intent intent = new Intent(getActivity(), StoreHomeActivity.class);
                            intent.putExtra("storeId", userLoginData.getStoreId());
                            intent.putExtra("storeName", "店铺主页");
                            startActivity(intent);
                        }
                    }
                });

                yzh_tv.setOnClickListener(view -> {
                    if (SPApplication.isIsLogined()) {
                        Intent intent = new Intent(getActivity(), ModifyOrderWvActivity.class);
                        intent.putExtra("url", userLoginData.getYzh());
                        intent.putExtra("title", "养殖户管理");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                        intent.putExtra("switch_account", true);
                        startActivity(intent);
                    }

                });

                shopSettingTv.setOnClickListener(view -> {
                    if (SPApplication.isIsLogined()) {
                        startActivity(new Intent(getActivity(), ShopSettingActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ZLoginActivity.class));
                    }
                });

            } else if (userLoginData.getStoreStatus().equals("-1")) {
                shopFunRl.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                shopTv.setVisibility(View.VISIBLE);
                firstLl.setVisibility(View.VISIBLE);
                openShopTv.setText("开通店铺");
                shopSettingTv.setVisibility(View.VISIBLE);
                shopSettingTv.setText("实名认证");
                Drawable drawable = getResources().getDrawable(R.drawable.real_auth);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                shopSettingTv.setCompoundDrawables(null, drawable, null, null);
                yzh_tv.setVisibility(View.INVISIBLE);

                shopOrderTv.setVisibility(View.INVISIBLE);
                shopMangerTv.setVisibility(View.INVISIBLE);
                secondLl.setVisibility(View.GONE);
                imageView.setOnClickListener(view -> {
                    //点击进入申请开通流程
                    if (SPApplication.isIsLogined()) {
                        startActivity(new Intent(getActivity(), ShopTypeActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                        intent.putExtra("switch_account", true);
                        startActivity(intent);
                    }
                });

                //实名认证
                shopSettingTv.setOnClickListener(view -> {
                    if (SPApplication.isIsLogined()) {
                        Intent intent = new Intent(getActivity(), AuthActivity.class);
                        // Here userInfo is the field, which is null until a network fetch
                        // succeeds, so the cached auth URL is the fallback.
                        if (userInfo != null) {
                            intent.putExtra("url", userInfo.getAuthUrl());
                        } else {
                            intent.putExtra("url", userLoginData.getAuthUrl());

                        }
                        startActivity(intent);

                    } else {
                        startActivity(new Intent(getActivity(), ZLoginActivity.class));
                    }
                });


                openShopTv.setOnClickListener(view -> {
                    if (SPApplication.isIsLogined()) {
                        startActivity(new Intent(getActivity(), ShopTypeActivity.class));

                    } else {
                        Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                        intent.putExtra("switch_account", true);
                        startActivity(intent);
                    }
                });
            } else if (userLoginData.getStoreStatus().equals("0")) {
                yzh_tv.setVisibility(View.INVISIBLE);

                shopSettingTv.setVisibility(View.INVISIBLE);
                shopOrderTv.setVisibility(View.INVISIBLE);
                shopMangerTv.setVisibility(View.INVISIBLE);
                secondLl.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                shopTv.setVisibility(View.GONE);
                firstLl.setVisibility(View.GONE);
                shopFunRl.setVisibility(View.GONE);
            }

            // For example, a cached payment count of "5" shows 5, while "0" or an empty value
            // hides the badge.
            if (TextUtils.isEmpty(userLoginData.getPaymentCount()) || userLoginData.getPaymentCount().equals("0")) {
                shoppingNum1.setVisibility(View.GONE);
            } else {
                shoppingNum1.setVisibility(View.VISIBLE);
                shoppingNum1.setText(userLoginData.getPaymentCount() + "");
            }

            //待发货
            if (TextUtils.isEmpty(userLoginData.getSendCount()) || userLoginData.getSendCount().equals("0")) {
                shoppingNum2.setVisibility(View.GONE);
            } else {
                shoppingNum2.setVisibility(View.VISIBLE);
                shoppingNum2.setText(userLoginData.getSendCount() + "");
            }

            //待收货
            if (TextUtils.isEmpty(userLoginData.getDispatchCount()) || userLoginData.getDispatchCount().equals("0")) {

                shoppingNum3.setVisibility(View.GONE);
            } else {
                shoppingNum3.setVisibility(View.VISIBLE);
                shoppingNum3.setText(userLoginData.getDispatchCount() + "");
            }

            //待评价
            if (TextUtils.isEmpty(userLoginData.getCommentCount()) || userLoginData.getCommentCount().equals("0")) {
                shoppingNum4.setVisibility(View.GONE);
            } else {
                shoppingNum4.setVisibility(View.VISIBLE);
                shoppingNum4.setText(userLoginData.getCommentCount() + "");
            }

            //已售出
            if (TextUtils.isEmpty(userLoginData.getSaleCout()) || userLoginData.getSaleCout().equals("0")) {

                shoppingNum5.setVisibility(View.GONE);
            } else {
                shoppingNum5.setVisibility(View.VISIBLE);
                shoppingNum5.setText(userLoginData.getSaleCout() + "");
            }

        } else {
            jump_iv.setImageResource(R.drawable.default_icon);
            head_iv1.setImageResource(R.drawable.default_icon);
            user_name.setText("登录");

            if (user_name.equals("登录")) {
                SPSaveData.putValue(getActivity(), "isLogined", false);
            }


            collectNum.setText("0");
            attentNum.setText("0");
            recordNum.setText("0");

            imageView.setVisibility(View.VISIBLE);
            openShopTv.setText("开通店铺");
            yzh_tv.setVisibility(View.INVISIBLE);
            shopSettingTv.setVisibility(View.INVISIBLE);
            shopOrderTv.setVisibility(View.INVISIBLE);
            shopMangerTv.setVisibility(View.INVISIBLE);
            secondLl.setVisibility(View.GONE);
            // Same decision as the logged-out open-shop listener: a stored store id opens the
            // publish screen, otherwise shop-type selection opens.
            openShopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SPApplication.isIsLogined()) {

                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getStoreId())) {
                            Intent intent = new Intent(getActivity(), PublishShopActivity.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ShopTypeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ZLoginActivity.class);
                        intent.putExtra("switch_account", true);
                        startActivity(intent);
                    }
                }
            });

        }

    }


    /**
     * 登录状态变化的广播
     */
    class MyReceiver extends BroadcastReceiver {
        /**
         * On the login-change action the page is reset to the logged-out look; any other action is
         * ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.selnovex.app.login_change")) {
                setNotLoginView();
                jump_iv.setImageResource(R.drawable.default_icon);
            }
        }
    }
}
