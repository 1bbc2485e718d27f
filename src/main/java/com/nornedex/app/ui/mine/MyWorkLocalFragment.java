/*
 * Shows one of three lists of the user's own works, chosen by tableType: 1 loads drafts, 2 the
 * recycle bin, and 0 or any other value the published works. The tab value goes from newInstance
 * through the argument bundle into initViews, and from there steers createCall, the options the
 * adapter shows and the empty view built in onDataLoaded. Row buttons report back through one
 * listener that branches on the clicked view id. It may confirm in a MessageDialog and posts the
 * request through ApiManager. On success it toasts, reloads the list, or patches the row in place.
 * setType adds a "type" filter param and reloads.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ViewWorkListEmptyBinding;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.mine.MyWorkLocalAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.ui.work.WorkCreatorListActivity;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.popup.LyricShowPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

import retrofit2.Call;

public class MyWorkLocalFragment extends CommonListFragment<Work> {
    /**
     * Holds the last value passed to setType; it starts at 0 before any call.
     */
    private int type = 0;
    /**
     * Which list this fragment shows; it stays 0 until initViews reads the argument, so anything
     * running before initViews sees the published-works tab.
     */
    private int tableType = 0;
    /**
     * Cast of getActivity() used for dialogs, the lyric popup and request callbacks that take an
     * AppCompatActivity.
     */
    private AppCompatActivity hostActivity;
    /**
     * Each createCall overwrites this, so onDestroy cancels only the most recent list request.
     */
    private Call<ListModel<Work>> listCall;

    /**
     * The tab is stored in the arguments bundle under "tableType", which the fragment keeps across
     * re-creation and initViews reads back; newInstance(2), for example, gives a recycle-bin list.
     */
    public static MyWorkLocalFragment newInstance(int tableType) {
        MyWorkLocalFragment fragment = new MyWorkLocalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tableType", tableType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // An exception while building the empty view is printed and ignored rather than thrown to
        // the caller.
        try {
            // Only an empty result gets the custom empty view; a non-empty list leaves the empty
            // view untouched.
            if (getItems().size() == 0) {
                ViewWorkListEmptyBinding binding = ViewWorkListEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                // Tab 0 shows an upload button that opens WorkCreateActivity; tabs 1, 2 and any
                // other value hide the button and set the prompt text instead.
                if (tableType == 0) {
                    binding.btnUploadWork.setVisibility(View.VISIBLE);
                    binding.btnUploadWork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WorkCreateActivity.startCreate(hostActivity);
                        }
                    });
                } else {
                    binding.btnUploadWork.setVisibility(View.GONE);
                    binding.tvText.setText("要不你来试试？");
                }
                setEmptyView(binding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<ListModel<Work>> createCall() {

        // Picks the endpoint by tab, always with getParams(), which setType adds to through
        // putParam: 1 gives drafts, 2 the recycle bin, and anything else, such as 0 or an
        // unexpected 5, the published works.
        if (tableType == 1) {
            // 草稿箱
            listCall = apiService.mineWorksDraft(getParams());
        } else if (tableType == 2) {
            // 垃圾箱
            listCall = apiService.mineWorksRecycle(getParams());
        } else {
            listCall = apiService.mineWorks(getParams());
        }

        return listCall;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> list) {
        // tableType is handed to the adapter as well. Every clickable row control routes to this
        // listener, the branch is chosen from v.getId(), and an id that matches no branch does
        // nothing.
        return new MyWorkLocalAdapter(getActivity(), list, tableType, new MyWorkLocalAdapter.OnWorkActionListener() {
            @Override
            public void onWorkAction(View v, Work work) {
                int id = v.getId();
                if (id == R.id.tv_mine_work_flash) {
                    // 刷新
                    MessageDialog.show(hostActivity,
                            "提示",
                            "刷新，可增加作品在广场上排序顺序，每1小时可刷新一次，每次消耗100个积分。",
                            "确定",
                            "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    ApiManager.post(apiService.mineWorkRefresh(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                        @Override
                                        public void success(BaseModel results) {
                                            ToastUtil.showToastOnMain("刷新成功");
                                        }
                                    });
                                    return false;
                                }
                            })
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    // Cancel only dismisses the dialog and sends no request.
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            })
                            .setCancelable(true);
                } else if (id == R.id.tv_mine_work_delete) {
                    // 删除
                    MessageDialog dialog = MessageDialog.build(hostActivity)
                            .setTitle("提示")
                            .setMessage("删除后无法再恢复，确定要删除吗？")
                            .setOkButton("确定", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    ApiManager.post(apiService.mineWorkDelete(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                        @Override
                                        public void success(BaseModel results) {
                                            ToastUtil.showToastOnMain("删除成功");
                                            refresh();
                                        }
                                    });
                                    return false;
                                }
                            })
                            .setCancelButton("取消", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            })
                            .setCancelable(true);
                    // Works already in the recycle bin (tableType 2) get no move-to-recycle-bin
                    // option, only delete and cancel. The option is attached before dialog.show() is
                    // called.
                    if (tableType != 2) {
                        dialog.setOtherButton("移入垃圾箱", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View view) {
                                ApiManager.post(apiService.mineWorkRecycle(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                    @Override
                                    public void success(BaseModel results) {
                                        ToastUtil.showToastOnMain("移入垃圾箱成功");
                                        refresh();
                                    }
                                });
                                return false;
                            }
                        });
                    }
                    dialog.show();
                } else if (id == R.id.tv_mine_work_edit) {
                    // 编辑
                    WorkCreateActivity.startEdit(getActivity(), work.getId());
                } else if (id == R.id.tv_mine_work_first) {
                    // 首页
                    MessageDialog.show(hostActivity,
                            "提示",
                            "确定将您的作品更新到首页“音乐自荐”专栏中吗？，上首页将消耗您150个积分，每4小时可刷新一次。",
                            "确定",
                            "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    ApiManager.post(apiService.mineWorkRecommend(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                        @Override
                                        public void success(BaseModel results) {
                                            ToastUtil.showToastOnMain("上首页成功");
                                        }
                                    });
                                    return false;
                                }
                            })
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            })
                            .setCancelable(true);
                } else if (id == R.id.tv_mine_work_up) {
                    // 置顶
                    MessageDialog.show(hostActivity,
                            "提示",
                            "最多只能置顶5个作品在个人主页上喔。每次置顶将消耗您100个积分。",
                            "确定",
                            "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    ApiManager.post(apiService.mineWorkTop(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                        @Override
                                        public void success(BaseModel results) {
                                            ToastUtil.showToastOnMain("置顶成功");
                                        }
                                    });
                                    return false;
                                }
                            })
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View view) {
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            })
                            .setCancelable(true);
                } else if (id == R.id.tv_mine_work_recovery) {
                    // 恢复
                    ApiManager.post(apiService.mineWorkRecover(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                        @Override
                        public void success(BaseModel results) {
                            ToastUtil.showToastOnMain("作品恢复成功");
                            refresh();
                        }
                    });
                } else if (id == R.id.tv_show_lyric) {
                    // 查看歌词
                    LyricShowPopup.showPopup(hostActivity, work.getLyricResource() == null ? "" : work.getLyricResource().getContent());
                } else if (id == R.id.tv_mine_work_pull) {
                    // 上下架
                    if (work.getStatus() == 1) {
                        ApiManager.post(apiService.mineWorkDown(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                            @Override
                            public void success(BaseModel results) {
                                DrawableTextView tv = (DrawableTextView) v;
                                tv.setTopImage(R.drawable.ic_mine_work_pull);
                                tv.setText("上架");
                                work.setStatus(2);
                                ToastUtil.showToastOnMain("成功下架");
                            }
                        });
                    } else if (work.getStatus() == 2) {
                        ApiManager.post(apiService.mineWorkUp(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                            @Override
                            public void success(BaseModel results) {
                                DrawableTextView tv = (DrawableTextView) v;
                                tv.setTopImage(R.drawable.ic_mine_work_push);
                                tv.setText("下架");
                                work.setStatus(1);
                                ToastUtil.showToastOnMain("成功上架");
                            }
                        });
                    }
                } else if (id == R.id.tv_apply_show) {
                    // 申请展示
                    WorkCreatorListActivity.start(hostActivity, work);
                }
            }
        });
    }

    /**
     * Stores the filter and puts it as the string param "type", so 3 becomes "3". It then reloads
     * the list so the next request carries the param.
     */
    public void setType(int type) {
        this.type = type;
        putParam("type", type + "");
        refresh();
    }

    @Override
    public void onDestroy() {
        // listCall is null if createCall never ran; otherwise the latest list request is cancelled
        // before the base teardown.
        if (listCall != null) {
            listCall.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews() {
        // tableType is read before super.initViews() so the base setup already sees the right tab;
        // a missing bundle or key leaves it at 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tableType = arguments.getInt("tableType", 0);
        }
        super.initViews();
        // hostActivity is only assigned here; the click handlers below rely on it and run on later
        // user actions.
        hostActivity = (AppCompatActivity) getActivity();
    }


}
