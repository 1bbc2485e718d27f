package com.nornedex.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.circle.AlbumArea;
import com.nornedex.app.bean.circle.CircleJson;
import com.nornedex.app.bean.circle.Comment;
import com.nornedex.app.bean.circle.DataList;
import com.nornedex.app.bean.circle.HotspotAblum;
import com.nornedex.app.bean.circle.JianghuSect;
import com.nornedex.app.bean.circle.PlayArea;
import com.nornedex.app.bean.circle.TopicOfConversation;
import com.nornedex.app.bean.index.Banner;
import com.nornedex.app.databinding.FragmentGroupAncientBinding;
import com.nornedex.app.databinding.ItemJianhuBinding;
import com.nornedex.app.databinding.ItemPlaySingBinding;
import com.nornedex.app.databinding.ItemRewardSingBinding;
import com.nornedex.app.databinding.ItemStarLeftBinding;
import com.nornedex.app.databinding.ItemStarRightBinding;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.adapter.BalladBanner;
import com.nornedex.app.ui.adapter.PopularCircleAdapter;
import com.nornedex.app.ui.adapter.RecommendBanner;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.group.GroupAlbumDetailsActivity;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.group.GroupListActivity;
import com.nornedex.app.ui.group.SubjectPlazaActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.CircularAudioPlayView;
import com.nornedex.app.view.LineBubble;
import com.nornedex.app.widget.barrage.BarrageView;
import com.nornedex.app.widget.chat.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupAncientFragment extends BaseFragment<FragmentGroupAncientBinding> implements CircularAudioPlayView.playAudio {
    /**
     * Stays null until the response arrives, and may be set to null by it. Most section builders
     * dereference it with no null check, so they must only run from onResponse after its null
     * test. The banner click handler checks it itself because it can fire before any data exists.
     */
    CircleJson circleJson;
    /**
     * Set in groupBannerView, which initViews calls before enqueueing the request, so onResponse
     * can call create on it with the real banners.
     */
    BannerViewPager<Banner> bannerViewPager;
    /**
     * Assigned in initViews after enqueue. This still comes before initBulletChat uses it, because
     * Retrofit on Android delivers the callback later on the main thread, after initViews has
     * returned.
     */
    private BarrageView barrageView;

    @Override
    protected FragmentGroupAncientBinding createBinding(ViewGroup viewGroup) {
        // The viewGroup argument is not used; the binding is inflated from the fragment's own
        // inflater without a parent.
        return FragmentGroupAncientBinding.inflate(getLayoutInflater());
    }


    /**
     * The arguments Bundle is empty, and nothing in this class reads it.
     */
    public static GroupAncientFragment newInstance() {
        GroupAncientFragment fragment = new GroupAncientFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // One request per initViews call. Its body feeds every data-driven section below, and no
        // retry is made on failure.
        Call<CircleJson> circleJson = apiService.getCircleJson();
        // Runs before the request so the top banner already has a one-page placeholder on screen
        // while the data loads.
        groupBannerView();
        circleJson.enqueue(new Callback<CircleJson>() {
            @Override
            public void onResponse(Call<CircleJson> call, Response<CircleJson> response) {
                // The body is serialized only for the log. On an HTTP error response the body is
                // null, and Gson writes it as null.
                Log.d("CircleJson", "success: " + new Gson().toJson(response.body()));
                // Stored before the null test, so a failed body also clears any earlier data, and
                // the banner click guard then ignores clicks.
                GroupAncientFragment.this.circleJson = response.body();
                if (GroupAncientFragment.this.circleJson == null)
                    return;
                // Rebuilds the top banner with the server list in place of the single placeholder.
                // If the list is null, the placeholder page stays.
                if (GroupAncientFragment.this.circleJson.getBanner() != null) {
                    bannerViewPager.create(GroupAncientFragment.this.circleJson.getBanner());
                }
                // Each builder checks only its own part of circleJson. A section whose data is
                // absent or too short keeps its inflated layout, and the others still fill.
                initBulletChat();
                initPk();
                startText();
                groupHot();
                initMember();
                playArea();
                initJianHu();
                groupAlbum();
                initHotAlbum();
            }

            @Override
            public void onFailure(Call<CircleJson> call, Throwable t) {
                Log.d("CircleJson", "success: ");
            }
        });
        // Set here rather than in onResponse so that onResume and onPause can reach the view even
        // when no data ever arrives.
        barrageView = binding.barrageview;
        // The ballad banner depends on no response data, so it is built at once.
        groupBallad();
        binding.groupHot.groupHotMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GroupListActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutHotMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.runWith(getActivity(), 9, "输入用户名");
            }
        });
    }
    /**
     * Needs at least three sects. Entries 0 to 2 fill item1 to item3 and any extras are ignored.
     * With fewer than three, the whole section is left untouched.
     */
    public void initJianHu(){
        if (circleJson.getJianghuSect() == null || circleJson.getJianghuSect().size() < 3){
            return;
        }
        initJianghuSect(binding.includeGroupJianghuSect.item1,circleJson.getJianghuSect().get(0));
        // Each card's position label is set here; the shared item layout reads 壹 on all three.
        binding.includeGroupJianghuSect.item1.tvPosition.setText("壹");
        initJianghuSect(binding.includeGroupJianghuSect.item2,circleJson.getJianghuSect().get(1));
        binding.includeGroupJianghuSect.item2.tvPosition.setText("贰");
        initJianghuSect(binding.includeGroupJianghuSect.item3,circleJson.getJianghuSect().get(2));
        binding.includeGroupJianghuSect.item3.tvPosition.setText("叁");
        // The listeners read circleJson again at click time instead of keeping the entry. A later
        // response therefore retargets the clicks without rebinding. A click within ClickUtils'
        // fast-click window is dropped, so a double tap opens one player.
        binding.includeGroupJianghuSect.item1.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", circleJson.getJianghuSect().get(0).getWorkId());
                startActivity(intent);
            }
        });
        binding.includeGroupJianghuSect.item2.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", circleJson.getJianghuSect().get(1).getWorkId());
                startActivity(intent);
            }
        });
        binding.includeGroupJianghuSect.item3.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", circleJson.getJianghuSect().get(2).getWorkId());
                startActivity(intent);
            }
        });
    }
    /**
     * The one default Banner only lets the pager be created before data exists. Its click maps to
     * position 0, and that does nothing until circleJson holds at least one banner.
     */
    public void groupBannerView() {
        bannerViewPager = binding.groupBannerView;
        List<Banner> list = new ArrayList<>();
        list.add(new Banner());
        bannerViewPager.setIndicatorVisibility(View.GONE)
                .setIndicatorView(binding.indicatorView)
                .setScrollDuration(800)// 缓慢切换到下一页所用时间，单位毫秒
                .setLifecycleRegistry(getLifecycle())
                .setRoundCorner(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorStyle(4)
                .setIndicatorSliderRadius(10)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderWidth(10, 30)
                .setAdapter(new RecommendBanner(getActivity(), R.layout.item_banner_head))
                .setIndicatorSliderColor(BGABaseAdapterUtil.getColor(R.color.red_normal_color), BGABaseAdapterUtil.getColor(R.color.red_normal_color))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // The position is checked against the current server list, not the pager's
                        // pages. A click on a page with no matching banner entry does nothing.
                        if (circleJson != null) {
                            if (circleJson.getBanner() != null && circleJson.getBanner().size() > position) {
                                Banner banner = circleJson.getBanner().get(position);
                                // Tries an ACTION_VIEW intent for the banner address first. If
                                // parsing or startActivity throws, for example because no app
                                // handles the address, the same address opens in GiftWebActivity
                                // instead.
                                try {
                                    Uri uri = Uri.parse(banner.getToUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    GiftWebActivity.startActivity(getActivity(), banner.getToUrl());
                                }
                            }
                        }
                    }
                })
                .create(list);

    }

    /**
     * Builds a fixed, non-looping, non-autoplaying banner from getList. Every page click opens
     * ImageDisplayActivity with the value 1, whatever the position.
     */
    public void groupBallad() {
        binding.includeGroupBallad.bannerBallad.setIndicatorVisibility(View.GONE)
                .setScrollDuration(800)// 缓慢切换到下一页所用时间，单位毫秒
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(8)
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_0), getResources().getDimensionPixelOffset(R.dimen.dp_200))
                .setAdapter(new BalladBanner(getActivity(), R.layout.item_ballad_banner))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        ImageDisplayActivity.ToImageDisplayActivity(getActivity(), 1);
                    }
                })
                .setCanLoop(false)
                .setAutoPlay(false)
                .create(getList());

    }

    /**
     * Needs at least two topics; index 0 fills every left-side view and index 1 every right-side
     * view. After the titles and images, the lyric, composition and sing rows each get star
     * grades, counts, avatars and click targets.
     */
    public void initPk() {
        if (circleJson.getTopicOfConversation() == null || circleJson.getTopicOfConversation().size() < 2) {
            return;
        }
        List<TopicOfConversation> data = circleJson.getTopicOfConversation();
        TopicOfConversation topicOfConversation1 = data.get(0);
        // The same element as data.get(1), read through the getter again.
        TopicOfConversation topicOfConversation2 = circleJson.getTopicOfConversation().get(1);
        binding.includeTopOne.leftName.setText(topicOfConversation1.getTitle());
        binding.includeTopOne.rightName.setText(topicOfConversation2.getTitle());
        // The title and the image of each side both open that side's subject plaza by topic id, so
        // the four listeners differ only in view and topic.
        binding.includeTopOne.leftName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SubjectPlazaActivity.start(getActivity(), topicOfConversation1.getId());
            }
        });
        binding.includeTopOne.rightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SubjectPlazaActivity.start(getActivity(), topicOfConversation2.getId());
            }
        });
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.includeTopOne.leftImg, circleJson.getTopicOfConversation().get(0).getImg(), R.drawable.the_default_avatar);
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.includeTopOne.rightImg, circleJson.getTopicOfConversation().get(1).getImg(), R.drawable.the_default_avatar);
        binding.includeTopOne.leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SubjectPlazaActivity.start(getActivity(), topicOfConversation1.getId());
            }
        });
        binding.includeTopOne.rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SubjectPlazaActivity.start(getActivity(), topicOfConversation2.getId());
            }
        });
        // The overload is picked by the static type of each star binding. Grade goes to the star
        // view and count to the text.
        LeftItem(binding.includeTopOne.ciLeft, topicOfConversation1.getLyric().getLyricGrade(), topicOfConversation1.getLyric().getLyricCount());
        LeftItem(binding.includeTopOne.ciRight, topicOfConversation2.getLyric().getLyricGrade(), topicOfConversation2.getLyric().getLyricCount());
        // Shows the first lyric's text, or an empty text when the topic has no lyric list.
        binding.includeTopOne.leftCi.setText(topicOfConversation1.getLyric().getDataList() != null ? topicOfConversation1.getLyric().getDataList().get(0).getText() : "");
        binding.includeTopOne.rightCi.setText(topicOfConversation2.getLyric().getDataList() != null ? topicOfConversation2.getLyric().getDataList().get(0).getText() : "");
        // Opens a cancelable lyric dialog for the left topic. The bind fills its content, wires
        // the close icon to dismiss and hides the bottom button row.
        binding.includeTopOne.llCiLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.show(((AppCompatActivity) getActivity()), R.layout.dialog_lyric, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        // With a null lyric list or first-lyric text the bind stops here, and the
                        // dialog keeps the layout as inflated.
                        if (topicOfConversation1.getLyric().getDataList() == null || topicOfConversation1.getLyric().getDataList().get(0).getText() == null) {
                            return;
                        }
                        TextView content = v.findViewById(R.id.content);
                        // The server marks line breaks with the ↵ symbol. For example, "a↵b" is
                        // shown on two lines.
                        content.setText(topicOfConversation1.getLyric().getDataList().get(0).getText().replace("↵", "\n"));
                        ImageView close = v.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.doDismiss();
                            }
                        });
                        LinearLayout bottom_btn = v.findViewById(R.id.bottom_btn);
                        bottom_btn.setVisibility(View.GONE);

                    }
                }).setCancelable(true);

            }
        });
        // Mirrors the left dialog, reading from the right-hand topic.
        binding.includeTopOne.llCiRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.show(((AppCompatActivity) getActivity()), R.layout.dialog_lyric, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        if (topicOfConversation2.getLyric().getDataList() == null || topicOfConversation2.getLyric().getDataList().get(0).getText() == null) {
                            return;
                        }
                        TextView content = v.findViewById(R.id.content);
                        content.setText(topicOfConversation2.getLyric().getDataList().get(0).getText().replace("↵", "\n"));
                        ImageView close = v.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.doDismiss();
                            }
                        });
                        LinearLayout bottom_btn = v.findViewById(R.id.bottom_btn);
                        bottom_btn.setVisibility(View.GONE);
                    }
                }).setCancelable(true);
            }
        });
        LeftItem(binding.includeTopOne.quLeft, topicOfConversation1.getComposition().getCompositionGrade(), topicOfConversation1.getComposition().getCompositionCount());
        LeftItem(binding.includeTopOne.quRight, topicOfConversation2.getComposition().getCompositionGrade(), topicOfConversation2.getComposition().getCompositionCount());
        // Each avatar view takes the data entry at the same index, with the image asked for at
        // long edge 40. The composition data list must therefore hold at least as many entries as
        // the head1 view has images, and the same holds for head2.
        for (int i = 0; i < binding.includeTopOne.head1.getList().size(); i++) {
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.includeTopOne.head1.getList().get(i), ImageUtils.resizeLongEdgeUrl(topicOfConversation1.getComposition().getDataList().get(i).getHeadImageUrl(), 40), R.drawable.the_default_avatar);
        }
        for (int i = 0; i < binding.includeTopOne.head2.getList().size(); i++) {
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.includeTopOne.head2.getList().get(i), ImageUtils.resizeLongEdgeUrl(topicOfConversation2.getComposition().getDataList().get(i).getHeadImageUrl(), 40), R.drawable.the_default_avatar);
        }
        // Opens the player on the first composition entry's work id for this side.
        binding.includeTopOne.llQuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", topicOfConversation1.getComposition().getDataList().get(0).getWorkId());
                startActivity(intent);
            }
        });
        binding.includeTopOne.llQuRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", topicOfConversation2.getComposition().getDataList().get(0).getWorkId());
                startActivity(intent);
            }
        });
        // Sing rows repeat the composition pattern: grades and counts here, then the head3 and
        // head4 avatars and the first-entry player links.
        LeftItem(binding.includeTopOne.changLeft, topicOfConversation1.getSing().getSingGrade(), topicOfConversation1.getSing().getSingCount());
        LeftItem(binding.includeTopOne.changRight, topicOfConversation2.getSing().getSingGrade(), topicOfConversation2.getSing().getSingCount());
        for (int i = 0; i < binding.includeTopOne.head3.getList().size(); i++) {
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.includeTopOne.head3.getList().get(i), ImageUtils.resizeLongEdgeUrl(topicOfConversation1.getSing().getDataList().get(i).getHeadImageUrl(), 40), R.drawable.the_default_avatar);
        }
        for (int i = 0; i < binding.includeTopOne.head4.getList().size(); i++) {
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.includeTopOne.head4.getList().get(i), ImageUtils.resizeLongEdgeUrl(topicOfConversation2.getSing().getDataList().get(i).getHeadImageUrl(), 40), R.drawable.the_default_avatar);
        }
        binding.includeTopOne.llChangLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", topicOfConversation1.getSing().getDataList().get(0).getWorkId());
                startActivity(intent);
            }
        });
        binding.includeTopOne.llChangRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", topicOfConversation2.getSing().getDataList().get(0).getWorkId());
                startActivity(intent);
            }
        });
    }

    /**
     * Two overloads, one per side binding. Both show count as text and pass onLightNum to the
     * star view's setCount.
     */
    public void LeftItem(ItemStarLeftBinding includes, int onLightNum, int count) {
        // Appending an empty string turns the int into its decimal text, so 12 shows as "12".
        includes.leftCiCount.setText(count + "");
        includes.leftRlCi.setCount(onLightNum);
    }

    public void LeftItem(ItemStarRightBinding includes, int onLightNum, int count) {
        includes.rightCiCount.setText(count + "");
        includes.rightRlCi.setCount(onLightNum);
    }

    /**
     * Gives the reward item's audio view one fixed address, independent of circleJson.
     */
    public void setRewardSing(ItemRewardSingBinding includes) {
        includes.singAudio.setData("http://media.example/work/%23useId/%23date/2021271754752974482");
    }

    /**
     * Needs at least four entries. Index i fills slot i for the four slots from getPlaySingItem,
     * and entries past the fourth are ignored.
     */
    public void playArea() {
        if (circleJson.getPlayArea() == null || circleJson.getPlayArea().size() < 4) {
            return;
        }
        List<ItemPlaySingBinding> list = getPlaySingItem();
        for (int i = 0; i < list.size(); i++) {
            playSingItem(list.get(i), circleJson.getPlayArea().get(i));
        }
    }

    /**
     * The order is playSing1 to playSing4, which gives the slot-to-index mapping used by playArea.
     */
    public List<ItemPlaySingBinding> getPlaySingItem() {
        List<ItemPlaySingBinding> list = new ArrayList<>();
        list.add(binding.includeGroupPlayArea.playSing1);
        list.add(binding.includeGroupPlayArea.playSing2);
        list.add(binding.includeGroupPlayArea.playSing3);
        list.add(binding.includeGroupPlayArea.playSing4);
        return list;
    }

    /**
     * Counts are shown through String.valueOf. The click keeps this PlayArea entry and opens the
     * player with its id, so it does not follow a later circleJson.
     */
    public void playSingItem(ItemPlaySingBinding item, PlayArea playArea) {
        item.commentCount.setText(String.valueOf(playArea.getCommentCount()));
        item.likeCount.setText(String.valueOf(playArea.getLikeCount()));
        item.singName.setText(playArea.getName());
        item.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("id", playArea.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Only a null list is rejected; an empty list gives an empty horizontal row. Each call makes a
     * new adapter, so a second response replaces the row instead of appending to it.
     */
    public void groupHot() {
        if (circleJson.getHotCircle() == null)
            return;
        PopularCircleAdapter popularCircleAdapter = new PopularCircleAdapter();
        binding.groupHot.reHotGroup.setAdapter(popularCircleAdapter);
        binding.groupHot.reHotGroup.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        popularCircleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GroupDetailNewActivity.class);
                intent.putExtra("id", popularCircleAdapter.getItem(position).getGroupId());
                startActivity(intent);
            }
        });
        // Called after the listener is set. addData appends the server list to this new, empty
        // adapter.
        popularCircleAdapter.addData(circleJson.getHotCircle());
    }

    /**
     * Fills one jianghu card's text fields. Its title opens the group detail by group id, with
     * fast clicks dropped.
     */
    public void initJianghuSect(ItemJianhuBinding itemJianhuBinding, JianghuSect sect) {
        itemJianhuBinding.tvName.setText(sect.getTitle());
        itemJianhuBinding.tvWorkName.setText(sect.getName());
        itemJianhuBinding.tvNikeName.setText(sect.getNikeName());
        itemJianhuBinding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), GroupDetailNewActivity.class);
                intent.putExtra("id", sect.getGroupId());
                startActivity(intent);
            }
        });
        // Hands this fragment, which implements CircularAudioPlayView.playAudio, to the play view
        // together with the work id, and links the view to onPlay, onRestart and onPauseAudio
        // below.
        itemJianhuBinding.play.setId(this, sect.getWorkId());
    }

    //圈子相册
    private void groupAlbum() {
        // Needs at least ten entries, one per album slot; extras are ignored. Images are asked for
        // at long edge 400, and a click opens the album details by the entry's subject id.
        if (circleJson.getAlbumArea() == null || circleJson.getAlbumArea().size() < 10)
            return;
        List<ImageView> list = getAlbumList();
        List<AlbumArea> hotspotAblum = circleJson.getAlbumArea();
        for (int i = 0; i < list.size(); i++) {
            ImageLoader.loadImageWithPlaceholder(getActivity(), list.get(i), ImageUtils.resizeLongEdgeUrl(hotspotAblum.get(i).getImg(), 400), R.drawable.the_default_avatar);
            // The loop index is copied into an effectively final local so the anonymous listener
            // can keep it. Each listener then reads its own entry.
            int finalI = i;
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), GroupAlbumDetailsActivity.class);
                    intent.putExtra("id", hotspotAblum.get(finalI).getSubjectId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Only a null comment list is rejected. Each bubble shows its comment text, and its click is
     * handled by the listener that getLabelText attaches to the label, not by the provider's
     * onClick.
     */
    private void startText() {
        if (circleJson.getComment() == null)
            return;
        binding.includeGroupPlayArea.llContainer.setLabels(circleJson.getComment(), new LineBubble.LabelTextProvider<Comment>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Comment data) {
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comments with id 0 are display-only, and their clicks do nothing.
                        if (data != null && data.getId() == 0) {
                            return;
                        }
                        // The text picks the target. "#song" opens the subject plaza with the
                        // comment id, while "nice song" opens the player with that id as the "id"
                        // extra.
                        if (data.getText().contains("#")) {
                            SubjectPlazaActivity.start(getContext(), data.getId());
                        } else {
                            Intent intent = new Intent(getActivity(), PlayerActivity.class);
                            intent.putExtra("id", data.getId());
                            startActivity(intent);
                        }
                    }
                });
                return data.getText();
            }

            @Override
            public void onClick(Comment data) {

            }
        });
    }

    /**
     * Needs at least five members for the five avatar and name slots; extras are ignored. Avatars
     * are asked for at long edge 300, and a tap opens TheyActivity with the member's "userId",
     * read from circleJson at click time.
     */
    private void initMember() {
        if (circleJson.getMember() == null || circleJson.getMember().size() < 5)
            return;
        List<CircleImageView> list = circleImageViewList();
        List<TextView> textViewList = getMemberTextView();
        for (int i = 0; i < list.size(); i++) {
            ImageLoader.loadImageWithPlaceholder(getActivity(), list.get(i),ImageUtils.resizeLongEdgeUrl(circleJson.getMember().get(i).getHeadImageUrl(),300), R.drawable.the_default_avatar);
            textViewList.get(i).setText(circleJson.getMember().get(i).getNikeName());
            int finalI = i;
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), TheyActivity.class);
                    intent.putExtra("userId",circleJson.getMember().get(finalI).getUserId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Needs at least seven entries for the seven hotspot images, asked for at long edge 600. Each
     * click opens the group detail with the entry's group id.
     */
    public void initHotAlbum() {
        if (circleJson.getHotspotAlbum() == null || circleJson.getHotspotAlbum().size() < 7)
            return;
        List<HotspotAblum> hotspotAblms = circleJson.getHotspotAlbum();
        List<ImageView> list = getHotAlbum();
        for (int i = 0; i < list.size(); i++) {
            ImageLoader.loadImageWithPlaceholder(getActivity(), list.get(i), ImageUtils.resizeLongEdgeUrl(hotspotAblms.get(i).getImg(), 600), R.drawable.the_default_avatar);
            int finalI = i;
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), GroupDetailNewActivity.class);
                    intent.putExtra("id", hotspotAblms.get(finalI).getGroupId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The list size fixes how many members initMember reads, so it must agree with that method's
     * minimum of five.
     */
    public List<CircleImageView> circleImageViewList() {
        List<CircleImageView> list = new ArrayList<>();
        list.add(binding.includeMember.imgMember1);
        list.add(binding.includeMember.imgMember2);
        list.add(binding.includeMember.imgMember3);
        list.add(binding.includeMember.imgMember4);
        list.add(binding.includeMember.imgMember5);
        return list;
    }

    /**
     * Ten views in slot order, which must agree with groupAlbum's minimum of ten entries.
     */
    public List<ImageView> getAlbumList() {
        List<ImageView> list = new ArrayList<>();
        list.add(binding.includeGroupPlayArea.album1);
        list.add(binding.includeGroupPlayArea.album2);
        list.add(binding.includeGroupPlayArea.album3);
        list.add(binding.includeGroupPlayArea.album4);
        list.add(binding.includeGroupPlayArea.album5);
        list.add(binding.includeGroupPlayArea.album6);
        list.add(binding.includeGroupPlayArea.album7);
        list.add(binding.includeGroupPlayArea.album8);
        list.add(binding.includeGroupPlayArea.album9);
        list.add(binding.includeGroupPlayArea.album10);
        return list;
    }

    public List<TextView> getMemberTextView() {
        List<TextView> list = new ArrayList<>();
        list.add(binding.includeMember.member1.name);
        list.add(binding.includeMember.member2.name);
        list.add(binding.includeMember.member3.name);
        list.add(binding.includeMember.member4.name);
        list.add(binding.includeMember.member5.name);
        return list;
    }

    /**
     * Seven views in slot order, which must agree with initHotAlbum's minimum of seven entries.
     */
    public List<ImageView> getHotAlbum() {
        List<ImageView> list = new ArrayList<>();
        list.add(binding.includeGroupHotspotAlbum.hotAlbum1);
        list.add(binding.includeGroupHotspotAlbum.hotAlbum2);
        list.add(binding.includeGroupHotspotAlbum.hotAlbum3);
        list.add(binding.includeGroupHotspotAlbum.hotAlbum4);
        list.add(binding.includeGroupHotspotAlbum.hotAlbum5);
        list.add(binding.includeGroupHotspotAlbum.hotAlbum6);
        list.add(binding.includeGroupHotspotAlbum.hotAlbum7);
        return list;
    }


    /**
     * Returns if either the top comment or its data list is null. Otherwise it feeds the list to
     * the barrage with views from getItem, sets two lines, a gap of 1000 to 2000 ms between items
     * and 6000 ms on screen, then starts it.
     */
    private void initBulletChat() {
        if (circleJson.getTopComment() == null){
            return;
        }
        if (circleJson.getTopComment().getDataList() == null) {
            return;
        }
        List<DataList> dataList = circleJson.getTopComment().getDataList();
        barrageView.setData(dataList, new BarrageView.ViewHolder() {
            @Override
            public View getItemView(Context context, Object data, int position) {
                // The barrage holder receives plain Objects. The cast holds because setData was
                // given a List of DataList.
                return getItem(context, (DataList) data, position);
            }
        });
        // 设置显示行数
        barrageView.setDisplayLines(2);
        // 设置间隔
        barrageView.setMinIntervalTime(1000);
        barrageView.setMaxIntervalTime(2000);
        // 设置弹幕在屏幕里的时间
        barrageView.setAnimationTime(6000);
        barrageView.start();
    }

    /**
     * Inflates with a null parent, so any layout params on the layout's root are dropped. That is
     * why the params are set here to wrap-content width and 27 dp height.
     */
    private RelativeLayout getItem(Context context, DataList item, int position) {
        RelativeLayout Root =
                (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_barrageview, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, dip2px(context, 27));

        Root.setLayoutParams(params);

        TextView tv_content = Root.findViewById(R.id.tv_content);

        tv_content.setText(item.getText());

        Root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each barrage item opens the subject plaza for its own subject id.
                SubjectPlazaActivity.start(getActivity(), item.getSubjectId());
            }
        });
        return Root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views are reached without a null check, which relies on initViews having run and
        // set barrageView before the first resume.
        barrageView.onResume();
        binding.includeGroupPlayArea.llContainer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barrageView.onPause();
        binding.includeGroupPlayArea.llContainer.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the fragment can be destroyed before initViews has set the field.
        if (barrageView != null) {
            barrageView.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the int cast
     * truncates. For example, 27 dp at density 1.5 gives 40.5 + 0.5 = 41 px.
     */
    private int dip2px(Context context, float dpValue) {

        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);

    }

    /**
     * Only the count matters here: the six entries give the ballad banner six pages.
     */
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }

    /**
     * Builds a Music holding only the given id as mid and posts it as a MusicSelection with the
     * flag true, leaving playback to whatever subscribes on the default EventBus.
     */
    @Override
    public void onPlay(int id) {
        Music music = new Music();
        music.setMid(id);
        MusicSelection event = new MusicSelection(music, true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRestart() {
        // Playback resumes through PlayerManager instead of a new event, so the current track is
        // kept.
        PlayerManager.play();
    }

    /**
     * Delegates to PlayerManager.playPause instead of posting an event, so no new selection is
     * made.
     */
    @Override
    public void onPauseAudio() {
        PlayerManager.playPause();
    }
}
