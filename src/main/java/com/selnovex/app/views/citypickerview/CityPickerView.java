/*
 * A bottom dialog built in code with one to three ListViews for province, city and district. init
 * stores the context and asks CityListLoader to load province data, and showCityPicker returns at
 * once if init has not run. mData holds the list shown at each level and mSelected the chosen
 * index; picking a row refills every level below from its parent's children, then rebuilds the
 * adapters. Confirm converts the selected areas to beans and calls onSelected, while the Cancel
 * button or Back key reaches onCancel.
 */
package com.selnovex.app.views.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selnovex.app.api.model.wheel.CityBean;
import com.selnovex.app.api.model.wheel.DistrictBean;
import com.selnovex.app.api.model.wheel.ProvinceBean;
import com.selnovex.app.inteface.OnCityItemClickListener;
import com.selnovex.app.utils.DensityUtil;
import com.selnovex.app.views.config.CityConfig;
import com.selnovex.app.views.sidebar.CityListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的省(/市/区)选择框, 数据来自 CityListLoader; 点"确定"回调选中的省市区, 点"取消"或返回键回调 onCancel
 */
public class CityPickerView {

    /**
     * Name prefixes of Hong Kong, Macau and Taiwan, left out of the province list unless the
     * config's showGAT is set.
     */
    private static final String[] GAT = {"香港", "澳门", "台湾"};

    private Context mContext;
    /**
     * Default settings used unless setConfig replaces them before showCityPicker.
     */
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;
    private Dialog mDialog;
    /**
     * One slot per level; null for levels not shown, which refreshLists skips.
     */
    private final ListView[] mLists = new ListView[3];
    /**
     * Holds three lists after showCityPicker, indexed by level; levels that are not shown still
     * get data.
     */
    private final List<List<CityListLoader.Area>> mData = new ArrayList<>();
    /**
     * Selected index per level; 0 when a default name matches nothing.
     */
    private final int[] mSelected = new int[3];

