/*
 * Combines a text field, a publish toolbar and a KeyboardTopFragment. The toolbar's choose
 * callbacks for voice, images, video, music, emoji and subjects forward each result into the
 * fragment or the text field. Typing switches the submit button between an empty and a filled
 * colour scheme and passes the trimmed text to the toolbar. onResume opens the soft keyboard after
 * 200 ms through a Timer, a PublishEvent resets the toolbar's checked state, and onDestroy cancels
 * the timer and clears PublishChooseConfig.
 */
package com.nornedex.app.view.publisher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.bean.emoji.EmojiBean;
import com.nornedex.app.databinding.ActivityTestBinding;
import com.nornedex.app.event.PublishEvent;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity extends BaseActivity<ActivityTestBinding> {

    /**
     * Looked up from R.id.controls_container in initViews; the toolbar callbacks below forward
     * their results into it.
     */
    private KeyboardTopFragment fragment;

    @Override
    protected ActivityTestBinding createBinding() {
        return ActivityTestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        fragment  = (KeyboardTopFragment) getSupportFragmentManager()
                .findFragmentById(R.id.controls_container);

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toolbar gets the trimmed text on every change, and text made only of spaces
                // counts as empty for the button colours.
                binding.publish.setEditStr(s.toString().trim());
                if (s.toString().trim().equals("")){
                    binding.submit.setBackgroundColor(getResources()
                            .getColor(R.color.window_background2));
                    binding.submit.setTextColor(getResources()
                            .getColor(R.color.textColorForth));
                }else {
                    binding.submit.setBackgroundColor(getResources()
                            .getColor(R.color.c_d32936));
                    binding.submit.setTextColor(getResources()
                            .getColor(R.color.white));
                }
            }
        });

        binding.publish.setActivity(this);
        binding.publish.setChooseEmojiVisibility(View.VISIBLE);
        binding.publish.setFragment(fragment);
        binding.publish.setPublishToolBarListener(new PublishToolBarListener() {
            @Override
            public void chooseVoice(String editStr, String audioPath) {
                // A blank editStr leaves the current text as it is rather than clearing it.
                if (!TextUtils.isEmpty(editStr)){
                    binding.edittext.setText(editStr);
                }

                ToastUtils.show(audioPath);
                fragment.addSingAudio(audioPath);
            }

            @Override
            public void chooseImg(List<String> imgList) {
                // Null or empty lists are ignored. Only the first path is shown in the toast, but
                // the whole list goes to the fragment.
                if (imgList == null || imgList.size() == 0){
                    return;
                }
                ToastUtils.show(imgList.get(0));
                fragment.addImg(imgList);
            }

            @Override
            public void chooseVideo(String videoPath) {
                ToastUtils.show(videoPath);
                fragment.addVideo(videoPath);
            }

            @Override
            public void chooseMusic(WorkItem workItem) {
                Log.d("TAG", "chooseMusic: " + new Gson().toJson(workItem));

                fragment.addSong(workItem);
            }

            @Override
            public void chooseEmoji(EmojiBean bean) {
                // An emoji with id 0 acts as a delete key, dispatching a KEYCODE_DEL press to the
                // field. Any other id is appended as the character for its code point, and
                // Character.toChars gives a surrogate pair above U+FFFF, so 0x1F600 becomes two
                // chars.
                if (bean.getId() == 0){
                    binding.edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }else {
                    binding.edittext.append(new String(Character.toChars(bean.getUnicodeInt())));
                }
            }

            @Override
            public void chooseSubject(List<SubjectBean> subjectList) {
                ToastUtils.show(subjectList.get(0).getSubjectDesc());
                fragment.addSubjectList(subjectList);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The delay runs on the Timer's own thread, and runOnUiThread moves the keyboard call back
        // to the UI thread where views may be touched.
        timer.schedule(new TimerTask() { // 设置定时器延时加载编辑框弹出软键盘
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(binding.edittext);
                    }
                });
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskList(PublishEvent event) {
        // The binding checks keep initChecked from running when the views are not set up.
        if (event == null){
            return;
        }
        if (binding != null
                && binding.publish != null){
            binding.publish.initChecked();
        }
    }

    /**
     * Shared by every onResume call, each of which schedules one more keyboard task on it.
     */
    Timer timer = new Timer();
    @Override
    protected void onDestroy() {
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        // Clears the static PublishChooseConfig, whose onChooseResultListener the record screen
        // reads to deliver its result.
        PublishChooseConfig.destroy();
        super.onDestroy();
    }
}
