/*
 * Loads a JSON array of nested areas from an asset once and keeps it as a province list. From that
 * list it derives a flat list of every second-level entry and a map from province name to city
 * names, published through CommonConstant. loadCityData calls loadProData first, so either can be
 * called alone. Both work on one lazily created singleton.
 */
package com.selnovex.app.views.sidebar;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selnovex.app.api.model.CityInfoBean;
import com.selnovex.app.common.CommonConstant;
import com.selnovex.app.common.SPMobileConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取 assets 里的省市区数据(SPMobileConstants.CITY_DATA): 省-市-区的树给城市选择框, 全部城市的列表给城市索引页,
 * 省 -> 市名给行情的区域选择(CommonConstant)
 */
public class CityListLoader {

    /**
     * Declared volatile to pair with the double-checked lock in getInstance, so no thread sees a
     * partly built instance.
     */
    private static volatile CityListLoader instance;
    private static final Gson GSON = new Gson();

    /**
     * An empty list means not yet loaded; loadProData uses that as its load-once guard.
     */
    private List<Area> mProList = new ArrayList<>();
    private List<CityInfoBean> mCityListData = new ArrayList<>();

    /**
     * 文件里的一个省/市/区: id、名称、下一级
     */
    public static class Area {
        public String id;
        public String name;
        public List<Area> cityList;

        public List<Area> getChildren() {
            // Returns a new empty list when the level is absent, so adding to the returned list
            // does not change the area.
            return cityList == null ? new ArrayList<Area>() : cityList;
        }

        /**
         * 转成接口用的 bean (ProvinceBean / CityBean / DistrictBean / CityInfoBean), 只带 id 和 name
         */
        public <T> T toBean(Class<T> type) {
            // Goes through Gson so that any bean with id and name fields can be built; other
            // fields are not filled from this area.
            JsonObject object = new JsonObject();
            object.addProperty("id", id);
            object.addProperty("name", name);
            return GSON.fromJson(object, type);
        }
    }

    private CityListLoader() {
    }

    public static CityListLoader getInstance() {
        if (instance == null) {
            synchronized (CityListLoader.class) {
                if (instance == null) {
                    instance = new CityListLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 读取省-市-区数据 (一次)
     */
    public void loadProData(Context context) {
        // If the file parsed to an empty list, this guard never holds and every call reads the
        // asset again.
        if (!mProList.isEmpty()) {
            return;
        }
        List<Area> list = GSON.fromJson(readAsset(context), new TypeToken<List<Area>>() {
        }.getType());
        mProList = list == null ? new ArrayList<Area>() : list;
        // 省 -> 市名, 给行情的区域选择
        Map<String, List<String>> cityMaps = new LinkedHashMap<>();
        // The LinkedHashMap keeps provinces in file order; a repeated province name replaces the
        // earlier city list.
        for (Area province : mProList) {
            List<String> names = new ArrayList<>();
            for (Area city : province.getChildren()) {
                names.add(city.name);
            }
            cityMaps.put(province.name, names);
        }
        CommonConstant.setmCityMaps(cityMaps);
    }

    /**
     * 读取全部城市(第二级)
     */
    public void loadCityData(Context context) {
        // Rebuilds the city list on every call, in province-then-city order.
        loadProData(context);
        List<CityInfoBean> cities = new ArrayList<>();
        for (Area province : mProList) {
            for (Area city : province.getChildren()) {
                cities.add(city.toBean(CityInfoBean.class));
            }
        }
        mCityListData = cities;
    }

    public List<CityInfoBean> getCityListData() {
        return mCityListData;
    }

    public List<Area> getProListData() {
        return mProList;
    }

    private static String readAsset(Context context) {
        try {
            InputStream in = context.getAssets().open(SPMobileConstants.CITY_DATA);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure yields an empty array, so loading ends with empty lists instead of an
            // exception.
            return "[]";
        }
    }
}
