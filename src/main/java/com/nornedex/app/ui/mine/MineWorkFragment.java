/*
 * Shows one of three lists of the user's own works (published, drafts or recycle bin, chosen by
 * the tableType argument) and turns taps on a row's action buttons into confirmations and server
 * calls. The argument is read in initViews, then createCall picks the matching list request for
 * the base list class to load; refreshData adds a type filter to the request parameters and
 * reloads. Each row action posts a request through ApiManager and reacts only in its success
 * callback. It shows a toast, reloads the list, or updates the tapped row in place. The pending
 * list call is kept so that onDestroy can cancel it.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ViewWorkListEmptyBinding;
import com.nornedex.app.ui.adapter.MineWorkAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.ui.work.WorkCreatorListActivity;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.player.SingleMediaPlayerService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

import retrofit2.Call;

public class MineWorkFragment extends CommonListFragment<Work> {
    /**
     * Last list request built by createCall, held so that onDestroy can cancel it.
     */
    private Call<ListModel<Work>> modelCall;
    /**
     * Only refreshData writes and reads it, turning it into the string sent as the "type" request
     * parameter.
     */
    private int workType = 0;       // 0：全部，1：原创，2：作词，3：作曲，4：词曲，5：演唱
    /**
     * Fixed per instance by the newInstance argument. It selects the request in createCall, is
     * passed to MineWorkAdapter, decides whether the delete dialog offers the recycle-bin option,
     * and decides whether the empty list gets an upload prompt.
     */
    private int tableType = 0;      // 0：我的作品，1：草稿箱，2：垃圾箱
    /**
     * Host activity, cast once in initViews; every dialog and loading callback below is built with
     * it.
     */
    private AppCompatActivity activity;

    /**
     * The value travels in the arguments Bundle, so it is still there if the system re-creates the
     * fragment. In createCall any tableType other than 1 or 2 loads the published list.
     */
    public static MineWorkFragment newInstance(int tableType) {
        MineWorkFragment fragment = new MineWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tableType", tableType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, the published-works list.
            tableType = bundle.getInt("tableType", 0);
        }
        // tableType is set before super.initViews(), so it already holds the argument if the base
        // setup builds the adapter or the request, which both read it.
        super.initViews();

        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> list) {
        // One listener serves every action button on a row. The branch is chosen by the tapped
        // view's id, and select is that row's Work.
        return new MineWorkAdapter(getActivity(), list, tableType, new MineWorkAdapter.OnViewClickListener() {
            @Override
            public void onClick(View view, Work select) {
                int viewId = view.getId();
                if (viewId == R.id.tv_mine_work_first) {                  // 作品首页
                    // Homepage recommendation asks for confirmation before posting the request.
                    // Success only shows a toast; the list is not reloaded.
                    MessageDialog.show(activity, "提示", "确定将您的作品更新到首页“音乐自荐”专栏中吗？，上首页将消耗您150个积分，每4小时可刷新一次。", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ApiManager.post(apiService.mineWorkRecommend(select), new LoadingRequestCallBack<BaseModel>(activity) {
                                @Override
                                public void success(BaseModel result) {
                                    ToastUtils.show("上首页成功");
                                }
                            });
                            return false;
                        }
                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    }).setCancelable(true);
                } else if (viewId == R.id.tv_mine_work_up) {                // 作品置顶
                    // Pinning to the profile uses the same confirm-then-post pattern, again with
                    // no reload after success.
                    MessageDialog.show(activity, "提示", "最多只能置顶5个作品在个人主页上喔。每次置顶将消耗您100个积分。", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ApiManager.post(apiService.mineWorkTop(select), new LoadingRequestCallBack<BaseModel>(activity) {
                                @Override
                                public void success(BaseModel result) {
                                    ToastUtils.show("置顶成功");
                                }
                            });
                            return false;
                        }
                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    }).setCancelable(true);
                } else if (viewId == R.id.tv_mine_work_delete) {                // 作品删除
                    // The dialog is built with build() rather than show(), so the optional
                    // recycle-bin button can be added before it appears at the show() call below.
                    MessageDialog messageDialog = MessageDialog.build(activity).setTitle("提示").setMessage("删除后无法再恢复，确定要删除吗？").setOkButton("确定", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ApiManager.post(apiService.mineWorkDelete(select), new LoadingRequestCallBack<BaseModel>(activity) {
                                @Override
                                public void success(BaseModel result) {
                                    ToastUtils.show("删除成功");
                                    // Reloads from the server so the list reflects the deletion.
                                    refresh();
                                }
                            });
                            return false;
                        }
                    }).setCancelButton("取消", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    }).setCancelable(true);
                    // Inside the recycle bin (tableType 2) only permanent deletion is offered.
                    // From the published and draft lists a third button moves the work to the bin
                    // instead.
                    if (tableType != 2) {
                        messageDialog.setOtherButton("移入垃圾箱", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                ApiManager.post(apiService.mineWorkRecycle(select), new LoadingRequestCallBack<BaseModel>(activity) {
                                    @Override
                                    public void success(BaseModel result) {
                                        ToastUtils.show("移入垃圾箱成功");
                                        refresh();
                                    }
                                });
                                return false;
                            }
                        });
                    }
                    messageDialog.show();
                } else if (viewId == R.id.tv_mine_work_edit) {                 // 作品编辑
                    // The editor receives only the work's id, not the Work object.
                    Intent intent = new Intent(getActivity(), WorkCreateActivity.class);
                    intent.putExtra("id", select.getId());
                    startActivity(intent);
                } else if (viewId == R.id.tv_mine_work_pull) {                 // 上下架
                    // Status toggles between 1 and 2. From 1 the take-down request is sent, and on
                    // success the row becomes 2; from 2 the reverse happens. With any other status
                    // the tap does nothing.
                    if (select.getStatus() == 1) {
                        ApiManager.post(apiService.mineWorkDown(select), new LoadingRequestCallBack<BaseModel>(activity) {
                            @Override
                            public void success(BaseModel result) {
                                // The tapped view is cast to DrawableTextView and updated in place
                                // together with the Work's status, so the next tap on the same
                                // button sends the opposite request without a list reload.
                                DrawableTextView textView = (DrawableTextView) view;
                                textView.setTopImage(R.drawable.ic_mine_work_pull);
                                textView.setText("上架");
                                select.setStatus(2);
                                ToastUtils.show("成功下架");
                            }
                        });
                    } else if (select.getStatus() == 2) {
                        ApiManager.post(apiService.mineWorkUp(select), new LoadingRequestCallBack<BaseModel>(activity) {
                            @Override
                            public void success(BaseModel result) {
                                DrawableTextView textView = (DrawableTextView) view;
                                textView.setTopImage(R.drawable.ic_mine_work_push);
                                textView.setText("下架");
                                select.setStatus(1);
                                ToastUtils.show("成功上架");
                            }
                        });
                    }
                } else if (viewId == R.id.tv_mine_work_recovery) {                 // 恢复作品
                    // Restoring has no confirmation dialog. On success the list is reloaded, as
                    // after delete and recycle.
                    ApiManager.post(apiService.mineWorkRecover(select), new LoadingRequestCallBack<BaseModel>(activity) {
                        @Override
                        public void success(BaseModel result) {
                            ToastUtils.show("作品恢复成功");
                            refresh();
                        }
                    });
                } else if (viewId == R.id.tv_mine_work_flash) {                 // 刷新作品，每次消耗积分
                    // The ranking refresh is confirmed first, then posted; success only shows a
                    // toast.
                    MessageDialog.show(activity, "提示", "刷新，可增加作品在广场上排序顺序，每1小时可刷新一次，每次消耗100个积分。", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ApiManager.post(apiService.mineWorkRefresh(select), new LoadingRequestCallBack<BaseModel>(activity) {
                                @Override
                                public void success(BaseModel result) {
                                    ToastUtils.show("刷新成功");
                                }
                            });
                            return false;
                        }
                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    }).setCancelable(true);
                } else if (viewId == R.id.tv_show_lyric) {                 // 显示歌词弹窗
                    // Reuses the dialog_lyric layout with its bottom button hidden. A work with no
                    // lyric resource gets null text, which TextView shows as empty.
                    CustomDialog.show(activity, R.layout.dialog_lyric, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            TextView textView = v.findViewById(R.id.content);
                            textView.setText(select.getLyricResource() == null ? null : select.getLyricResource().getContent());

                            ImageView close = v.findViewById(R.id.close);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.doDismiss();
                                }
                            });
                            v.findViewById(R.id.bottom_btn).setVisibility(View.GONE);
                        }
                    }).setCancelable(true);
                } else if (viewId == R.id.tv_apply_show) {
                    Intent intent = new Intent(getActivity(), WorkCreatorListActivity.class);
                    // The whole Work is serialized to a JSON string with fastjson, so the next
                    // screen gets every field, not only the id.
                    intent.putExtra("work", JSON.toJSONString(select));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        // 1 loads drafts, 2 loads the recycle bin, and anything else loads the published list. All
        // three use getParams(), so a "type" filter set by refreshData applies to whichever list
        // this instance shows.
        if (tableType == 1) {
            modelCall = apiService.mineWorksDraft(getParams());
        } else if (tableType == 2) {
            modelCall = apiService.mineWorksRecycle(getParams());
        } else {
            modelCall = apiService.mineWorks(getParams());
        }
        return modelCall;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Only the published list, when it comes back empty, gets this custom empty view with an
        // upload button; drafts and the recycle bin get none here.
        if (tableType == 0 && getItems().size() == 0) {
            try {
                ViewWorkListEmptyBinding emptyBinding = ViewWorkListEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyBinding.btnUploadWork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WorkCreateActivity.class);
                        startActivity(intent);
                    }
                });
                setEmptyView(emptyBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: refreshData(3) stores 3, puts "type" = "3" into the request parameters and calls
     * refresh, so the reload's request carries the filter.
     */
    public void refreshData(int type) {
        // 刷新内容
        this.workType = type;
        putParam("type", "" + workType);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shared clip player is stopped every time this fragment stops, not only when it is
        // destroyed.
        SingleMediaPlayerService.INS.stop();
    }


    @Override
    public void onDestroy() {
        // Cancels only the latest call created by createCall. The field is null when no list
        // request has been built, so the check skips it.
        if (modelCall != null) {
            modelCall.cancel();
        }
        super.onDestroy();
    }
}
