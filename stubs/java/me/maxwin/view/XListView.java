// Stand-in for Maxwin's XListView (an outside pull-to-refresh list): a ListView whose row 0 is a
// header that starts a refresh when the list is pulled down from the top or the header is tapped;
// once load-more is enabled, a footer row asks for more when tapped. Both are plain TextViews.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DP = 60;

	private TextView header;
	private TextView footer;
	private IXListViewListener listener;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private String refreshTime;
	private float downY;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		header = newRow(context);
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRefresh();
			}
		});
		// not selectable: a tap on row 0 never reaches the item click listener
		addHeaderView(header, null, false);
		showHeader();
		footer = newRow(context);
		footer.setText("查看更多");
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	private static TextView newRow(Context context) {
		TextView row = new TextView(context);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);
		row.setGravity(Gravity.CENTER);
		return row;
	}

	private void showHeader() {
		header.setText((refreshing ? "正在刷新..." : "下拉刷新")
				+ (refreshTime != null ? "\n最近更新：" + refreshTime : ""));
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		if (enable == pullLoadEnable) {
			return;
		}
		pullLoadEnable = enable;
		if (enable) {
			addFooterView(footer, null, false);
		} else {
			removeFooterView(footer);
		}
	}

	/** What a pull-down from the top or a tap on the header does: calls onRefresh. */
	public void startRefresh() {
		refreshing = true;
		showHeader();
		if (listener != null) {
			listener.onRefresh();
		}
	}

	/** What a tap on the footer does: calls onLoadMore, only while load-more is enabled. */
	public void startLoadMore() {
		if (!pullLoadEnable) {
			return;
		}
		footer.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		showHeader();
	}

	public void stopLoadMore() {
		footer.setText("查看更多");
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		showHeader();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float pull = ev.getY() - downY;
			if (getFirstVisiblePosition() == 0
					&& pull > PULL_DP * getResources().getDisplayMetrics().density) {
				startRefresh();
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
