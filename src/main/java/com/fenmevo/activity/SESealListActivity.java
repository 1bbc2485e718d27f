/*
 * Shows the user's electronic seals in a list and hands the one they tap back to the calling
 * screen. When the caller passes chooseResultCode 8, the list is taken from SomeContentData, where
 * it was loaded earlier. Otherwise a background task sends the certificate and seal type to the
 * service URL, decrypts the reply and fills the list from its seal_list. A tap stores the chosen
 * bean in SomeContentData.viewerSeal, then sets the result and finishes.
 */
package com.fenmevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.adapter.SESealListAdapt;
import com.fenmevo.bean.SESealBean;
import com.fenmevo.data.PostInfoUtils;
import com.fenmevo.data.SomeContentData;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.tool.httpHelper.HttpHelper;
import com.fenmevo.view.dialog.WaitingDialog;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子印章列表页面
 */
public class SESealListActivity extends AutoLayoutActivity {

    private List<SESealBean> seSealBeans;  //印章集合
    private SESealListAdapt sealListAdapt;  //印章适配器
    private LinearLayout backBtn;  //返回
    private ListView seSealLv;  //电子印章列表

    private Dialog loadingView; //加载弹出框

    private String certGetSESeal; //获取印章列表所需的证书

    /**
     * Used as the result code passed to setResult instead of a standard OK code, so the caller
     * tells outcomes apart by the flag extra.
     */
    private int chooseResultCode;


    /**
     * The selected bean goes back through the static SomeContentData.viewerSeal, not the intent.
     * Only the failure branch adds a reason extra.
     */
    private void infoResult(boolean flag, String msg,SESealBean selectSealBean){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SESealBeanFlag",flag);
        if(flag){
            SomeContentData.viewerSeal = selectSealBean;
        }else {
            resultIntent.putExtra("SESealBeanReason", msg);
        }
        setResult(chooseResultCode,resultIntent);
        finish();
    }

    private void initData() {
        seSealBeans = new ArrayList<>();
        certGetSESeal = getIntent().getStringExtra("certGetSESeal");
        // Defaults to 7 when the caller sends no code, which takes the network-loading path.
        chooseResultCode = getIntent().getIntExtra("chooseResultCode",7);
        loadingView = new Dialog(this, R.style.loading_dialog);   //创建数据加载框
        WaitingDialog.createCustomDialog(this, loadingView);
        // seSealLv must already be bound by initView, which onCreate calls first.
        if(chooseResultCode == 8){
            //电子印章已经初始化
            seSealBeans = SomeContentData.seSealBeans;
            // Clears the shared field after taking the list, so the handed-over list is not read
            // again from there.
            SomeContentData.seSealBeans = null;
            seSealLv.setAdapter(new SESealListAdapt(SESealListActivity.this, seSealBeans));
        }else{
            driveGetSeal(AZTPDFSignSDK.getServicLicense().getServiceUrl(), certGetSESeal);
        }
    }

    private void initView() {
        backBtn = (LinearLayout) findBaseViewById(R.id.lin_back_seseal_list);
        seSealLv = (ListView)findBaseViewById(R.id.lv_seseal_list);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without calling setResult, so the caller gets no SESealBeanFlag extra.
                finish();
            }
        });

        //已经点击的印章返回去
        seSealLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the seSealBeans field, which the async task replaces on success, so
                // positions match the list the adapter was built from.
                infoResult(true, "", seSealBeans.get(position));
            }
        });
    }

    public void driveGetSeal(String serviceUrl, String cert) {
        new DriverGetSealAsyn().execute(serviceUrl, cert);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int designedWidth = 1080; //UI设计稿的宽
        int designedHeight = 1920; //UI设计稿的高
        // Runs before setContentView so the layout inflated next is scaled against the 1080×1920
        // design size.
        AutoLayoutConfig.getInstance().setDesignSize(designedWidth,designedHeight).init(SESealListActivity.this);
        setContentView(R.layout.azt_activity_seseal_list);
        initView();
        initData();
    }

    /**
     * 获得印章异步请求获取印章列表
     */
    class DriverGetSealAsyn extends AsyncTask<String, Void, String>{
        @Override
        protected void onPreExecute() {
            loadingView.show();
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // params[0] is the service URL and params[1] is the signing certificate, in the
                // order driveGetSeal passes them.
                String servUrl = params[0];
                JSONObject parmaobj = new JSONObject();
                parmaobj.put("sign_cert", params[1]);
                parmaobj.put("seal_type", AZTPDFSignSDK.getSignSealImg().getSealImgContent().getSealType());
                // The signed query string from PostInfoUtils is appended after this "?", giving a
                // URL of the form serviceUrl?signStr.
                String serviceUrl = servUrl+"?";
                String requestParam = com.signverify.AesUtils.encrypt(parmaobj.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + com.signverify.AesUtils.decrypt(requestParam, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String signStr = PostInfoUtils.getPostInfoSign(PostInfoUtils.getPostUrlInfo("get.eseal.bycert", requestParam));
                serviceUrl = serviceUrl + signStr;
                String result = HttpHelper.request(serviceUrl, null);
                // An empty body, a missing "response" key or bad JSON all end in a null return,
                // which onPostExecute reports as a request error.
                if(TextUtils.isEmpty(result)) return null;
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                // The decrypted text is expected to be JSON with code, sub_msg and seal_list.
                String signList = com.signverify.AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                return signList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismissed before parsing, so the spinner closes on every outcome, including a parse
            // failure.
            loadingView.dismiss();
            try {
                if(TextUtils.isEmpty(s)){
                    ToastUtils.showToast(SESealListActivity.this, "数据请求错误");
                }else{
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // Read before the code check, so a reply without sub_msg goes to the catch
                    // block even when code is "0".
                    String msg = jsonObject.getString("sub_msg");
                    if(code.equals("0")){
                        // For a reply such as {"code":"0","sub_msg":"ok","seal_list":[]}, this
                        // yields an empty list, and the next branch shows a toast and leaves the
                        // list view unchanged.
                        seSealBeans = new Gson().fromJson(jsonObject.getString("seal_list"),new com.google.gson.reflect.TypeToken<List<SESealBean>>(){}.getType());
                        if(seSealBeans.size() == 0){
                            ToastUtils.showToast(SESealListActivity.this, "此用户暂无印模");
                        }else{
                            sealListAdapt = new SESealListAdapt(SESealListActivity.this, seSealBeans );
                            seSealLv.setAdapter(sealListAdapt);
                        }
                    }else{
                        ToastUtils.showToast(SESealListActivity.this,msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(SESealListActivity.this, "数据请求错误");
            }
        }
    }
}
