/*
 * Static helpers over one private SharedPreferences file, opened on first use and cached. Each
 * write builds an editor and commits it synchronously. The helpers store the login flag and user
 * profile fields as strings under fixed keys. getString defaults to "", while the user loaders
 * default every absent key to "-1". The three save/load pairs share the "user_name" and "header"
 * keys, so saving through one changes what the others load.
 */
package com.selnovex.app.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.selnovex.app.api.model.SelnoVexLoginData;

/**
 * 用户数据存储和读取
 */
public class SPSaveData {

	public final static String KEY_IS_FIRST_STARTUP = "is_first_startup";// 是否第一次进入
	/**
	 * Cached from the first call, so the context passed to later calls is not used to open the
	 * file.
	 */
	static SharedPreferences mShare;// 键值对存储

	private static SharedPreferences getShared(Context context) {

		if (mShare == null) {
			mShare = context.getSharedPreferences("KNiu", Context.MODE_PRIVATE);
		}
		return mShare;
	}

	/**
	 * 根据key获取value
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getString(Context context, String key) {

		return getShared(context).getString(key, "");
	}

	/**
	 * 根据键进行保存
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putValue(Context context, String key, String value) {

		Editor mEditor = getShared(context).edit();
		mEditor.putString(key, value);
		// commit writes to disk before returning.
		mEditor.commit();
	}

	/**
	 * 根据键进行保存
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putValue(Context context, String key, boolean value) {

		Editor mEditor = getShared(context).edit();
		mEditor.putBoolean(key, value);
		mEditor.commit();
	}

	public static boolean getValue(Context context, String key) {

		// Returns false when the key is absent.
		return getShared(context).getBoolean(key, false);
	}

	public static boolean getValue(Context context, String key, boolean defult) {

		return getShared(context).getBoolean(key, defult);
	}

	/**
	 * Writes under snake_case keys ("comment_count", "dispatch_count"…) that only loadUser reads.
	 * The camelCase keys used by saveLogUser are separate entries.
	 */
	public static void saveUser(Context context, SelnoVexLoginData.UserInfo userLoginData) {
		Editor mEditor = getShared(context).edit();
		mEditor.putString("user_name", userLoginData.getUserName());
		mEditor.putString("header", userLoginData.getHeader());
		mEditor.putString("member_ship",userLoginData.getMembership());
		mEditor.putString("storeId",userLoginData.getStoreId());
		// Concatenating with "" stores each count's text form.
		mEditor.putString("comment_count", userLoginData.getCommentCount()+"");
		mEditor.putString("contact_count", userLoginData.getContactsCount()+"");
		mEditor.putString("dispatch_count",userLoginData.getDispatchCount()+"");
		mEditor.commit();

	}

	public static void saveLogUser(Context context, SelnoVexLoginData.UserInfo userInfo) {
		Editor mEditor = getShared(context).edit();
		mEditor.putString("user_name", userInfo.getUserName());
		mEditor.putString("header", userInfo.getHeader());
		// Values are stored as given. For putString, a null value removes the key, so the matching
		// loader then returns "-1".
		mEditor.putString("collect_num", userInfo.getCollectQty());
		mEditor.putString("foucs_num", userInfo.getFoucsQty());
		mEditor.putString("browse_num", userInfo.getBrowseQty());
		mEditor.putString("paymentCount", userInfo.getPaymentCount());
		mEditor.putString("sendCount", userInfo.getSendCount());
		mEditor.putString("dispatchCount",userInfo.getDispatchCount());
		mEditor.putString("commentCount", userInfo.getCommentCount());
		mEditor.putString("saleCout", userInfo.getSaleCout());
		mEditor.putString("storeId", userInfo.getStoreId());
		mEditor.commit();

	}
	/**
	 * Writes the same two keys as saveLogUser, so the last one called wins for name and header.
	 */
	public static void saveLogUser1(Context context, SelnoVexLoginData userLoginData) {
		Editor mEditor = getShared(context).edit();
		mEditor.putString("user_name", userLoginData.getUserName());
		mEditor.putString("header", userLoginData.getHeader());
		mEditor.commit();



	}






	/**
	 * Writes "" rather than removing keys, so loaders return "" afterwards. The snake_case keys of
	 * saveUser and "storeStatus" are left untouched.
	 */
	public static void clearUser(Context appContext) {
		Editor mEditor = getShared(appContext).edit();
		mEditor.putString("user_name", "");
		mEditor.putString("header", "");
		mEditor.putString("collect_num", "");
		mEditor.putString("foucs_num", "");
		mEditor.putString("browse_num", "");
		mEditor.putString("paymentCount", "");
		mEditor.putString("sendCount", "");
		mEditor.putString("dispatchCount","");
		mEditor.putString("commentCount", "");
		mEditor.putString("saleCout", "");
		mEditor.putString("storeId", "");

		mEditor.commit();
	}

	public static SelnoVexLoginData.UserInfo loadUser(Context context) {
		SelnoVexLoginData.UserInfo userLoginData = new SelnoVexLoginData.UserInfo();
		// Reads the snake_case keys written by saveUser, with "-1" for any that are missing.
		userLoginData.setMembership(getShared(context).getString("member_ship", "-1"));
		userLoginData.setCommentCount(getShared(context).getString("comment_count", "-1"));
		userLoginData.setContactsCount(getShared(context).getString("contact_count", "-1"));
		userLoginData.setDispatchCount(getShared(context).getString("dispatch_count", "-1"));
		userLoginData.setHeader(getShared(context).getString("header", "-1"));
		userLoginData.setUserName(getShared(context).getString("user_name", "-1"));
		userLoginData.setMembership(getShared(context).getString("member_ship", "-1"));
		return userLoginData;
	}

	//个人中心个人信息
	public static SelnoVexLoginData.UserInfo loadLoginUser(Context context) {
		SelnoVexLoginData.UserInfo userInfo = new SelnoVexLoginData.UserInfo();
		userInfo.setHeader(getShared(context).getString("header", "-1"));
		userInfo.setUserName(getShared(context).getString("user_name", "-1"));
		userInfo.setCollectQty(getShared(context).getString("collect_num", "-1"));
		userInfo.setFoucsQty(getShared(context).getString("foucs_num", "-1"));
		userInfo.setBrowseQty(getShared(context).getString("browse_num", "-1"));
		userInfo.setPaymentCount(getShared(context).getString("paymentCount", "-1"));
		userInfo.setSendCount(getShared(context).getString("sendCount", "-1"));
		userInfo.setDispatchCount(getShared(context).getString("dispatchCount",  "-1"));
		userInfo.setCommentCount(getShared(context).getString("commentCount",  "-1"));
		userInfo.setSaleCout(getShared(context).getString("saleCout",  "-1"));
		userInfo.setStoreId(getShared(context).getString("storeId",  "-1"));
		// None of this class's save methods write "storeStatus", so here it is "-1" unless
		// something else stored it.
		userInfo.setStoreStatus(getShared(context).getString("storeStatus",  "-1"));
		return userInfo;
	}
	public static SelnoVexLoginData loadLoginUser1(Context context) {
		SelnoVexLoginData userInfo = new SelnoVexLoginData();
		// Reads back only the two keys written by saveLogUser1, which are shared with saveLogUser.
		userInfo.setHeader(getShared(context).getString("header", "-1"));
		userInfo.setUserName(getShared(context).getString("user_name", "-1"));

		return userInfo;
	}
}
