/*
 * Lets the user write or edit lyrics and saves them as a resource, returning the saved record as
 * JSON to the caller. onCreate reads an optional "data" extra; when it is present the screen edits
 * that resource, and otherwise it creates a new one. Text watchers keep the author and content
 * fields in step with the inputs, and the title bar's save action validates them, calls
 * editResource or createResource, and finishes with result code 1001.
 */
package com.nornedex.app.ui.work;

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
import com.nornedex.app.databinding.ActivityLyricCreateBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;

public class LyricCreateActivity extends BaseActivity<ActivityLyricCreateBinding> {
    /**
     * Mirrors authorInput and is seeded from the edited resource in onCreate.
     */
    private String author;
    private String content;
    /**
     * Non-null only when editing; its id turns the save into an update.
     */
    private Resource resource;

    @Override
    protected void initViews() {
        // Prefill happens before the watchers are attached, so these setText calls do not trigger
        // them.
        if (author != null) {
            binding.authorInput.setText(author);
        }
        if (content != null) {
            binding.contentInput.setText(content);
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
                // Updated after every edit, so the save handler reads the current text without
                // touching the views.
                author = s.toString();
            }
        });
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
            }
        });

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // When ClickUtils.isFastClick() is true the tap is ignored, whatever the action.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    // TextUtils.isEmpty rejects both null and "", so an untouched new screen stops
                    // here.
                    if (TextUtils.isEmpty(author)) {
                        ToastUtil.showToastOnMain("作词人不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showToastOnMain("作词内容不能为空");
                        return;
                    }
                    Resource sing = new Resource();
                    sing.setAuthor(author);
                    sing.setContent(content);
                    // Type 1 is sent for resources saved from this screen.
                    sing.setType(1);

                    // Copying the existing id makes the edit call target the same record.
                    if (resource != null) {
                        sing.setId(resource.getId());
                    }

                    Call<ObjectModel<Resource>> call = null;
                    if (resource != null) {
                        call = apiService.editResource(sing);
                    } else {
                        call = apiService.createResource(sing);
                    }
                    ApiManager.post(call, new SaveRequestCallBack<ObjectModel<Resource>>(LyricCreateActivity.this) {
                        @Override
                        public void success(ObjectModel<Resource> result) {
                            // The id returned by the server replaces any copied one, so a newly
                            // created resource goes back to the caller with its id.
                            sing.setId(result.getData().getId());
                            Intent intent = new Intent();
                            intent.putExtra("resource", JSON.toJSONString(sing));
                            // The caller receives result code 1001 with the resource serialized
                            // under "resource".
                            setResult(1001, intent);
                            finish();
                        }
                    });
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
        // The fields are filled before super.onCreate, so they are ready before any view setup
        // reads them.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityLyricCreateBinding createBinding() {
        return ActivityLyricCreateBinding.inflate(getLayoutInflater());
    }
}
