/*
 * Search screen for either super text or super faces, chosen by a type string carried in the
 * launching Intent. initData reads the type and installs the matching adapter and item listener;
 * initViews hides the title bar and turns off pull refresh and pull loading. The search button
 * logs an event, hides the keyboard and posts searchRunnable to the handler; onDestroy removes any
 * post still pending. doSearch queries the database with "2" for text or "0" for faces and
 * switches between the list and the empty layout.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import com.waterfall.internal.OnItemClickListener;
import android.widget.EditText;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.adapter.FavoriteFaceAdapter;
import com.zaldarel.superface.adapter.SuperTextAdapter;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 搜索界面
 * 
 */
public class SearchActivity extends BaseListActivity {

    /**
     * One SearchTextRunnable built around this activity when the object is created; the same
     * instance is posted on every search and removed in onDestroy.
     */
    private Runnable searchRunnable = new SearchTextRunnable(this);
    private Handler handler = new Handler();

    EditText searchInput;

    private View searchButton;
    private View emptyLayout;
    
    private String searchType;

    private SuperTextAdapter textAdapter;
    private FavoriteFaceAdapter faceAdapter;


    /**
     * The type is read from a bundle extra, and then from a string inside that bundle, both under
     * the key "SEARCH_TYPE_KEY"; with no Intent the type is "", which matches neither search type.
     */
    private String getSearchType(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("SEARCH_TYPE_KEY");
            return bundle.getString("SEARCH_TYPE_KEY");
        }
        return "";
    }

    /**
     * ListUtils.isEmpty decides which view shows; the hidden one uses GONE, so it takes no space
     * in the layout.
     */
    private void updateEmptyState(List result){
        if(ListUtils.isEmpty(result)){
            emptyLayout.setVisibility(View.VISIBLE);
            getListView().setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.GONE);
            getListView().setVisibility(View.VISIBLE);
        }
    }
    
    private void setItemClickListener(String type){
        OnItemClickListener listener = new SearchItemListener(this,type);
        getListView().setOnItemClickListener(listener);
    }

    /**
     * Only the two known types get an adapter; for any other type no adapter is set, but the item
     * listener is still installed with that type.
     */
    private void setupAdapter(String searchType) {
        if (searchType.equals("SEARCH_TYPE_SUPER_TEXT")) {
            textAdapter = new SuperTextAdapter(this, "2",false,null);
            getListView().setAdapter(textAdapter);
        }else  if(searchType.equals("SEARCH_TYPE_SUPER_FACE")){
            faceAdapter = new FavoriteFaceAdapter(this, false,null);
            getListView().setAdapter(faceAdapter);
        }
        setItemClickListener(searchType);
    }

    @Override
    public void initData() {
       searchType = getSearchType(getIntent());
       setupAdapter(searchType);
    }

    @Override
    protected View createContentView(Bundle savedInstanceState) {
        return getLayoutInflater().inflate(R.layout.activity_face_search_layout, null);
    }

    @Override
    public void initViews() {
        super.initViews();

        getListView().setPullLoadEnable(false);
        getListView().setPullRefreshEnable(false);
        
        getTitleBar().setVisibility(View.GONE);

        searchInput = (EditText) findViewById(R.id.et_search);
        searchButton = findViewById(R.id.btn_search_ok);
        emptyLayout = findViewById(R.id.empty_search_layout);
        emptyLayout.setVisibility(View.GONE);
        searchButton.setOnClickListener(this);
    }
    /**
     * An empty or null keyword returns before any view changes. A non-empty result replaces the
     * adapter's items; an empty one leaves the earlier items in the adapter, with the list hidden
     * by updateEmptyState.
     */
    final void doSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List dataList = null;
        if(searchType.equals("SEARCH_TYPE_SUPER_TEXT")){
          dataList  = getDatabase().search(keyword, "2");
          if(!ListUtils.isEmpty(dataList)){
              textAdapter.clear();
              textAdapter.addItems(dataList);
          }
        }else if(searchType.equals("SEARCH_TYPE_SUPER_FACE")){
              dataList = getDatabase().search(keyword, "0");
              if(!ListUtils.isEmpty(dataList)){
                  faceAdapter.clear();
                  faceAdapter.addItems(dataList);
              }
        }
        this.updateEmptyState(dataList);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search_ok) {
            // Any type other than super text is logged under the second label.
            if(searchType.equals("SEARCH_TYPE_SUPER_TEXT")){
                MobclickAgent.onEvent(this, "搜索_点击事件", "搜索_超级字符");
            }else{
                MobclickAgent.onEvent(this, "搜索_点击事件", "搜索_超级表情");
            }
            CommonUtils.setKeyboardVisible(this, searchInput, false);
            searchInput.clearFocus();
            // Posting runs the search in a later message on this thread, after the click handler
            // has returned, rather than inside the click.
            handler.post(searchRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(searchRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
