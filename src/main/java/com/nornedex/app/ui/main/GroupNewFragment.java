/*
 * Builds the groups landing page from four independent requests fired in initData2: a banner,
 * recommended groups split into a top row and a hot row, recommended users with a follow action,
 * and recommended albums. initViews creates the user, album and top-group adapters once, so later
 * responses only replace their data, while the hot-group adapter is rebuilt on each response. Each
 * Call is kept in a field so onDestroy can cancel it, and every success callback returns early
 * when binding is null. onResume and onPause pair the banner loop with the app bar offset
 * listener.
 */
package com.nornedex.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.GroupHotUser;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.databinding.FragmentGroupNewBinding;
import com.nornedex.app.ui.adapter.HotGroupAlbumAdapter;
import com.nornedex.app.ui.adapter.HotGroupListAdapter;
import com.nornedex.app.ui.adapter.HotGroupUserAdapter;
import com.nornedex.app.ui.adapter.HotTopGroupListAdapter;
import com.nornedex.app.ui.adapter.SimpleBannerAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.group.GroupCreateActivity;
import com.nornedex.app.util.NetworkUtils;
import com.nornedex.app.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

///圈子一级分类页面
public class GroupNewFragment extends BaseFragment<FragmentGroupNewBinding> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Request handles are kept only so onDestroy can cancel them. Each run of initData2 overwrites
     * them with new calls.
     */
    private Call<ArrayModel<GroupHotUser>> userCall;
    private HotGroupUserAdapter hotGroupUserAdapter;
    private HotGroupAlbumAdapter hotGroupAlbumAdapter;
    private Call<ArrayModel<GroupAlbum>> albumCall;
    private Call<ArrayModel<Group>> groupCall;
    private Call<ArrayModel<ModuleItem>> bannerCall;
    /**
     * Created once in initAdapter and reused across reloads; responses call setReplace on these
     * adapters instead of creating new ones.
     */
    private HotTopGroupListAdapter hotTopGroupListAdapter;

    @Override
    protected FragmentGroupNewBinding createBinding(ViewGroup parent) {
        return FragmentGroupNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        initAdapter();
        binding.navCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupCreateActivity.class);
                startActivity(intent);
            }
        });
        // The retry button in the network-error layout reruns initData2. That rechecks
        // connectivity and sends all four requests again.
        binding.networkError.layoutRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData2();
            }
        });
    }
    public void initAdapter(){
        hotGroupAlbumAdapter=new HotGroupAlbumAdapter(getActivity(),new ArrayList<>());
        // A staggered grid with a single span lays the albums out as one vertical column.
        binding.recyclerGroupHotAlbum.setLayoutManager(new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL));
        binding.recyclerGroupHotAlbum.setAdapter(hotGroupAlbumAdapter);

        hotGroupUserAdapter=new HotGroupUserAdapter(getActivity(), new ArrayList<GroupHotUser>(), new HotGroupUserAdapter.OnChildClickListener() {
            @Override
            public void childClick(View view, GroupHotUser user) {
                // A click follows the user through userFollow, with only the target id set. On
                // success the model is marked followed and the clicked view is hidden, so it
                // cannot be tapped again.
                if(user!=null){
                    FollowUserBean fans=new FollowUserBean();
                    fans.setToUserId(user.getId());
                    ApiManager.post(apiService.userFollow(fans),new NormalRequestCallBack<ObjectModel<FollowUserBean>>(getActivity()) {
                        @Override
                        public void success(ObjectModel<FollowUserBean> data) {
                            // Responses arrive asynchronously, so every callback checks
                            // binding before touching views.
                            if(binding==null)
                                return;
                            user.setFollowed(true);
                            view.setVisibility(View.GONE);
                            ToastUtils.show("关注成功");
                        }
                    });

                }
            }
        });
        // Users and the top groups both scroll horizontally in a single row.
        binding.recyclerGroupHotUser.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        binding.recyclerGroupHotUser.setAdapter(hotGroupUserAdapter);

        hotTopGroupListAdapter=new HotTopGroupListAdapter(getActivity(),new ArrayList<>());
        binding.recyclerGroupHotHot.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        binding.recyclerGroupHotHot.setAdapter(hotTopGroupListAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The banner loops only between resume and pause. Each resume adds the offset listener
        // that the matching pause removes.
        binding.bannerView.startLoop();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
        binding.bannerView.stopLoop();
    }


    @Override
    protected void initData2(){
        super.initData2();
        // Offline, a toast is shown, the content is hidden, the retry layout is shown and no
        // request is sent. Online, the visibilities are reversed so a successful retry brings the
        // content back.
        if(!NetworkUtils.isNetworkAvailable(getActivity())){
            ToastUtils.show("网络不可用，请检查网络设置");
            binding.layoutContent.setVisibility(View.GONE);
            binding.networkError.layoutRefresh.setVisibility(View.VISIBLE);
            return;
        }else{
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.networkError.layoutRefresh.setVisibility(View.GONE);
        }

        bannerCall=apiService.getAdvise(AppConfig2.firstPageGroupAds);
        ApiManager.getArray(bannerCall, new NormalRequestCallBack<ArrayModel<ModuleItem>>(getActivity()) {
            @Override
            public void success(ArrayModel<ModuleItem> data) {
                if(binding==null)
                    return;
                // An empty or missing banner response leaves the banner as it was.
                if(data==null||data.getData().size()==0)
                    return;
                // create is chained on the result of setAdapter with the item list, and then
                // looping and autoplay start.
                binding.bannerView.setAdapter(new SimpleBannerAdapter(getActivity(),R.layout.item_firstgroup_banner)).create(data.getData());
                binding.bannerView.startLoop();
                binding.bannerView.setAutoPlay(true);
                binding.bannerView.setIndicatorStyle(2);
            }

        });
        groupCall=apiService.recommendGroups(AppConfig2.firstPageGroupRecommend,20);
        ApiManager.getArray(groupCall, new NormalRequestCallBack<ArrayModel<Group>>(getActivity()) {
            @Override
            public void success(ArrayModel<Group> data) {
                if(binding==null)
                    return;
                if(data==null||data.getData()==null||data.getData().size()==0)
                    return;
                List<Group> groups=data.getData();
                List<Group> hotgroups=null;
                List<Group> topgroups=null;
                // The first three groups feed the top list and the rest feed the hot list.
                // Example: 8 groups give 3 top and 5 hot, plus one appended entry for 6 hot items.
                // With 3 or fewer groups, all go to the top list and the hot list is not set up.
                if(groups.size()>3){
                    // The top part is a subList view backed by the response list. The hot part is
                    // copied into a new ArrayList, so appending to it does not change groups.
                    topgroups=groups.subList(0,3);
                    hotgroups=new ArrayList<>(groups.subList(3,groups.size()));
                }else{
                    topgroups=groups;
                }
                hotTopGroupListAdapter.setReplace(topgroups);
                if(hotgroups!=null){
                    Group moregroup=new Group();
                    // A Group with id -1111 is added as the last hot item and reaches the adapter
                    // along with the real groups.
                    moregroup.setId(-1111);
                    hotgroups.add(hotgroups.size(),moregroup);
                    // A new adapter and layout manager are set on every response, unlike the other
                    // lists, which reuse their adapters.
                    HotGroupListAdapter hotGroupListAdapter=new HotGroupListAdapter(getActivity(), hotgroups);
                    binding.recyclerGroupHot.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
                    binding.recyclerGroupHot.setAdapter(hotGroupListAdapter);
                }
            }
        });

        userCall=apiService.recommendUsers(AppConfig2.firstPageGroupUser,20);
        ApiManager.getArray(userCall, new NormalRequestCallBack<ArrayModel<GroupHotUser>>(getActivity()) {
            @Override
            public void success(ArrayModel<GroupHotUser> data) {
                if(binding==null)
                    return ;
                // A null or empty user list leaves the previous users in place.
                if(data.getData()==null)
                    return ;
                List<GroupHotUser> hotUsers=data.getData();
                if(hotUsers==null||hotUsers.size()<1)
                    return;
                hotGroupUserAdapter.setReplace(hotUsers);
            }
        });

        albumCall=apiService.recommendAlbums(AppConfig2.firstPageGroupAlbums,10);
        ApiManager.getArray(albumCall, new NormalRequestCallBack<ArrayModel<GroupAlbum>>(getActivity()) {
            @Override
            public void success(ArrayModel<GroupAlbum> data) {
                if(binding==null)
                    return;
                if(data==null||data.getData()==null|| data.getData().size()==0)
                    return;
                // The album title and list become visible only once at least one album arrives.
                binding.recyclerGroupHotAlbum.setVisibility(View.VISIBLE);
                binding.tvGroupHotAlbum.setVisibility(View.VISIBLE);
                hotGroupAlbumAdapter.setReplace(data.getData());
            }
        });
    }


    @Override
    public void onDestroy() {

        // Each pending request is cancelled and its field cleared before super.onDestroy runs.
        if(bannerCall!=null){
            bannerCall.cancel();
            bannerCall=null;
        }
        if(groupCall!=null){
            groupCall.cancel();
            groupCall=null;
        }
        if(userCall!=null){
            userCall.cancel();
            userCall=null;
        }
        if(albumCall!=null){
            albumCall.cancel();
            albumCall=null;
        }
        super.onDestroy();
    }

    public static GroupNewFragment newInstance() {
        GroupNewFragment fragment = new GroupNewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is the app bar's vertical offset: zero when expanded and negative as it collapses.
        // Past two thirds of the content height, the title is shown and the create button turns
        // secondary-colored; otherwise the title is hidden and the button is white. Example:
        // content 300 px gives a threshold of -200, so -200 shows the title and -199 hides it.
        if(i<=-(binding.content.getHeight()/1.5)){
            binding.navTitle.setVisibility(View.VISIBLE);
            binding.navCreateGroup.setTextColor(getResources().getColor(R.color.textColorSecondary));
        }
        else{
            binding.navTitle.setVisibility(View.INVISIBLE);
            binding.navCreateGroup.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
