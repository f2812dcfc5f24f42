/*
 * App-wide constants: the app name, API and upload base addresses, a search key, a city data file
 * name and a login-change action string.
 */
package com.selnovex.app.common;

public class SPMobileConstants {

	public static final String APP_NAME = "KNiu";// app名字

	public static final String selnoVexUrl ="https://api.app.example";// 接口地址
	public static final String uploadImage = " https://media.app.example/";

	public static final String KEY_SEARCH_KEY = "search_key";


	public static final String CITY_DATA = "china_city_data.json";

	public static final String ACTION_LOGIN_CHNAGE = "com.selnovex.app.login_change";
}
