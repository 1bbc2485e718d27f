/*
 * Creates or edits a composition resource made of an author name and one uploaded audio file. If
 * launched with a JSON "data" extra, onCreate parses it and prefills author, file URL and
 * duration. The plus button starts the pick chain: AudioPickClickListener, then
 * MediaPickResultListener, then OssUploadListener. That chain writes durationSeconds and
 * uploadedUrl back into this activity. Saving checks both fields, posts an edit or create request,
 * and returns the saved resource as JSON with result code 1002.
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
import com.nornedex.app.databinding.ActivityCompositionCreateBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;

public class CompositionCreateActivity extends BaseActivity<ActivityCompositionCreateBinding> {
    /**
     * Package-private because OssUploadListener writes it after a successful upload; saving
     * requires it to be non-empty.
     */
    String uploadedUrl;
    /**
     * Sent as the resource size; set by MediaPickResultListener or from "size" when editing, and
     * otherwise stays 0.
     */
    int durationSeconds = 0;
    /**
     * Kept in step with the text field by the TextWatcher below, so saving reads the current text.
     */
    private String author;
    /**
     * When not null, saving calls editResource and reuses its id; otherwise it calls
     * createResource.
     */
    private Resource editingResource;

    @Override
    protected void initViews() {
        // The player is shown at start only when a file URL is already known, as when editing.
        if (uploadedUrl != null) {
            binding.playerBox.setVisibility(View.VISIBLE);
            binding.player.setData(uploadedUrl);
        }
        if (author != null) {
            binding.author.setText(author);
        }
        binding.author.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                author = s.toString();
            }
        });
        binding.btnPlus.setOnClickListener(new AudioPickClickListener(this));
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Ignores rapid repeat taps so a single save does not post twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // action 3 saves the composition, action 2 closes the page
                if (action == 3) {
                    // Author is checked first, then the file; the first empty one shows its toast
                    // and stops the save.
                    if (TextUtils.isEmpty(author)) {
                        ToastUtil.showToastOnMain("作曲人不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(uploadedUrl)) {
                        ToastUtil.showToastOnMain("作曲文件必须上传");
                        return;
                    }
                    Resource resource = new Resource();
                    resource.setAuthor(author);
                    resource.setContent(uploadedUrl);
                    resource.setType(2);
                    resource.setSize(durationSeconds);
                    if (editingResource != null) {
                        resource.setId(editingResource.getId());
                    }
                    ApiManager.post(
                            editingResource != null ? apiService.editResource(resource) : apiService.createResource(resource),
                            new SaveRequestCallBack<ObjectModel<Resource>>(CompositionCreateActivity.this) {
                                @Override
                                public void success(ObjectModel<Resource> booleanObjectModel) {
                                    // The id from the server replaces the local one, giving a
                                    // newly created resource its id.
                                    resource.setId(booleanObjectModel.getData().getId());
                                    resource.setContent(uploadedUrl);


                                    Intent intent = new Intent();
                                    intent.putExtra("resource", JSON.toJSONString(resource));
                                    CompositionCreateActivity.this.setResult(1002, intent);
                                    CompositionCreateActivity.this.finish();
                                }
                            }
                    );
                } else if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String dataStr = getIntent().getStringExtra("data");
        if (dataStr != null) {
            editingResource = JSON.parseObject(dataStr, Resource.class);
            if (editingResource != null) {
                author = editingResource.getAuthor();
                uploadedUrl = editingResource.getContent();
                // Read through the raw JSON with getIntValue, so a missing "size" yields 0.
                durationSeconds = JSON.parseObject(dataStr).getIntValue("size");
            }
        }
        // Runs ahead of super.onCreate so the edited values are already in the fields.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        binding.player.release();
        // Both the embedded player and the shared MusicPlayer are released when the screen is
        // destroyed.
        MusicPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops shared playback whenever the screen is no longer visible.
        MusicPlayer.getInstance().stop();

    }

    @Override
    protected ActivityCompositionCreateBinding createBinding() {
        return ActivityCompositionCreateBinding.inflate(getLayoutInflater());

    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
