// Stand-in for AndroidPicker (not served): AddressPicker, a dialog of linked province / city / county
// wheels (plain NumberPickers). The regions come from the app asset china_address.json in the
// library's format ([{"code","name","city":[{"code","name","area":[{"code","name"}]}]}]); without that
// asset the default value given to setDefaultValue is the only choice.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    /** 0 province, city and county; 1 province and city; 2 city and county. */
    private int addressMode;
    private String[] defaults = new String[3];
    private OnAddressPickedListener listener;
    private final Activity activity;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    public void setDefaultValue(Object province, Object city, Object county) {
        defaults = new String[]{str(province), str(city), str(county)};
    }

    private static String str(Object o) {
        return o == null ? null : o instanceof AddressEntity ? ((AddressEntity) o).getName() : o.toString();
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    private List<ProvinceEntity> load() {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("china_address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
            JSONArray ps = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                ProvinceEntity province = entity(new ProvinceEntity(), p);
                JSONArray cs = p.optJSONArray("city");
                for (int j = 0; cs != null && j < cs.length(); j++) {
                    CityEntity city = entity(new CityEntity(), cs.getJSONObject(j));
                    JSONArray as = cs.getJSONObject(j).optJSONArray("area");
                    for (int k = 0; as != null && k < as.length(); k++) city.getCountyList().add(entity(new CountyEntity(), as.getJSONObject(k)));
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (Exception noData) {
            provinces.clear();
            ProvinceEntity province = named(new ProvinceEntity(), defaults[0]);
            CityEntity city = named(new CityEntity(), defaults[1]);
            city.getCountyList().add(named(new CountyEntity(), defaults[2]));
            province.getCityList().add(city);
            provinces.add(province);
        }
        return provinces;
    }

    private static <T extends AddressEntity> T entity(T e, JSONObject o) {
        e.setCode(o.optString("code"));
        e.setName(o.optString("name"));
        return e;
    }

    private static <T extends AddressEntity> T named(T e, String name) {
        e.setName(name == null ? "" : name);
        return e;
    }

    private static int indexOf(List<? extends AddressEntity> list, String name) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getName().equals(name)) return i;
        return 0;
    }

    private static void fill(NumberPicker picker, List<? extends AddressEntity> list, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, list.size() - 1));
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) names[i] = list.get(i).getName();
        picker.setDisplayedValues(names);
        picker.setValue(Math.min(value, picker.getMaxValue()));
    }

    public void show() {
        List<ProvinceEntity> provinces = load();
        // Plain NumberPickers in an AlertDialog with the platform's OK and cancel buttons; the
        // library's AddressPicker is its own modal dialog that draws linked WheelView columns.
        NumberPicker p = new NumberPicker(activity), c = new NumberPicker(activity), a = new NumberPicker(activity);
        LinearLayout row = new LinearLayout(activity);
        for (NumberPicker np : new NumberPicker[]{p, c, a}) {
            np.setWrapSelectorWheel(false);
            row.addView(np, new LinearLayout.LayoutParams(0, -2, 1));
        }
        if (addressMode == 1) a.setVisibility(android.view.View.GONE);
        if (addressMode == 2) p.setVisibility(android.view.View.GONE);
        int pi = indexOf(provinces, defaults[0]);
        fill(p, provinces, pi);
        List<CityEntity> cities = provinces.get(pi).getCityList();
        int ci = indexOf(cities, defaults[1]);
        fill(c, cities, ci);
        fill(a, cities.isEmpty() ? new ArrayList<>() : cities.get(ci).getCountyList(),
                cities.isEmpty() ? 0 : indexOf(cities.get(ci).getCountyList(), defaults[2]));
        p.setOnValueChangedListener((v, o, n) -> {
            fill(c, provinces.get(n).getCityList(), 0);
            List<CityEntity> cs = provinces.get(n).getCityList();
            fill(a, cs.isEmpty() ? new ArrayList<>() : cs.get(0).getCountyList(), 0);
        });
        c.setOnValueChangedListener((v, o, n) -> {
            List<CityEntity> cs = provinces.get(p.getValue()).getCityList();
            fill(a, cs.isEmpty() ? new ArrayList<>() : cs.get(n).getCountyList(), 0);
        });
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener == null) return;
                    ProvinceEntity province = provinces.get(p.getValue());
                    List<CityEntity> cs = province.getCityList();
                    CityEntity city = cs.isEmpty() ? null : cs.get(c.getValue());
                    List<CountyEntity> as = city == null ? new ArrayList<>() : city.getCountyList();
                    CountyEntity county = addressMode == 1 || as.isEmpty() ? null : as.get(a.getValue());
                    listener.onAddressPicked(province, city, county);
                })
                .show();
    }
}
