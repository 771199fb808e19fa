/*
 * Screen for sharing the app to four targets: WeChat chat, WeChat moments, QQ and SMS. initViews
 * resolves the share link once from a remote config parameter. Each click resolves that target's
 * message from its own config parameter, falls back to built-in text when it is empty, and hands
 * the message and link to the matching share helper. The two WeChat targets differ only in the
 * scene number passed to shareWebPage and in the launcher-icon thumbnail sent with the second. SMS
 * joins the text and link into one string.
 */
package com.zaldarel.superface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.share.helper.QqShare;
import com.zaldarel.superface.share.helper.SmsShare;
import com.zaldarel.superface.share.helper.WeChatShareHelper;
import com.umeng.analytics.MobclickAgent;

public class ShareAppActivity extends BaseLoadingActivity {

    private View weixinFriendView;
    private View weixinCircleView;
    private View qqView;
    private View smsView;
    /**
     * Set once in initViews and reused by every share click.
     */
    private String shareUrl;
    /**
     * Rewritten by each click before it is used, so it only ever holds the message of the last
     * target chosen.
     */
    private String shareText;
    @Override
    protected View createContentView(Bundle savedInstanceState) {
        return getLayoutInflater().inflate(R.layout.activity_share_app_layout, null);
    }

    @Override
    public void initViews() {
        super.initViews();
        setLeftButtonVisible(true);
        this.setTitleText(getString(R.string.more_share_app));
        
        weixinFriendView = findViewById(R.id.iv_share_weixin_friend);
        weixinCircleView = findViewById(R.id.iv_share_weixin_friendster);
        qqView = findViewById(R.id.iv_share_qq);
        smsView = findViewById(R.id.iv_share_sms);
        
        weixinFriendView.setOnClickListener(this);
        weixinCircleView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        smsView.setOnClickListener(this);
        
        String configuredUrl = AppConfig.getConfigParam(this, "\u5206\u4eabapp\u5730\u5740");
        // An unset parameter ("") or the literal string "null" falls back to the default link.
        if(TextUtils.isEmpty(configuredUrl) || "null".equals(configuredUrl)){
            shareUrl = "http://www.share-app.example/app";
        }else{
            shareUrl = configuredUrl;
        }
    }

    @Override
    protected void onLeftButtonClick() {
        finish();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.iv_share_weixin_friend:
                String wxShareMessage = AppConfig.getConfigParam(this, "\u5206\u4eabapp\u63d0\u793a\u8bed_\u5fae\u4fe1");
                // Only an empty or missing value takes the fallback; unlike the link, a value of
                // "null" is shared as the message unchanged.
                if(TextUtils.isEmpty(wxShareMessage)){
                    shareText = "\u5fae\u4fe1\u8868\u60c5\u5927\u5168\uff0c\u73a9\u8f6c\u5fae\u4fe1\u7684\u5fc5\u5907\u795e\u5668";
                }else{
                    shareText = wxShareMessage;
                }
                // Passes scene 0, an empty description and a null thumbnail.
                new WeChatShareHelper(this).shareWebPage(0, shareText,
                        "" , shareUrl, null);
                break;
            case R.id.iv_share_weixin_friendster:
                String wxFriendshipMessage = AppConfig.getConfigParam(this,
                        "\u5206\u4eabapp\u63d0\u793a\u8bed_\u5fae\u4fe1\u670b\u53cb\u5708");
                if(TextUtils.isEmpty(wxFriendshipMessage)){
                    shareText = "\u5fae\u4fe1\u8868\u60c5\u5927\u5168\uff0c\u73a9\u8f6c\u5fae\u4fe1\u7684\u5fc5\u5907\u795e\u5668";
                }else{
                    shareText = wxFriendshipMessage;
                }
                // The launcher icon is decoded again on every click of this target and sent as the
                // thumbnail.
                Bitmap thumb = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_launcher);
                new WeChatShareHelper(this).shareWebPage(1, shareText,
                        "" , shareUrl,thumb);
                break;
            case R.id.iv_share_qq:
                String qqShareMessage = AppConfig.getConfigParam(this, "\u5206\u4eabapp\u63d0\u793a\u8bed_QQ");
                if(TextUtils.isEmpty(qqShareMessage)){
                    shareText = "\u804a\u5929\u6ca1\u6709\u540a\u70b8\u5929\u7684\u8868\u60c5\u600e\u4e48\u53ef\u4ee5\uff1f\u5feb\u6765\u770b\u770b\u5fae\u4fe1\u8868\u60c5\u5927\u5168";
                }else{
                    shareText = qqShareMessage;
                }
                // QqShare takes the link first and the message second, the reverse of the order in
                // the WeChat calls.
                new QqShare(this).shareWebPage(shareUrl, shareText);
                break;
            case R.id.iv_share_sms:
                String smsShareMessage = AppConfig.getConfigParam(this, "\u5206\u4eabapp\u63d0\u793a\u8bed_\u77ed\u4fe1");
                if(TextUtils.isEmpty(smsShareMessage)){
                    shareText = "\u804a\u5929\u6ca1\u6709\u540a\u70b8\u5929\u7684\u8868\u60c5\u600e\u4e48\u53ef\u4ee5\uff1f\u5feb\u6765\u770b\u770b\u5fae\u4fe1\u8868\u60c5\u5927\u5168";
                }else{
                    shareText = smsShareMessage;
                }
                // The message and link are joined with no separator, so the link starts right
                // after the last character of the text.
                new SmsShare(this).share(shareText+shareUrl);
                break;
        }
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
