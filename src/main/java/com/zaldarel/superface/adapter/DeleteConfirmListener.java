/*
 * Runs when a delete is confirmed. It reports an analytics event chosen by the adapter's favourite
 * type, removes the item from the adapter and then from the FavoriteManager store, and, if the
 * adapter is left empty, asks the host activity to show its empty state. Type "3" is treated as a
 * CharFavoriteActivity host and any other type as a TextFavoriteActivity host; any exception from
 * that cast or call is caught and ignored.
 */
package com.zaldarel.superface.adapter;

import android.content.DialogInterface;

import com.zaldarel.superface.activity.CharFavoriteActivity;
import com.zaldarel.superface.activity.TextFavoriteActivity;
import com.umeng.analytics.MobclickAgent;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.adapter.favoriteType == "3") {
            MobclickAgent.onEvent(owner.adapter.activity, "收藏_点击事件", "收藏_超级字符_删除");
        } else {
            MobclickAgent.onEvent(owner.adapter.activity, "收藏_点击事件", "收藏_超级文本_删除");
        }

        owner.adapter.removeItem(owner.item);
        owner.adapter.store.delete(owner.item);
        try {
            if (owner.adapter.getCount() == 0) {
                if (owner.adapter.favoriteType == "3") {
                    ((CharFavoriteActivity) owner.adapter.activity).showEmptyState();
                } else {
                    ((TextFavoriteActivity) owner.adapter.activity).showEmptyState();
                }
            }
        } catch (Exception ex) {
        }
    }

}
