/*
 * Collects the profile basics for registration: avatar, nickname, birthday and sex. initViews
 * loads rank tags, sets up a date picker defaulting to ten years ago and strips spaces from the
 * nickname as it is typed. The avatar path arrives through setHead and sex through setSex from
 * outside. submit validates everything and copies it into the hosting UserRegistrationActivity
 * together with the rank name matching the chosen sex, and onDestroy cancels the pending rank tag
 * request.
 */
package com.nornedex.app.ui.work.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.RankTag;
import com.nornedex.app.databinding.FragmentRoleBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.PickTimeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class RoleFragment extends BaseFragment<FragmentRoleBinding> {
    /**
     * Filled from the rank tag response by type: type 1 goes to boyRankTag, type 2 to girlRankTag.
     */
    private RankTag boyRankTag;
    private RankTag girlRankTag;
    /**
     * Birthday as yyyy-MM-dd text; set to the default in initViews and replaced on each picker
     * change.
     */
    private String date;
    private SimpleDateFormat sdfDate;
    private String head;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 0 means no sex chosen yet and blocks submit; 1 selects boyRankTag, and any other value
     * selects girlRankTag.
     */
    private int sex = 0;


    @Override
    protected void initData2() {
        super.initData2();

    }

    public static RoleFragment newInstance() {
        return new RoleFragment();
    }

    private Call<ArrayModel<RankTag>> call;
    private Context context;

    @Override
    protected void initViews() {
        super.initViews();
        context = getActivity();
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        ApiManager.getArray(call = apiService.userRankTags(""), new NormalRequestCallBack<ArrayModel<RankTag>>(getActivity()) {
            @Override
            public void success(ArrayModel<RankTag> response) {
                if (binding == null) return;
                List<RankTag> list = response.getData();
                if (list != null && list.size() > 0) {
                    // Tags of other types are ignored; if several share a type, the last one wins.
                    for (RankTag rankTag : list) {
                        if (rankTag.getType() == 1) {
                            boyRankTag = rankTag;
                        } else if (rankTag.getType() == 2) {
                            girlRankTag = rankTag;
                        }
                    }
                    if (boyRankTag != null) {
                        binding.tvNan.setText(boyRankTag.getRankName());
                    }

                    if (girlRankTag != null) {
                        binding.tvNv.setText(girlRankTag.getRankName());
                    }
                }
            }

        });

        binding.datePicker.setViewType(1);
        binding.datePicker.setOnSelectedChangeListener(new PickTimeView.OnSelectedChangeListener() {
            @Override
            public void onSelected(PickTimeView view, long timeMillis) {
                date = sdfDate.format(timeMillis);
            }
        });

        // Default birthday is ten years before today; the picker and date are set together so
        // submit has a value even if the user never touches the picker.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -10);
        binding.datePicker.setTimeMillis(cal.getTimeInMillis());
        date=sdfDate.format(cal.getTime());


        binding.edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space: "a b" splits to "a" and "b" and is set back as "ab".
                // setText runs this watcher again, but the new text has no space, so it stops
                // there. The cursor goes to start, where the edit began.
                if (s.toString().contains(" ")) {
                    String[] pieces = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < pieces.length; i++) {
                        joined += pieces[i];
                    }
                    binding.edName.setText(joined);
                    binding.edName.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected FragmentRoleBinding createBinding(ViewGroup container) {
        return FragmentRoleBinding.inflate(getLayoutInflater());
    }


    public boolean submit() {
        // context is only set in initViews, so submit called before the view is built returns
        // false.
        if (context == null) return false;
        if (head == null) {
            ToastUtils.show("请选择头像");
            return false;
        }

        if (binding.edName.getText().toString().equals("")) {
            ToastUtils.show("请输入昵称");
            return false;
        }
        if (sex == 0) {
            ToastUtils.show("选择性别");
            return false;
        }

        ((UserRegistrationActivity) context).setBirthday(date);
        ((UserRegistrationActivity) context).setNickname(binding.edName.getText().toString());
        ((UserRegistrationActivity) context).setBirthday(date);
        ((UserRegistrationActivity) context).setSex(sex);
        ((UserRegistrationActivity) context).setHead(head);

        // Picks the tag for the chosen sex; for example, sex 2 with only a boy tag loaded sets no
        // rank tag.
        if (boyRankTag != null || girlRankTag != null) {
            RankTag rankTag = sex == 1 ? boyRankTag : girlRankTag;
            if (rankTag != null) {
                ((UserRegistrationActivity) context).setRankTag(rankTag.getRankName());
            }
        }


        return true;
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }
}
