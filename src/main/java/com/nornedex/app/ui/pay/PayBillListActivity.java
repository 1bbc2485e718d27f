/*
 * Lists the user's bill records through ListActivity and shows the balance beside them. createCall
 * requests getRecords2 with the parameter map. The popup menu writes a "type" filter into that map
 * and triggers a refresh. The balance comes from getBalanceMine in initData. onResume fetches it
 * again and reloads the list only while RefreshUtil reports a withdrawal. Both the list request
 * and the balance request are kept in fields and cancelled in onDestroy. An empty result shows an
 * empty view with a text message.
 */
package com.nornedex.app.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.RecordsBean;
import com.nornedex.app.databinding.ActivityPayBillListBinding;
import com.nornedex.app.databinding.ItemEmpty2Binding;
import com.nornedex.app.ui.adapter.BillListAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.ui.mine.WithdrawalActivity;
import com.nornedex.app.utils.RefreshUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class PayBillListActivity extends ListActivity<RecordsBean, ActivityPayBillListBinding> {

    BillListAdapter adapter;
    /**
     * Bill filter: 0 all, 1 income, 2 expense. updateBillTypeView also labels 3, but the menu
     * handler never sets 3.
     */
    private int billType = 0;


    @Override
    protected ActivityPayBillListBinding createBinding() {
        return ActivityPayBillListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Sets the label before any menu choice, so it starts as the "all" label for 0.
        updateBillTypeView();
        binding.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), WithdrawalActivity.class);
                PayBillListActivity.this.startActivity(intent);
            }
        });
        binding.tvBillType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v);
            }
        });
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left button goes through onBackPressed instead of calling finish directly.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) onBackPressed();

            }
        });
        binding.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("400-000-0000");
            }
        });
    }

    /**
     * 跳转拨号界面
     *
     * @param phoneNum 需要拨打的号码
     */
    public void callPhone(String phoneNum) {

        try {
            // The DIAL action only opens the dialer with the number filled in, and it places no
            // call. If no app handles it, the exception is caught and printed.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void initData() {
        super.initData();

        // The call is assigned inline so onDestroy can cancel it. A later fetch in onResume
        // overwrites this field.
        ApiManager.post(objectModelCall=apiService.getBalanceMine(), new NormalRequestCallBack<ObjectModel<Double>>(this) {
            @Override
            public void success(ObjectModel<Double> model) {
                if(model==null)return;
                // For example, a balance of 12.5 is shown as "12.5". String.valueOf turns a null
                // Double into the text "null".
                binding.tvMoney.setText(""+String.valueOf(model.getData()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while the withdrawal flag is set. It reloads the balance and the list, then
        // clears the flag so that later resumes skip this.
        if(RefreshUtil.isWithdrawal()){
            ApiManager.post(objectModelCall=apiService.getBalanceMine(), new NormalRequestCallBack<ObjectModel<Double>>(this) {
                @Override
                public void success(ObjectModel<Double> model) {
                    if(model==null)return;
                    binding.tvMoney.setText(""+String.valueOf(model.getData()));
                }
            });
            binding.refreshLayout.autoRefresh();
            RefreshUtil.setWithdrawal(false);
        }
    }

    private void updateBillTypeView() {
        String type = "全部";
        switch (billType) {
            case 1:
                type = "收入";
                break;
            case 2:
                type = "支出";
                break;
            case 3:
                type = "未付款";
                break;
        }
        binding.tvBillType.setText(type);
    }

    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.bill_type_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Starts from the current filter, so a menu item outside the three handled ids
                // leaves the filter unchanged.
                int type = billType;
                int itemId = item.getItemId();
                if (itemId == R.id.bill_all) {
                    type = 0;
                } else if (itemId == R.id.bill_expand) {
                    type = 2;
                } else if (itemId == R.id.bill_income) {
                    type = 1;
                }
                billType = type;
                updateBillTypeView();
                // The filter is stored as a string parameter, for example "2" for expense.
                // autoRefresh reloads the list with it.
                putParam("type", type + "");
                binding.refreshLayout.autoRefresh();
                // Returns false, so the click is reported as not consumed.
                return false;
            }
        });
        popupMenu.show();
    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PayBillListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds only the latest list request from createCall, so that onDestroy can cancel it.
     */
    Call<ListModel<RecordsBean>> listModelCall;

    Call<ObjectModel<Double>> objectModelCall;

    @Override
    protected void onDestroy() {
        if (listModelCall != null) {
            listModelCall.cancel();
            listModelCall = null;
        }
        if(objectModelCall!=null){
            objectModelCall.cancel();
            objectModelCall=null;
        }
        super.onDestroy();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerBill;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<RecordsBean> data) {
        return adapter = new BillListAdapter(this, data);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        Log.d("TAG", "refreshFinished:");

        // The empty view is inflated again after each load that finds no records. The local
        // binding here hides the activity's binding field.
        if (adapter == null || adapter.getData().size() == 0) {
            Log.d("dddd", "refreshFinished: ");
            ItemEmpty2Binding binding = ItemEmpty2Binding.inflate(getLayoutInflater());
            binding.img.setVisibility(View.GONE);
            binding.tvEmpty.setText("暂无记录");
            setEmptyView(binding.getRoot());
        }
    }

    @Override
    public Call<ListModel<RecordsBean>> createCall() {
        listModelCall = apiService.getRecords2(getParamMap());
        return listModelCall;
    }

    @Override
    public Activity getActivity() {
        return PayBillListActivity.this;
    }


}
