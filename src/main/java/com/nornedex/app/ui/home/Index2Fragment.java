/*
 * Hosts the home screen: a four-page ViewPager2 switched by four radio buttons in a title bar,
 * plus a lunar date line, an avatar, a scan button and a search bar. Page changes and radio checks
 * drive each other. The currentItem checks in the radio listener stop that loop after one round.
 * The fragment is registered with EventBus from onCreate to onDestroy, so an IntHolder event can
 * jump the pager to page 1.
 */
package com.nornedex.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentIndex2Binding;
import com.nornedex.app.event.IntHolder;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.main.SearchActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.ui.reward.RewardWebFragment;
import com.nornedex.app.ui.work.CopyrightPublicityFragment;
import com.nornedex.app.ui.zxing.QRCodeZxingScanActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.LunarUtil;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.ClickUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Index2Fragment extends BaseFragment<FragmentIndex2Binding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The dark status bar mode is set before super.onCreate, and only when an activity is
        // attached.
        if (getActivity()!=null)
            StatusBarUtils.setDarkMode(getActivity());
        super.onCreate(null);
        // Registered from onCreate until onDestroy. Events can therefore arrive while the view is
        // gone, which is why changeToPlaza checks binding.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected FragmentIndex2Binding createBinding(ViewGroup container) {
        return FragmentIndex2Binding.inflate(getLayoutInflater());
    }

    /**
     * The currently enlarged radio button. It starts as rb1, and the check listener shrinks it
     * before switching to the new one.
     */
    RadioButton button;
    /**
     * Keeps a reference to page 0's fragment alongside its place in the pages array.
     */
    private Recommend2Fragment recommendFragment;
    @Override
    protected void initViews() {
        super.initViews();

        ViewPager2 viewPager=binding.mViewpager;
        RewardWebFragment webFragment=RewardWebFragment.newInstance(AppConfig2.workPublicationView);
        webFragment.setTitle();
        // The array order fixes page indexes 0 to 3, which must match rb_1 to rb_4 in both
        // listeners below.
        Fragment[] fragments=new Fragment[]{
                recommendFragment=Recommend2Fragment.newInstance(),
                PlazaFragment.newInstance(),
                CopyrightPublicityFragment.newInstance(),
                webFragment
        };
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // ViewPager2 keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The same pre-built instance is returned for a position each time the adapter
                // asks, rather than a new fragment.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d("TAG", "onPageSelected: "+position);
                // Syncs the title bar to swipes. Checking a button fires the radio listener, which
                // finds the pager already on that page and returns without moving it.
                switch (position){
                    case 0:binding.indexTitleText.rb1.setChecked(true);break;
                    case 1:binding.indexTitleText.rb2.setChecked(true);break;
                    case 2:binding.indexTitleText.rb3.setChecked(true);break;
                    case 3:binding.indexTitleText.rb4.setChecked(true);break;
                }
            }
        });

        button = binding.indexTitleText.rb1;
        // rb1 is checked before the listener is attached, so this initial check does not fire it.
        button.setChecked(true);
        binding.indexTitleText.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The sizes change before the page check, so the text sizes follow every check,
                // including ones that came from a swipe. For example, swiping to page 2 shrinks
                // the old button to 16, enlarges rb_3 to 22 and then returns because the pager is
                // already on 2.
                button.setTextSize(16);
                // The checked id is resolved through the activity's view tree, so it must be found
                // there.
                button = getActivity().findViewById(i);
                button.setTextSize(22);
                switch (i){
                    case R.id.rb_1:{
                        // Skipping setCurrentItem when the pager is already on the page ends the
                        // swipe-to-radio-to-pager round trip.
                        if(viewPager.getCurrentItem()==0)
                            return;
                        viewPager.setCurrentItem(0);
                        break;
                    }
                    case R.id.rb_2:{
                        if(viewPager.getCurrentItem()==1)
                            return;
                        viewPager.setCurrentItem(1);

                        break;
                    }
                    case R.id.rb_3:{

                        if(viewPager.getCurrentItem()==2)
                            return;
                        viewPager.setCurrentItem(2);
                        break;
                    }
                    case R.id.rb_4:
                        if(viewPager.getCurrentItem()==3)
                            return;
                        viewPager.setCurrentItem(3);
                        break;

                }
            }
        });

        LunarUtil lunarUtil=new LunarUtil(Calendar.getInstance());
        // tvYear gets the cyclical year and tvDate gets the date, both from a LunarUtil built on
        // the current time.
        binding.indexTitleText.tvYear.setText(lunarUtil.cyclical());
        binding.indexTitleText.tvDate.setText(lunarUtil.getDate());
        binding.indexTitleText.imgSpirit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftWebActivity.startActivity(getActivity(),"https://m.app.example/monthActivity/ThirdActivity");
            }
        });

        // Without user info an empty address is passed, and the default avatar drawable serves as
        // the placeholder.
        ImageLoader.loadImageWithPlaceholder(getActivity(),binding.indexSearchTop.imgHead, UserStatus.getUserInfo()!=null?UserStatus.getUserInfo().getHeadImgUrl():"", R.drawable.the_default_avatar);
        binding.indexSearchTop.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), TheyActivity.class);
                // The profile screen is opened with the current user's id under the "userId"
                // extra.
                intent.putExtra("userId",UserStatus.getUserId());
                startActivity(intent);
            }
        });


        binding.indexSearchTop.imgScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), QRCodeZxingScanActivity.class);
                startActivity(intent);
            }
        });

        binding.indexSearchTop.rlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped, so only one search screen opens.
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    // Opens search with type 1 and the fixed hint text shown in the bar.
                    SearchActivity.runWith(getActivity(),1,"游山恋");
                }
            });
    }

    public static Index2Fragment newInstance(){
        Index2Fragment fragment=new Index2Fragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToPlaza(IntHolder event) {
        // Any non-null IntHolder switches to page 1 with a smooth scroll; the value it carries is
        // not read.
        if(event!=null&&binding!=null){
            binding.mViewpager.setCurrentItem(1,true);
        }
    }
}
