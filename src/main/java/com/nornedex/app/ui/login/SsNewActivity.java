/*
 * Runs a six-page vertical pager and then submits the choices stored in this activity's fields to
 * the server. The public setters only store values, and nothing is checked until submission.
 * Submission starts when the user drags on the last page and the page does not move.
 * commitUserStyle then validates the stored choices in a fixed order and posts two requests in
 * sequence: roles and profile data first, then styles. Only after both succeed does it flag the
 * stored user and open MainActivity. The canJumpPage flag lets only one submission run at a time,
 * and every failure path sets it back to true.
 */
package com.nornedex.app.ui.login;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.RankTag;
import com.nornedex.app.bean.StyleAndRole;
import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivitySsNewBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.utils.ToastUtils;

public class SsNewActivity extends BaseActivity<ActivitySsNewBinding> {

    /**
     * Kept as fields so the adapter hands out these exact instances rather than creating new ones.
     */
    private SexChooseFragment sexChooseFragment;
    private ExperienceChooseFragment experienceChooseFragment;
    private MusicRoleChooseFragment musicRoleChooseFragment;
    private BirthdayChooseFragment birthdayChooseFragment;
    private YourLoveChooseFragment yourLoveChooseFragment;
    private StartGameFragment startGameFragment;
    // 选择的性别
    private int sex;
    // 选择的角色
    private Integer[] roles;
    // 选择的曲风
    private Integer[] styles;
    // 选择用户生日
    private String birthday;
    /**
     * Stored through setRank only; commitUserStyle sends the rankTag string, not this object.
     */
    private RankTag rank;
    // 选择用户游戏等级标签
    private String rankTag;
    // 判断是否最后一页
    private boolean isLastPage = false;
    // 是否拖动了ViewPager
    private boolean isDragPage = false;
    // 标志位，限制翻页
    private boolean canJumpPage = true;

    @Override
    protected ActivitySsNewBinding createBinding() {
        return ActivitySsNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        initFragment();
        initViewPage();
    }

    private void initFragment() {
        sexChooseFragment = SexChooseFragment.newInstance();
        experienceChooseFragment = ExperienceChooseFragment.newInstance();
        musicRoleChooseFragment = MusicRoleChooseFragment.newInstance();
        birthdayChooseFragment = BirthdayChooseFragment.newInstance();
        yourLoveChooseFragment = YourLoveChooseFragment.newInstance();
        startGameFragment = StartGameFragment.newInstance();
    }

    private void initViewPage() {
        // Array order is page order, so index 5, the StartGameFragment, is the last page.
        Fragment[] fragments = {sexChooseFragment, experienceChooseFragment, musicRoleChooseFragment, birthdayChooseFragment, yourLoveChooseFragment, startGameFragment};
        binding.viewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // A limit of 6 with six pages keeps every page alive while swiping, so none is recreated.
        binding.viewpager.setOffscreenPageLimit(6);
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // On the last page, while dragging, a pixel offset of 0 means the user is pulling
                // past the end. canJumpPage is cleared before submitting because onPageScrolled
                // fires repeatedly during one drag and would otherwise submit again.
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                    canJumpPage = false;
                    commitUserStyle();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With six fragments this is true only at position 5.
                isLastPage = (position == fragments.length - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 1 is ViewPager2.SCROLL_STATE_DRAGGING, so idle (0) and settling (2) both
                // clear the flag.
                isDragPage = (state == 1);
            }
        });
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer[] getRoles() {
        return roles;
    }

    public void setRoles(Integer[] roles) {
        this.roles = roles;
    }

    public Integer[] getStyles() {
        return styles;
    }

    public void setStyles(Integer[] styles) {
        this.styles = styles;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public RankTag getRank() {
        return rank;
    }

    public void setRank(RankTag rank) {
        this.rank = rank;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    /**
     * Checks gender (must be 1 or 2), roles, rankTag, birthday and styles in that order; the first
     * failure shows a toast and re-enables canJumpPage. For example, if setSex was never called,
     * sex keeps its default 0 and the first check fails.
     */
    private void commitUserStyle() {
        if (sex == 1 || sex == 2) {
            if (roles != null && roles.length != 0) {
                if (!TextUtils.isEmpty(rankTag)) {
                    if (!TextUtils.isEmpty(birthday)) {
                        if (styles != null && styles.length != 0) {
                            // The first request carries every choice except styles.
                            StyleAndRole role = new StyleAndRole();
                            role.setBirthday(birthday);
                            role.setGender(sex);
                            role.setRankTag(rankTag);
                            role.setRole(roles);
                            ApiManager.post(apiService.userRoleSet(role), new LoadingRequestCallBack<CreateModel>(this) {
                                @Override
                                public void success(CreateModel createModel) {
                                    // Styles are posted in a separate request and only after the
                                    // role request succeeds, so a role failure never reaches this
                                    // one.
                                    StyleAndRole role = new StyleAndRole();
                                    role.setStyle(styles);
                                    ApiManager.post(apiService.userStyleSet(role), new LoadingRequestCallBack<CreateModel>(SsNewActivity.this) {
                                        @Override
                                        public void success(CreateModel result) {
                                            // If no user is stored locally, the flag is skipped
                                            // but navigation to the main screen still happens.
                                            User user = UserStatus.getUserInfo();
                                            if (user != null) {
                                                user.setWithRole(true);
                                                UserStatus.saveUserInfo(user);
                                            }
                                            Intent intent = new Intent(SsNewActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            // Finishing removes this activity, so pressing back
                                            // from the main screen does not return here.
                                            finish();
                                            overridePendingTransition(R.anim.fragment_slide_up, R.anim.activity_fade_out);
                                        }

                                        @Override
                                        public void error(String msg) {
                                            super.error(msg);
                                            // Both error and onComplete re-enable submission, so a
                                            // later drag past the last page can retry.
                                            canJumpPage = true;
                                        }

                                        @Override
                                        public void onComplete() {
                                            super.onComplete();
                                            canJumpPage = true;
                                        }
                                    });
                                }

                                @Override
                                public void error(String msg) {
                                    super.error(msg);
                                    // The first request's error and completion callbacks also
                                    // reset the flag so a failed role post can be retried.
                                    canJumpPage = true;
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    canJumpPage = true;
                                }
                            });
                        } else {
                            ToastUtils.show("请至少选择一个曲风");
                            canJumpPage = true;
                        }
                    } else {
                        ToastUtils.show("请选择生日");
                        canJumpPage = true;
                    }
                } else {
                    ToastUtils.show("请选择等级标签");
                    canJumpPage = true;
                }
            } else {
                ToastUtils.show("请至少选择一个角色");
                canJumpPage = true;
            }
        } else {
            ToastUtils.show("请选择性别");
            canJumpPage = true;
        }
    }
}
