package com.zaldarel.superface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础适配器
 */
public abstract class BaseListAdapter extends BaseAdapter {

    private Context context;

    /**
     * The backing list. setItems swaps in the caller's list itself, so later changes the caller
     * makes to it show up here too.
     */
    private List items;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    /**
     * 创建view
     */
    protected abstract View createView(int position, ViewGroup parent);

    /**
     * 绑定view
     */
    protected abstract void bindView(int position, View view, ViewGroup parent);

    /**
     * 添加一条item,将其放在位置0上
     *
     * @param item - item对象
     */
    protected void addItem(Object item) {
        // Prepends, so the newest item is listed first.
        addItem(item, 0);
    }

    /**
     * 把一条item添加在指定位置
     *
     * @param item     - 添加的元素
     * @param position -指定位置
     */
    protected void addItem(Object item, int position) {
        // A null item is ignored and triggers no refresh. A position outside 0..size makes
        // List.add throw.
        if (item == null) {
            return;
        }
        items.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * 删除一条item
     *
     * @param item - 删除的元素
     */
    protected void removeItem(Object item) {
        if (item == null) {
            return;
        }
        // Removes only the first element equal to item. If none matches, the list is left as is
        // but the view still refreshes.
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 追加items到当前的list
     *
     * @param items - 追加的list
     */
    public void addItems(List items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 更新Item数据
     *
     * @param items item数据
     */
    public void setItems(List items) {
        if (items == null) {
            return;
        }
        // A null list is ignored rather than clearing the adapter. Pass an empty list to clear it.
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * 增加新的items到当前的list
     *
     * @param items
     */
    protected void addMoreItems(List items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * 获取当前items
     */
    protected List getItems() {
        return items;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // Guards against a null list, but the constructor and setItems never leave it null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot use ids to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view skips createView, so bindView must reset all per-row state itself.
        View result;
        if (convertView == null) {
            result = createView(position, parent);
        } else {
            result = convertView;
        }
        bindView(position, result, parent);
        return result;
    }
}
