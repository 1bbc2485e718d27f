/*
 * Shows a list of certificate beans handed in by the caller and returns the one the user taps. The
 * list arrives as a Serializable extra under "SECertsBean" and backs both the adapter and the
 * click handler. A tap puts that single bean back under the same key, sets result code 9 and
 * finishes. The back button finishes without setting a result.
 */
package com.fenmevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenmevo.adapter.SECertsListAdapt;
import com.fenmevo.bean.SECertsBean;
import com.fenmevo.pdfsignsdk.R;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import java.io.Serializable;
import java.util.List;

public class SECertListActivity extends AutoLayoutActivity {
    private LinearLayout backBtn;
    private ListView seCertLv;
    private SECertsListAdapt certListAdapt;
    private List<SECertsBean> seCertBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoLayoutConfig.getInstance().setDesignSize(1080, 1920).init(this);
        setContentView(R.layout.azt_activity_secert_list);
        initView();
        initData();
    }


    private void initData(){
        // Unchecked cast: the caller must supply a serializable List of SECertsBean under this
        // key.
        seCertBeans = (List<SECertsBean>)getIntent().getSerializableExtra("SECertsBean");
        certListAdapt = new SECertsListAdapt(this,seCertBeans);
        seCertLv.setAdapter(certListAdapt);
    }

    private void initView(){
        backBtn = (LinearLayout) findBaseViewById(R.id.lin_back_secert_list);
        seCertLv = (ListView) findBaseViewById(R.id.lv_secert_list);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seCertLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The position from the list view indexes the same list the adapter was built
                // from, so the returned bean is the one shown in that row.
                intent.putExtra("SECertsBean",(Serializable) seCertBeans.get(i));
                setResult(9,intent);
                SECertListActivity.this.finish();
            }
        });
    }
}
