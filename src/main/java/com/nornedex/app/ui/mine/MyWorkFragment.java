/*
 * Shows one list of the user's works, whose kind is a type number 0 to 4 passed through the
 * fragment arguments. The type picks the request in createCall, is handed to MineWorkAdapter, and
 * decides the empty view built in onDataLoaded. Item buttons report back through
 * OnWorkClickListener, which branches on the clicked view's id. Delete and recycle go through a
 * confirmation dialog, pinning goes through a notice dialog, recovery posts at once, and the
 * remaining ids open other screens or a lyric popup. Delete, recycle and recover refresh the list
 * after the server reports success; pinning does not.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.databinding.ViewWorkListEmptyBinding;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.mine.MineWorkAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.ui.work.WorkCreatorListActivity;
import com.nornedex.app.widget.popup.LyricShowPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MyWorkFragment extends ListFragment<Work, FragmentMyCommonBinding> {

    /**
     * Argument key written by newInstance and read back in initViews.
     */
    private static final String TYPE_EXTRA_KEY = "type_extra";

    /**
     * Stays 0 when the fragment has no arguments, which selects the mineWorks request.
     */
    private int type = 0;

    /**
     * Putting type in the arguments Bundle rather than only a field lets it come back when the
     * system recreates the fragment.
     */
    public static MyWorkFragment newInstance(int type) {
        MyWorkFragment myWorkFragment = new MyWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_EXTRA_KEY, type);
        myWorkFragment.setArguments(bundle);
        return myWorkFragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        try {
            // Runs on each load that ends with no items, so a fresh empty view is inflated and set
            // every time.
            if (getItems().size() == 0) {
                ViewWorkListEmptyBinding viewBinding = ViewWorkListEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                // Only type 0 offers an upload button; the other lists hide it and replace the
                // text with a different message.
                if (type == 0) {
                    viewBinding.btnUploadWork.setVisibility(View.VISIBLE);
                    viewBinding.btnUploadWork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WorkCreateActivity.startCreate(activity);
                        }
                    });
                } else {
                    viewBinding.btnUploadWork.setVisibility(View.GONE);
                    viewBinding.tvText.setText("要不你来试试？");
                }
                setEmptyView(viewBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        // Type is read before super.initViews so anything the base setup builds from createCall or
        // createAdapter already sees it.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_EXTRA_KEY);
        }
        super.initViews();
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        switch (type) {
            case 0:
                return apiService.mineWorks(getParams());
            case 1:
                return apiService.mineWorksBuy(getParams());
            case 2:
                return apiService.mineWorksSell(getParams());
            case 3:
                return apiService.mineWorksRecycle(getParams());
            case 4:
                return apiService.mineWorksDraft(getParams());
            // Types outside 0 to 4 give no request.
            default:
                return null;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> items) {
        // The adapter also receives type; the listener below branches on the id of the view that
        // was clicked inside the item.
        return new MineWorkAdapter(items, type, new MineWorkAdapter.OnWorkClickListener() {
            @Override
            public void onWorkAction(View view, Work work) {
                int id = view.getId();
                if (id == R.id.tv_delete) {
                    MessageDialog dialog = MessageDialog.build((AppCompatActivity) activity).setTitle("提示")
                            .setMessage("删除后无法再恢复，确定要删除吗？")
                            .setOkButton("确定", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Only the OK button sends the delete request; on success it
                                    // shows a toast and reloads the list through refresh.
                                    ApiManager.post(apiService.mineWorkDelete(work), new LoadingRequestCallBack<BaseModel>(activity) {
                                        @Override
                                        public void success(BaseModel model) {
                                            ToastUtil.showToastOnMain("删除成功");
                                            refresh();
                                        }
                                    });
                                    return false;
                                }
                            })
                            .setCancelButton("取消", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            })
                            .setCancelable(true);
                    // The move-to-recycle option is added for every type except 4, so the dialog
                    // has three buttons on the other lists and two on type 4.
                    if (type != 4) {
                        dialog.setOtherButton("移入回收箱", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                ApiManager.post(apiService.mineWorkRecycle(work), new LoadingRequestCallBack<BaseModel>(activity) {
                                    @Override
                                    public void success(BaseModel model) {
                                        ToastUtil.showToastOnMain("移入回收箱成功");
                                        refresh();
                                    }
                                });
                                return false;
                            }
                        });
                    }
                    // Shown only after the optional button is set, so that button is part of the
                    // dialog.
                    dialog.show();
                } else if (id == R.id.tv_edit) {
                    WorkCreateActivity.startEdit(activity, work.getId());
                } else if (id == R.id.tv_sign) {
                    MyContractDetailActivity.start(activity, work.getContractId());
                } else if (id == R.id.tv_topping) {
                    // Local cast of the fragment's activity field for MessageDialog.show,
                    // shadowing the field within this branch.
                    AppCompatActivity activity = (AppCompatActivity) MyWorkFragment.this.activity;
                    // The notice says at most five works can be pinned to the profile and each pin
                    // costs 100 points; only the OK button posts the request.
                    MessageDialog.show(activity, "提示", "最多只能置顶5个作品在个人主页上喔。每次置顶将消耗您100个积分。",
                            "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    ApiManager.post(apiService.mineWorkTop(work), new LoadingRequestCallBack<BaseModel>(activity) {
                                        @Override
                                        public void success(BaseModel model) {
                                            // Pinning does not call refresh, so the list keeps its
                                            // current order after success.
                                            ToastUtil.showToastOnMain("置顶成功");
                                        }
                                    });
                                    return false;
                                }
                            })
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            })
                            .setCancelable(true);
                } else if (id == R.id.tv_recovery) {
                    // Recovery posts straight away with no confirmation dialog, then refreshes on
                    // success.
                    ApiManager.post(apiService.mineWorkRecover(work), new LoadingRequestCallBack<BaseModel>(activity) {
                        @Override
                        public void success(BaseModel model) {
                            ToastUtil.showToastOnMain("作品恢复成功");
                            refresh();
                        }
                    });
                } else if (id == R.id.layout_digit_certificate) {
                    WorkCreatorListActivity.start(activity, work);
                } else if (id == R.id.tv_see_lyric) {
                    // A work without a lyric resource shows an empty popup instead of
                    // dereferencing null.
                    LyricShowPopup.showPopup(activity, work.getLyricResource() == null ? "" : work.getLyricResource().getContent());
                }
            }
        });
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Nullable
    @Override
    protected FragmentMyCommonBinding createBinding(@Nullable ViewGroup container) {
        // The container argument is not used for inflation.
        return FragmentMyCommonBinding.inflate(getLayoutInflater());
    }

}
