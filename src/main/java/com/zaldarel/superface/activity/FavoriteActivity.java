/*
 * Favorites menu with four entries. Each click logs a MobclickAgent event under one shared event
 * id, with a label per entry, then opens the favorites screen for super faces, emoji, super text
 * or super characters. The left title button closes the screen.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 收藏页面
 * 
 */
public class FavoriteActivity extends BaseLoadingActivity{


    @Override
    protected View createContentView(Bundle savedInstanceState) {
        return View.inflate(this, R.layout.activity_favorite_layout, null);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.title_bar_text_favorite));
        setLeftButtonVisible(true);
        
        findViewById(R.id.favorite_face_tv).setOnClickListener(this);
        findViewById(R.id.favorite_emoji_tv).setOnClickListener(this);
        findViewById(R.id.favorite_txt_tv).setOnClickListener(this);
        findViewById(R.id.favorite_char_tv).setOnClickListener(this);
        
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click; the switch then reacts only to the four entry
        // ids, and any other id does nothing further here.
        super.onClick(v);
        switch(v.getId()){
            case R.id.favorite_face_tv:
                MobclickAgent.onEvent(this, "收藏_点击事件", "收藏_超级表情");
                startActivity(new Intent(this, FaceFavoriteActivity.class));
                break;
            case R.id.favorite_emoji_tv:
                MobclickAgent.onEvent(this, "收藏_点击事件", "收藏_emoji表情");
                startActivity(new Intent(this, EmojiFavoriteActivity.class));
                break;
            case R.id.favorite_txt_tv:
                MobclickAgent.onEvent(this, "收藏_点击事件", "收藏_超级文本");
                startActivity(new Intent(this, TextFavoriteActivity.class));
                break;
            case R.id.favorite_char_tv:
                MobclickAgent.onEvent(this, "收藏_点击事件", "收藏_超级字符");
                startActivity(new Intent(this, CharFavoriteActivity.class));
                break;
        }
    }

    /**
     * Paired with the MobclickAgent.onResume call below, so MobclickAgent sees where each visit to
     * this screen starts and ends.
     */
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
