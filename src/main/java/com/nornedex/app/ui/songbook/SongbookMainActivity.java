/*
 * Hosts the songbook browser and either a chorus page or a script-list page behind a bottom
 * navigation bar, switching between them with hide/show fragment transactions. onCreate reads the
 * launch extras before super, so the mode and starting tab are set when initViews picks a menu.
 * setupInitialTab then reuses restored fragments found by class-name tag, or creates new ones, and
 * shows the starting tab. showFragment is the one place that changes currentFragment; it also caps
 * lifecycles so only the visible page is resumed, and sets the title bar to match.
 */
package com.nornedex.app.ui.songbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivitySongbookMainBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MiTaskWorkSearchActivity;
import com.nornedex.app.ui.script.ScriptListFragment;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ConstantString;

public class SongbookMainActivity extends BaseActivity<ActivitySongbookMainBinding> {

    private SongbookFragment songbookFragment;
    private SongbookChorusFragment chorusFragment;
    private ScriptListFragment scriptListFragment;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    
    /**
     * Stays -1 when the intent has no index; any value other than 0 opens the songbook tab.
     */
    private int tabIndex = -1;
    private int currentId = 0;
    /**
     * When true, the second tab shows the script list instead of the chorus page, and
     * chorusFragment is never created.
     */
    private boolean isScriptMode = false;
    
    /**
     * Index 1 opens the songbook tab.
     */
    public static void startSongbook(Context context) {
        Intent intent = new Intent(context, SongbookMainActivity.class);
        intent.putExtra("index",1);
        context.startActivity(intent);
    }

    /**
     * Index 0 opens the second tab; a true flag turns on script mode.
     */
    public static void startScriptList(Context context,boolean isAddScriptList) {
        Intent intent = new Intent(context, SongbookMainActivity.class);
        intent.putExtra("index",0);
        intent.putExtra("param_is_add_script_list", isAddScriptList);
        context.startActivity(intent);
    }


    /**
     * The chorus id reaches the chorus page through currentId in setupInitialTab.
     */
    public static void startWithId(Context context,int chorusId) {
        Intent intent = new Intent(context, SongbookMainActivity.class);
        intent.putExtra("index",0);
        intent.putExtra("currentId", chorusId);
        context.startActivity(intent);
    }
    
    public static void startWithIdAndNotify(Context context, int chorusId, boolean notifyUpdate) {
        Intent intent = new Intent(context, SongbookMainActivity.class);
        intent.putExtra("index",0);
        intent.putExtra("currentId", chorusId);
        intent.putExtra("param_notify_update", notifyUpdate);
        context.startActivity(intent);
    }

