/*
 * Lists transaction records from ShiYanApi.getTran_data under the "cjph" key in a pull-to-load
 * XListView, one page per request. onCreate wires the adapter to infos, initialises the shared
 * ImageLoader and requests page 1. initData sends each request, and dealResult parses its JSON
 * "list" array into Transaction_item objects added to infos, after which the adapter is notified
 * on the UI thread. The page field moves forward in onLoadMore and back in onFailure. A tapped row
 * starts Sylp_details_Activity with the item's hid and tel.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.item.Transaction_item;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_data2 extends Activity implements IXListViewListener {

	private XListView lv_news;
	private myAdapter adapter;
	/**
	 * The adapter keeps this very list, so any change here shows up once notifyDataSetChanged
	 * runs.
	 */
	private List<Transaction_item> infos = new ArrayList<Transaction_item>();
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private int page = 1;
	private ProgressDialog mProgressDialog;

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
		lv_news.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		imageLoader = ImageLoader.getInstance();
		// Both placeholders use ic_290x120: one while an image loads, the other when the URI is
		// empty.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_290x120)
				.showImageForEmptyUri(R.drawable.ic_290x120).build();
		// Initialises the ImageLoader singleton with the library's default configuration for this
		// context.
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(this));
		initData(page, true);
		lv_news.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 第 0 项是 XListView 的头部
				Transaction_item info1 = infos.get(position - 1);
				// Position 0 is the header, so position 3 maps to infos.get(2); only hid and tel
				// are passed on.
				Intent i = new Intent(Transaction_data2.this,
						Sylp_details_Activity.class);
				i.putExtra("hid", info1.getHid());
				i.putExtra("tel", info1.getTel());
				startActivity(i);
			}
		});
	}

	/**
	 * Caches the TextViews of one lv_tat_data row, so getView finds them through the tag instead
	 * of searching the layout.
	 */
	class ViewHolder {
		private TextView num;
		private TextView num1;
		private TextView num2;
		private TextView num3;
		private TextView tv_content;
	}

	public class myAdapter extends BaseAdapter {
		private Context context;
		private List<Transaction_item> info;

		public myAdapter(Context context, List<Transaction_item> info) {
			this.context = context;
			this.info = info;
		}

		public void setEntities(List<Transaction_item> infos) {
			this.info = infos;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return info.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// With no view to reuse, a row is inflated and its holder stored as the tag; otherwise
			// the holder is read back from the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.lv_tat_data, null);

				viewHolder.num = (TextView) convertView.findViewById(R.id.num);
				viewHolder.num2 = (TextView) convertView
						.findViewById(R.id.num2);
				viewHolder.num1 = (TextView) convertView
						.findViewById(R.id.num1);
				viewHolder.num3 = (TextView) convertView
						.findViewById(R.id.num3);
				viewHolder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_content);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// num gets the item's num, num1 its area, num2 its price, num3 its amount, and
			// tv_content its hname.
			viewHolder.num.setText(info.get(position).getNum());
			viewHolder.num1.setText(info.get(position).getArea());
			viewHolder.num2.setText(info.get(position).getPrice());
			viewHolder.num3.setText(info.get(position).getAmount());
			viewHolder.tv_content.setText(info.get(position).getHname());
			return convertView;
		}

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
	 * 通过网络请求获取数据
	 * 
	 * @param page
	 */
	private void initData(int page, final boolean isRefash) {
		// The parameter page hides the field of the same name; it goes out as a string such as
		// "2".
		ShiYanApi.getTran_data("cjph",page+"",new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onSuccess(String content) {
						// 处理返回数据
						// 当isRefash为true的时候，表示的是刷新
						if (isRefash)
							infos.clear();
						dealResult(content);
					}

					@Override
					public void onFailure(Throwable error) {
						Toast.makeText(getApplicationContext(), "服务器异常",
								Toast.LENGTH_SHORT).show();
						// Trace: load-more moves page from 4 to 5, page 5 fails, the field becomes
						// 4, and the next load-more requests 5 again.
						closeProgress();
						// The next load-more asks for the failed page again.
						Transaction_data2.this.page = page - 1;
					}

					@Override
					public void onFinish() {
						closeProgress();
					}
				});
	}

	private void onLoad() {
		lv_news.stopRefresh();
		lv_news.stopLoadMore();
		lv_news.setRefreshTime("刚刚");
	}

	private void showProgress() {
		if (null == mProgressDialog) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(getResources().getString(
					R.string.loading));
		}
		mProgressDialog.show();
	}

	private void closeProgress() {
		// Relies on showProgress having created the dialog; onStart calls it at the start of each
		// request.
		mProgressDialog.dismiss();

	}

	private void dealResult(String content) {
		try {

			// A body that is not a JSON object with a "list" array throws JSONException, so the
			// toast shows and no redraw is posted, though a refresh has already emptied infos.
			JSONObject jsonobj = new JSONObject(content);

			JSONArray jsonArray = jsonobj.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				// Every element must be a JSON object; optString turns a missing key into an empty
				// string, which shows as blank text.
				JSONObject obj = (JSONObject) jsonArray.get(i);
				Transaction_item info = new Transaction_item();
				info.setHid(obj.optString("hid"));
				info.setTitle(obj.optString("title"));
				info.setHname(obj.optString("hname"));
				info.setTel(obj.optString("tel"));
				info.setNum(obj.optString("num"));
				info.setPrice(obj.optString("price"));
				info.setArea(obj.optString("area"));
				info.setAmount(obj.optString("amount"));
				infos.add(info);
			}
			// Posted through runOnUiThread, since the adapter may only announce changes on the UI
			// thread.
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					adapter.setEntities(infos);
				}
			});
		} catch (JSONException e) {
			Toast.makeText(getApplicationContext(), "亲，没有更多数据了！",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}

	@Override
	public void onRefresh() {
		// A pull-down just ends both indicators and stamps the time label; it sends no request and
		// leaves infos as it is.
		onLoad();
	}

	@Override
	public void onLoadMore() {
		// page is bumped before the request, so it goes from 1 to 2 on the first load-more. A
		// failed page is rolled back in onFailure; an empty page is not.
		page++;
		initData(page, false);
		// Ends the indicators immediately after the request goes out, without waiting for its
		// answer.
		onLoad();

	}
}
