/*
 * Central constants for the app: string keys for intent extras and saved values, activity request
 * codes, type codes for verification PINs, ask modes and image counts, and base addresses for the
 * manage site and media files. Every member is a final constant except UM_TOKEN, a mutable static
 * that stays null until some code assigns it.
 */
package com.selnovex.app.utils;

public final class Constants {
    public static String UM_TOKEN;
    public static final String KIND_LIST = "kind_list";
    public static final String MEETING_ID = "meet_id";
    public static final String SECOND_TITLE = "second_title";
    public static final String SECOND_CLASSIFY_ID = "second_classify_id";
    public static final String CLASSIFY_ID = "classify_id";
    public static final String COW_TYPE = "cow_type";
    public static final String COW_MANAGE = "http://manage.example";
    public static final String QUESTION_ID = "question_id";
    /**
     * Has the same value as QUESTION_DESC, so both names read and write one extra key.
     */
    public static final String COW_DESC = "question_desc";
    public static final String EXPERT_TYPE = "expert_type";
    public static final String EXPERT_ID = "expert_id";
    public static final String DATA_LIST = "data_list";
    public static final String CITY_LIST = "city_list";
    public static final String HOT_CITY = "hot_city";
    public static final String MOST_CITY = "most_city";
    public static final String SELECT_CITY = "select_city";
    public static final String SELECT_TYPE = "select_type";
    public static final String SELECT_CONTENT = "select_content";
    public static final String MEETING_EXPIRE = "meeting_expire";
    public static final String ANSWER_ENABLE = "answer_enable";
    public static final String DELETE_ENABLE = "delete_enable";



    /**
     * Request codes 0 to 2 differ from each other and from the 0xc9 to 0xcb codes below, so
     * results for all six requests can be told apart.
     */
    public static final int REQUEST_CODE_KIND = 0;
    public static final int REQUEST_CODE_MONTH_AGE = 1;
    public static final int REQUEST_CODE_AREA = 2;
    public static final int RQUEST_CODE_CAMERA = 0xc9;
    public static final int RQUEST_CODE_PIC = 0xca;
    public static final int RQUEST_CODE_VIDEO = 0xcb;

    public static final String QUESTION_DESC = "question_desc";

    /**
     * A display string meaning "loading", not a key.
     */
    public static final String LOADING = "加载中";

    public static final String EXPERT_INFO = "expert_info";
    /**
     * Base for media paths; it already ends with a slash, so relative paths are appended without
     * adding one.
     */
    public static final String IMAGE_PATH = "http://media.example/";
    public static final String PHONE = "phone";
    public static final String NAME = "name";
    public static final String ASK_TYPE = "ask_type";
    public static final String MONTH_LIST = "month_list";
    public static final String PROVINCE = "province";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final String AUTHORITY_TYPE = "authority_type";
    public static final String API_VERSON = "1.5";
    public static final String ALIAS = "alias";
    public static final String ALIAS_TYPE = "alias_type";

    /**
     * PIN type codes are the strings "1" to "4", one distinct value per verification purpose.
     */
    public static final String PIN_TYPE_LOGON = "1";

    public static final String PIN_TYPE_FORGET_PWD = "2";

    public static final String PIN_TYPE_VERIFY_LOGIN = "3";

    public static final String PIN_TYPE_CHANGE_PWD = "4";

    /**
     * MONTH_AGE and KIND equal REQUEST_CODE_MONTH_AGE and REQUEST_CODE_KIND, so either name yields
     * the same code.
     */
    public static final int MONTH_AGE = 1;

    public static final int KIND = 0;

    public static final String VERIFY_CODE = "verify_code";

    public static final String DETAIL_TITLE = "detail_title";
    public static final String DETAIL_URL = "detail_url";
    public static final String DETAIL_IMAGE = "detail_image";

    public static final String HELP = "help";
    public static final String ABOUT_US = "about_us";

    public static final String MSG_DETAIL = "msg_detail";

    public static final String USER_SEX = "user_sex";

    public static final String USER_HEAD_IMG = "user_head_img";

    public static final String USER_NAME = "user_name";

    public static final String BucketName = "selnovex";


    public static final int ASK_NORMAL = 0;

    public static final int ASK_EXPERT = 1;

    public static final int ONE_IMAGE = 1;
    public static final int ZERO_MORE_IMAGE = 0;
}
