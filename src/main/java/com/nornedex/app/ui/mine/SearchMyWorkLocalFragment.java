/*
 * Lists the current user's works that match a search keyword, on top of CommonListFragment.
 * searchWorks stores the keyword in params and reloads page 1, and createCall sends those params
 * to the search endpoint. The adapter's listener routes each item button to an action: refresh,
 * top and recommend ask for confirmation in a MessageDialog first. On success, delete, recycle and
 * recover reload the list with refresh(), while pull and push update the tapped view and the
 * work's status in place. hostActivity is captured in initViews and used by the dialogs and
 * callbacks, so those actions depend on initViews having run first.
 */
package com.nornedex.app.ui.mine;

import android.text.TextUtils;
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
import com.nornedex.app.ui.adapter.mine.MyWorkLocalAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.ui.work.WorkCreatorListActivity;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.popup.LyricShowPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

import retrofit2.Call;

public class SearchMyWorkLocalFragment extends CommonListFragment<Work> {

    /**
     * Holds the latest search request so onDestroy can cancel it.
     */
    private Call<ListModel<Work>> listCall;
    /**
     * Never reassigned in this class, so it stays 0. It is passed to the adapter and also decides
     * whether the custom empty view appears and whether the delete dialog offers the recycle
     * button.
     */
    private int workType = 0;
    private String keyword = "";
    /**
     * Set from getActivity() in initViews; dialogs and request callbacks use it as their context.
     */
    private AppCompatActivity hostActivity;

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if (workType == 0 && getItems().size() == 0) {
            // Any failure while inflating or attaching the empty view is caught and printed, so
            // the load callback does not crash.
            try {
                // The view is inflated without a parent, and its root is then handed to
                // setEmptyView.
                ViewWorkListEmptyBinding emptyBinding = ViewWorkListEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyBinding.btnUploadWork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkCreateActivity.startCreate(hostActivity);
                    }
                });
                setEmptyView(emptyBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        // Stored before returning so the same request can be cancelled in onDestroy.
        listCall = apiService.searchMineWorks(getParams());
        return listCall;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> items) {
        // Passes workType to the adapter, together with a listener that switches on the id of the
        // tapped view.
        return new MyWorkLocalAdapter(getActivity(), items, workType, new MyWorkLocalAdapter.OnWorkActionListener() {
            @Override
            public void onWorkAction(final View v, final Work work) {
                switch (v.getId()) {
                    case R.id.tv_mine_work_flash:
                        // Nothing is sent when the dialog opens; the refresh request is posted
                        // only from the OK handler.
                        MessageDialog.show(hostActivity, "提示", "刷新，可增加作品在广场上排序顺序，每1小时可刷新一次，每次消耗100个积分。", "确定", "取消")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // Success only shows a toast; the list is not reloaded.
                                        ApiManager.post(apiService.mineWorkRefresh(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                            @Override
                                            public void success(BaseModel resultWraper) {
                                                ToastUtil.showToastOnMain("刷新成功");
                                            }
                                        });
                                        return false;
                                    }
                                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The cancel handler dismisses the dialog explicitly
                                        // through doDismiss.
                                        baseDialog.doDismiss();
                                        return false;
                                    }
                                }).setCancelable(true);
                        break;
                    case R.id.tv_mine_work_first:
                        // Follows the same confirm-then-post pattern as the refresh button, but
                        // calls the recommend endpoint.
                        MessageDialog.show(hostActivity, "提示", "确定将您的作品更新到首页“音乐自荐”专栏中吗？，上首页将消耗您150个积分，每4小时可刷新一次。", "确定", "取消")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        ApiManager.post(apiService.mineWorkRecommend(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                            @Override
                                            public void success(BaseModel resultWraper) {
                                                ToastUtil.showToastOnMain("上首页成功");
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
                        break;
                    case R.id.tv_mine_work_up:
                        // Follows the same confirm-then-post pattern, but calls the top endpoint.
                        MessageDialog.show(hostActivity, "提示", "最多只能置顶5个作品在个人主页上喔。每次置顶将消耗您100个积分。", "确定", "取消")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        ApiManager.post(apiService.mineWorkTop(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                            @Override
                                            public void success(BaseModel resultWraper) {
                                                ToastUtil.showToastOnMain("置顶成功");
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
                        break;
                    case R.id.tv_apply_show:
                        // Opens the creator list for this work without any request or dialog.
                        WorkCreatorListActivity.start(hostActivity, work);
                        break;
                    case R.id.tv_mine_work_delete:
                        MessageDialog messageDialog = MessageDialog.build(hostActivity).setTitle("提示")
                                .setMessage("删除后无法再恢复，确定要删除吗？")
                                .setOkButton("确定", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // Unlike refresh, top and recommend, a successful delete
                                        // calls refresh(), so the removed work leaves the current
                                        // result list.
                                        ApiManager.post(apiService.mineWorkDelete(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                            @Override
                                            public void success(BaseModel resultWraper) {
                                                ToastUtil.showToastOnMain("删除成功");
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
                                })
                                .setCancelable(true);
                        // When workType is 2, only permanent deletion is offered. For every other
                        // type the recycle option is added before the final show() call.
                        if (workType != 2) {
                            messageDialog.setOtherButton("移入垃圾箱", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Recycling also calls refresh() on success, for the same
                                    // reason as delete.
                                    ApiManager.post(apiService.mineWorkRecycle(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                        @Override
                                        public void success(BaseModel resultWraper) {
                                            ToastUtil.showToastOnMain("移入垃圾箱成功");
                                            refresh();
                                        }
                                    });
                                    return false;
                                }
                            });
                        }
                        messageDialog.show();
                        break;
                    case R.id.tv_mine_work_edit:
                        // Opens the editor using only the work's id.
                        WorkCreateActivity.startEdit(getActivity(), work.getId());
                        break;
                    case R.id.tv_show_lyric:
                        // A work without a lyric resource passes an empty string, so the popup
                        // never receives null text.
                        LyricShowPopup.showPopup(hostActivity, work.getLyricResource() == null ? "" : work.getLyricResource().getContent());
                        break;
                    case R.id.tv_mine_work_pull:
                        // Example: with status 1, mineWorkDown is posted; on success the button
                        // switches to the pull icon with text 上架 and the status becomes 2. With
                        // status 2, mineWorkUp is posted and the status returns to 1. Any other
                        // status sends nothing.
                        if (work.getStatus() == 1) {
                            ApiManager.post(apiService.mineWorkDown(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                @Override
                                public void success(BaseModel resultWraper) {
                                    // The tapped view v, captured as final, is cast to
                                    // DrawableTextView and updated in place, so the list is not
                                    // reloaded.
                                    DrawableTextView view = (DrawableTextView) v;
                                    view.setTopImage(R.drawable.ic_mine_work_pull);
                                    view.setText("上架");
                                    work.setStatus(2);//改为下架状态
                                    ToastUtil.showToastOnMain("成功下架");
                                }
                            });
                        } else if (work.getStatus() == 2) {
                            ApiManager.post(apiService.mineWorkUp(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                                @Override
                                public void success(BaseModel resultWraper) {
                                    DrawableTextView view = (DrawableTextView) v;
                                    view.setTopImage(R.drawable.ic_mine_work_push);
                                    view.setText("下架");
                                    work.setStatus(1);//改为上架状态
                                    ToastUtil.showToastOnMain("成功上架");
                                }
                            });
                        }
                        break;
                    case R.id.tv_mine_work_recovery:
                        // Recovery is posted at once with no confirmation, then refresh() reloads
                        // the list.
                        ApiManager.post(apiService.mineWorkRecover(work), new LoadingRequestCallBack<BaseModel>(hostActivity) {
                            @Override
                            public void success(BaseModel resultWraper) {
                                ToastUtil.showToastOnMain("作品恢复成功");
                                refresh();
                            }
                        });
                        break;
                }
            }
        });
    }


    /**
     * An empty keyword clears the items and also removes the empty view, so a cleared search shows
     * a blank list. Otherwise the keyword is stored and page 1 is loaded, the same way
     * SearchMyTaskFragment does it.
     */
    public void searchWorks(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            items.clear();
            adapter.setList(items);
            adapter.notifyDataSetChanged();
            adapter.removeEmptyView();
        } else {
            params.remove("keywords");
            params.put("keywords", keywords);
            page = 1;
            loadData(refreshLayout);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending search request before the base class tears down.
        if (listCall != null)
            listCall.cancel();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews() {
        // Load-more is turned off before the base setup runs, and refresh and load-more on the
        // refreshLayout are turned off after it, so only searchWorks triggers loads.
        setLoadMoreEnabled(false);
        super.initViews();

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        hostActivity = (AppCompatActivity) getActivity();
    }
}
