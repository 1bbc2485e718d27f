/*
 * Lets the user add an income user to a work, or edit one, by setting an equity ratio, a role and
 * an optional role extra, then sending the record to the server. start packs the income user and
 * the work as JSON strings and the existing list as parcelables. initViews unpacks them, picks
 * edit mode and workId, builds the role labels from the work's flags and wires the clicks.
 * initData loads the role extras and the remaining balance. A phone search swaps in the user to
 * edit or create, and submit checks the ratio against the balance, maps the chosen role to a type
 * code and calls edit or create.
 */
package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.IncomeUser;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.ActivityWorkCreatorRegisterBinding;
import com.nornedex.app.event.ScoreItem;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.DecimalInputWatcher;
import com.nornedex.app.view.LabelsView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class WorkCreatorRegisterActivity extends BaseActivity<ActivityWorkCreatorRegisterBinding> {

    /**
     * These three strings are both the role labels on screen and the keys that submit and
     * refreshUserView compare, mapped to roleType 1, 2 and 3 in this order: lyricistRole,
     * composerRole, singerRole.
     */
    private static String singerRole="演唱者";
    private static String lyricistRole="作词者";
    private static String composerRole="作曲者";
    /**
     * Set from the income user and then overwritten by the work when both are passed in; 0 means
     * none is known yet, and loadIncomeBalance falls back on incomeUser.getWorkId().
     */
    private int workId;
    /**
     * Remaining ratio share returned by incomeBalance; it stays 0 until that call succeeds, so an
     * early submit can only go up to the user's current ratio.
     */
    private double balance;
    private IncomeUser incomeUser;
    private ArrayList<IncomeUser> incomeUsers;
    /**
     * Chooses incomeEdit over incomeCreate in submitIncomeUser; findIncomeUser also sets it,
     * depending on whether the found user is already in incomeUsers.
     */
    private boolean editing=false;
    /**
     * Kept in fields only so onDestroy can cancel requests that are still in flight.
     */
    private Call<ArrayModel<String>> roleExtraCall;
    private Call<ObjectModel<IncomeUser>> incomeUserCall;
    private Call<ObjectModel<Double>> incomeBalanceCall;
    private List<String> roleLabels=new ArrayList<>();
    /**
     * Index into roleLabels, where -1 means no choice; refreshUserView fills it from the user's
     * roleType only while it is still -1.
     */
    private int selectedRoleIndex=-1;
    private List<String> roleExtras=new ArrayList<>();
    /**
     * Index into roleExtras, where -1 means no choice, in which case submit leaves the user's
     * existing roleExtra unchanged.
     */
    private int selectedExtraIndex=-1;
    private Work work;

    /**
     * An empty list is never put in, so incomeUsers stays null on the receiving side and
     * findIncomeUser treats every found user as new.
     */
    public static void start(Context context, IncomeUser incomeUser, ArrayList<IncomeUser> incomeUsers, Work work) {
        Intent starter = new Intent(context, WorkCreatorRegisterActivity.class);
        if (incomeUser!=null){
            starter.putExtra("incomeUser",JSON.toJSONString(incomeUser));
        }
        if (incomeUsers!=null&&incomeUsers.size()>0){
            starter.putParcelableArrayListExtra("incomeUserList",incomeUsers);
        }
        if (work!=null){
            starter.putExtra("work",JSON.toJSONString(work));
        }
        context.startActivity(starter);
    }

    @Override
    protected ActivityWorkCreatorRegisterBinding createBinding() {
        return ActivityWorkCreatorRegisterBinding.inflate(getLayoutInflater());
    }

    // Subtracts via BigDecimal to avoid floating-point rounding errors
    public double subtractPrecise(double value1, double value2) {
        // Double.toString gives the shortest decimal form, so the subtraction runs on decimal
        // digits: subtractPrecise(100, 99.9) returns 0.1, while plain double subtraction gives
        // 0.09999999999999432.
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.subtract(bd2).doubleValue();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A parsed income user means this screen edits an existing entry; workId comes from that
        // user unless a work follows.
        if (intent.hasExtra("incomeUser")){
            String userString = intent.getStringExtra("incomeUser");
            if (!TextUtils.isEmpty(userString)){
                incomeUser=JSON.parseObject(userString,IncomeUser.class);
                if (incomeUser!=null){
                    editing=true;
                    workId=incomeUser.getWorkId();
                }
            }
        }
        if (intent.hasExtra("incomeUserList")){
            incomeUsers=intent.getParcelableArrayListExtra("incomeUserList");
        }
        if (intent.hasExtra("work")){
            String workString = intent.getStringExtra("work");
            if (!TextUtils.isEmpty(workString)){
                work=JSON.parseObject(workString,Work.class);
                if (work!=null){
                    workId=work.getId();
                }
            }
        }
        super.initViews();
        // Label order sets which index means which role. An original work gets all three roles;
        // otherwise only the first matching flag pair or single flag counts. For example,
        // isWithCompositionSing gives index 0 = composerRole and 1 = singerRole. With no work, or
        // with no flag set, the list is empty.
        if (work!=null){
            if (work.isOriginal()){
                roleLabels.add(lyricistRole);
                roleLabels.add(composerRole);
                roleLabels.add(singerRole);
            }else{
                if (work.isWithLyricComposition()){
                    roleLabels.add(lyricistRole);
                    roleLabels.add(composerRole);
                }else if (work.isWithCompositionSing()){
                    roleLabels.add(composerRole);
                    roleLabels.add(singerRole);
                }else if (work.isWithLyricSing()){
                    roleLabels.add(lyricistRole);
                    roleLabels.add(singerRole);
                }else if (work.isWithLyric()){
                    roleLabels.add(lyricistRole);
                }else if (work.isWithComposition()){
                    roleLabels.add(composerRole);
                }else if (work.isWithSing()){
                    roleLabels.add(singerRole);
                }
            }
        }
        binding.roleGroup.setLabels(roleLabels);
        // The phone search is offered only when no user was passed in; in edit mode the user is
        // already fixed.
        if (incomeUser==null){
            binding.tvPhoneTip.setVisibility(View.VISIBLE);
            binding.layoutPhone.setVisibility(View.VISIBLE);
        }else{
            binding.tvPhoneTip.setVisibility(View.GONE);
            binding.layoutPhone.setVisibility(View.GONE);
        }
        refreshUserView();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action code 2 closes the screen.
                if (action==2){
                    finish();
                }
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    return;
                }
                findIncomeUser(phone);
            }
        });
        binding.etSurplus.addTextChangedListener(new DecimalInputWatcher(3,2));
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String surplus=binding.etSurplus.getText().toString().trim();
                // An empty input is only allowed when editing a user that already has a ratio
                if (TextUtils.isEmpty(surplus)&&!(editing&&incomeUser.getEquityRatio()>0)){
                    ToastUtil.showToastOnMain("权益比例设置不正确");
                    return;
                }
                try {
                    double equityRatio;
                    if (!TextUtils.isEmpty(surplus)){
                        equityRatio=Double.parseDouble(surplus);
                    }else{
                        equityRatio=incomeUser.getEquityRatio();
                    }
                    // The user's own current ratio counts as available, because it is being
                    // replaced. With balance 20 and a current ratio of 30, values up to 50 pass
                    // and 50.01 is rejected; 0 and negatives always fail.
                    if (equityRatio<=0||equityRatio>balance+incomeUser.getEquityRatio()){
                        ToastUtil.showToastOnMain("权益比例设置不正确");
                        return;
                    }
                    incomeUser.setEquityRatio(equityRatio);
                    // With no selected role, the user keeps the roleType it already has.
                    if (selectedRoleIndex>=0){
                        String roleName = roleLabels.get(selectedRoleIndex);
                        if (TextUtils.isEmpty(roleName)){
                            ToastUtil.showToastOnMain("请选择参与角色");
                            return;
                        }
                        if (lyricistRole.equals(roleName)){
                            incomeUser.setRoleType(1);
                        }else if (composerRole.equals(roleName)){
                            incomeUser.setRoleType(2);
                        }else if (singerRole.equals(roleName)){
                            incomeUser.setRoleType(3);
                        }
                    }
                    // The bound check also protects against roleExtras being replaced by the
                    // server list after the index was set.
                    if (selectedExtraIndex>=0&&selectedExtraIndex<roleExtras.size()){
                        incomeUser.setRoleExtra(roleExtras.get(selectedExtraIndex));
                    }
                    submitIncomeUser();
                }catch (Exception e){
                    ToastUtil.showToastOnMain("提交失败");
                    e.printStackTrace();
                }
            }
        });
        binding.roleGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Only the position is stored; submit resolves it against roleLabels when it runs.
                selectedRoleIndex=position;
                binding.roleGroup.setSelects(position);
            }
        });
        binding.extraRoleGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                selectedExtraIndex=position;
                binding.extraRoleGroup.setSelects(position);
            }
        });
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(WorkCreatorRegisterActivity.this, AppConfig2.userAgreementUrl+AppConfig2.uploadPath);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // On data, the extras section is shown and the user's saved extra is preselected; indexOf
        // gives -1 when that extra is not in the list, so nothing is selected. A null model or
        // null data hides the section.
        roleExtraCall = apiService.incomeRoleExtra();
        ApiManager.getArray(roleExtraCall, new NormalRequestCallBack<ArrayModel<String>>() {
            @Override
            public void success(ArrayModel<String> model) {
                if (model!=null&&model.getData()!=null){
                    roleExtras=model.getData();
                    binding.tvExtraRole.setVisibility(View.VISIBLE);
                    binding.extraRoleGroup.setVisibility(View.VISIBLE);
                    binding.extraRoleGroup.setLabels(roleExtras);
                    if (incomeUser!=null&&!TextUtils.isEmpty(incomeUser.getRoleExtra())){
                        selectedExtraIndex=roleExtras.indexOf(incomeUser.getRoleExtra());
                        if (selectedExtraIndex>=0&&selectedExtraIndex<roleExtras.size()){
                            binding.extraRoleGroup.setSelects(selectedExtraIndex);
                        }
                    }
                }else{
                    binding.tvExtraRole.setVisibility(View.GONE);
                    binding.extraRoleGroup.setVisibility(View.GONE);
                }
            }
        });
        loadIncomeBalance();

    }

    private void loadIncomeBalance() {
        // Used when neither the work nor the income user set workId during initViews.
        if (workId==0){
            if (incomeUser!=null) {
                workId = incomeUser.getWorkId();
            }
        }
        incomeBalanceCall = apiService.incomeBalance(workId);
        ApiManager.getObject(incomeBalanceCall, new NormalRequestCallBack<ObjectModel<Double>>() {
            @Override
            public void success(ObjectModel<Double> model) {
                if (model!=null&&model.getData()!=null){
                    balance=model.getData();
                    // The hint shows what is left to hand out. tvDistributed then shows 100 minus
                    // the balance, for example balance 35.5 gives "64.5%". refreshUserView writes
                    // the same view with the user's own ratio, so whichever runs last decides the
                    // text.
                    binding.etSurplus.setHint(String.valueOf(balance));
                    if (incomeUser==null){
                        return;
                    }
                    binding.tvDistributed.setText(String.format("%s%%",subtractPrecise(100,balance)));
                }
            }
        });
    }

    private void findIncomeUser(String phone){
        incomeUserCall = apiService.incomeUserFind(phone);
        ApiManager.getObject(incomeUserCall, new LoadingRequestCallBack<ObjectModel<IncomeUser>>(this) {
            @Override
            public void success(ObjectModel<IncomeUser> model) {
                // A null model or data changes nothing, so the previous user, if any, stays on
                // screen.
                if (model!=null&&model.getData()!=null){
                    // A user already registered for this work is edited instead of created
                    if (incomeUsers!=null&&incomeUsers.size()>0){
                        for (IncomeUser user:incomeUsers){
                            if (user.getUserId()==model.getData().getUserId()){
                                incomeUser=user;
                                editing=true;
                                refreshUserView();
                                return;
                            }
                        }
                    }
                    // A new user is bound to this screen's workId so that create sends it for the
                    // right work.
                    incomeUser = model.getData();
                    incomeUser.setWorkId(workId);
                    editing=false;
                    refreshUserView();
                }
            }
        });
    }

    /**
     * Shows or hides the user section and fills it. The avatar and name fall back to a second
     * field when the first is empty. The hint is refreshed in both cases.
     */
    private void refreshUserView() {
        if (incomeUser ==null){
            binding.layoutContent.setVisibility(View.GONE);
        }else{
            binding.layoutContent.setVisibility(View.VISIBLE);
            String userHead = incomeUser.getUserHeadImgUrl();
            if (TextUtils.isEmpty(userHead)){
                userHead=incomeUser.getHeadImgUrl();
            }
            ImageLoader.loadImageWithPlaceholder(this,binding.ivUserHead,userHead,R.drawable.ic_default_avatar);
            String userName = incomeUser.getUserName();
            if (TextUtils.isEmpty(userName)){
                userName=incomeUser.getName();
            }
            binding.tvUserName.setText(userName);
            // indexOf gives -1 when the user's role is not among this work's labels, and any
            // roleType other than 1 to 3 leaves the index untouched, so no label gets selected.
            if (selectedRoleIndex<0){
                int roleType = incomeUser.getRoleType();
                if (roleType==1){
                    selectedRoleIndex=roleLabels.indexOf(lyricistRole);
                }else if (roleType==2){
                    selectedRoleIndex=roleLabels.indexOf(composerRole);
                }else if (roleType==3){
                    selectedRoleIndex=roleLabels.indexOf(singerRole);
                }
            }
            if (selectedRoleIndex>=0&&selectedRoleIndex<roleLabels.size()){
                binding.roleGroup.setSelects(selectedRoleIndex);
            }
            binding.tvDistributed.setText(String.format("%s%%",incomeUser.getEquityRatio()));
        }
        binding.etSurplus.setHint(String.valueOf(balance));
    }

    private void submitIncomeUser() {
        // The same incomeUser object, already changed by the submit handler, is sent for both edit
        // and create.
        Call<BaseModel> call =editing?apiService.incomeEdit(incomeUser):apiService.incomeCreate(incomeUser);
        ApiManager.post(call, new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel model) {
                // A null response shows no message and keeps the screen open.
                if (model==null){
                    return;
                }
                ToastUtil.showToastOnMain("收益人设置成功");
                // Other screens get the user, the work and the new ratio through the event bus
                // before this one closes.
                EventBus.getDefault().post(new ScoreItem(incomeUser.getUserId(),incomeUser.getWorkId(),incomeUser.getEquityRatio()));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each call is cancelled only if it was created; the calls are cancelled before
        // super.onDestroy runs.
        if (roleExtraCall!=null){
            roleExtraCall.cancel();
        }
        if (incomeUserCall!=null){
            incomeUserCall.cancel();
        }
        if (incomeBalanceCall!=null){
            incomeBalanceCall.cancel();
        }
        super.onDestroy();
    }
}
