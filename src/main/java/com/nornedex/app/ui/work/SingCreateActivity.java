/*
 * Lets the user attach a sung audio file and a singer name and saves them as a resource, returning
 * the saved record as JSON with result code 1003. onCreate reads an optional "data" extra so that
 * an existing resource can be edited, and the plus button hands this activity to
 * AudioPickClickListener.Sing, which starts the pick-and-upload chain. Save checks the singer and
 * the file, then calls editResource or createResource. Stopping the activity stops MusicPlayer,
 * and destroying it releases both players.
 */
package com.nornedex.app.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.SaveRequestCallBack;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.databinding.ActivitySingCreateBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;

public class SingCreateActivity extends BaseActivity<ActivitySingCreateBinding> {
    /**
     * Package-private; holds the file reference given to the player, and in edit mode starts as
     * the saved resource's content.
     */
    String content;
    private String author;
    private Resource resource;

    /**
     * Stays 0 unless a pick sets it; a 0 on an edit means the stored size is kept.
     */
    int duration = 0;

    @Override
    protected void initViews() {
        // In edit mode the existing file is shown in the player right away.
        if (content != null) {
            binding.playerBox.setVisibility(View.VISIBLE);
            binding.player.setData(content);
        }
        if (author != null) {
            binding.authorInput.setText(author);
        }

        binding.authorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                author = s.toString();
            }
        });
        binding.plusButton.setOnClickListener(new AudioPickClickListener.Sing(this));
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (action == 3) {
                    if (TextUtils.isEmpty(author)) {
                        ToastUtil.showLongToast("演唱者不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showLongToast("演唱文件必须上传");
                        return;
                    }

                    Resource sing = new Resource();
                    sing.setAuthor(author);
                    sing.setContent(content);
                    sing.setType(3);
                    // Size carries the duration; for example, a freshly picked 95-second clip
                    // sends 95.
                    sing.setSize(duration);
                    if (resource != null) {
                        sing.setId(resource.getId());
                        // When editing without a new pick, duration is still 0 and the stored size
                        // is kept, so editing a resource of size 200 sends 200.
                        if (duration == 0) {
                            sing.setSize(resource.getSize());
                        }
                    }

                    Call<ObjectModel<Resource>> call = null;
                    if (resource != null) {
                        call = apiService.editResource(sing);
                    } else {
                        call = apiService.createResource(sing);
                    }
                    ApiManager.post(call, new SaveRequestCallBack<ObjectModel<Resource>>(SingCreateActivity.this) {
                        @Override
                        public void success(ObjectModel<Resource> result) {
                            sing.setId(result.getData().getId());
                            // content is reapplied from the field at the time of the response.
                            sing.setContent(content);
                            Intent intent = new Intent();
                            intent.putExtra("resource", JSON.toJSONString(sing));
                            // The caller receives result code 1003 with the resource JSON under
                            // "resource".
                            setResult(1003, intent);
                            finish();
                        }
                    });
                } else if (action == 2) {
                    finish();
                }

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String dataJson = getIntent().getStringExtra("data");
        if (dataJson != null) {
            resource = JSON.parseObject(dataJson, Resource.class);
            if (resource != null) {
                author = resource.getAuthor();
                content = resource.getContent();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The player view and the shared MusicPlayer are both released before super.onDestroy.
        binding.player.release();
        MusicPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops shared playback; the release waits for onDestroy.
        MusicPlayer.getInstance().stop();
    }

    @Override
    protected ActivitySingCreateBinding createBinding() {
        return ActivitySingCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself for code that asks this screen for an Activity.
        return this;
    }
}
