// Stands in for com.lljjcoder.style.citypickerview.CityPickerView (lljjcoder citypickerview, not
// on Maven Central): a dialog with province, city and district wheels over the small region list
// in the asset city_data.json ([{name, city: [{name, area: [district names]}]}]).
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class CityPickerView {
    private Context context;
    private JSONArray provinces = new JSONArray();
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open("city_data.json")) {
            provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (provinces.length() == 0) return;
        final NumberPicker provinceWheel = wheel(), cityWheel = wheel(), districtWheel = wheel();
        fill(provinceWheel, names(provinces), config.isProvinceCyclic());
        fillCities(provinceWheel, cityWheel, districtWheel);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(provinceWheel, cityWheel, districtWheel);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(provinceWheel, cityWheel, districtWheel);
            }
        });
        LinearLayout row = new LinearLayout(context);
        for (NumberPicker w : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
            row.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // These beans hold only the names, unlike the library's beans, which
                            // also carry ids.
                            listener.onSelected(new ProvinceBean(selected(provinceWheel)),
                                    new CityBean(selected(cityWheel)), new DistrictBean(selected(districtWheel)));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .show();
    }

    private NumberPicker wheel() {
        NumberPicker w = new NumberPicker(context);
        if (config.getLineHeigh() >= 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            w.setSelectionDividerHeight(config.getLineHeigh());
        }
        return w;
    }

    private void fillCities(NumberPicker provinceWheel, NumberPicker cityWheel, NumberPicker districtWheel) {
        fill(cityWheel, names(provinces.optJSONObject(provinceWheel.getValue()).optJSONArray("city")), config.isCityCyclic());
        fillDistricts(provinceWheel, cityWheel, districtWheel);
    }

    private void fillDistricts(NumberPicker provinceWheel, NumberPicker cityWheel, NumberPicker districtWheel) {
        JSONObject city = provinces.optJSONObject(provinceWheel.getValue()).optJSONArray("city").optJSONObject(cityWheel.getValue());
        JSONArray areas = city.optJSONArray("area");
        String[] names = new String[areas.length()];
        for (int i = 0; i < names.length; i++) names[i] = areas.optString(i);
        fill(districtWheel, names, config.isDistrictCyclic());
    }

    private static String[] names(JSONArray items) {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) names[i] = items.optJSONObject(i).optString("name");
        return names;
    }

    private static void fill(NumberPicker wheel, String[] values, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private static String selected(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }
}
