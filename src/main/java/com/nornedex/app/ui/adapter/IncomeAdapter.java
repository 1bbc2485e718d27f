/*
 * Shows income share holders of a work as a two-type list: type 0 rows describe one holder with
 * confirmation status, role labels and action buttons, and type 1 renders a QR code for a
 * confirmation link that a long press saves to external storage. showMilian, fixed at
 * construction, switches between a mode with only the show button and an editing mode whose delete
 * and edit buttons depend on confirmation state. Every button tap goes to one IncomeActionListener
 * with the tapped view, so the receiver tells actions apart by view; taps do nothing until
 * setListener is called.
 */
package com.nornedex.app.ui.adapter;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.bean.IncomeUser;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.util.QrCodeLoader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.LabelsView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IncomeAdapter extends BaseMultiItemQuickAdapter<IncomeUser, BaseViewHolder> {
    private AppCompatActivity activity;
    private IncomeActionListener listener;
    /**
     * Positive values select the mode that hides delete, edit and the invite tip; 0 or less
     * selects the editing mode.
     */
    private int showMilian = 0;

    public IncomeAdapter(AppCompatActivity mActivity, List<IncomeUser> data, int showMilian) {
        super(data);
        this.activity = mActivity;
        this.showMilian = showMilian;

        // Maps view types to layouts: 0 for a holder row, 1 for the QR code block.
        addItemType(0, R.layout.item_work_income_user);
        addItemType(1, R.layout.item_work_income_qrcode);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, IncomeUser item) {
        if (activity == null || item == null) {
            return;
        }
        // The type is looked up through the item's position; a type other than 0 or 1 binds
        // nothing.
        switch (getItemViewType(getItemPosition(item))) {
            case 0:
                ImageLoader.loadImageWithPlaceholder(activity, holder.findView(R.id.iv_user_head), item.getUserHeadImgUrl(), R.drawable.ic_default_avatar);

                holder.setText(R.id.tv_user_name, item.getUserName());

                holder.setText(R.id.tv_user_icn, item.getUserIdCard());

                holder.setText(R.id.tv_user_phone, item.getUserPhone());

                // Ratio shown with a % suffix, so 30 gives "30%".
                holder.setText(R.id.btn_income_rate, item.getEquityRatio() + "%");

                // Shown as confirmed when any of three holds: the confirm flag is 1, a register id
                // is present, or the row belongs to the signed-in user.
                if (item.getIsConfirm() == 1 || (!TextUtils.isEmpty(item.getMilianRegisterId())) || item.getUserId() == UserSession.getUserId()) {
                    holder.setText(R.id.tv_income_status, "已确认");
                } else {
                    holder.setText(R.id.tv_income_status, "待确认");
                }


                List<String> labelsList = new ArrayList<>();
                // Role types 1, 2 and 3 each map to one fixed label and any other value adds none;
                // a non-empty extra role adds a further label.
                if (item.getRoleType() == 1) {
                    labelsList.add("作词者");
                } else if (item.getRoleType() == 2) {
                    labelsList.add("作曲者");
                } else if (item.getRoleType() == 3) {
                    labelsList.add("演唱者");
                }

                String extraStr = item.getRoleExtra();
                if (!TextUtils.isEmpty(extraStr)) {
                    labelsList.add(extraStr);
                }

                LabelsView roleGroup = holder.getView(R.id.role_group);
                // The label group is hidden when neither a role nor an extra was found.
                if (labelsList.size() > 0) {
                    roleGroup.setVisibility(View.VISIBLE);
                    roleGroup.setLabels(labelsList);
                } else {
                    roleGroup.setVisibility(View.GONE);
                }

                if (showMilian > 0) {
                    holder.getView(R.id.btn_delete).setVisibility(View.GONE);
                    holder.getView(R.id.btn_edit).setVisibility(View.GONE);


                    holder.getView(R.id.btn_show_milian).setVisibility(View.VISIBLE);
                } else {
                    // Editing mode: unconfirmed rows without a register id get both delete and
                    // edit; otherwise edit is hidden and delete shows only when the confirm flag
                    // is 1, so a confirm flag of 0 with a register id shows neither.
                    if (item.getIsConfirm() != 1 && TextUtils.isEmpty(item.getMilianRegisterId())) {

                        holder.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btn_edit).setVisibility(View.VISIBLE);

                    } else {

                        if (item.getIsConfirm() == 1)
                            holder.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
                        else
                            holder.getView(R.id.btn_delete).setVisibility(View.GONE);

                        holder.getView(R.id.btn_edit).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.btn_show_milian).setVisibility(View.GONE);
                }


                // Delete, edit and show all call the same listener method with the tapped view, so
                // the receiver must tell them apart by that view.
                holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onIncomeAction(v, item);
                        }
                    }
                });
                holder.getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onIncomeAction(v, item);
                        }
                    }
                });

                holder.getView(R.id.btn_show_milian).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onIncomeAction(v, item);
                        }
                    }
                });

                break;
            case 1:
                if (showMilian > 0) {
                    holder.getView(R.id.tv_invite_tip).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_invite_tip).setVisibility(View.VISIBLE);
                }

                final ImageView imageView = holder.getView(R.id.iv_qr_code);
                // The link is the configured confirmation base URL with the work id appended
                // directly, with no separator added here.
                String url = AppConfig2.confirmRightsUrl + item.getWorkId();
                QrCodeLoader.loadQrCode(activity, imageView, url);

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false leaves the long click unconsumed, so other long-click
                        // handling can still run.
                        saveViewAsImage(v);
                        return false;
                    }
                });

                holder.getView(R.id.creator_protocol).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onIncomeAction(v, item);
                        }
                    }
                });
                break;
        }


    }

    public void setListener(IncomeActionListener listener) {
        this.listener = listener;
    }

    public interface IncomeActionListener {
        void onIncomeAction(View view, IncomeUser data);
    }


    /**
     * Writes the view's drawing cache as a PNG into Pictures on external storage, named by the
     * current time, then asks the media scanner to index the file so gallery apps can list it. Any
     * exception, such as a null cache bitmap or a failed write, is printed and reported with a
     * failure toast.
     */
    private void saveViewAsImage(View view) {
        try {

            String dirPath = Environment.getExternalStorageDirectory() + "/Pictures/";

            // The drawing cache has to be enabled before getDrawingCache below returns a bitmap.
            view.setDrawingCacheEnabled(true);
            File directory = new File(dirPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // The timestamp name has one-second resolution, so saves within the same second map to
            // the same file.
            String fileName = dirPath + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";

            File imageFile = new File(fileName);

            Bitmap bitmap = view.getDrawingCache();
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so the quality argument 100 does not change the output; the
                // finally block closes the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }


            MediaScannerConnection.scanFile(activity, new String[]{imageFile.toString()}, new String[]{"image/png"}, null);

            ToastUtil.showToastOnMain("已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastOnMain("保存失败");
        }

    }

}
