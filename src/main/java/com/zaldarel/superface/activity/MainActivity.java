/*
 * Main screen with five fragment tabs in a TabHost managed by TabManager, switched by five custom
 * buttons rather than the TabHost's own indicators. onCreate sets up the TabHost, registers the
 * fragments in button order, wires the buttons and clicks the first one, then runs the update
 * check when a remote config parameter allows it. Other screens ask for a tab by writing its index
 * as a string to AppConfig.pendingTabIndex, which onResume consumes and clears by clicking that
 * button. The app exits only on a second back press within two seconds of the first.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.Toast;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.fragment.CharFragment;
import com.zaldarel.superface.fragment.EmojiFragment;
import com.zaldarel.superface.fragment.MoreFragment;
import com.zaldarel.superface.fragment.SuperFaceFragment;
import com.zaldarel.superface.fragment.SuperTextFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 主界面
 * 
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    public static int currentTabIndex = 0;

    private TabHost tabHost;
    private TabManager tabManager;

    private LinearLayout radioGroup;
    private Button[] tabButtons;
    private int tabCount = 5;
    private int selectedTab = 0;

    private long lastBackPressTime;

    public int initialTab = 0;
    
    /**
     * The update check runs only when the config parameter's value equals the exact string "true";
     * any other value, or none at all, skips it.
     */
    private void checkUpdate(){
        //友盟版本更新判断
        if("true".equals(AppConfig.getConfigParam(this, "\u662f\u5426\u5f00\u542f\u81ea\u52a8\u66f4\u65b0"))){
            UmengUpdateAgent.update(this); 
        }
    }

    private void exitApp() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A second press at 11500
        // ms is 1500 ms later, which is not over 2000, so the activity finishes and the process
        // exits. A second press at 12500 ms would only show the toast again and restart the
        // window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
            Toast.makeText(this, R.string.exit_message, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Each of the tabCount buttons is looked up under the tag radio_button_0 through
     * radio_button_4 inside main_radio, and a click listener is set on it directly, so every tag
     * must exist. The closing click on button 0 finds selectedTab already at 0, so it takes the
     * reselect branch of onClick and logs a click event rather than calling setCurrentTab.
     */
    protected void initTabButtons() {

        radioGroup = (LinearLayout) findViewById(R.id.main_radio);
        if (radioGroup == null) {
            throw new IllegalArgumentException("Your TabHost must have a RadioGroup whose id attribute is "
                    + "'main_radio'");
        }
        tabButtons = new Button[tabCount];
        for (int i = 0; i < tabCount; i++) {
            String tag = "radio_button_" + i;
            tabButtons[i] = (Button) radioGroup.findViewWithTag(tag);
            tabButtons[i].setOnClickListener(this);
        }
      //初始化的时候，第一个按钮被点击
        tabButtons[0].performClick();
    }

 
    /**
     * Setup our tabs
     */
    protected void initTabs() {
        /*
         * Setup fragment tabs via the tab manager.
         */
        tabManager = new TabManager(this, tabHost, R.id.real_tab_content);

        // Tabs are added in the same order as the buttons, so button i selects tab i through
        // setCurrentTab; each spec's tag is the tab's localized name, which onClick logs.
        tabManager.addTab(tabHost.newTabSpec(getString(R.string.main_tab_face_text)).setIndicator("One"),
                SuperFaceFragment.class, null);

        tabManager.addTab(tabHost.newTabSpec(getString(R.string.main_tab_emoji_text)).setIndicator("Two"),
                EmojiFragment.class, null);

        tabManager.addTab(tabHost.newTabSpec(getString(R.string.main_tab_text_text)).setIndicator("Three"),
                SuperTextFragment.class, null);

        tabManager.addTab(tabHost.newTabSpec(getString(R.string.main_tab_char_text)).setIndicator("Four"),
                CharFragment.class, null);

        tabManager.addTab(tabHost.newTabSpec(getString(R.string.main_tab_more_text)).setIndicator("Five"),
                MoreFragment.class, null);

        
        
    }
    @Override
	public void onBackPressed() {
	        this.exitApp();
	}

    @Override
    public void onClick(View v) {
        // Every button is deselected and only the clicked one is selected again; clicking the tab
        // that is already selected goes to its fragment's onTabReselected, when it implements
        // TabReselectable, instead of switching tabs.
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setSelected(false); 
            if (v == tabButtons[i]) {
                v.setSelected(true);
                if (selectedTab == i) {
                    // 再次点击当前页签
                    Fragment frag = tabManager.getCurrentFragment();
                    if (frag instanceof TabReselectable) {
                        ((TabReselectable) frag).onTabReselected();
                    }
                } else {
                    selectedTab = i;
                    tabHost.setCurrentTab(selectedTab);
                }
            }
        }
        // Logs the tag of the tab that is current after any switch, for every click that reaches
        // this method.
        MobclickAgent.onEvent(this, "底部导航栏按钮点击事件", tabHost.getCurrentTabTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_main);

        /*
         * Setup the tabHost.
         */
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        /*
         * setup the TabManager.
         */
        initTabs();

        /*
         * Setup tabButtons
         */
        initTabButtons();
        tabButtons[0].setSelected(true);
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();       
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        
        //标识，其他页面要求跳转时切换到主界面的相应模块
       
        String selectTabIdStr = AppConfig.pendingTabIndex;
        // Example: with "0" stored, the field is cleared first so later resumes do not switch
        // again, then "0" is parsed and button 0 is clicked; the stored string must parse to an
        // index from 0 to 4.
        if(!TextUtils.isEmpty(selectTabIdStr )){
            AppConfig.pendingTabIndex = "";
            int selectTabId = Integer.parseInt(selectTabIdStr);
            tabButtons[selectTabId].performClick();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabHost.getCurrentTabTag());
    }

}
