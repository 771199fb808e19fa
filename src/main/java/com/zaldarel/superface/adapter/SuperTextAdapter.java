/*
 * List adapter for text and character favourites. createView inflates item_super_text and caches
 * its widgets in a ViewHolder stored as the view's tag; bindView reads that tag back and attaches
 * new edit, share and delete listeners for the row's item. Those listeners reach back into the
 * package-private fields here: the activity, one SharePopupMenu shared by all rows, the
 * FavoriteManager store and the favourite type.
 */
package com.zaldarel.superface.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.popup.SharePopupMenu;
import com.zaldarel.superface.util.Logger;

/**
 * 文本表情适配器
 */
public class SuperTextAdapter extends BaseListAdapter {
    Activity activity;
    SharePopupMenu sharePopupMenu;
    FavoriteManager store;
    String favoriteType;
    /**
     * When true, each row's delete icon is made visible in createView; nothing here hides it
     * again.
     */
    private boolean showDelete = false;

    public SuperTextAdapter(Activity activity, String favoriteType, boolean showDelete, FavoriteManager store) {
        super(activity);
        this.activity = activity;
        this.favoriteType = favoriteType;
        this.sharePopupMenu = new SharePopupMenu(activity);
        this.showDelete = showDelete;
        this.store = store;
    }


    @Override
    protected View createView(int position, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        View view = View.inflate(activity, R.layout.item_super_text, null);
        viewHolder.faceText = (TextView) view.findViewById(R.id.super_text_tv);
        viewHolder.deleteIcon = (ImageView) view.findViewById(R.id.delete_favorite_iv);
        viewHolder.editText = (TextView) view.findViewById(R.id.edit_text_tv);
        viewHolder.shareText = (TextView) view.findViewById(R.id.share_text_tv);
        // Type "3" rows use text size 12 and hide the operate bar and the separator line.
        if (favoriteType == "3") {
            viewHolder.faceText.setTextSize(12);
            view.findViewById(R.id.operate_layout).setVisibility(View.GONE);
            view.findViewById(R.id.seprate_line).setVisibility(View.GONE);
        }
        if (showDelete) {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        }
        view.setTag(viewHolder);
        return view;
    }

    @Override
    protected void bindView(int position, View view, ViewGroup parent) {
        // Expects a view made by createView, whose tag is its ViewHolder.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        SuperFaceInfo superFaceInfo = (SuperFaceInfo) getItem(position);
        String face = superFaceInfo.getSample();
        viewHolder.faceText.setText(superFaceInfo.getSample());
        //如果是超级文本显示名字
        if (favoriteType == "2") {
            viewHolder.editText.setText(superFaceInfo.getName());
        }
        Logger.info("adapter", superFaceInfo.getSample());

        viewHolder.editText.setOnClickListener(new EditFaceListener(SuperTextAdapter.this, face));

        viewHolder.shareText.setOnClickListener(new ShareClickListener(SuperTextAdapter.this, superFaceInfo, face));

        viewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(SuperTextAdapter.this, superFaceInfo));
    }

}
