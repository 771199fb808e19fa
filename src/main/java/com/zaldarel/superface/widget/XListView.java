/*
 * Drives both gestures through view state and flags. The constructor adds a header row whose inner
 * headerContent starts at height 0, and a tappable footer. onTouchEvent grows that height while
 * the user pulls down at the top of the list. A release past refreshHeight sets refreshing, holds
 * the header open and calls onPullRefresh. A footer tap sets loadingMore and calls onLoadMore.
 * Each flag blocks a second request until the listener calls stopRefresh or stopLoadMore.
 */
package com.zaldarel.superface.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.waterfall.internal.PLA_AbsListView;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.TimeAgoUtil;

/**
 * A list that refreshes when pulled down past its header and loads more when its footer is
 * tapped. The header shows how long ago the list was last refreshed.
 */
public class XListView extends PLA_AbsListView implements View.OnClickListener {

    private XListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no reference point yet, so the first move after a reset counts as a move of 0.
     */
    private float lastY = -1;
    /**
     * 60 dp in pixels, rounded to nearest: at density 2.0 it is (int)(120 + 0.5) = 120.
     */
    private final int refreshHeight;

    private final View headerContent;
    private final TextView headerHint;
    private final TextView headerTime;
    private final View headerProgress;
    private final View footerContent;
    private final TextView footerHint;
    private final View footerProgress;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = CommonUtils.dpToPx(context, 60);
        headerContent = View.inflate(context, R.layout.xlistview_header, null);
        headerHint = (TextView) headerContent.findViewById(R.id.xlistview_header_hint_tv);
        headerTime = (TextView) headerContent.findViewById(R.id.xlistview_header_time_tv);
        headerProgress = headerContent.findViewById(R.id.xlistview_header_progressbar);
        // The header row stays in the list; pulling changes its content's height from 0.
        LinearLayout header = new LinearLayout(context);
        header.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Goes to super directly, bypassing this class's override, and adds the row as not
        // selectable.
        super.addHeaderView(header, null, false);

        footerContent = View.inflate(context, R.layout.xlistview_footer, null);
        footerHint = (TextView) footerContent.findViewById(R.id.xlistview_footer_hint_tv);
        footerProgress = footerContent.findViewById(R.id.xlistview_footer_progressbar);
        footerContent.setOnClickListener(this);
        LinearLayout footer = new LinearLayout(context);
        footer.addView(footerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The footer row is also not selectable; only footerContent listens for taps.
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            // Collapses any header already pulled open, so a disabled list shows no header.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Only the inner content is hidden, and the empty footer row stays in the list. onClick
        // also checks the flag, so taps do nothing while it is false.
        footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        headerProgress.setVisibility(View.INVISIBLE);
        headerHint.setText(R.string.xlistview_header_hint_normal);
        // Collapses straight to 0, with no animation.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerProgress.setVisibility(View.GONE);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
    }

    public void setLastRefreshTime(long millis) {
        headerTime.setText(getContext().getString(R.string.xlistview_header_last_time, TimeAgoUtil.formatTimeAgo(millis)));
    }

    /**
     * Headers hold the ad container: they take no item clicks.
     */
    @Override
    public void addHeaderView(View v) {
        super.addHeaderView(v, null, false);
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored while a load is running, while loading is disabled, or when no listener
        // is set.
        if (pullLoadEnable && !loadingMore && listener != null) {
            loadingMore = true;
            footerProgress.setVisibility(View.VISIBLE);
            footerHint.setText(R.string.xlistview_header_hint_loading);
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The height from before this event. The hint below and the release test both read this
        // value, not the one set during this event.
        int height = headerContent.getLayoutParams().height;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY == -1 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pulling applies only to a list scrolled to its top. At height 0 only a downward
                // move starts a pull; once the header is open, upward moves shrink it.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // The header follows the finger at half speed and never goes below 0: from 100
                    // px, a 40 px move down gives 120 and a 30 px move up gives 85.
                    setHeaderHeight(Math.max(0, height + (int) (dy / 2)));
                    headerHint.setText(height > refreshHeight ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    // Consuming the move stops the list from scrolling while the header is being
                    // pulled.
                    return true;
                }
                break;
            // Any action other than DOWN or MOVE, such as UP or CANCEL, ends the gesture and
            // clears lastY.
            default:
                lastY = -1;
                if (height > 0 && !refreshing) {
                    // The list saw none of the pull's moves: cancel, so it takes the release for no tap.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    // With refreshHeight 120, a release at 150 holds the header at 120 and starts
                    // a refresh. A release at 90, or one with no listener, collapses the header to
                    // 0.
                    if (pullRefreshEnable && height > refreshHeight && listener != null) {
                        refreshing = true;
                        headerProgress.setVisibility(View.VISIBLE);
                        headerHint.setText(R.string.xlistview_header_hint_loading);
                        setHeaderHeight(refreshHeight);
                        listener.onPullRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // The list still gets every event, including the rewritten cancel, so its own touch state
        // is reset.
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        // The cast holds because the constructor added headerContent to a LinearLayout with
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        lp.height = height;
        headerContent.setLayoutParams(lp);
    }
}
