/*
 * Lets the user pick profile tags, grouped by tag type, and saves the chosen set. start() passes
 * the names of the tags the user already has. initData asks for the tag types, which fill the tab
 * strip, and each tab change loads that type's tags into the label view. For each type, preselect
 * fetches its tags in the background and moves matching names into selectedTags, so the selection
 * spans all types while the label view shows only one. Saving sends the ids of selectedTags,
 * updates the cached user, posts an EmptyHolder event and closes the screen.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.UserStyle;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.databinding.ActivityMyEditTagBinding;
import com.nornedex.app.event.EmptyHolder;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.LabelsView;
import com.nornedex.app.widget.MyTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MyEditTagActivity extends BaseActivity<ActivityMyEditTagBinding> {
  /**
   * Intent extra key for the String[] of tag names the screen starts with.
   */
  private static final String SELECT_TAGS_KEY = "select_tags";
  private Call<ArrayModel<UserStyle>> tagTypeCall;
  /**
   * Latest tag-by-type request; loadTags compares its own call with this field to drop answers for
   * a tab the user has already left.
   */
  private Call<ArrayModel<UserStyle>> tagByTypeCall;
  private List<UserStyle> tagTypes = new ArrayList<>();
  /**
   * Tags of the type now shown, in label order, so a label position indexes straight into it; null
   * until the first type's tags arrive.
   */
  private List<UserStyle> tags = null;
  /**
   * Chosen tags of every type, not just the one shown; saveSelectedTags sends them in this list's
   * order.
   */
  private List<UserStyle> selectedTags = new ArrayList<>();
  /**
   * Names from the intent still waiting for a match; preselect removes each name once it matches,
   * so a name is used at most once.
   */
  private List<String> selectNames = new ArrayList<>();
  private Call<BaseModel> saveTagCall;
  private Call<ArrayModel<UserStyle>> pendingCall;

  public static void start(Context context, String[] selectedTags) {
    Intent intent = new Intent(context, MyEditTagActivity.class);
    intent.putExtra(SELECT_TAGS_KEY, selectedTags);
    context.startActivity(intent);
  }

  /**
   * Maps selectedTags to label positions through equals-based contains and indexOf, skipping
   * selected tags of other types. For example, tags = [A, B, C] and selectedTags = [C, X] give
   * [2]. The result is empty when nothing is selected or tags is not loaded.
   */
  private List<Integer> getSelectedIndexes() {
    List<Integer> result = new ArrayList<>();
    if (selectedTags.size() > 0) {
      if (tags != null && tags.size() > 0) {
        for (UserStyle selectedTag : selectedTags) {
          if (tags.contains(selectedTag)) {
            result.add(tags.indexOf(selectedTag));
          }
        }
      }
    }
    return result;
  }

  @Override protected void initViews() {
    super.initViews();
    // Null when the screen is started without the extra; then selectNames stays empty and no
    // preselect requests are made.
    String[] names = getIntent().getStringArrayExtra(SELECT_TAGS_KEY);
    if (names != null) {
      selectNames.addAll(Arrays.asList(names));
    }
    binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override public void onClicked(View v, int which, String label) {
        if (which == CommonTitleBar.ACTION_LEFT_BUTTON) {
          onBackPressed();
        }
      }
    });
    binding.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        saveSelectedTags();
      }
    });
    binding.labelType.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
      @Override public void onLabelClick(TextView label, Object data, int position) {
        // Toggles the tapped tag in selectedTags, then re-applies the whole selection, so the
        // label view mirrors the list rather than its own click state.
        if (selectedTags.contains(tags.get(position))) {
          selectedTags.remove(tags.get(position));
        } else {
          selectedTags.add(tags.get(position));
        }
        binding.labelType.setSelects(getSelectedIndexes());
      }
    });
  }

  private void loadTags(int typeId) {
    // Held in a final local so the callback can check whether it is still the newest request.
    final Call<ArrayModel<UserStyle>> call = apiService.getUserTagByType(typeId);
    tagByTypeCall = call;
    ApiManager.getArray(tagByTypeCall, new NormalRequestCallBack<ArrayModel<UserStyle>>() {
      @Override public void success(ArrayModel<UserStyle> model) {
        // The response can arrive after the screen's views are gone, or after a later type was
        // requested.
        if (binding == null || call != tagByTypeCall) {
          return;
        }
        // An empty or missing list leaves the previous type's labels and tags unchanged.
        if (model != null && model.getData() != null && model.getData().size() > 0) {
          tags = model.getData();
          binding.labelType.setLabels(model.getData(), new LabelsView.LabelTextProvider<UserStyle>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserStyle data) {
              return data.getName();
            }
          });
          // Tags chosen earlier for this type are highlighted again because the selection is
          // rebuilt from selectedTags.
          binding.labelType.setSelects(getSelectedIndexes());
        }
      }
    });
  }

  private void loadTagTypes() {
    tagTypeCall = apiService.getUserTagType();
    ApiManager.getArray(tagTypeCall, new NormalRequestCallBack<ArrayModel<UserStyle>>() {
      @Override public void success(ArrayModel<UserStyle> model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
          try {
            List<String> tagTypeNames = new ArrayList<>();
            for (UserStyle userStyle : model.getData()) {
              // Types without a name are left out of both lists, so tab positions and tagTypes
              // indexes stay aligned.
              if (userStyle == null || TextUtils.isEmpty(userStyle.getName())) {
                continue;
              }
              tagTypeNames.add(userStyle.getName());
              tagTypes.add(userStyle);
              // Sends a preselect request for this type as long as unmatched start names remain
              // when the loop reaches it; names are matched only when the responses arrive.
              if (selectNames.size() > 0) {
                preselect(userStyle.getId());
              }
            }
            binding.tabLayout.setLayoutAndData(tagTypeNames);
            binding.tabLayout.setOnSelectChangeListener(new MyTabLayout.OnSelectChangeListener() {
              @Override public void onSelect(int position) {
                if (tagTypes != null && position < tagTypes.size()) {
                  loadTags(tagTypes.get(position).getId());
                }
              }
            });
            // If every type was skipped, tagTypes is empty and get(0) throws into the catch below,
            // so no tags get loaded.
            loadTags(tagTypes.get(0).getId());
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          // With no types at all, the user gets a toast and the screen closes.
          ToastUtil.showToastOnMain("未获取到标签");
          MyEditTagActivity.this.finish();
        }
      }
    });
  }

  /**
   * Moves the tags of one type whose names were passed to start() into selectedTags, so a save
   * keeps the user's tags of every type, also of a type whose tab is never opened.
   */
  private void preselect(int typeId) {
    ApiManager.getArray(apiService.getUserTagByType(typeId), new NormalRequestCallBack<ArrayModel<UserStyle>>() {
      @Override public void success(ArrayModel<UserStyle> model) {
        if (binding == null || model == null || model.getData() == null) {
          return;
        }
        for (UserStyle tag : model.getData()) {
          // remove returns true only for a name still pending, so each name matches the first tag
          // found with it and no tag is added twice.
          if (selectNames.remove(tag.getName()) && !selectedTags.contains(tag)) {
            selectedTags.add(tag);
          }
        }
        // Refreshes the highlights in case the type shown holds some of the tags just added.
        binding.labelType.setSelects(getSelectedIndexes());
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    loadTagTypes();
  }

  private void saveSelectedTags() {
    // With an empty selection nothing is sent; the user gets a toast instead.
    if (selectedTags.size() == 0) {
      ToastUtil.showToastOnMain("未选择标签");
      return;
    }
    // Ids and names are built in the same order as selectedTags; the names go to the cached user
    // once the server accepts the ids.
    int[] tagIds = new int[selectedTags.size()];
    final List<String> newTagData = new ArrayList<>();
    for (int i = 0; i < selectedTags.size(); i++) {
      tagIds[i] = selectedTags.get(i).getId();
      newTagData.add(selectedTags.get(i).getName());
    }
    saveTagCall = apiService.saveUserTagData(tagIds);
    ApiManager.getArray(saveTagCall, new LoadingRequestCallBack<BaseModel>(this) {
      @Override public void success(BaseModel model) {
        // Brings the cached user in line with what was saved, then posts EmptyHolder on the
        // EventBus for any subscribers.
        UserManager.getInstance().getCurrentUser().setUserTags(newTagData);
        EventBus.getDefault().post(new EmptyHolder());
        MyEditTagActivity.this.finish();
      }
    });
  }

  @Override protected ActivityMyEditTagBinding createBinding() {
    return ActivityMyEditTagBinding.inflate(getLayoutInflater());
  }

  /**
   * Cancels the held requests before teardown. Preselect requests are not held here; their
   * callback returns early when binding is null.
   */
  @Override protected void onDestroy() {
    if (tagTypeCall != null) {
      tagTypeCall.cancel();
      tagTypeCall = null;
    }

    if (tagByTypeCall != null) {
      tagByTypeCall.cancel();
      tagByTypeCall = null;
    }

    if (saveTagCall != null) {
      saveTagCall.cancel();
      saveTagCall = null;
    }

    if (pendingCall != null) {
      pendingCall.cancel();
      pendingCall = null;
    }
    super.onDestroy();
  }
}
