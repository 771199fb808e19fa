/*
 * Base list adapter that keeps an untyped item list and leaves view creation and binding to
 * subclasses. getView creates a view only when no recycled one is passed, then binds it for every
 * position, so subclasses must set every field on each bind. The add, remove and set methods
 * ignore null input and call notifyDataSetChanged after changing the list.
 */
package com.zaldarel.superface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public BaseListAdapter(Context context){
		this.context = context;
		items = new ArrayList();
	}

	protected abstract View createView(int position ,  ViewGroup parent);
	protected abstract void bindView(int position ,  View convertView  , ViewGroup parent);

	/**
	 * Empties the list without notifying, so the caller must refresh the view.
	 */
	public void clear(){
		if (items != null){
			items.clear();
		}
	}

	public void removeItem(Object item){
		if (item == null) {
			return;
		}
		items.remove(item);
		notifyDataSetChanged();
	}
	
    /**
     * 添加一条item,将其放在位置0上
     *
     * @param item - item对象
     */
    protected void addItem(Object item) {
        // Without a position the item is put first, shifting existing items down.
        addItem(item, 0);
    }

    /**
     * 把一条item添加在指定位置
     *
     * @param item     - 添加的元素
     * @param position -指定位置
     */
    protected void addItem(Object item, int position) {
        if (item == null) {
            return;
        }
        // Position must be between 0 and the current size, or List.add throws.
        items.add(position, item);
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
        // The caller's list itself is kept, so later changes to it show up here after the next
        // notify.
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

	/**
	 * This always notifies, even when newItems is null.
	 */
	public void addItems(List newItems){
		if (items != null && newItems != null){
			items.addAll(newItems);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// An empty list returns null for any position instead of throwing.
		return items.isEmpty() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position.
		return position;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null){
			convertView = createView(position, parent);
		}
		bindView(position, convertView, parent);
		return convertView;
	}

}
