/*
 * Shows the detail of one bill record, read from the intent extra under the key "RecordsBean". Two
 * launchers start it. The RecordsBean overload puts that extra. The orderNo overload puts no
 * extras, so in that case getSerializableExtra returns null.
 */
package com.nornedex.app.ui.pay;

import android.content.Context;
import android.content.Intent;

import com.nornedex.app.bean.RecordsBean;
import com.nornedex.app.databinding.ActivityPayBillDetailBinding;
import com.nornedex.app.ui.base.BaseActivity;

public class PayBillDetailActivity extends BaseActivity<ActivityPayBillDetailBinding> {
    @Override
    protected ActivityPayBillDetailBinding createBinding() {
        return ActivityPayBillDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The key must match the one used in startActivity(Context, RecordsBean).
        RecordsBean recordsBean=(RecordsBean)getIntent().getSerializableExtra("RecordsBean");

    }

    /**
     * The orderNo argument is not added to the intent.
     */
    public static void startActivity(Context context,String orderNo){
        Intent intent=new Intent(context,PayBillDetailActivity.class);
        context.startActivity(intent);
    }
    public static void startActivity(Context context,RecordsBean recordsBean){
        Intent intent=new Intent(context,PayBillDetailActivity.class);
        intent.putExtra("RecordsBean",recordsBean);
        context.startActivity(intent);
    }
}
