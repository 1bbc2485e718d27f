/*
 * Dialog that collects a delivery address: a name, a phone number, detail text, and a province,
 * city and county picked from a wheel picker. On submit it validates the inputs, stores them as a
 * JSON string in str, then calls the listener set by the caller. That listener can read the result
 * through getStr().
 */
package com.nornedex.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.util.ValidatorUtils;
import com.nornedex.app.utils.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddAddressDialog extends Dialog {

    Context context;
    /**
     * The three picked entities stay null until the picker reports a choice, and submit refuses to
     * go on while any of them is null.
     */
    CityEntity cityEntity;
    CountyEntity countyEntity;
    ProvinceEntity provinceEntity;

    /**
     * JSON from the last valid submit; it is null until one happens.
     */
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /**
     * Called on each valid submit after str is set; the dialog doesn't dismiss itself here.
     */
    View.OnClickListener listener;

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    public AddAddressDialog(Context context) {
        super(context, R.style.dialog1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_address);

        TextView tv_submit = findViewById(R.id.tv_submit);

        TextView tv_selectAddress = findViewById(R.id.tv_selectAddress);
        EditText ed_name = findViewById(R.id.ed_name);
        EditText ed_phone = findViewById(R.id.ed_phone);
        EditText ed_address = findViewById(R.id.ed_address);
        tv_selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context given to the constructor must be an Activity for this cast to hold.
                AddressPicker addressPicker = new AddressPicker((Activity) context);
                addressPicker.setAddressMode(0);
                addressPicker.setDefaultValue("湖南省", "长沙市", "岳麓区");
                addressPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // All three are replaced together and shown joined by dashes, as
                        // province-city-county.
                        provinceEntity = province;
                        cityEntity = city;
                        countyEntity = county;
                        tv_selectAddress.setText(province.getName() + "-" + city.getName() + "-" + county.getName());
                        Log.d("onAddressPicked", "onAddressPicked: " + new Gson().toJson(province));
                    }
                });
                addressPicker.show();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, and the first failure shows its toast and stops; name and
                // detail reject only the exact empty string, so spaces alone pass.
                if (ed_name.getText().toString().equals("")) {
                    ToastUtils.show("姓名不能为空");
                    return;
                } else if (!ValidatorUtils.isPhoneValid(ed_phone.getText().toString())) {
                    ToastUtils.show("手机号格式错误");
                    return;
                } else if (ed_address.getText().toString().equals("")) {
                    ToastUtils.show("详细信息不能为空");
                    return;
                } else if (provinceEntity == null || cityEntity == null || countyEntity == null) {
                    ToastUtils.show("请选择地址");
                    return;
                }
                // The county name is stored under the key region, and since Gson writes a HashMap,
                // key order in the JSON isn't fixed.
                Map map = new HashMap();
                map.put("name", ed_name.getText().toString());
                map.put("phone", ed_phone.getText().toString());
                map.put("address", ed_address.getText().toString());
                map.put("province", provinceEntity.getName());
                map.put("city", cityEntity.getName());
                map.put("region", countyEntity.getName());
                str = new Gson().toJson(map);
                // str is set before this callback so the listener sees the new value.
                listener.onClick(view);
            }
        });

    }
}
