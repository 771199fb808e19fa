/*
 * Drives the "more" screen. initViews sets the title bar and registers the fragment as click
 * listener on five rows, and onClick records an analytics event for the tapped row before opening
 * the matching activity. The row with id more_pingjia_rl instead shows a dialog.
 * MoreRateDialogListener handles its store button by calling openMarket, and MoreDismissListener
 * handles the other button.
 */
package com.zaldarel.superface.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.activity.AboutActivity;
import com.zaldarel.superface.activity.FavoriteActivity;
import com.zaldarel.superface.activity.FeedbackActivity;
import com.zaldarel.superface.activity.ShareAppActivity;
import com.zaldarel.superface.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;

public class MoreFragment extends BaseFragment
{

    /**
     * The rows are found through the activity rather than the fragment's own view, so this must
     * run after the content view is attached; initViews calls it last.
     */
    private void bindClicks()
    {
        getActivity().findViewById(R.id.more_favorite_rl).setOnClickListener(this);
        getActivity().findViewById(R.id.more_feed_back_rl).setOnClickListener(this);
        getActivity().findViewById(R.id.more_share_rl).setOnClickListener(this);
        getActivity().findViewById(R.id.more_about_us_rl).setOnClickListener(this);
        getActivity().findViewById(R.id.more_pingjia_rl).setOnClickListener(this);
    }

    private void showRateDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.more_comment_msg_title));
        builder.setMessage(getString(R.string.more_comment_msg_content));
        builder.setCancelable(true);
        // The negative button, labelled by more_comment_msg_confirm, opens the store; the positive
        // one, labelled by more_comment_msg_cancel, just dismisses.
        builder.setNegativeButton(getString(R.string.more_comment_msg_confirm), new MoreRateDialogListener(this));
        builder.setPositiveButton(getString(R.string.more_comment_msg_cancel), new MoreDismissListener(this));
        builder.show();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with no parent, so the container passed in plays no part in the layout params
        // here.
        return View.inflate(getActivity(), R.layout.fragment_more, null);
    }

    protected void openMarket()
    {
        // Records an analytics event before the store is opened.
        MobclickAgent.onEvent(getActivity(), "\u66f4\u591a_\u70b9\u51fb\u4e8b\u4ef6", "\u66f4\u591a_\u4e94\u661f\u8bc4\u4ef7_\u9a6c\u4e0a\u8bc4\u4ef7");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The store opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
        getActivity().startActivity(intent);
    }

    @Override
    public void initViews()
    {
        setTitleText(getString(R.string.title_bar_text_more));
        setLeftButtonVisible(true);
        setRightButtonVisible(true);
        bindClicks();
    }

    public void onClick(View view)
    {
        // The base class sees each click first; the switch then handles only the five row ids and
        // ignores any other.
        super.onClick(view);
        switch(view.getId())
        {
        case R.id.more_favorite_rl:
            MobclickAgent.onEvent(getActivity(), "\u66f4\u591a_\u70b9\u51fb\u4e8b\u4ef6", "\u66f4\u591a_\u672c\u5730\u6536\u85cf");
            ActivityLauncher.launch(getActivity(), FavoriteActivity.class);
            break;
        case R.id.more_feed_back_rl:
            MobclickAgent.onEvent(getActivity(), "\u66f4\u591a_\u70b9\u51fb\u4e8b\u4ef6", "\u66f4\u591a_\u610f\u89c1\u53cd\u9988");
            ActivityLauncher.launch(getActivity(), FeedbackActivity.class);
            break;
        case R.id.more_share_rl:
            MobclickAgent.onEvent(getActivity(), "\u66f4\u591a_\u70b9\u51fb\u4e8b\u4ef6", "\u66f4\u591a_\u5206\u4eabAPP");
            ActivityLauncher.launch(getActivity(), ShareAppActivity.class);
            break;
        case R.id.more_about_us_rl:
            MobclickAgent.onEvent(getActivity(), "\u66f4\u591a_\u70b9\u51fb\u4e8b\u4ef6", "\u66f4\u591a_\u5173\u4e8e\u6211\u4eec");
            ActivityLauncher.launch(getActivity(), AboutActivity.class);
            break;
        // Unlike the other rows, this one launches nothing directly; the store opens only from the
        // dialog's negative button.
        case R.id.more_pingjia_rl:
            MobclickAgent.onEvent(getActivity(), "\u66f4\u591a_\u70b9\u51fb\u4e8b\u4ef6", "\u66f4\u591a_\u4e94\u661f\u8bc4\u4ef7");
            showRateDialog();
            break;
        default:
            break;
        }
    }
}
