/*
 * Loads a paged news list for the column that each subclass returns from getRootid. Every request
 * goes through initData to ShiYanApi.getInfos, and dealResult appends the "list" rows to infos.
 * The adapter holds that same list object, so notifyDataSetChanged shows the new rows. A refresh
 * resets page to 1 and clears the old rows only when the answer arrives, while load-more raises
 * page and appends. Tapping a row opens Main_detailed_Activity with that row's id.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.item.Youhui_item;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.Tools;
import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 独家报道各页的资讯列表（Activity1..6 只差 rootid）。下拉刷新第 1 页，上拉加载下一页，点击进入资讯详细。
 */
public abstract class NewsListActivity extends Activity implements XListView.IXListViewListener {

	protected Context context = this;
	private XListView lv_news;
	private myAdapter adapter;
	/**
	 * The adapter keeps a reference to this exact list. Change it only with clear and add, because
	 * assigning a new list would leave the adapter showing the old one.
	 */
	private List<Youhui_item> infos = new ArrayList<Youhui_item>();
	/**
	 * The last page requested, counting from 1. It is sent to the server as text, e.g. "2".
	 */
	private int page = 1;

	/** 栏目 id，"1".."6" 依次对应独家报道的六个页签 */
	protected abstract String getRootid();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab_item);
		lv_news = (XListView) findViewById(R.id.lv_news);
		adapter = new myAdapter(this, infos);
		lv_news.setAdapter(adapter);
		lv_news.setPullLoadEnable(true);
		lv_news.setXListViewListener(this);
		lv_news.setTranscriptMode(XListView.TRANSCRIPT_MODE_DISABLED);
		// The first load asks for page 1 as a refresh, so the list starts out empty.
		initData(page, true);
		lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 第 0 项是 XListView 的头部
				if (position < 1 || position > infos.size()) {
					return;
				}
				Intent i = new Intent(NewsListActivity.this, Main_detailed_Activity.class);
				i.putExtra("id", infos.get(position - 1).getId());
				startActivity(i);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * The page parameter hides the field of the same name. isRefash is final so the callback can
	 * read it.
	 */
	private void initData(int page, final boolean isRefash) {
		ShiYanApi.getInfos(getRootid(), page + "", new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				Tools.showProgressDialog(context);
			}

			@Override
			public void onSuccess(String content) {
				// Old rows stay visible until the answer arrives. A failed refresh never clears
				// them.
				if (isRefash) {
					infos.clear();
				}
				dealResult(content);
			}

			@Override
			public void onFailure(Throwable error) {
				Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
				Tools.closeProgressDialog();
			}

			@Override
			public void onFinish() {
				Tools.closeProgressDialog();
			}
		});
	}

	private void dealResult(String content) {
		try {
			// getJSONArray throws when "list" is missing, so that answer gets the parsing toast
			// instead of "没有更多数据".
			JSONArray jsonArray = new JSONObject(content).getJSONArray("list");
			if (jsonArray.length() == 0) {
				Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				Youhui_item info = new Youhui_item();
				info.setId(obj.optString("id"));
				info.setTitle(obj.optString("title"));
				info.setImg(obj.optString("img"));
				info.setSummary(obj.optString("summary"));
				infos.add(info);
			}
		} catch (JSONException e) {
			Toast.makeText(getApplicationContext(), "解析数据异常", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		// This runs even after a parse error, so a refresh whose answer could not be parsed shows
		// an empty list, because the rows were already cleared.
		adapter.notifyDataSetChanged();
	}

	/**
	 * initData only starts the request, so onRefresh and onLoadMore stop both indicators right
	 * away, before the answer arrives.
	 */
	private void onLoad() {
		lv_news.stopRefresh();
		lv_news.stopLoadMore();
		lv_news.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		page = 1;
		initData(page, true);
		onLoad();
	}

	@Override
	public void onLoadMore() {
		page++;
		initData(page, false);
		onLoad();
	}

	/**
	 * Shows one row per item in info. A row view is reused through the ViewHolder stored in its
	 * tag, so findViewById runs only when the view is first inflated.
	 */
	public class myAdapter extends BaseAdapter {
		private Context context;
		private List<Youhui_item> info;

		public myAdapter(Context context, List<Youhui_item> info) {
			this.context = context;
			this.info = info;
		}

		@Override
		public int getCount() {
			return info.size();
		}

		@Override
		public Object getItem(int position) {
			return info.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply its position in the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.lv_info_item1, null);
				viewHolder.tv_info_name = (TextView) convertView.findViewById(R.id.tv_info_name);
				viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
				viewHolder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Youhui_item item = info.get(position);
			viewHolder.tv_info_name.setText(item.getTitle());
			viewHolder.tv_summary.setText(item.getSummary());
			// An image is requested only for a non-empty img URL.
			if (item.getImg() != null && item.getImg().length() > 0) {
				ShiYanApi.getBitmap(item.getImg(), viewHolder.iv_image);
			}
			return convertView;
		}
	}

	/**
	 * Holds the title, image and summary views of one lv_info_item1 row.
	 */
	class ViewHolder {
		private TextView tv_info_name;
		private ImageView iv_image;
		private TextView tv_summary;
	}
}
