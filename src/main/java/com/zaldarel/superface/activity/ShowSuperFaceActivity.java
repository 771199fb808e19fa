/*
 * Full-size view of one favorited gif, given its url and name as Intent extras. createContentView
 * reads the extras and builds the share menu before inflating the layout, so both are ready when
 * initViews loads the image and sets the title. The right title button logs an event, puts a new
 * type "0" SuperFaceInfo with the same url and name into the share menu, and shows it.
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rentalor.widget.asyncimage.AsyncImageView;
import com.gjsl.ouitwe.R;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.popup.SharePopupMenu;
import com.umeng.analytics.MobclickAgent;

/**
 * 收藏中gif图的大图
 * 
 */
public class ShowSuperFaceActivity extends BaseLoadingActivity {

    private AsyncImageView gifImageView;
    private SharePopupMenu sharePopupMenu;
    private String imageUrl;
    private String imageName;
    
    
    @Override
    protected View createContentView(Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra("url");
        imageName = getIntent().getStringExtra("name");
        sharePopupMenu = new SharePopupMenu(this);
        return View.inflate(this, R.layout.activity_show_super_face, null);
    }

    
    @Override
    public void initViews() {
        gifImageView = (AsyncImageView) findViewById(R.id.gif_iv);
        // With an empty or missing url no load starts, and the image view stays as the layout
        // defines it.
        if(!TextUtils.isEmpty(imageUrl)){
            gifImageView.setAsyncImage(imageUrl);
        }
        setTitleText(imageName);
        setRightButtonVisible(true);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();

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
    
    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        
        MobclickAgent.onEvent(this, "弹出分享菜单_点击事件", "点击分享菜单gif表情");
        SuperFaceInfo superFaceInfo = new SuperFaceInfo();
        superFaceInfo.setType("0");
        superFaceInfo.setName(imageName);
        superFaceInfo.setUrl(imageUrl);
        sharePopupMenu.setSuperFace(superFaceInfo);
        sharePopupMenu.show();
    }

}
