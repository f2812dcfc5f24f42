/*
 * Declares the app's HTTP API for Retrofit. Each method maps one relative path to a Call whose
 * reply parses into BaseResponse: typed with a model when data comes back, raw otherwise. Query
 * arguments become URL pairs, while RequestBody arguments are built and encoded by the caller,
 * since no field names are fixed here. Paths lack a leading slash, so they resolve against the
 * Retrofit instance's base URL. Nothing is sent until execute or enqueue runs on the returned
 * Call, and each Call runs once.
 */
package com.selnovex.app.api.service;

import com.selnovex.app.api.AppInfoData;
import com.selnovex.app.api.model.AddressManagerData;
import com.selnovex.app.api.model.AllOrderData;
import com.selnovex.app.api.model.AuthData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.CartConfirmOrderData;
import com.selnovex.app.api.model.CattleListData;
import com.selnovex.app.api.model.CattleSaveData;
import com.selnovex.app.api.model.ComfirmCaluData;
import com.selnovex.app.api.model.CommentData;
import com.selnovex.app.api.model.CommitData;
import com.selnovex.app.api.model.ConditionData;
import com.selnovex.app.api.model.FeatureData;
import com.selnovex.app.api.model.FetureVideoYsData;
import com.selnovex.app.api.model.GoPayData;
import com.selnovex.app.api.model.InvoiceList;
import com.selnovex.app.api.model.KNDetailData;
import com.selnovex.app.api.model.ListData;
import com.selnovex.app.api.model.ManageProductEditData;
import com.selnovex.app.api.model.ManagerProductData;
import com.selnovex.app.api.model.MoneyBindCardsData;
import com.selnovex.app.api.model.MoneyQueryBillData;
import com.selnovex.app.api.model.MoneyQueryData;
import com.selnovex.app.api.model.NewBillData;
import com.selnovex.app.api.model.OpenAccountData;
import com.selnovex.app.api.model.PersonCenterData;
import com.selnovex.app.api.model.PersonFourData;
import com.selnovex.app.api.model.PushlishOptionData;
import com.selnovex.app.api.model.RecommendData;
import com.selnovex.app.api.model.RefundDetailData;
import com.selnovex.app.api.model.RegionData;
import com.selnovex.app.api.model.RegisterData;
import com.selnovex.app.api.model.SelnoVexLoginData;
import com.selnovex.app.api.model.ShopCartData;
import com.selnovex.app.api.model.ShopListData;
import com.selnovex.app.api.model.ShopManagerFilterData;
import com.selnovex.app.api.model.ShopOrderData;
import com.selnovex.app.api.model.ShopSettingData;
import com.selnovex.app.api.model.SplashADData;
import com.selnovex.app.api.model.TradingData;
import com.selnovex.app.api.model.UserOrderData;
import com.selnovex.app.api.model.UserStoreData;
import com.selnovex.app.api.model.YingVideoStoreData;
import com.selnovex.app.api.model.getCatalogItemsData;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SelnoVexService {

    // 账号
    @GET("api/user/authCode")
    Call<BaseResponse> getAuthCode(@Query("phone") String phone, @Query("type") int type);

    /**
     * Register and the token endpoint below both return RegisterData, so a token is read the same
     * way whichever call issued it.
     */
    @POST("api/user/register")
    Call<BaseResponse<RegisterData>> getRegisterInfo(@Body RequestBody body);

    /**
     * Password login and code login share SelnoVexLoginData. Only the encoded body differs, so one
     * result handler can serve both.
     */
    @POST("api/user/login")
    Call<BaseResponse<SelnoVexLoginData>> getSelnoVexLoginInfo(@Body RequestBody body);

    @POST("api/user/codeLogin")
    Call<BaseResponse<SelnoVexLoginData>> getMessageLoginInfo(@Body RequestBody body);

    /**
     * This call sends no parameters, so whatever identifies the user is not part of this
     * declaration.
     */
    @GET("api/user/token")
    Call<BaseResponse<RegisterData>> getTokenInfo();

    /**
     * A POST with no declared body. Retrofit still sends an empty body, and the raw BaseResponse
     * carries no typed data.
     */
    @POST("api/user/closeAccount")
    Call<BaseResponse> getCloseAccount();

    @GET("api/user/center")
    Call<BaseResponse<PersonCenterData>> getPersonCenterInfo();

    @GET("api/user/urls")
    Call<BaseResponse<PersonFourData>> getPersonUrls();

    @GET("api/user/authInfo")
    Call<BaseResponse<AuthData>> getAuthInfo();

    // 首页
    @GET("api/app/ad")
    Call<BaseResponse<List<SplashADData>>> getADData();

    /**
     * AppInfoData comes from the api package itself, not from api.model like the other result
     * classes.
     */
    @GET("api/app/version")
    Call<BaseResponse<AppInfoData>> getInterfaceVersion();

    @GET("api/home/feature")
    Call<BaseResponse<FeatureData>> getFetureInfo();

    @GET("api/home/yingStore")
    Call<BaseResponse<FetureVideoYsData>> getYingStore(@Query("id") String id);

    /**
     * Unlike most list calls here, this one sends neither a page nor a size, so the server decides
     * how many items one call returns.
     */
    @GET("api/home/catalogItems")
    Call<BaseResponse<List<getCatalogItemsData>>> getCatalogItems(@Query("type") int type, @Query("key") String key);

    /**
     * Raw result: the reply's data is not parsed into a model.
     */
    @GET("api/home/context")
    Call<BaseResponse> getContext(@Query("id") String id);

    @GET("api/home/hotKey")
    Call<BaseResponse<List<String>>> getHotKey();

    @GET("api/home/shopKey")
    Call<BaseResponse> getShopKey();

    // 萤石云 (getsSelnovex2Service)
    @POST("api/lapp/live/video/list")
    Call<BaseResponse<List<YingVideoStoreData>>> getYingStoreData(@Query("accessToken") String accessToken, @Query("pageStart") int pageStart, @Query("pageSize") int pageSize);

    // 交易
    @GET("api/trading/condition")
    Call<BaseResponse<ConditionData>> getConditionData();

    /**
     * Trading search takes its filters in a POST body instead of query pairs. It returns the same
     * TradingData items as a store's goods list.
     */
    @POST("api/trading/list")
    Call<BaseResponse<List<TradingData>>> getTradingData(@Body RequestBody body);

    @GET("api/trading/city")
    Call<BaseResponse<RegionData>> getCityListData();

    // 商品
    @GET("api/goods/detail")
    Call<BaseResponse<KNDetailData>> getKNDetailInfo(@Query("goodsId") String goodsId);

    /**
     * Comments and recommendations page by an int page per goodsId. The caller keeps the page
     * counter, since nothing here stores it.
     */
    @GET("api/goods/comment")
    Call<BaseResponse<List<CommentData>>> getCommentInfo(@Query("goodsId") String goodsId, @Query("page") int page);

    @GET("api/goods/recommend")
    Call<BaseResponse<List<RecommendData>>> getRecommendInfo(@Query("goodsId") String goodsId, @Query("page") int page);

    /**
     * Collect and cancel collect are GETs that change state. Repeating one for the same goodsId
     * sends a second request, and its effect is left to the server.
     */
    @GET("api/goods/collect")
    Call<BaseResponse> getCollect(@Query("goodsId") String goodsId);

    @GET("api/goods/cancelCollect")
    Call<BaseResponse> getCancelCollect(@Query("goodsId") String goodsId);

    /**
     * Retrofit drops a null goodsName or storeId from the URL, so that pair is not sent at all.
     * The two sort parameters are primitives and are always sent.
     */
    @GET("api/goods/storeGoods")
    Call<BaseResponse<List<TradingData>>> getGoodsListData(@Query("storeId") String storeId, @Query("goodsName") String goodsName, @Query("page") int page, @Query("orderType") int orderType, @Query("orderByDesc") boolean orderByDesc);

    // 购物车
    @GET("api/cart/add")
    Call<BaseResponse> getAddCart(@Query("goodsId") String goodsId);

    /**
     * Cart list, quantity update and calculate all return the full per-store cart, so each reply
     * can replace the whole displayed list.
     */
    @GET("api/cart/list")
    Call<BaseResponse<List<ShopCartData>>> getUserCartInfo();

    /**
     * Two overloads share this path. This one omits isSelected, e.g. goodsId=7&qty=3, while the
     * next adds it, e.g. goodsId=7&qty=3&isSelected=true.
     */
    @GET("api/cart/updateQty")
    Call<BaseResponse<List<ShopCartData>>> getUpdateQty(@Query("goodsId") String goodsId, @Query("qty") int qty);

    @GET("api/cart/updateQty")
    Call<BaseResponse<List<ShopCartData>>> getUpdateQty(@Query("goodsId") String goodsId, @Query("qty") int qty, @Query("isSelected") boolean isSelected);

    /**
     * Takes the selection in a body and returns recomputed store totals as ShopCartData.
     */
    @POST("api/cart/calculate")
    Call<BaseResponse<List<ShopCartData>>> getCalculatePrice(@Body RequestBody body);

    /**
     * Delete returns only the outcome, not a cart, unlike the calls above.
     */
    @POST("api/cart/delete")
    Call<BaseResponse> getDelInfo(@Body RequestBody body);

    // 下单与订单
    @POST("api/order/confirmInfo")
    Call<BaseResponse<CartConfirmOrderData>> getCartConfirmOrderInfo(@Body RequestBody body);

    /**
     * This call and commit below each take their own encoded body and return different models.
     * CartConfirmOrderData comes from the call above.
     */
    @POST("api/order/confirmCalculate")
    Call<BaseResponse<ComfirmCaluData>> getConfirmCalcuPrice(@Body RequestBody body);

    @POST("api/order/commit")
    Call<BaseResponse<CommitData>> getCommitOrder(@Body RequestBody body);

    /**
     * These five buyer order lists differ only in path. Each pages by an int page and returns
     * AllOrderData items, as the refund list below also does.
     */
    @GET("api/order/all")
    Call<BaseResponse<List<AllOrderData>>> getAllOrderList(@Query("page") int page);

    @GET("api/order/notPay")
    Call<BaseResponse<List<AllOrderData>>> getNotPayOrderList(@Query("page") int page);

    @GET("api/order/notShip")
    Call<BaseResponse<List<AllOrderData>>> getNotShipOrderList(@Query("page") int page);

    @GET("api/order/ship")
    Call<BaseResponse<List<AllOrderData>>> getShipOrderList(@Query("page") int page);

    @GET("api/order/notComment")
    Call<BaseResponse<List<AllOrderData>>> getNotCommentOrderList(@Query("page") int page);

    /**
     * Detail returns UserOrderData for one orderId, a different model from the AllOrderData list
     * items.
     */
    @GET("api/order/detail")
    Call<BaseResponse<UserOrderData>> getOrderDetail(@Query("orderId") String orderId);

    @GET("api/order/cancel")
    Call<BaseResponse> getCancelOrder(@Query("orderId") String orderId);

    @GET("api/order/confirm")
    Call<BaseResponse> getConfirmOrder(@Query("orderId") String orderId);

    /**
     * goPay is keyed by orderId, while appSign below is keyed by orderNo plus a string payType, so
     * the two ids must not be swapped.
     */
    @GET("api/order/goPay")
    Call<BaseResponse<GoPayData>> getGoPayOrder(@Query("orderId") String orderId);

    @GET("api/order/appSign")
    Call<BaseResponse> getAppSign(@Query("orderNo") String orderNo, @Query("payType") String payType);

    @GET("api/order/refundDetail")
    Call<BaseResponse<RefundDetailData>> getRefundDetail(@Query("orderId") String orderId);

    @GET("api/order/refundList")
    Call<BaseResponse<List<AllOrderData>>> getRefundList(@Query("page") int page);

    /**
     * The refund application travels in an encoded body, and the call returns only the outcome.
     */
    @POST("api/order/refundApply")
    Call<BaseResponse> getApplyRefund(@Body RequestBody body);

    // 收货地址
    @GET("api/address/list")
    Call<BaseResponse<List<AddressManagerData>>> getAddressList();

    /**
     * Add returns an AddressManagerData, while edit and delete return only the outcome.
     */
    @POST("api/address/add")
    Call<BaseResponse<AddressManagerData>> getAddAddress(@Body RequestBody body);

    @POST("api/address/edit")
    Call<BaseResponse> getEditAddress(@Body RequestBody body);

    @POST("api/address/delete")
    Call<BaseResponse> getDelAddress(@Body RequestBody body);

    // 发票
    @GET("api/invoice/list")
    Call<BaseResponse<List<InvoiceList>>> getInvoiceList();

    /**
     * Add, detail and update all return NewBillData. Detail and delete are keyed by invoiceId in
     * the query, while add and update send a body.
     */
    @POST("api/invoice/add")
    Call<BaseResponse<NewBillData>> getNewBill(@Body RequestBody body);

    @GET("api/invoice/detail")
    Call<BaseResponse<NewBillData>> getEditBill(@Query("invoiceId") String invoiceId);

    @POST("api/invoice/update")
    Call<BaseResponse<NewBillData>> getUpdateBill(@Body RequestBody body);

    @GET("api/invoice/delete")
    Call<BaseResponse> getDelBill(@Query("invoiceId") String invoiceId);

    // 我的
    @GET("api/my/collectGoods")
    Call<BaseResponse<List<ListData>>> getMyCollectList(@Query("page") int page);

    /**
     * Followed stores come back as ShopListData, the same model as the store list. Collected and
     * browsed goods use ListData.
     */
    @GET("api/my/focus")
    Call<BaseResponse<List<ShopListData>>> getMyFoucsList(@Query("page") int page);

    @GET("api/my/browse")
    Call<BaseResponse<List<ListData>>> getMyBrowseList(@Query("page") int page);

    // 店铺
    @GET("api/store/list")
    Call<BaseResponse<List<ShopListData>>> getList(@Query("page") int page);

    @GET("api/store/info")
    Call<BaseResponse<UserStoreData>> getStoreInfo();

    @GET("api/store/goodsOptions")
    Call<BaseResponse<PushlishOptionData>> getGoodsOptions();

    @GET("api/store/goodsUpdateOptions")
    Call<BaseResponse<ManageProductEditData>> getGoodsUpdateOptions(@Query("goodsId") String goodsId);

    @POST("api/store/releaseGoods")
    Call<BaseResponse> getReleaseGoods(@Body RequestBody body);

    @POST("api/store/updateGoods")
    Call<BaseResponse> getUpdateGoodInfo(@Body RequestBody body);

    @GET("api/store/filters")
    Call<BaseResponse<ShopManagerFilterData>> getFilters();

    /**
     * Page is an int and both filters are strings. A null catalogId or state is left out of the
     * URL, so that filter is not sent.
     */
    @GET("api/store/goods")
    Call<BaseResponse<List<ManagerProductData>>> getStoreGoodsList(@Query("page") int page, @Query("catalogId") String catalogId, @Query("state") String state);

    /**
     * Shelves, sold out, recommend and cancel recommend each take an encoded body and return only
     * the outcome.
     */
    @POST("api/store/shelves")
    Call<BaseResponse> getShelves(@Body RequestBody body);

    @POST("api/store/soldOut")
    Call<BaseResponse> getSoldOut(@Body RequestBody body);

    @POST("api/store/recommend")
    Call<BaseResponse> getRecommend(@Body RequestBody body);

    @POST("api/store/cancelRecommend")
    Call<BaseResponse> getCancelRecommend(@Body RequestBody body);

    /**
     * Several goods ids travel in one string query value. The interface neither joins nor splits
     * them, so the caller builds the joined string.
     */
    @GET("api/store/delete")
    Call<BaseResponse> getDelete(@Query("goodsIds") String goodsIds);

    @POST("api/store/apply")
    Call<BaseResponse> getApplyStore(@Body RequestBody body);

    @GET("api/store/setting")
    Call<BaseResponse<ShopSettingData>> getStoreSetting();

    @POST("api/store/updateSetting")
    Call<BaseResponse> getUpdateStoreSetting(@Body RequestBody body);

    /**
     * The four seller order lists page by an int page and return ShopOrderData, a different model
     * from the buyer lists.
     */
    @GET("api/store/order/notPay")
    Call<BaseResponse<List<ShopOrderData>>> getShopNotPayOrderList(@Query("page") int page);

    @GET("api/store/order/notShip")
    Call<BaseResponse<List<ShopOrderData>>> getShopNotShipOrderList(@Query("page") int page);

    @GET("api/store/order/ship")
    Call<BaseResponse<List<ShopOrderData>>> getShopShipOrderList(@Query("page") int page);

    @GET("api/store/order/complete")
    Call<BaseResponse<List<ShopOrderData>>> getShopCompleteOrderList(@Query("page") int page);

    @GET("api/store/order/cancel")
    Call<BaseResponse> getShopCancelOrder(@Query("orderId") String orderId);

    @GET("api/store/order/sureShip")
    Call<BaseResponse> getShopSureShipOrderList(@Query("orderId") String orderId);

    // 养牛账本
    @GET("api/cattle/list")
    Call<BaseResponse<List<CattleListData>>> getCattleList(@Query("page") int page, @Query("date") String date, @Query("type") int type);

    @POST("api/cattle/save")
    Call<BaseResponse<CattleSaveData>> getCattleSave(@Body RequestBody body);

    // 电子钱包
    @GET("api/wallet/openAccount")
    Call<BaseResponse<OpenAccountData>> getOpenAccount();

    @GET("api/wallet/balance")
    Call<BaseResponse<MoneyQueryData>> getQueryAccountBalance();

    @GET("api/wallet/bindCards")
    Call<BaseResponse<MoneyBindCardsData>> getQueryAccBindCards();

    /**
     * Bill pages by an int page and filters by a date string and an int loanMark. Both ints are
     * primitives, so they are always sent.
     */
    @GET("api/wallet/bill")
    Call<BaseResponse<MoneyQueryBillData>> getQueryBill(@Query("page") int page, @Query("date") String date, @Query("loanMark") int loanMark);

    /**
     * Every card detail travels as a query pair, so each appears in the URL. A null argument drops
     * its pair.
     */
    @GET("api/wallet/defaultCard")
    Call<BaseResponse<OpenAccountData>> getDefaultBill(@Query("bankAcctNo") String bankAcctNo, @Query("bankAcctName") String bankAcctName, @Query("bankName") String bankName, @Query("elecBankNo") String elecBankNo);

    @GET("api/wallet/unbindCard")
    Call<BaseResponse<OpenAccountData>> getUnBindBill();
}
