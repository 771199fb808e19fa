/*
 * Base list screen that wires the XListView from base_list_layout to this activity as its
 * pull-refresh and load-more listener, and tracks two flags, loading and refreshing. A pull or
 * load-more gesture sets the mode flag only when no request is in flight. loadData then calls the
 * refreshItems or loadMoreItems hook and super.loadData. onSuccess passes the response and the
 * mode to onDataLoaded, and both onSuccess and onError clear the flags so the next gesture can
 * start a request. Subclasses supply an adapter through createAdapter, which initData attaches
 * only when it is non-null.
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.adapter.BaseListAdapter;
import com.zaldarel.superface.widget.XListView;
import com.zaldarel.superface.widget.XListViewListener;

/**
 * 基础列表界面,该界面封装了listView,以及刷新和加载更多的处理
 */
public class BaseListActivity extends BaseLoadingActivity implements XListViewListener {

    /**
     * 列表控件
     **/
    private XListView listView;
    /**
     * Stays null unless createAdapter is overridden; initData assigns it.
     */
    private BaseListAdapter adapter;
    /**
     * 标识是刷新还是加载更多
     **/
    private boolean refreshing = false;

    /**
     * 标识是否正在加载中
     **/
    private boolean loading = false;

    @Override
    protected View createContentView(Bundle saveInstanceState) {
        return getLayoutInflater().inflate(R.layout.base_list_layout, null);
    }

    @Override
    public void initViews() {
        initListView();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        // Cleared before onDataLoaded runs, so a loadData call made from inside that hook is not
        // blocked by the guard.
        loading = false;
        if (refreshing) {
            onDataLoaded(response,true);
        } else {
            onDataLoaded(response,false);
        }
        refreshing = false;
    }



    public void onDataLoaded(String rawData,boolean isRefresh){
        //数据加载完成以后,结束刷新以及加载更多的状态
        listView.stopRefresh();
        listView.stopLoadMore();
    }


    @Override
    public void onError(Throwable error) {
        super.onError(error);
        //当刷新,或是加载更多完成以后,处理界面
        // 取消刷新,以及加载更多的状态
        listView.stopLoadMore();
        listView.stopRefresh();
        // Both flags are reset on failure too; otherwise loading would stay true and loadData
        // would ignore every later gesture.
        loading = false;
        refreshing = false;
    }

    public void initListView() {
        listView = (XListView) findViewById(R.id.listview);
        listView.setXListViewListener(this);
    }


    @Override
    public void initData() {
        // 创建适配器
        adapter = createAdapter();
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    public XListView getListView() {
        return listView;
    }

    /**
     * 外部可以重写此接口,创建自己的适配器,来进行数据的绑定
     */
    public BaseListAdapter createAdapter() {
        return null;
    }


    /******************
     * 下面是处理刷新以及加载更多的接口实现******************
     *********************/

    @Override
    public void onPullRefresh() {
        // The mode flag is set before loadData so that it picks the right hook. While a request is
        // in flight it stays as that request set it, for onSuccess to read.
        if (!loading) {
            refreshing = true;
        }
        loadData();
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            refreshing = false;
        }
        loadData();
    }

    /**
     * 加载数据,正在加载中时不重复加载
     */
    public void loadData() {
        // Guard: a call while a request is pending does nothing, so the hooks and super.loadData
        // run once per request.
        if (!loading) {
            loading = true;
            if (refreshing) {
                refreshItems();
            } else {
                loadMoreItems();
            }
            super.loadData();
        }
    }

    /**
     * 下拉刷新时回调该方法
     */
    public void refreshItems() {

    }

    /**
     * 加载更多时回调该方法
     */
    public void loadMoreItems() {

    }





}
