/*
 * Shows one work's header and its list of income entries, and lets the user submit the work for
 * the protection registration and fetch an entry's certificate. The work comes in as JSON in the
 * "work" extra or only as an id in "workId"; with no object, loadWork fetches it first and then
 * binds the header and loads incomes. loadIncomes filters the entries, appends an extra row,
 * rebuilds the adapter and then calls loadBalance, which decides whether the submit button is
 * enabled. Registering, deleting or a posted ScoreItem event each re-run initData to reload the
 * screen. Each request is kept in a field so onDestroy can cancel it.
 */
package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.IncomeUser;
import com.nornedex.app.bean.MilianBean;
import com.nornedex.app.bean.MilianDataBean;
import com.nornedex.app.bean.MilianRequest;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ActivityWorkCreatorListBinding;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.event.ScoreItem;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.FileDownloader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.IncomeAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Screen state lives in the fields below and is rebuilt by initData; the Call fields hold only the
 * latest request of each kind, which is what onDestroy cancels.
 */
public class WorkCreatorListActivity extends BaseActivity<ActivityWorkCreatorListBinding> {

    private Call<ObjectModel<Double>> balanceCall;
    private Call<ArrayModel<IncomeUser>> incomeListCall;
    private Call<BaseModel> incomeDeleteCall;
    private Call<BaseModel> milianRegisterCall;
    private Call<BaseModel> milianCertificateCall;
    private Call<ObjectModel<Work>> workDetailCall;
    private Call<ObjectModel<String>> milianDownloadCall;

    /**
     * Id used for the income list, registration and certificate requests; it is 0 when no id came
     * in, and initViews closes the screen only if the work object is missing as well.
     */
    private int workId;
    private Work work;
    private IncomeAdapter incomeAdapter;
    private ArrayList<IncomeUser> incomes;
    private double balance;
    /**
     * Set from checkAllConfirmed on each list load and read later by loadBalance to enable or
     * disable submitting.
     */
    private boolean allConfirmed;
    private String milianRegisterId;
    /**
     * Time in milliseconds of the last certificate request; 0 lets the next tap through at once.
     */
    private long lastCertificateRequestTime = 0;


    /**
     * The work is sent as a JSON string because Intent extras cannot carry the bean directly;
     * initViews parses it back with the same library.
     */
    public static void start(Context context, Work work) {
        Intent intent = new Intent(context, WorkCreatorListActivity.class);
        intent.putExtra("work", JSON.toJSONString(work));
        context.startActivity(intent);
    }

