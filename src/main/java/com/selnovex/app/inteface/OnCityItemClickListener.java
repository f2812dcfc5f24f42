package com.selnovex.app.inteface;

import com.selnovex.app.api.model.wheel.CityBean;
import com.selnovex.app.api.model.wheel.DistrictBean;
import com.selnovex.app.api.model.wheel.ProvinceBean;

/**
 * 城市选择框的回调; 只选省时 city、district 为 null, 选到市时 district 为 null
 */
public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
