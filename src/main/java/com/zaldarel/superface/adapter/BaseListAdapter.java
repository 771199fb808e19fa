package com.zaldarel.superface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that keeps an untyped item list. Subclasses supply createView to build a row and
 * bindView to fill it.
 */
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
	 * Unlike the add and remove methods, this does not call notifyDataSetChanged, so the caller
	 * has to refresh the list.
	 */
	public void clear(){
		if (items != null){
			items.clear();
		}
	}

	public void removeItem(Object obj){
		items.remove(obj);
		notifyDataSetChanged();
	}
	
	/**
	 * This always notifies, even when datas is null.
	 */
	public void addItems(List datas){
		if (items != null && datas != null){
			items.addAll(datas);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.isEmpty() ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// A non-empty list with an out-of-range position still throws.
		return items.isEmpty() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are built only when there is no recycled view. Binding runs every time, so
		// bindView must reset all row state.
		if (convertView == null){
			convertView = createView(position, parent);
		}
		bindView(position, convertView, parent);
		return convertView;
	}

}
