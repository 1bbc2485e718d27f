/*
 * Full-screen popup where the user picks one recharge product from a grid and a payment method,
 * then confirms. The caller passes in products, and this popup changes the selected flags on that
 * list in place. onCreate marks the first preselected item, or item 0, and grid taps move the
 * flag. The finish button reports the payment type, product id and an amount string through
 * RechargeCallback and then dismisses. onDismiss then calls onCancel, so a confirm is followed by
 * onCancel as well.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.ProductAllBean;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.ui.adapter.SoundCoinRechargeAdapter;
import com.nornedex.app.util.SpanHelper;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.noober.background.view.BLTextView;

import java.util.List;

public class SoundCoinRechargePopup extends FullScreenPopupView implements View.OnClickListener {
    private ImageView closeButton;
    private TextView currentCoinText;
    private TextView alipayText;
    private TextView wechatText;
    private BLTextView finishButton;
    private TextView noteText;
    private GridView productGrid;
    /**
     * Index into products of the chosen item. It starts at 0 and changes only in onCreate and in
     * the grid click listener.
     */
    private int selectedIndex;
    private String coinInfo;
    private RechargeCallback callback;
    /**
     * Only the four-argument constructor sets this. getData hands it to the adapter.
     */
    private Context context;
    List<ProductAllBean> products;

    /**
     * Only the four-argument constructor sets products, coinInfo and callback. onCreate() reads products.
     */
    public SoundCoinRechargePopup(@NonNull Context context) {
        super(context);
    }

    public SoundCoinRechargePopup(@NonNull Context context, List<ProductAllBean> list, String coinInfo, RechargeCallback callback) {
        super(context);
        this.context=context;
        this.coinInfo = coinInfo;
        this.callback = callback;
        products=list;
    }

    /**
     * Each call wraps the caller's own list in a new popup, so selection changes show up in that
     * list.
     */
    public static BasePopupView show(Context context, List<ProductAllBean> list,String coinInfo, RechargeCallback callback) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(false)
                .asCustom(new SoundCoinRechargePopup(context,list, coinInfo, callback))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sound_coin_recharge;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.view_blank);
        closeButton = findViewById(R.id.ib_close);
        currentCoinText = findViewById(R.id.tv_current_voice_coin);
        alipayText = findViewById(R.id.tv_alipay_payment);
        wechatText = findViewById(R.id.tv_wechat_payment);
        finishButton = findViewById(R.id.bl_finish_btn);
        productGrid = findViewById(R.id.gridview);
        noteText = findViewById(R.id.tv_note);

        closeButton.setOnClickListener(this);
        alipayText.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // Alipay is selected by default. onClick always sets both payment views, so exactly one of
        // them stays selected.
        alipayText.setSelected(true);
        // For example, coinInfo "120" shows as the current_voice_coin string followed by ":120".
        currentCoinText.setText(getResources().getString(R.string.current_voice_coin) + ":" + coinInfo);

        // The first product with its selected flag set wins. If none is set, selectedIndex stays
        // 0. products must be non-empty, because get(selectedIndex) runs in either case.
        for (int i = 0; i < products.size(); i++) {
            if(products.get(i).isSelected()){
                selectedIndex = i ;
                break;
            }
        }
        products.get(selectedIndex).setSelected(true);
        getData();

        String noteStr = getResources().getString(R.string.recharge_note);

        // The span covers the last 8 characters of recharge_note, drawn in background_red with no
        // underline. Tapping it opens paymentAgreementUrl in the app's web activity.
        SpanHelper.setClickableSpan(noteText, noteStr, noteStr.length() - 8,
                noteStr.length(), getResources().getColor(R.color.background_red), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NornedexWebActivity.start(getContext(), AppConfig2.paymentAgreementUrl);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });
    }

    /**
     * The adapter reads the same products list the listener edits. Flipping the flags and calling
     * notifyDataSetChanged is therefore enough to redraw the selection.
     */
    public void getData(){
        SoundCoinRechargeAdapter soundCoinRechargeAdapter = new SoundCoinRechargeAdapter(products,context);
        productGrid.setAdapter(soundCoinRechargeAdapter);
        productGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the item that is already chosen does nothing. Example: selectedIndex is
                // 0 and the user taps position 2. Product 0 is cleared, product 2 is set,
                // selectedIndex becomes 2, and the grid is redrawn.
                if(selectedIndex != position){
                    products.get(selectedIndex).setSelected(false);
                    products.get(position).setSelected(true);
                    selectedIndex = position ;
                    soundCoinRechargeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // This runs after every dismissal, including the one that follows onConfirm in onClick.
        if(callback != null){
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_alipay_payment) {
            alipayText.setSelected(true);
            wechatText.setSelected(false);
        } else if (v.getId() == R.id.tv_wechat_payment) {
            alipayText.setSelected(false);
            wechatText.setSelected(true);
        } else if (v.getId() == R.id.bl_finish_btn) {
            if (callback != null) {
                // payType is 0 when Alipay is selected and 1 for WeChat. The id and the amount
                // string both come from the product at selectedIndex.
                callback.onConfirm(alipayText.isSelected()? 0 : 1 ,products.get(selectedIndex).getId(), String.valueOf(products.get(selectedIndex).getGiftProductNum() + products.get(selectedIndex).getProductTotalNum()));
            }
            // onConfirm runs before dismiss(), while selectedIndex still refers to the chosen product.
            dismiss();
        }
    }

    /**
     * Implemented by the caller. onConfirm is called at most once per finish tap, and onCancel is
     * called on each dismissal.
     */
    public interface RechargeCallback {
        void onConfirm(int payType, int id, String money);

        void onCancel();
    }

}
