/*
 * Shows a paged list of entries fetched through ShiYanApi with the fixed category "70", and opens
 * a detail screen for the tapped entry. Each response's JSON "list" array is parsed into
 * Youhui_item objects and appended to infos_youhui, the same list instance the adapter reads.
 * Pull-to-refresh resets page to 1 and clears the list once the new data arrives, while load-more
 * increments page and appends. Row images are downloaded over HTTP by a separate AsyncTask per
 * getView call and applied only if the row still shows the same image path.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Everything_Activity extends Activity implements XListView.IXListViewListener, View.OnClickListener {

	private ImageView youhui_back;
	private XListView youhui_news;
	/**
	 * Owned by the activity and handed to the adapter by reference, so clear() and add() here
	 * change what the adapter shows once it is notified.
	 */
	private List<Youhui_item> infos_youhui = new ArrayList<Youhui_item>();
	private ProgressDialog mProgressDialog;
	private myAdapter adapter;
	/**
	 * Page number sent to the server: 1 on the first load and on refresh, then 2, 3, … for each
	 * load-more.
	 */
	private int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.youhuiu);

		youhui_news = (XListView) findViewById(R.id.youhui_news);
		youhui_back = (ImageView) findViewById(R.id.youhui_back);
		youhui_back.setOnClickListener(this);
	
		adapter = new myAdapter(this, infos_youhui);
		youhui_news.setAdapter(adapter);
		
		youhui_news.setPullLoadEnable(true);
		youhui_news.setXListViewListener(this);
		youhui_news.setTranscriptMode(XListView.TRANSCRIPT_MODE_DISABLED);

		initData(page, true);
		youhui_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List rows are offset by one from the data, so row position 1 maps to
				// infos_youhui index 0.
				Youhui_item Youhuiitem1 = infos_youhui.get(position - 1);
				Intent i = new Intent(Everything_Activity.this, Youhui_xiangqing.class);
				i.putExtra("id", Youhuiitem1.getId());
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
	 * With isRefash true, the old entries are cleared only in onSuccess, so a failed refresh keeps
	 * the rows already shown.
	 */
	private void initData(int page, final boolean isRefash) {
		ShiYanApi.getInfosyouhui("70", page + "", new AsyncHttpResponseHandler() {

			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onSuccess(String content) {
				if (isRefash) {
					infos_youhui.clear();
				}
				dealResult(content);
			}

			@Override
			public void onFailure(Throwable error) {
				Toast.makeText(getApplicationContext(), "服务器异常",
						Toast.LENGTH_SHORT).show();
				closeProgress();
			}

			@Override
			public void onFinish() {
				closeProgress();
			}
		});
	}

	/**
	 * Called right after a request is issued rather than when it completes, so the pull indicators
	 * stop at once and the progress dialog covers the wait.
	 */
	private void onLoad() {
		youhui_news.stopRefresh();
		youhui_news.stopLoadMore();
		youhui_news.setRefreshTime("刚刚");
	}

	private void showProgress() {
		// The dialog is created once, on first use, and reused for every later request.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(getResources()
					.getString(R.string.loading));
		}
		mProgressDialog.show();
	}

	private void closeProgress() {
		// Relies on onStart having run showProgress first; otherwise mProgressDialog would still
		// be null.
		mProgressDialog.dismiss();
	}

	/**
	 * Expects an object with a "list" array. optString yields "" for missing fields, so
	 * {"list":[{"id":"5","title":"A"}]} adds one item with id "5", title "A" and the other fields
	 * empty.
	 */
	private void dealResult(String content) {
		try {
			JSONObject obj2 = new JSONObject(content);
			JSONArray jsonArray = obj2.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = (JSONObject) jsonArray.get(i);
				Youhui_item info_youhui = new Youhui_item();
				info_youhui.setId(obj.optString("id"));
				info_youhui.setTitle(obj.optString("title"));
				info_youhui.setPubdate(obj.optString("Pubdate"));
				info_youhui.setImg(obj.optString("img"));
				info_youhui.setSummary(obj.optString("summary"));
				infos_youhui.add(info_youhui);
			}
			// Notifies the adapter on the UI thread; setEntities passes back the same list, so
			// this mainly triggers notifyDataSetChanged.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					adapter.setEntities(infos_youhui);
				}
			});
		} catch (JSONException e) {
			// A missing "list" fails before anything is added, but a JSONException on a later
			// element leaves the items already parsed in the list.
			Toast.makeText(getApplicationContext(), "解析数据异常",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}

	/**
	 * Rows are bound straight from infos_youhui; getItem and getItemId return placeholders, so the
	 * click handler looks entries up in the list itself.
	 */
	public class myAdapter extends BaseAdapter {
		private Context context;
		private List<Youhui_item> infos_youhui;

		public myAdapter(Context context, List<Youhui_item> infos_youhui) {
			this.context = context;
			this.infos_youhui = infos_youhui;
		}

		public void setEntities(List<Youhui_item> infos) {
			this.infos_youhui = infos;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return infos_youhui.size();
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
			ViewHolder viewHolder = null;
			// Reuses a recycled row's ViewHolder so findViewById runs only when a row is first
			// inflated.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.lv_info_item1,
						null);
				viewHolder.tv_info_name = (TextView) convertView
						.findViewById(R.id.tv_info_name);
				viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
				
				convertView.setTag(viewHolder);
				viewHolder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.tv_info_name.setText(infos_youhui.get(position).getTitle());
			viewHolder.tv_summary.setText(infos_youhui.get(position).getSummary());
			final String img_path =  infos_youhui.get(position).getImg();
			// The path is stored as the image view's tag so that a download finishing after the
			// row has been recycled can be recognised and dropped.
			viewHolder.iv_image.setTag(img_path);

			final ViewHolder holder = viewHolder;
			// Each bind starts a fresh download with no caching, so scrolling back to a row
			// fetches its image again.
			AsyncTask<String, Void, Bitmap> task = new AsyncTask<String, Void, Bitmap>() {
				@Override
				protected Bitmap doInBackground(String... params) {
					Bitmap bitmap = null;
					HttpClient hc = new DefaultHttpClient();
					HttpGet get = new HttpGet(params[0]);
					HttpResponse response;
					ByteArrayOutputStream bos = null;
					InputStream is = null;

					try {
						response = hc.execute(get);
						// 获取相应的实体对象，该对象获取请求的实体（或者可得出是否有实体）
						HttpEntity entity = response.getEntity();
						long file_size = entity.getContentLength();// 获得文件的长度
						is = entity.getContent();
						// Reads the whole body into memory in 2 KB chunks before decoding it into
						// a bitmap.
						if (is != null) {
							bos = new ByteArrayOutputStream();
							byte[] buffer = new byte[1024 * 2];
							int len;
							int total = -2;
							while ((len = is.read(buffer)) != -1) {
								bos.write(buffer, 0, len);
								total += len;
							}
							// 返回的是对应的byte数组
							byte[] re_arr = bos.toByteArray();
							// 得到对应的位图
							bitmap = BitmapFactory.decodeByteArray(re_arr, 0,
									re_arr.length);
							return bitmap;
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (bos != null)
								bos.close();
							if (is != null)
								is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// Every download creates its own HttpClient, so its connection manager is
						// shut down here, whether the download succeeded or not.
						hc.getConnectionManager().shutdown();
					}
					return null;
				}

				@Override
				protected void onPostExecute(Bitmap result) {
					// A null result clears the image view. A row since reused for another entry
					// ignores it.
					if (img_path.equals(holder.iv_image.getTag())) {
						holder.iv_image.setImageBitmap(result);
					}
				};

			};
			task.execute(img_path);
			return convertView;
		}
	}

	/**
	 * Caches a row's three child views on the row via setTag.
	 */
	class ViewHolder {
		private TextView tv_info_name; // 名称
		private ImageView iv_image;
		private TextView tv_summary;
	}

	@Override
	public void onRefresh() {
		// Resetting page to 1 and passing true makes the next successful response replace the list
		// instead of extending it.
		page = 1;
		initData(page, true);
		onLoad();
	}

	@Override
	public void onLoadMore() {
		// page is incremented before the request is made, so a failed load-more still moves on to
		// the next page number the next time.
		page++;
		initData(page, false);
		onLoad();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.youhui_back:
			finish();
			break;
		default:
			break;
		}
	}
}
