/*
 * Searches listings by a typed keyword and shows the results in a pull-to-refresh list, page by
 * page, and opens a detail screen when a row is tapped. Pressing the search icon or pulling to
 * refresh requests page 1 and replaces the contents of infos, while loading more requests the next
 * page and appends to it. Each response's JSON is parsed into Soufang_item objects added to infos,
 * and the adapter reads that same List instance. Every time a row is bound it starts its own
 * background image download, and the bitmap is applied only if the row still shows the same image
 * path.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.item.Soufang_item;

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

public class Sousuo_Activity extends Activity implements View.OnClickListener,XListView.IXListViewListener{
	
	private XListView lv_news;
	private String keyword;
	/**
	 * The activity owns this list and hands it to the adapter by reference. A search or refresh
	 * clears it, and load-more appends to it.
	 */
	private List<Soufang_item> infos = new ArrayList<Soufang_item>();
	private myAdapter adapter;
	/**
	 * This is the page number sent with each request. A new search or refresh resets it to 1 and
	 * load-more increments it, so after a search and two load-mores it is 3.
	 */
	private int page = 1;
	private ProgressDialog mProgressDialog;
	ImageView zixun_back;
	EditText srnr;
	ImageView imageView1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sousuo_jimian);

		zixun_back = (ImageView) findViewById(R.id.zixun_back);
		//点击搜索
		imageView1 = (ImageView) findViewById(R.id.imageView1);

		zixun_back.setOnClickListener(this);
		imageView1.setOnClickListener(this);
		
		
		srnr=(EditText)findViewById(R.id.srnr);
		
		lv_news = (XListView) findViewById(R.id.soufangjieguo);
		adapter = new myAdapter(this, infos);
		lv_news.setAdapter(adapter);
		// Turns on the footer that triggers onLoadMore. Both refresh and load-more callbacks come
		// back to this activity.
		lv_news.setPullLoadEnable(true);
		lv_news.setXListViewListener(this);
		lv_news.setTranscriptMode(XListView.TRANSCRIPT_MODE_DISABLED);
		lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The position here is one ahead of the index in infos, so the first result row
				// maps to index 0. The item is read from infos because the adapter's getItem
				// returns null.
				Soufang_item info = infos.get(position -1);
				Intent intent = new Intent(Sousuo_Activity.this,House_newDetails_Activity.class);
				// The detail screen receives only the id and tel of the tapped result.
				intent.putExtra("id", info.getId());
				intent.putExtra("tel", info.getTel());
				startActivity(intent);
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
	 * Adapter over the list object the activity fills. getItem and getItemId return placeholder
	 * values, so callers read infos themselves.
	 */
	public class myAdapter extends BaseAdapter {
		private List<Soufang_item> info;
		private Context context;

		public myAdapter(Context context, List<Soufang_item> entities) {
			this.context = context;
			this.info = entities;
		}

		/**
		 * dealResult passes infos itself, which the adapter already holds, so this call mainly
		 * triggers notifyDataSetChanged.
		 */
		public void setEntities(List<Soufang_item> entities) {
			this.info = entities;
			notifyDataSetChanged();
		}

		public int getCount() {
			return info.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			// The row's views are looked up once and cached in a holder. Recycled rows get the
			// holder back from their tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.soufang_item, null);
				viewHolder.status_newHouseBusiness = (TextView) convertView
						.findViewById(R.id.status_newHouseBusiness);
				viewHolder.newHouseBusiness_buildingName = (TextView) convertView
						.findViewById(R.id.newHouseBusiness_buildingName);
				viewHolder.newHouseBusiness_buildingAddress = (TextView) convertView
						.findViewById(R.id.newHouseBusiness_buildingAddress);
				viewHolder.newHouseBusiness_buildingPrice = (TextView) convertView
						.findViewById(R.id.newHouseBusiness_buildingPrice);
				viewHolder.newHouseBusiness_img = (ImageView) convertView.findViewById(R.id.newHouseBusiness_img);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}



			viewHolder.status_newHouseBusiness.setText(info.get(position).getSale());
			viewHolder.newHouseBusiness_buildingName.setText(info.get(position).getTitle());
			viewHolder.newHouseBusiness_buildingAddress.setText(info.get(position).getAddress());
			viewHolder.newHouseBusiness_buildingPrice.setText(info.get(position).getPrice());

			final String img_path= info.get(position).getImg();
			// The path is stored on the ImageView so the download below can check whether this row
			// has since been rebound to another result.
			viewHolder.newHouseBusiness_img.setTag(img_path);
			final ViewHolder holder = viewHolder;

			// 在后台下载图片并显示到该行
			new AsyncTask<String,Void, Bitmap>(){
				@Override
				protected Bitmap doInBackground(String... arg0) {
					Bitmap bitmap = null;
					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(arg0[0]);
					HttpResponse response = null;
					HttpEntity httpEntity = null;
					long size = -2;
					InputStream inputStream = null;
					ByteArrayOutputStream baos = null;
					try {
						response = httpClient.execute(httpGet);

						httpEntity = response.getEntity();
						size = httpEntity.getContentLength();
						inputStream = httpEntity.getContent();
						if (inputStream != null) {
							baos = new ByteArrayOutputStream();
							int count = -2;
							int len = -1;
							byte[] buffer = new byte[2048];
							// The body is copied in 2048-byte chunks until read returns -1, and
							// the whole array is then decoded. decodeByteArray gives null if the
							// bytes are not an image.
							while ((len = inputStream.read(buffer)) != -1) {
								baos.write(buffer, 0, len);
								count += len;
							}
							byte[] byteArray = baos.toByteArray();
							bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (baos != null)
								baos.close();
							if (inputStream != null)
								inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// Each task creates its own client, so its connections are shut down here
						// whether or not the request succeeded.
						httpClient.getConnectionManager().shutdown();
					}
					// This is null after any exception or undecodable body, and onPostExecute then
					// sets a null bitmap, unless the row has been reused.
					return bitmap;
				}

				@Override
				protected void onPostExecute(Bitmap result) {
					// A row since reused for another result ignores it.
					if (img_path.equals(holder.newHouseBusiness_img.getTag())) {
						holder.newHouseBusiness_img.setImageBitmap(result);
					}
				}
			}.execute(img_path);
			return convertView;
		}
	}
	class ViewHolder {
		private TextView status_newHouseBusiness;
		private TextView newHouseBusiness_buildingName;
		private TextView newHouseBusiness_buildingAddress;
		private TextView newHouseBusiness_buildingPrice;
		private ImageView newHouseBusiness_img;

	}
	/**
	 * Requests one page for the current keyword. isRefash decides whether the results replace
	 * infos or are appended to it. keyword stays null until the search icon has been pressed.
	 */
	private void initData(final int page, final boolean isRefash) {
		ShiYanApi.getInsousuo(keyword,page+"",
				new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
						showProgress();
					}
					@Override
					public void onSuccess(String content) 
					{
						// Clearing waits until the response arrives, so the old rows stay visible
						// while a new search is loading.
						if(isRefash){
							infos.clear();
						}
						dealResult(content);
					}
					@Override
					public void onFailure(Throwable error) 
					{
						Toast.makeText(Sousuo_Activity.this.getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
						closeProgress();
					}
					@Override
					public void onFinish() {
						closeProgress();
					}
				});
	}

	/**
	 * Resets the pull header and the load-more footer. Callers run this right after starting a
	 * request, not when its response arrives.
	 */
	private void onLoad() {
		lv_news.stopRefresh();
		lv_news.stopLoadMore();
		lv_news.setRefreshTime("刚刚");
	}
	private void showProgress()
	{
		// The dialog is created once and reused for every later request.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(this.getResources().getString(
					R.string.loading));
		}
		mProgressDialog.show();
	}

	private void closeProgress()
	{
		mProgressDialog.dismiss();
	}
	/**
	 * Expects an object holding a list array. A missing list throws and shows the parse-error
	 * toast. Missing fields in an element become empty strings through optString. Items parsed
	 * before a failure stay in infos.
	 */
	private void dealResult(String content) {
		try {
			JSONObject jsonObj = new JSONObject(content);
			JSONArray jsonArray = jsonObj.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj =  (JSONObject) jsonArray.get(i);
				Soufang_item info = new Soufang_item();
				info.setId(obj.optString("id"));
				info.setTitle(obj.optString("title"));
				info.setImg(obj.optString("img"));
				info.setAddress(obj.optString("address"));
				info.setArea(obj.optString("area"));
				info.setPrice(obj.optString("price"));
				info.setSale(obj.optString("sale"));
				info.setTel(obj.optString("tel"));
				infos.add(info);
			}

			// The adapter update is posted to the UI thread, where Android requires views to be
			// changed.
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

	@Override
	public void onRefresh() {
		page = 1;
		initData(page,true);
		onLoad();
	}

	@Override
	public void onLoadMore() {
		// The page advances before the request, so the first load-more after a search asks for
		// page 2.
		page++;
		initData(page,false);
		onLoad();
	}



	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.zixun_back:
				finish();
				break;
			case R.id.imageView1:

				// The typed text becomes the keyword for this search and for later refresh and
				// load-more requests.
				keyword= srnr.getText().toString();
				page = 1;
				initData(page,true);
				break;
		}
	}
}
