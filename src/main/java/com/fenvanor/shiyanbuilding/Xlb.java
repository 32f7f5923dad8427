/*
 * Shows a paged, pull-to-refresh list of names fetched through ShiYanApi.getZygw, keyed by the
 * "title" intent extra and a page counter. initData starts an async request, and its handler shows
 * a progress dialog while the request runs. On success, dealResult parses the response's "list"
 * array into Zygw entries and appends them to infos, the same list instance the adapter renders. A
 * refresh clears infos before parsing, so page 1 replaces the rows, while load-more keeps them and
 * appends the next page.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.item.Zygw;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Xlb extends Activity implements XListView.IXListViewListener {

	private XListView lv_news;
	private myAdapter adapter;
	/**
	 * Shared with the adapter, which receives this same instance at construction, so dealResult's
	 * additions are what getView reads.
	 */
	private List<Zygw> infos = new ArrayList<Zygw>();
	/**
	 * 1-based page sent to the API as text; onRefresh resets it to 1 and onLoadMore increments it.
	 */
	private int page = 1;
	private ProgressDialog mProgressDialog;
	private String title;
	private String id;
	private String tel;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_item);
		id = this.getIntent().getStringExtra("id");
		title = this.getIntent().getStringExtra("title");
		lv_news = (XListView) findViewById(R.id.lv_news);
		adapter = new myAdapter(this, infos);
		lv_news.setAdapter(adapter);
		lv_news.setPullLoadEnable(true);
		lv_news.setXListViewListener(this);
		lv_news.setTranscriptMode(XListView.TRANSCRIPT_MODE_DISABLED);
		// The first load is a refresh, so infos is cleared before page 1 is parsed.
		initData(page, true);
		lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View listviewitem,
					int position, long id) {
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

	private void initData(int page, final boolean isRefash) {
		// String concatenation turns a missing title extra into the text "null" rather than
		// passing null.
		ShiYanApi.getZygw("" + title, page + "", new AsyncHttpResponseHandler() {
			public void onStart() {
				showProgress();
			};

			public void onSuccess(String arg0) {
				// With isRefash false, results are appended; for example, page 2's rows follow
				// page 1's.
				if (isRefash) {
					infos.clear();
				}
				dealResult(arg0);
			};

			public void onFailure(Throwable arg0) {
				Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
				closeProgress();
			};

			public void onFinish() {
				closeProgress();
			};
		});
	}

	/**
	 * Resets the XListView header and footer loading state and updates the last-refresh label.
	 */
	private void onLoad() {
		lv_news.stopRefresh();
		lv_news.stopLoadMore();
		lv_news.setRefreshTime("刚刚");
	}

	public class myAdapter extends BaseAdapter {
		private Context context;
		private List<Zygw> info;

		public myAdapter(Context context, List<Zygw> info) {
			this.context = context;
			this.info = info;
		}

		public void setEntities(List<Zygw> infos) {
			this.info = infos;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return info.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			ViewHolder viewHolder;
			// findViewById runs only when a row is first inflated; recycled rows reuse the holder
			// stored in the view's tag.
			if (convertview == null) {
				viewHolder = new ViewHolder();
				convertview = getLayoutInflater().inflate(
						R.layout.zygw_liebiao, null);
				viewHolder.tv_info_name = (TextView) convertview
						.findViewById(R.id.tv_zy_name);
				convertview.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertview.getTag();
			}
			viewHolder.tv_info_name.setText(info.get(position).getName());
			return convertview;
		}
	}

	class ViewHolder { // view复用 更流畅 省略  findview (service cpu)

		TextView tv_info_name;
		ImageView iv_image;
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
	
	private void showProgress() {
		// The dialog is created lazily on first use and then reused for every later request.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(getResources().getString(R.string.loading));
		}
		mProgressDialog.show();
	}

	/**
	 * 取消进度框
	 */
	private void closeProgress() {
		// Relies on showProgress having run first, since mProgressDialog stays null until then.
		mProgressDialog.dismiss();
	}

	private void dealResult(String content) {
		
				try {
					// The response must be an object holding a "list" array; optString yields an
					// empty string for a missing "id" or "realname".
					JSONObject jo = new JSONObject(content);
					JSONArray ja = jo.getJSONArray("list");
					JSONObject  obj;
					for (int i = 0;i<ja.length();i++ ) {
					 obj = (JSONObject)ja.get(i);
					 Zygw info = new Zygw();
					 info.setUserId(obj.optString("id"));
					 info.setName(obj.optString("realname"));
					 infos.add(info);
					}
					// Posts the adapter update to the UI thread, which calls notifyDataSetChanged
					// on the same list.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							adapter.setEntities(infos);
						}
					});
					
				} catch (JSONException e) {
					Toast.makeText(getApplicationContext(), "解析数据异常", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
	}

}