    public void init(Context context) {
        mContext = context;
        // Loading happens here, ahead of any show; the loader's province list is read later in
        // showCityPicker.
        CityListLoader.getInstance().loadProData(context);
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        // Without init there is no context, and nothing is shown.
        if (mContext == null) {
            return;
        }
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = newBarText("取消");
        TextView title = newBarText(mConfig.getTitle());
        title.setGravity(Gravity.CENTER);
        TextView confirm = newBarText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        // Any wheel type other than PRO shows all three levels.
        int levels = mConfig.getWheelType() == CityConfig.WheelType.PRO ? 1 : 3;
        LinearLayout wheels = new LinearLayout(mContext);
        // Each list is 44dp per visible item with at least one row: the default 5 gives 220dp.
        int height = DensityUtil.dip2px(mContext, 44) * Math.max(mConfig.getVisibleItems(), 1);
        // Every call resets data, selections and list slots, so a second showing starts again from
        // the configured defaults.
        mData.clear();
        for (int i = 0; i < 3; i++) {
            mData.add(new ArrayList<CityListLoader.Area>());
            mSelected[i] = 0;
            mLists[i] = null;
            if (i >= levels) {
                continue;
            }
            ListView list = new ListView(mContext);
            // Copied into a final local so each click listener captures its own level.
            final int level = i;
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(level, position);
                }
            });
            mLists[i] = list;
            wheels.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(wheels);

        List<CityListLoader.Area> provinces = new ArrayList<>();
        for (CityListLoader.Area area : CityListLoader.getInstance().getProListData()) {
            // Provinces whose name starts with one of the GAT prefixes are dropped unless showGAT
            // is set.
            if (mConfig.isShowGAT() || !isGAT(area.name)) {
                provinces.add(area);
            }
        }
        mData.set(0, provinces);
        // Matched by prefix, so the first province starting with the default name wins; with no
        // match index 0 is used.
        mSelected[0] = indexOf(provinces, mConfig.getDefaultProvinceName());
        // Fills city and district from the chosen province, applying the default city and district
        // names at their levels.
        fillFrom(1, mConfig.getDefaultCityName(), mConfig.getDefaultDistrict());
        refreshLists();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(), not dismiss(), so the cancel listener below runs and the caller hears
                // onCancel.
                mDialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not run the cancel listener, so confirming never also reports a
                // cancel.
                mDialog.dismiss();
                onConfirm();
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Bottom gravity and full width make the dialog sit along the bottom edge; this is set
            // after setContentView and before show.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    private TextView newBarText(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(16);
        int pad = DensityUtil.dip2px(mContext, 15);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static boolean isGAT(String name) {
        for (String gat : GAT) {
            // Prefix match; a null name never matches.
            if (name != null && name.startsWith(gat)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 名称以 name 开头(如 "北京" 对 "北京市")的第一项, 没有则 0
     */
    private static int indexOf(List<CityListLoader.Area> list, String name) {
        // A null or empty name returns 0 without scanning.
        if (name != null && name.length() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).name != null && list.get(i).name.startsWith(name)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 按上一级的选中项重新填 level 及以下各级
     */
    private void fillFrom(int level, String cityName, String districtName) {
        for (int i = level; i < 3; i++) {
            // Levels are filled top-down so each step uses the selection just set for the level
            // above; an empty parent list gives an empty child list.
            List<CityListLoader.Area> parent = mData.get(i - 1);
            List<CityListLoader.Area> children = parent.isEmpty() ? new ArrayList<CityListLoader.Area>()
                    : parent.get(mSelected[i - 1]).getChildren();
            mData.set(i, children);
            // cityName applies to level 1 and districtName to level 2.
            mSelected[i] = indexOf(children, i == 1 ? cityName : districtName);
        }
    }

    private void select(int level, int position) {
        mSelected[level] = position;
        if (level < 2) {
            // Picking a province or city refills the lower levels with null names, so each falls
            // back to its first entry; picking a district changes nothing below.
            fillFrom(level + 1, null, null);
        }
        refreshLists();
    }

    private void refreshLists() {
        for (int i = 0; i < 3; i++) {
            if (mLists[i] == null) {
                continue;
            }
            // A fresh adapter moves the red highlight to the new selection, and setSelection
            // scrolls it into view.
            mLists[i].setAdapter(new AreaAdapter(mData.get(i), mSelected[i]));
            mLists[i].setSelection(mSelected[i]);
        }
    }

    private void onConfirm() {
        // With no listener or no provinces nothing is reported, though the dialog has already been
        // dismissed.
        if (mListener == null || mData.get(0).isEmpty()) {
            return;
        }
        // The chosen area is passed through toBean with the wanted class; city and district stay
        // null in PRO mode or when their lists are empty.
        ProvinceBean province = mData.get(0).get(mSelected[0]).toBean(ProvinceBean.class);
        CityBean city = null;
        DistrictBean district = null;
        if (mConfig.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS) {
            if (!mData.get(1).isEmpty()) {
                city = mData.get(1).get(mSelected[1]).toBean(CityBean.class);
            }
            if (!mData.get(2).isEmpty()) {
                district = mData.get(2).get(mSelected[2]).toBean(DistrictBean.class);
            }
        }
        mListener.onSelected(province, city, district);
    }

    /**
     * 列表项用设置里的布局(默认系统单行布局), 选中项标红
     */
    private class AreaAdapter extends ArrayAdapter<String> {
        /**
         * Row index painted red in getView.
         */
        private final int mSelectedPosition;
        /**
         * TextView to colour; the custom id is used only when a custom layout is also set,
         * otherwise android.R.id.text1.
         */
        private final int mTextViewId;

        AreaAdapter(List<CityListLoader.Area> areas, int selected) {
            // The custom layout is used when non-zero; the custom text id counts only together
            // with it, otherwise the system single-line row and its text1 are used.
            super(mContext, mConfig.getCustomItemLayout() != 0 ? mConfig.getCustomItemLayout() : android.R.layout.simple_list_item_1,
                    mConfig.getCustomItemLayout() != 0 && mConfig.getCustomItemTextViewId() != 0
                            ? mConfig.getCustomItemTextViewId() : android.R.id.text1,
                    names(areas));
            mSelectedPosition = selected;
            mTextViewId = mConfig.getCustomItemLayout() != 0 && mConfig.getCustomItemTextViewId() != 0
                    ? mConfig.getCustomItemTextViewId() : android.R.id.text1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView text = view.findViewById(mTextViewId);
            // Colour is set on every bind because recycled rows may still carry the selected
            // colour.
            text.setTextColor(position == mSelectedPosition ? Color.parseColor("#F54440") : Color.parseColor("#333333"));
            return view;
        }
    }

    /**
     * Area names in order, one per row, so row positions match indices in mData.
     */
    private static List<String> names(List<CityListLoader.Area> areas) {
        List<String> names = new ArrayList<>();
        for (CityListLoader.Area area : areas) {
            names.add(area.name);
        }
        return names;
    }
}
