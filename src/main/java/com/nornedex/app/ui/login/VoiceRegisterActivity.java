/*
 * Swaps three fragments inside R.id.container through SelectFragmentUtil. Each public show method
 * finds its fragment's position in the util's list and switches to that position.
 * VoiceRegisterRecordFragment moves the flow forward by calling showResultFragment and then
 * voiceRegister on this activity.
 */
package com.nornedex.app.ui.login;

import androidx.fragment.app.Fragment;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityVoiceRegisterBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.SelectFragmentUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceRegisterActivity extends BaseActivity<ActivityVoiceRegisterBinding> {

    private VoiceRegisterRecordFragment voiceRegisterRecordFragment;
    private VoiceRegisterWaitFragment voiceRegisterWaitFragment;
    private VoiceRegisterResultFragment voiceRegisterResultFragment;
    private SelectFragmentUtil selectFragmentUtil;
    @Override
    protected ActivityVoiceRegisterBinding createBinding() {
        return ActivityVoiceRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<Fragment> fragments = new ArrayList<>();
        voiceRegisterRecordFragment = VoiceRegisterRecordFragment.newInstance();
        voiceRegisterWaitFragment = VoiceRegisterWaitFragment.newInstance();
        voiceRegisterResultFragment = VoiceRegisterResultFragment.newInstance();
        fragments.add(voiceRegisterRecordFragment);
        fragments.add(voiceRegisterWaitFragment);
        fragments.add(voiceRegisterResultFragment);
        // List order fixes the indices the show methods look up: record 0, wait 1, result 2.
        selectFragmentUtil = new SelectFragmentUtil(getSupportFragmentManager(), R.id.container, fragments);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 显示设置录音的fragment
     */
    public void showRecordFragment(){
        // Does nothing if called before initViews has built the util.
        if(selectFragmentUtil != null){
            // Falls back to index 0, the first fragment in the list, when the util returns no
            // list.
            int index = 0;
            if(selectFragmentUtil.getFragmentList() != null){
                index = selectFragmentUtil.getFragmentList().indexOf(voiceRegisterRecordFragment);
            }
            selectFragmentUtil.switchFragment(index);
        }
    }
    /**
     * 显示等待的fragment
     */
    public void showWaitFragment(){
        if(selectFragmentUtil != null){
            int index = 0;
            if(selectFragmentUtil.getFragmentList() != null){
                index = selectFragmentUtil.getFragmentList().indexOf(voiceRegisterWaitFragment);
            }
            selectFragmentUtil.switchFragment(index);
        }
    }

    /**
     * 显示结果的fragment
     */
    public void showResultFragment(){
        if(selectFragmentUtil != null){
            int index = 0;
            if(selectFragmentUtil.getFragmentList() != null){
                index = selectFragmentUtil.getFragmentList().indexOf(voiceRegisterResultFragment);
            }
            selectFragmentUtil.switchFragment(index);
        }
    }

    public void voiceRegister(String filePath) {
    }
}