    private void  setupNavigation(){
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            return onNavigationItemSelected(item);
        });
    }


    private void setupInitialTab(){
        fragmentManager = getSupportFragmentManager();
        // Fragments restored by the framework are reused instead of adding fresh ones.
        songbookFragment = (SongbookFragment) fragmentManager.findFragmentByTag(SongbookFragment.class.getName());
        if (songbookFragment == null) {
            songbookFragment = SongbookFragment.newInstance();
        }
        if (isScriptMode) {
            scriptListFragment = (ScriptListFragment) fragmentManager.findFragmentByTag(ScriptListFragment.class.getName());
            if (scriptListFragment == null) {
                scriptListFragment = ScriptListFragment.newInstance();
            }
        } else {
            chorusFragment = (SongbookChorusFragment) fragmentManager.findFragmentByTag(SongbookChorusFragment.class.getName());
            if (chorusFragment == null) {
                // The notify flag from the launch intent is passed on to the chorus page.
                chorusFragment = SongbookChorusFragment.newInstanceWithNotify(currentId, getIntent().getBooleanExtra("param_notify_update", false));
            }
        }

        // Index 0 opens the script list in script mode and the chorus page otherwise; the search
        // button is shown only for the script list.
        if (tabIndex == 0) {
            if (isScriptMode) {
                showFragment(scriptListFragment);
                ClickUtils.setVisibility(binding.searchButton,View.VISIBLE);
            } else {
                showFragment(chorusFragment);
                ClickUtils.setVisibility(binding.searchButton,View.GONE);
            }
            // setupNavigation runs after this method, so selecting the item here does not reach
            // the listener; the page is shown explicitly above.
            binding.bottomNavigation.setSelectedItemId(R.id.tab_chorus);
        } else {
            binding.bottomNavigation.setSelectedItemId(R.id.tab_songbook);
            ClickUtils.setVisibility(binding.searchButton,View.VISIBLE);
            showFragment(songbookFragment);
        }

    }

    /**
     * Returning true accepts the selection; an unknown item id returns false and the bar keeps its
     * selection.
     */
    private boolean onNavigationItemSelected( MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.tab_chorus) {
            if (isScriptMode) {
                showFragment(scriptListFragment);
                ClickUtils.setVisibility(binding.searchButton,View.VISIBLE);
            }else{
                showFragment(chorusFragment);
                ClickUtils.setVisibility(binding.searchButton,View.GONE);
            }

            return true;
        } else if (itemId == R.id.tab_songbook) {
            showFragment(songbookFragment);
            ClickUtils.setVisibility(binding.searchButton,View.VISIBLE);
            return true;
        }
        return false;

    }

    private void showFragment(Fragment fragment){
        // A null fragment or the fragment already shown returns at once, so selecting the current
        // tab again does nothing.
        if (fragment == null || fragment == currentFragment) return;
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On the first show, restored tab fragments other than this one are hidden.
        if (currentFragment == null) {
            for (Fragment other : new Fragment[]{songbookFragment, chorusFragment, scriptListFragment}) {
                if (other != null && other != fragment && other.isAdded()) {
                    // Capped at STARTED, so restored hidden pages do not reach onResume.
                    transaction.hide(other).setMaxLifecycle(other, Lifecycle.State.STARTED);
                }
            }
        }
        // A fragment shown for the first time is added under its class name as tag, which is how
        // setupInitialTab finds it after recreation.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(binding.fragmentContainer.getId(), fragment, fragment.getClass().getName());
        }else {
            if (currentFragment == null) {
                transaction.show(fragment);
            }else{
                transaction.hide(currentFragment).show(fragment);
            }
        }
        // The previous page is capped at STARTED and the new one allowed RESUMED, so only the
        // visible page is resumed.
        if (currentFragment != null) {
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
        }
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);

        currentFragment = fragment;
        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved, when a plain commit would throw.
        transaction.commitAllowingStateLoss();

        // The chorus and script pages get a white title bar with their own title; any other page,
        // i.e. the songbook browser, gets a transparent bar.
        if (currentFragment == chorusFragment) {
            binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
            binding.titleText.setText("合唱");
        }else if (currentFragment == scriptListFragment) {
            binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
            binding.titleText.setText("配音");
        }
        else{
           binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.titleText.setText("曲库");
        }


    }

    @Override
    protected void initViews() {
        super.initViews();
        // The menu depends on isScriptMode, which onCreate sets before super.onCreate.
        if (isScriptMode) {
            binding.bottomNavigation.inflateMenu(R.menu.songbook_script_menu);
        } else {
            binding.bottomNavigation.inflateMenu(R.menu.songbook_menu);
        }
        // The initial tab is shown before the navigation listener is attached.
        setupInitialTab();
        setupNavigation();
        // 返回按钮点击事件
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 搜索按钮点击事件
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search type follows the page on screen: script search for the script list,
                // songbook search otherwise.
                if (currentFragment != null && currentFragment == scriptListFragment) {
                    MiTaskWorkSearchActivity.start(SongbookMainActivity.this, ConstantString.getSearchTypeScript());
                }else {
                    MiTaskWorkSearchActivity.start(SongbookMainActivity.this,ConstantString.getSearchTypeSongbook());
                }

            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are set before anything the
        // base class runs during creation.
        tabIndex = getIntent().getIntExtra("index",-1);
        currentId = getIntent().getIntExtra("currentId",0);
        isScriptMode = getIntent().getBooleanExtra("param_is_add_script_list",false);
        // Script mode forces the second tab whatever index was passed.
        if (isScriptMode) {
            tabIndex = 0;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivitySongbookMainBinding createBinding() {
        return ActivitySongbookMainBinding.inflate(getLayoutInflater());
    }

}