    @Override
    protected ActivityWorkCreatorListBinding createBinding() {
        return ActivityWorkCreatorListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The work object is parsed first and gives workId its starting value.
        Intent intent = getIntent();
        String workString = intent.getStringExtra("work");
        if (!TextUtils.isEmpty(workString)) {
            work = JSON.parseObject(workString, Work.class);
            if (work != null) {
                workId = work.getId();
            }
        }
        // An explicit "workId" extra overrides the id taken from the work object, so a caller can
        // open the screen by id alone and have loadWork fetch the rest.
        if (intent.hasExtra("workId")) {
            workId = intent.getIntExtra("workId", 0);
        }

        // With neither a work object nor a nonzero id there is nothing to load, so the screen is
        // closed.
        if (work == null && workId == 0) {
            finish();
        }

        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 2 closes the screen and action 3 opens the register screen for
                // a new entry, passing the whole held list, which is still null if incomes have
                // not loaded.
                switch (action) {
                    case 2:
                        finish();
                        break;
                    case 3:
                        WorkCreatorRegisterActivity.start(WorkCreatorListActivity.this, null, incomes, work);
                        break;
                }
            }
        });
        binding.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the title bar action: a null income means a new entry, not an edit.
                WorkCreatorRegisterActivity.start(WorkCreatorListActivity.this, null, incomes, work);
            }
        });
        binding.viewSubmit.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(WorkCreatorListActivity.this, AppConfig2.userAgreementUrl + AppConfig2.uploadPath);
            }
        });
        binding.viewSubmit.tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(WorkCreatorListActivity.this, AppConfig2.userAgreementUrl + AppConfig2.uploadPath);
            }
        });
        binding.viewSubmit.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerMilian();
            }
        });

        // Only pull to refresh is used; the list is loaded in one request with no paging.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Before the work is known there is no list to refresh, so the spinner stops at
                // once and loadWork is called, which loads incomes itself on success.
                if (work == null) {
                    binding.refreshLayout.finishRefresh();
                    loadWork();
                    return;
                }
                loadIncomes();
            }
        });

    }


    /**
     * Also called again after register, delete and the ScoreItem event; once the work is held it
     * rebinds the header and reloads the list, otherwise it fetches the work first.
     */
    @Override
    protected void initData() {
        super.initData();
        if (work == null) {
            loadWork();
        } else {
            bindWorkInfo();
            loadIncomes();
        }
    }

    /**
     * A positive linkin value hides the add entry and the submit panel, so an already registered
     * work cannot be submitted or extended from here.
     */
    private void bindWorkInfo() {
        if (work.getLinkin() > 0) {
            binding.tvEnter.setVisibility(View.GONE);
            binding.viewSubmit.layoutRoot.setVisibility(View.GONE);
        } else {
            binding.tvEnter.setVisibility(View.VISIBLE);
            binding.viewSubmit.layoutRoot.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImageWithPlaceholder(this, binding.ivMineWorkBg, work.getCoverImage(), R.drawable.ic_default_cover);
        binding.tvMineWorkName.setText(work.getName());
        if (TextUtils.isEmpty(work.getTypeText())) {
            binding.tvMineWorkStatus.setVisibility(View.GONE);
        } else {
            binding.tvMineWorkStatus.setVisibility(View.VISIBLE);
            binding.tvMineWorkStatus.setText(work.getTypeText());
        }
        // warrantType 0 is labelled non-exclusive authorization; any other value, not only 1, is
        // labelled exclusive.
        if (work.getWarrantType() == 0) {
            binding.tvMineWorkProtect.setText("非独家授权");
        } else {
            binding.tvMineWorkProtect.setText("独家授权");
        }
        // A like count of 0 or below shows empty text instead of "0"; for example 5 shows "5".
        String likeCount = work.getLikeCount() > 0 ? String.valueOf(work.getLikeCount()) : "";
        binding.tvMineWorkLikeCount.setText(likeCount);
        binding.tvMineWorkTime.setText(work.getCreateTime());
    }

    /**
     * The id goes to the server as a string value in the request map.
     */
    private void loadWork() {
        HashMap<String, String> request = new HashMap<>();
        request.put("id", workId + "");
        workDetailCall = apiService.workDetail(request);
        ApiManager.getObject(workDetailCall, new NormalRequestCallBack<ObjectModel<Work>>() {
            @Override
            public void success(ObjectModel<Work> response) {
                // A null or empty answer leaves the screen as it is, with no header and no list
                // loaded.
                if (response == null || response.getData() == null) {
                    return;
                }
                work = response.getData();
                bindWorkInfo();
                // load incomes
                loadIncomes();
            }
        });
    }

    /**
     * Each call replaces incomeListCall, so onDestroy cancels only the latest list request.
     */
    private void loadIncomes() {
        incomeListCall = apiService.incomeList(workId);
        ApiManager.getArray(incomeListCall, new LoadingRequestCallBack<ArrayModel<IncomeUser>>(this) {
            @Override
            public void success(ArrayModel<IncomeUser> response) {
                binding.refreshLayout.finishRefresh();
                // On an empty response the views switch and the held list is emptied (a deleted
                // income must not go to the register screen as one to edit); the adapter is left.
                if (response == null
                        || response.getData() == null
                        || response.getData().size() == 0) {
                    if (incomes != null) incomes.clear();
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    return;
                }
                // The same list object is reused when it exists, so callers holding it (such as
                // the register screen) see it refilled.
                if (incomes == null) {
                    incomes = new ArrayList<>();
                } else {
                    incomes.clear();
                }
                // Entries with status 0 are dropped; for statuses 0, 1 and 2 the list keeps two
                // entries.
                for (IncomeUser incomeUser : response.getData()) {
                    if (incomeUser.getStatus() != 0) {
                        incomes.add(incomeUser);
                    }
                }
                // When every entry was filtered out the screen shows the empty state and the
                // balance is not loaded.
                if (incomes.size() == 0) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    binding.tvEmpty.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                // Computed before the extra row is appended, so only real entries are checked.
                allConfirmed = checkAllConfirmed();
                // Sentinel entry appended after the real incomes
                IncomeUser more = new IncomeUser();
                // The id -1111 marks the extra row appended after the real entries, carrying the
                // work id.
                more.setId(-1111);
                more.setWorkId(work.getId());
                incomes.add(more);
                // A new adapter is built on each load, so the listener must be attached to it
                // again before it is set.
                incomeAdapter = new IncomeAdapter(WorkCreatorListActivity.this, incomes, work.getLinkin());
                setAdapterListener(incomeAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(WorkCreatorListActivity.this));
                binding.recyclerView.setAdapter(incomeAdapter);
                // The balance is requested only after a non-empty list, so loadBalance always sees
                // the allConfirmed value of this load.
                loadBalance();
            }

            // Both the error and completion paths stop the refresh spinner, so it does not keep
            // spinning after a failed request.
            @Override
            public void error(String message) {
                super.error(message);
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Entries belonging to the signed-in user are skipped; the first other entry with isConfirm 0
     * gives false. An empty list gives true, as does [own unconfirmed, other confirmed].
     */
    private boolean checkAllConfirmed() {
        for (IncomeUser incomeUser : incomes) {
            if (incomeUser.getUserId() == UserSession.getUserId()) {
                continue;
            }
            if (incomeUser.getIsConfirm() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Submitting is enabled only when the balance is exactly 0, the work is not yet registered
     * (linkin 0) and all other entries are confirmed. For balance 12.5 with linkin 0 the button is
     * greyed and not clickable and the add entry stays visible; for linkin 1 the add entry is
     * hidden in either branch.
     */
    private void loadBalance() {
        balanceCall = apiService.incomeBalance(work.getId());
        ApiManager.getObject(balanceCall, new NormalRequestCallBack<ObjectModel<Double>>() {
            @Override
            public void success(ObjectModel<Double> response) {
                // A null balance leaves the button as laid out, without changing its color or
                // clickability.
                if (response == null || response.getData() == null) {
                    return;
                }
                balance = response.getData();
                binding.viewSubmit.btnSubmit.setTextColor(getResources().getColor(R.color.white));
                if (balance == 0
                        && work.getLinkin() == 0
                        && allConfirmed
                ) {
                    binding.tvEnter.setVisibility(View.GONE);
                    binding.viewSubmit.btnSubmit.setClickable(true);
                    binding.viewSubmit.btnSubmit.setBackgroundColor(getResources().getColor(R.color.background_red));
                } else {
                    binding.viewSubmit.btnSubmit.setClickable(false);
                    binding.viewSubmit.btnSubmit.setBackgroundColor(getResources().getColor(R.color.textColorForth));
                    if (work.getLinkin() <= 0 && (balance != 0 || !allConfirmed)) {
                        binding.tvEnter.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvEnter.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * On a non-null answer the local work is marked registered (linkin 1) before initData, so
     * bindWorkInfo hides the submit panel without waiting for a refetch.
     */
    private void registerMilian() {
        milianRegisterCall = apiService.milianRegister(MilianRequest.createRequest(workId));
        ApiManager.post(milianRegisterCall, new LoadingRequestCallBack<BaseModel>(this) {

            @Override
            public void success(BaseModel response) {
                if (response == null) {
                    return;
                }
                work.setLinkin(1);
                ToastUtil.showToastOnMain("司法版权保护申请成功");
                initData();
            }
        });
    }


    /**
     * The whole entry is sent as the request body; on success initData reloads the list, and an
     * empty answer clears the held list.
     */
    private void deleteIncome(final IncomeUser incomeUser) {
        incomeDeleteCall = apiService.incomeDelete(incomeUser);
        ApiManager.post(incomeDeleteCall, new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel response) {
                ToastUtil.showToastOnMain("删除成功");
                initData();
            }
        });
    }


    /**
     * Clicks inside a row are routed by the clicked view's id; editing passes that entry with a
     * null list, the reverse of adding a new one.
     */
    private void setAdapterListener(IncomeAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.setListener(new IncomeAdapter.IncomeActionListener() {
            @Override
            public void onIncomeAction(View view, IncomeUser incomeUser) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        deleteIncome(incomeUser);
                        break;
                    case R.id.btn_edit:
                        WorkCreatorRegisterActivity.start(WorkCreatorListActivity.this, incomeUser, null, work);
                        break;
                    case R.id.creator_protocol:
                        NornedexWebActivity.start(WorkCreatorListActivity.this, AppConfig2.userAgreementUrl + AppConfig2.uploadPath);
                        break;
                    case R.id.btn_show_milian:
                        showMilian(incomeUser);
                        break;
                }
            }
        });
    }

    /**
     * Certificate requests are limited to one per 30,000 ms; the first tap always passes because
     * the timestamp starts at 0. A second tap 10 s after the first only shows a wait message,
     * unless a successful fetch reset the timestamp in between.
     */
    private void showMilian(IncomeUser incomeUser) {
        if ((System.currentTimeMillis() - lastCertificateRequestTime) > 30 * 1000) {
            // The register id is read from the tapped entry, so each entry asks for its own
            // certificate.
            milianRegisterId = incomeUser.getMilianRegisterId();
            requestCertificate(milianRegisterId);
            lastCertificateRequestTime = System.currentTimeMillis();
        } else {
            ToastUtil.showToastOnMain("证书生成中，请30s后再来查看哦~");
        }
    }

    /**
     * Asks the server to create the certificate, then on a non-null answer fetches it with the
     * same register id.
     */
    private void requestCertificate(final String registerId) {
        milianCertificateCall = apiService.createMilianCertificate(MilianRequest.createRequest(workId, registerId));
        ApiManager.post(milianCertificateCall, new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel response) {
                if (response == null) {
                    return;
                }
                downloadCertificate(registerId);
            }
        });
    }

    /**
     * The answer data is a JSON string whose own "data" field is a second JSON string, so it is
     * parsed twice to reach the certificate URL.
     */
    private void downloadCertificate(String registerId) {
        Call<ObjectModel<String>> call = apiService.getMilianCertificate(registerId);
        milianDownloadCall = call;
        ApiManager.getObject(call, new LoadingRequestCallBack<ObjectModel<String>>(this) {
            @Override
            public void success(ObjectModel<String> response) {
                if (response == null || TextUtils.isEmpty(response.getData())) {
                    return;
                }
                // A usable answer resets the throttle, so the user can ask again right away.
                lastCertificateRequestTime = 0;

                // Parse or download errors are caught and only printed, leaving the screen as it
                // was.
                try {
                    MilianBean milianBean = JSON.parseObject(response.getData(), MilianBean.class);
                    if (milianBean == null || TextUtils.isEmpty(milianBean.getData())) {
                        return;
                    }
                    MilianDataBean milianDataBean = JSON.parseObject(milianBean.getData(), MilianDataBean.class);
                    if (milianDataBean == null) {
                        return;
                    }
                    // Without storage permission the certificate is opened from its URL in a
                    // viewer screen instead of being saved.
                    boolean permission = PermissionUtils.checkStoragePermission(WorkCreatorListActivity.this, false);
                    if (!permission) {
                        WorkCertificateShowActivity.start(WorkCreatorListActivity.this, milianDataBean.getUrl());
                        return;
                    }
                    // The file goes into the "/Download" directory of the downloader; success and
                    // failure are posted to the UI thread before dialogs or views are touched.
                    FileDownloader.getInstance().download(milianDataBean.getUrl(), "/Download", new FileDownloader.DownloadCallback() {
                        @Override
                        public void onDownloadStart() {
                            WaitDialog.show(WorkCreatorListActivity.this, "下载中");
                        }

                        @Override
                        public void onDownloadProgress(int progress) {

                        }

                        @Override
                        public void onDownloadSuccess(String filePath) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TipDialog.dismiss();
                                    try {
                                        // The shared path is rebuilt from the download directory
                                        // and the file name taken from the URL, rather than from
                                        // the filePath argument.
                                        String fileName = FileDownloader.getFileName(milianDataBean.getUrl());
                                        String path = FileDownloader.getInstance().getDownloadDir("/Download") + "/" + fileName;
                                        ShareUtils.shareFile(WorkCreatorListActivity.this, path);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TipDialog.dismiss();
                                    ToastUtil.showToastOnMain("证书下载失败");
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Each stored request is cancelled so no pending request keeps working after the screen is
     * destroyed; only the latest request of each kind is held.
     */
    @Override
    protected void onDestroy() {
        if (balanceCall != null) {
            balanceCall.cancel();
        }
        if (incomeListCall != null) {
            incomeListCall.cancel();
        }
        if (incomeDeleteCall != null) {
            incomeDeleteCall.cancel();
        }
        if (milianRegisterCall != null) {
            milianRegisterCall.cancel();
        }
        if (milianCertificateCall != null) {
            milianCertificateCall.cancel();
        }
        if (workDetailCall != null) {
            workDetailCall.cancel();
        }
        if (milianDownloadCall != null) {
            milianDownloadCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread for any non-null ScoreItem event and reloads the work and its
     * entries, for example after the register screen saves an entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workCreatorRegister(ScoreItem score) {
        if (score == null) {
            return;
        }
        initData();
    }
}
