/*
 * Runs the home screen: it fetches a banner carousel, four featured article slots, a list of
 * housing entries and an app-version check, each through an asynchronous ShiYanApi call, and opens
 * other screens when tiles, slots, banners or list rows are tapped. Banner results fill three
 * parallel lists (views, image paths, links) that the pager adapter reads by index. A scheduled
 * task on a background thread advances currentItem and posts to a main-thread handler, which turns
 * the pager, while the page listener writes swipes back into currentItem and moves the dot
 * highlight. The list adapter shares infos_youhui with the activity, so parsing results into that
 * list and then calling setEntities redraws the rows. The scroll executor is created in onStart
 * and shut down in onStop.
 */
package com.fenvanor.shiyanbuilding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.house.NewHouseActivity;
import com.fenvanor.shiyanbuilding.house.data.MParams;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.item.News_item;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.maxwin.view.MListView;
import me.maxwin.view.Tools;
import me.maxwin.view.XListView;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks for the tile images and tv_ck through onClick below; the XListView refresh and
 * load-more callbacks both route to onLoad.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener,XListView.IXListViewListener{
	private ImageView sousuo, zufang, xinfang, ershoufang, kanfangtuan,
			youhuidazhe, dujiabaodao, fangdaijisuan, chengjiaoshuju;
	protected Dialog dialog;
	private ProgressDialog mProgressDialog;
	private MListView lv_news;
	private myAdapter adapter;
	private TextView tv_ck;
	
	List<String> realname = new ArrayList<String>();
	List<String> photo = new ArrayList<String>();
	List<String> loupan = new ArrayList<String>();
	List<String> hid= new ArrayList<String>();
	protected String lid;
	private int type;
	
	protected EditText events_join_name,events_join_phone;
	private RelativeLayout relativeLayout1;
	
	private ViewPager viewPager;
	/**
	 * imageViews, imagePaths and bannerLinks are parallel lists: index i in each describes banner
	 * page i, and all three are appended together in dealBannerResult.
	 */
	private List<ImageView> imageViews;
	private List<String> imagePaths; // 图片地址
	private List<View> dots;
	/**
	 * Static and public, and replaced by a new empty list on every onCreate, so it holds the links
	 * of the most recently created instance.
	 */
	public static List<String> bannerLinks;
	
	/**
	 * Written by ScrollTask on the executor thread and by the page listener on the main thread;
	 * the handler reads it to choose the page to show.
	 */
	private int currentItem = 0;
	private ScheduledExecutorService scheduledExecutorService;
	
	/**
	 * A Handler made with no Looper argument binds to the thread that constructs it, which for an
	 * activity field is the main thread, so setCurrentItem here runs on the UI thread even though
	 * ScrollTask sends the message from a background thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);
		}
	};
	protected Context context = this;
	private List<News_item> infos_youhui=new ArrayList<News_item>();
	private String[]titles;
	public static MainActivity instance;
	private int page=1;
	private final static int KANFANGTUAN=1;
	private TextView fbz,fsa,pf,hb;
	private LinearLayout mpf,lshb,fse,fbsf;
	/**
	 * Featured article ids in the order the getSyzt callback appends them: index 0 mpingfang, 1
	 * loushihuibao, 2 fangshier, 3 fangbushengfang. The four slot listeners read these fixed
	 * indexes.
	 */
	private List<String> aid=new ArrayList<String>();
	/**
	 * The order pf, hb, fsa, fbz must match the index order of aid, because the featured callback
	 * sets the title at index i and appends the id that the slot at index i opens.
	 */
	private List<TextView> tvs=new ArrayList<TextView>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		instance = this;
		// The success callback appends into imageViews, imagePaths and bannerLinks, which are
		// created a few lines below, so it relies on the response arriving after onCreate has
		// reached those assignments.
		ShiYanApi.getSYphoto("", new AsyncHttpResponseHandler() {
			public void onStart() {
				showProgress();
			}
			@Override
			public void onSuccess(String content)//返回的数据
			{
				dealBannerResult(content);
			}
			public void onFailure(Throwable error) {
				Toast.makeText(getApplicationContext(), "服务器异常",Toast.LENGTH_SHORT).show();
				closeProgress();
			}
			public void onFinish() {
				closeProgress();
			};
		});
		imageViews = new ArrayList<ImageView>();
		imagePaths = new ArrayList<String>();
		bannerLinks = new ArrayList<String>();
		dots = new ArrayList<View>();
			
		// MyPageChangeListener indexes this list by page position, so every banner page that can
		// be selected needs a dot view at the same index.
		dots.add(findViewById(R.id.v_dot0));
		dots.add(findViewById(R.id.v_dot1));
		dots.add(findViewById(R.id.v_dot2));
		
		viewPager = (ViewPager) findViewById(R.id.vp);
		// Keeping currentItem in step with manual swipes makes the next automatic step continue
		// from the page the user is viewing.
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
		
		fsa=(TextView) findViewById(R.id.fsa);
		fbz=(TextView) findViewById(R.id.fbz);
		pf=(TextView) findViewById(R.id.pf);
		hb=(TextView) findViewById(R.id.hb);
		tvs.add(pf);
		tvs.add(hb);
		tvs.add(fsa);
		tvs.add(fbz);
		mpf=(LinearLayout) findViewById(R.id.mpf);
		lshb=(LinearLayout) findViewById(R.id.lshb);
		fse=(LinearLayout) findViewById(R.id.fse);
		fbsf=(LinearLayout) findViewById(R.id.fbsf);
		
		
		// Each slot opens the article whose id sits at its fixed index in aid; the size check
		// keeps a tap inert until the featured response has filled that index.
		mpf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(aid.size()>0){
					String uid=aid.get(0);
					Intent in=new Intent(MainActivity.this,House_newdetails_news_Activity.class);
					in.putExtra("aid", uid);
					startActivity(in);
				}
			}
		});
		lshb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(aid.size()>1){
					String uid=aid.get(1);
					Intent in=new Intent(MainActivity.this,House_newdetails_news_Activity.class);
					in.putExtra("aid", uid);
					startActivity(in);
				}
			}
		});
		fse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(aid.size()>2){
					String uid=aid.get(2);
					Intent in=new Intent(MainActivity.this,House_newdetails_news_Activity.class);
					in.putExtra("aid", uid);
					startActivity(in);
				}
			}
		});
		fbsf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(aid.size()>3){
					String uid=aid.get(3);
					Intent in=new Intent(MainActivity.this,House_newdetails_news_Activity.class);
					in.putExtra("aid", uid);
					startActivity(in);
				}
			}
		});
		ShiYanApi.getSyzt("", new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String content)//返回的数据
			{
				// Takes only the first element of each of the four arrays. A JSONException stops
				// the remaining steps, so aid stays partly filled; for example, if "fangshier" is
				// missing, aid holds two ids and only the first two slots respond.
				try {
					JSONObject jsonObj=new JSONObject(content);
					 JSONArray mpf=jsonObj.getJSONArray("mpingfang");
					 JSONObject object=mpf.getJSONObject(0);
					 aid.add(object.getString("aid"));
					 tvs.get(0).setText(object.getString("title"));
					 JSONArray lshb=jsonObj.getJSONArray("loushihuibao");
					 JSONObject object1=lshb.getJSONObject(0);
					 aid.add(object1.getString("aid"));
					 tvs.get(1).setText(object1.getString("title"));
					 JSONArray fse=jsonObj.getJSONArray("fangshier");
					 JSONObject object2=fse.getJSONObject(0);
					 aid.add(object2.getString("aid"));
					 tvs.get(2).setText(object2.getString("title"));
					 JSONArray fbsf=jsonObj.getJSONArray("fangbushengfang");
					 JSONObject object3=fbsf.getJSONObject(0);
					 aid.add(object3.getString("aid"));
					 tvs.get(3).setText(object3.getString("title"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			public void onFailure(Throwable error) {
				Toast.makeText(getApplicationContext(), "当前网络较慢，请重新加载！",
						Toast.LENGTH_SHORT).show();
			}
			public void onFinish() {
			}
		});
		sousuo = (ImageView) findViewById(R.id.sousuo);
		zufang = (ImageView) findViewById(R.id.zufang);
		xinfang = (ImageView) findViewById(R.id.xinfang);
		ershoufang = (ImageView) findViewById(R.id.ershoufang);
		kanfangtuan = (ImageView) findViewById(R.id.kanfangtuan);
		youhuidazhe = (ImageView) findViewById(R.id.youhuidazhe);
		dujiabaodao = (ImageView) findViewById(R.id.dujiabaodao);
		
		// tv_ck and the xinfang tile both open NewHouseActivity.
		tv_ck = (TextView) findViewById(R.id.tv_ck);
		tv_ck.setOnClickListener(this);
		
		fangdaijisuan = (ImageView) findViewById(R.id.fangdaijisuan);
		chengjiaoshuju = (ImageView) findViewById(R.id.chengjiaoshuju);
		
		sousuo.setOnClickListener(this);
		zufang.setOnClickListener(this);
		xinfang.setOnClickListener(this);
		ershoufang.setOnClickListener(this);
		kanfangtuan.setOnClickListener(this);
		youhuidazhe.setOnClickListener(this);
		dujiabaodao.setOnClickListener(this);
		fangdaijisuan.setOnClickListener(this);
		chengjiaoshuju.setOnClickListener(this);
		
		lv_news = (MListView) findViewById(R.id.lv_news);
		// The adapter receives the same list object that dealResult appends to, so the rows and
		// the click handler below read identical data by position.
		adapter = new myAdapter(this, infos_youhui);
		lv_news.setAdapter(adapter);
		// With transcript mode disabled the list does not jump to the bottom when rows are
		// appended.
		lv_news.setTranscriptMode(lv_news.TRANSCRIPT_MODE_DISABLED);
		// Loads page 1 and clears existing rows first; update() then starts the version check
		// independently.
		initData(page, true);
		update();
		// Type 0 rows open the detail screen with the item id, and every other type opens the
		// building screen with hid and tel. dealResult always sets type 1, so rows loaded here
		// take the second branch.
		lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id){
				News_item Youhuiitem1 = infos_youhui.get(position);
				if(Youhuiitem1.getType()==0){
					Intent i=new Intent(MainActivity.this,Main_detailed_Activity.class);
					i.putExtra("id", Youhuiitem1.getId());
					startActivity(i);
				}else{
					Intent i=new Intent(MainActivity.this,Sylp_details_Activity.class);
					i.putExtra("hid", Youhuiitem1.getHid());
					i.putExtra("tel", Youhuiitem1.getTel());
					startActivity(i);
				}
			}
		});
	}
	/**
	 * Creates one FIT_XY ImageView per element of "data" and appends its image path and link at
	 * the same index. setAdapter is called after each append, so with three elements the pager is
	 * bound three times and ends with a count of 3; an empty array never sets an adapter.
	 */
	private void dealBannerResult(String content) {
		try{
			JSONObject Obj=new JSONObject(content);
			JSONArray jsonArray=Obj.getJSONArray("data");
			for(int i=0;i<jsonArray.length();i++){
				JSONObject obj=(JSONObject)jsonArray.get(i);
				ImageView imageView=new ImageView(MainActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageViews.add(imageView);
				imagePaths.add(obj.optString("img_coll"));
				bannerLinks.add(obj.optString("link_coll"));
				viewPager.setAdapter(new AdapterMy());
			}
		}catch (JSONException e) {
			Toast.makeText(getApplicationContext(), "解析数据异常",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
	/**
	 * StatService resume and pause calls are made in matching lifecycle pairs.
	 */
	protected void onResume() { 
		super.onResume();
		StatService.onResume(this);
	}
	protected void onPause() { 
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	protected void onStart() {
		// A new executor is created each time, because onStop shuts the previous one down and a
		// shut-down executor accepts no further tasks. The first tick comes after 1 second, then
		// every 5 seconds.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
		super.onStart();
	}
	
	
	@Override
	protected void onStop() {
		// Stops future ticks while the screen is not visible; onStart schedules them again.
		scheduledExecutorService.shutdown();
		super.onStop();
	}
	
	/**
	 * 首页列表
	 * 
	 * @param page 页码
	 * @param isRefash 是否先清空已有数据
	 */
	private void initData(int page,boolean isRefash) {
		// The page number is sent as a string. When isRefash is true the list is cleared only on
		// success, so a failed refresh keeps the rows already shown.
		ShiYanApi.getInfossy("",page+"", new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				showProgress();
			}
			@Override
			public void onSuccess(String content)//返回的数据
			{
				if(isRefash){
					infos_youhui.clear();
				}
				dealResult(content);
			}
			@Override
			public void onFailure(Throwable error) {
				Toast.makeText(getApplicationContext(), "亲，您的网络有问题哦！",Toast.LENGTH_SHORT).show();
				closeProgress();
			}
			public void onFinish() {
				closeProgress();
			}
		});
	}
	/**
	 * Shows an update dialog whenever the installed versionName differs from the server "version"
	 * after trimming. The check is string inequality, not a numeric comparison, so "1.0" versus
	 * "1.0.0" also counts as different. The "content" items are numbered from 1; for example,
	 * texts "a" and "b" give "1.a\n2.b\n".
	 */
	private void update(){
		ShiYanApi.getUpdate(new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject Obj=new JSONObject(content);
					PackageManager packageManager =MainActivity.this.getPackageManager();
					PackageInfo packInfo=null;
					try {
						packInfo=packageManager.getPackageInfo(MainActivity.this.getPackageName(),0);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(!packInfo.versionName.equals(Obj.opt("version").toString().trim())){
						JSONArray jsonArray=Obj.getJSONArray("content");
						String s="";
						for(int i=0;i<jsonArray.length();i++){
							JSONObject obj=(JSONObject)jsonArray.get(i);
							s+=(i+1)+"."+obj.optString("text")+"\n";
						}
						AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
						builder.setTitle("检查更新");
						builder.setMessage(s);
						// The positive button hands the download URL to any app that handles
						// ACTION_VIEW; the negative button only closes the dialog.
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Uri uri = Uri.parse("http://www.download.example/static/app/client.apk");
		                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
		                        context.startActivity(it);
							}
						});
						builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						builder.show();
					}
				} catch (JSONException e) {
					Toast.makeText(getApplicationContext(), "解析数据异常",Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				
			}
		});
		
	}
	private void onLoad() {
	}
	/**
	 * One dialog is created lazily and reused for every request. closeProgress dereferences the
	 * field, so it depends on showProgress having run at least once.
	 */
	private void showProgress() {
		if (null == mProgressDialog) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(getResources().getString(R.string.loading));
		}
		mProgressDialog.show();
	}
	private void closeProgress() {
		mProgressDialog.dismiss();
	}
	/**
	 * Appends one News_item per element of "house", copying hid, hname, img, price, tel and
	 * haddress and marking each as type 1, then passes the shared list back to the adapter.
	 */
	private void dealResult(String content) {
		try {
			JSONObject Obj=new JSONObject(content);
			JSONArray jsonArray=Obj.getJSONArray("house");
			for(int i=0;i<jsonArray.length();i++){
				JSONObject obj=(JSONObject)jsonArray.get(i);
				News_item info_youhui=new News_item();
				info_youhui.setHid(obj.optString("hid"));
				info_youhui.setHname(obj.optString("hname"));
				info_youhui.setImg(obj.optString("img"));
				info_youhui.setPrice(obj.optString("price"));
				info_youhui.setTel(obj.optString("tel"));
				info_youhui.setHaddress(obj.optString("haddress"));
				info_youhui.setType(1);
					 infos_youhui.add(info_youhui);
					}
			// notifyDataSetChanged has to run on the UI thread; runOnUiThread runs the block at
			// once if the caller is already on that thread, and posts it otherwise.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.setEntities(infos_youhui);
				}
			});	
		} catch (JSONException e) {
			// Items appended before the parse error remain in the list, but the adapter is not
			// notified of them.
			Toast.makeText(getApplicationContext(), "解析数据异常",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		
	}
	/*解析报名接口*/
	public void parseJsonDataJoin(String result) {
			// Reads "groupbuy" from the first element of "NewHouse"; only the value "1" counts as
			// success and stores isSou = true. An empty array leaves flag as "", which gives the
			// failure toast, and any other exception, such as a missing key, is only printed.
			System.out.println("报名=" + result);
			try {
				JSONObject json_1 = new JSONObject(result);
				JSONArray arr = json_1.getJSONArray("NewHouse");
				String flag="";
				
					if (arr.length() > 0) {
						JSONObject obj = (JSONObject) arr.get(0);
						flag=obj.getString("groupbuy");
						
					}
				if(flag.equals("1")){
					Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
					saveLookData(true);
				}else{
					Toast.makeText(context, "报名失败", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	/**
	 * commit() writes synchronously to the default shared preferences; a later call overwrites the
	 * same "isSou" key.
	 */
	public void saveLookData(boolean isSou) {
		SharedPreferences mSettings = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putBoolean("isSou", isSou);
		editor.commit();
	}
	/*报名弹出如数手机号码窗口*/
	class MyDialogListener implements View.OnClickListener {
		/**
		 * Handles the two buttons of the sign-up dialog: relativeLayout1 validates and submits,
		 * tg_back only dismisses. The checks run in order and stop at the first failure: a
		 * non-empty name, a name that Tools.isCNMark accepts, then the phone number.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.relativeLayout1 :{
					if (events_join_name.getText().toString().trim().equals("")) {
						Tools.showToast(context, "请输入您的姓名");
						return;
					}else if (!Tools.isCNMark(events_join_name.getText().toString().trim())) {
						Tools.showToast(context, "请输入中文姓名");
						return;
					}
				    // validateTel returns a map in which a non-null value under the key false is
				    // an error message; that message is shown and nothing is sent.
				    Map<Boolean, String> result = Tools.validateTel(events_join_phone.getText().toString().trim());
					if (result.get(false) != null) {
						Tools.showToast(context, result.get(false));
					}else{
					ArrayList<MParams> list = new ArrayList<MParams>();
					list.add(new MParams("name", events_join_name.getText()
							.toString().trim()));
					list.add(new MParams("tel",events_join_phone.getText()
							.toString().trim()));
					// Name and phone are sent as trimmed MParams pairs, and the response is
					// handled in parseJsonDataJoin.
					ShiYanApi.getNewHouseParamskf(list,
							new AsyncHttpResponseHandler() {
								@Override
								public void onStart() {
									// 执行请求时调用
									Tools.showProgressDialog(context);
								}
								@Override
								public void onSuccess(String result) {
									// 获取数据时调用
									parseJsonDataJoin(result);
									Tools.closeProgressDialog();
								}

								@Override
								public void onFailure(Throwable error) {
									// 失败时调用
									Toast.makeText(context, "服务器异常",Toast.LENGTH_SHORT).show();
									Tools.closeProgressDialog();
								}

								@Override
								public void onFinish() {
									// 执行完毕时调用
									Tools.closeProgressDialog();
								}
							});
					// The dialog closes and a success toast appears as soon as the request is
					// started, without waiting for the response; parseJsonDataJoin shows its own
					// toast when the reply arrives.
					dialog.dismiss();
					Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case R.id.tg_back : {
					dialog.dismiss();
					break;
				}
			}
		}
	}public class myAdapter extends BaseAdapter{
		/**
		 * Holds a reference to the list it displays; getCount and getView read it directly, and
		 * setEntities swaps it.
		 */
		private Context context;
		private List<News_item>infos_youhui;
		
		public myAdapter(Context context,List<News_item>infos_youhui){
			this.context=context;
			this.infos_youhui=infos_youhui;
		}
		/**
		 * Replacing the reference and then notifying makes the ListView re-query getCount and
		 * redraw the visible rows.
		 */
		public void setEntities(List<News_item>infos){
			this.infos_youhui=infos;
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return infos_youhui.size();
		}
		/**
		 * The click handler reads rows from the activity's list by position, not through getItem
		 * or getItemId.
		 */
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
			// The row layout depends on the item type: type 0 inflates shouyezixun with title and
			// summary, and any other type inflates sy_lp with name, address and price. A recycled
			// convertView supplies its ViewHolder through its tag.
			final News_item item = infos_youhui.get(position);
			if(item.getType()==0){
				final ViewHolder viewHolder;
				if (convertView == null) {
					viewHolder = new ViewHolder();
					convertView = getLayoutInflater().inflate(R.layout.shouyezixun, null);
					viewHolder.tv_info_name = ((TextView) convertView.findViewById(R.id.tv_info_name));
					viewHolder.iv_image=((ImageView)convertView.findViewById(R.id.iv_image));
					viewHolder.tv_zy=(TextView)convertView.findViewById(R.id.tv_zy);
					convertView.setTag(viewHolder);
				}else{
					viewHolder = (ViewHolder) convertView.getTag();
				}
					viewHolder.tv_info_name.setText(infos_youhui.get(position).getTitle());
					viewHolder.tv_zy.setText(infos_youhui.get(position).getSummary());
					final String img_path=infos_youhui.get(position).getImg();
					// Tagging the view with its path lets onPostExecute check that the row has not
					// been recycled for another item before it sets the downloaded image.
					viewHolder.iv_image.setTag(img_path);
					 // Downloads the whole response body in 2 KB chunks into memory and decodes
					 // it. The result is null if an exception occurs, if there is no content
					 // stream, or if the bytes do not decode.
					 new AsyncTask<String, Void, Bitmap>() {
				            protected Bitmap doInBackground(String... params) {
				                    HttpClient httpClient = new DefaultHttpClient();
				                    HttpGet httpGet = new HttpGet(params[0]);
				                    HttpResponse response;
				                InputStream is = null;
				                ByteArrayOutputStream baos = null;
				                    try {
					                    response = httpClient.execute(httpGet);
					                    HttpEntity httpEntity = response.getEntity();
					                    long total = httpEntity.getContentLength();
					                     is = httpEntity.getContent();
					                    if (is != null) {
					                     baos = new ByteArrayOutputStream();
					                        byte[] buf = new byte[2048];
					                        int ch = -2;
					                        int count = 0;
					                        while ((ch = is.read(buf)) != -1) {
					                            baos.write(buf, 0, ch);
					                            count += ch;
					                        }
					                        byte[] data = baos.toByteArray();
					                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					                        return bitmap;
					                    }
				                    } catch (Exception e) {
				                        e.printStackTrace();
				                    } finally {
				                        try {
				                            if (baos != null)
				                                baos.close();
				                            if (is != null)
				                                is.close();
				                         } catch (IOException e) {
				                            e.printStackTrace();
				                         }
				                        httpClient.getConnectionManager().shutdown();
				                    }
				                return null;
				            }
				            protected void onPostExecute(Bitmap result) {
				            	// When the tag no longer matches, the bitmap is dropped, so a fast
				            	// scroll cannot put one item's picture on another item's row.
				            	if (img_path.equals(viewHolder.iv_image.getTag())) {
				            		viewHolder.iv_image.setImageBitmap(result);
				            	}
				            }
						 }.execute(img_path);
			}else{
				 final ViewHolder viewHolder;
					if (convertView == null) {
						viewHolder = new ViewHolder();
						convertView = getLayoutInflater().inflate(R.layout.sy_lp, null);
						viewHolder.lp_name= ((TextView) convertView.findViewById(R.id.lp_name));
						viewHolder.iv_sylp=((ImageView)convertView.findViewById(R.id.sy_tp));
						viewHolder.lp_dz=(TextView)convertView.findViewById(R.id.lp_dz);
						viewHolder.lp_jg=(TextView)convertView.findViewById(R.id.lp_jg);
						convertView.setTag(viewHolder);
					}else{
						viewHolder = (ViewHolder) convertView.getTag();
					}
						viewHolder.lp_name.setText(infos_youhui.get(position).getHname());
						viewHolder.lp_dz.setText(infos_youhui.get(position).getHaddress());
						viewHolder.lp_jg.setText(infos_youhui.get(position).getPrice());
						final String img_path=infos_youhui.get(position).getImg();
						viewHolder.iv_sylp.setTag(img_path);
						 // Same download-and-decode steps as the type 0 branch, writing into the
						 // sy_tp image view.
						 new AsyncTask<String, Void, Bitmap>() {
					            protected Bitmap doInBackground(String... params) {
					                    HttpClient httpClient = new DefaultHttpClient();
					                    HttpGet httpGet = new HttpGet(params[0]);
					                    HttpResponse response;
					                InputStream is = null;
					                ByteArrayOutputStream baos = null;
					                    try {
						                    response = httpClient.execute(httpGet);
						                    HttpEntity httpEntity = response.getEntity();
						                    long total = httpEntity.getContentLength();
						                     is = httpEntity.getContent();
						                    if (is != null) {
						                     baos = new ByteArrayOutputStream();
						                        byte[] buf = new byte[2048];
						                        int ch = -2;
						                        int count = 0;
						                        while ((ch = is.read(buf)) != -1) {
						                            baos.write(buf, 0, ch);
						                            count += ch;
						                        }
						                        byte[] data = baos.toByteArray();
						                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
						                        return bitmap;
						                    }
					                    } catch (Exception e) {
					                        e.printStackTrace();
					                    } finally {
					                        try {
					                            if (baos != null)
					                                baos.close();
					                            if (is != null)
					                                is.close();
					                         } catch (IOException e) {
					                            e.printStackTrace();
					                         }
					                        httpClient.getConnectionManager().shutdown();
					                    }
					                return null;
					            }
					            protected void onPostExecute(Bitmap result) {
					            	// Same recycling check as above, against the sy_lp image view.
					            	if (img_path.equals(viewHolder.iv_sylp.getTag())) {
					            		viewHolder.iv_sylp.setImageBitmap(result);
					            	}
					            }
							 }.execute(img_path);
					
			}
			return convertView;
		}
		
	}
	/**
	 * Holds the views of both row layouts; only the fields of the layout that was actually
	 * inflated are assigned.
	 */
	class ViewHolder {
		private ImageView iv_image;
		private TextView tv_info_name;
		private TextView tv_zy;
		private TextView lp_name;
		private ImageView iv_sylp;
		private TextView lp_dz;
		private TextView lp_jg;
	}
	@Override
	public void onRefresh() {
		onLoad();
	}
	@Override
	public void onLoadMore() {
		onLoad();
	}
	@Override
	public void onClick(View v) {
		// Each tile id opens one screen; ids not listed here are ignored.
		switch (v.getId()) {
		case R.id.sousuo:
			Intent ss = new Intent(MainActivity.this, Sousuo_Activity.class);
			startActivity(ss);
			break;
		case R.id.xinfang:
			Intent xf = new Intent(MainActivity.this, NewHouseActivity.class);
			startActivity(xf);
			break;
		case R.id.ershoufang:
			Intent ef = new Intent(MainActivity.this, Ershoufang_Activity.class);
			startActivity(ef);
			break;
		case R.id.zufang:
			Intent zf = new Intent(MainActivity.this, Zufang_Activity.class);
			startActivity(zf);
			break;
		case R.id.kanfangtuan:
			startActivity(new Intent(MainActivity.this, Kanhouse_activity.class));
		break;
		case R.id.youhuidazhe:
			Intent yhdz = new Intent(MainActivity.this, Everything_Activity.class);
			startActivity(yhdz);
			break;
		case R.id.dujiabaodao:
			Intent djbd = new Intent(MainActivity.this, Exclusive_Activity.class);
			startActivity(djbd);
			break;
		case R.id.chengjiaoshuju:
			Intent cjsj = new Intent(MainActivity.this, Transaction_Activity.class);
			startActivity(cjsj);
			break;
		case R.id.fangdaijisuan:
			Intent fdjs = new Intent(MainActivity.this, CalculateActivity.class);
			startActivity(fdjs);
			break;
		case R.id.tv_ck:
			startActivity(new Intent(MainActivity.this, NewHouseActivity.class));
		break;
		}
	}
	/**
	 * 当ViewPager中页面的状态发生改变时调用
	 * 
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Remembers the last highlighted dot so that only that dot is reset when a new page is
		 * selected.
		 */
		private int oldPosition = 0;
		/**
		 * This method will be invoked when a new page becomes selected.
		 * position: Position index of the new selected page.
		 */
		public void onPageSelected(int position) {
			// Example: with three pages, swiping to position 2 makes the next ScrollTask tick
			// compute (2+1)%3 = 0 and wrap to the first page.
			currentItem = position;
			
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
		}
		public void onPageScrollStateChanged(int arg0) {
		}
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}
	
	/**
	 * Runs on the executor thread, so it only computes the next index and sends a message; the
	 * page change itself happens in the main-thread handler.
	 */
	private class ScrollTask implements Runnable {
		public void run() {
			synchronized (viewPager) {
				System.out.println("currentItem: " + currentItem);
				// 图片尚未加载时跳过，避免异常终止定时任务
				if (imageViews.size() == 0) {
					return;
				}
				// Example: with three images and currentItem 2, (2+1)%3 gives 0, so the carousel
				// returns to the first banner.
				currentItem = (currentItem + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	/** 
	 * 填充ViewPager的页面适配器
	 * 
	 */
	private class AdapterMy extends PagerAdapter {
	
		/**
		 * The page count follows imageViews, so pages appear only after dealBannerResult has
		 * appended views and bound an adapter.
		 */
		public int getCount() {
			return imageViews.size();
		}
	
		/**
		 * instantiateItem returns the ImageView itself as the page key, so comparing by identity
		 * is enough.
		 */
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	
		/**
		 * No pager state is saved or restored; saveState returns null.
		 */
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
	
		public Parcelable saveState() {
			return null;
		}
	
		public void startUpdate(View arg0) {
		}
	
		public void finishUpdate(View arg0) {
		}
	
		/**
		 * Adds the prebuilt ImageView for this position. Positions 0, 1 and 2 get a listener that
		 * opens News_web with the link at the same index; views at higher positions get no click
		 * listener.
		 */
		public Object instantiateItem(View container, final int position) {
			((ViewPager) container).addView(imageViews.get(position));
			  System.out.println(">>>>>>>"+imagePaths.size()+"");
			    if(position==0){
			    	  imageViews.get(position).setOnClickListener(new View.OnClickListener() {
					     @Override
						public void onClick(View v) {
					    	 // The link is read at click time, and the size check guards against a
					    	 // position with no matching link.
					    	 if(bannerLinks.size()>position){
							     Intent zxzt = new Intent(MainActivity.this, News_web.class);
					             zxzt.putExtra("link_coll",bannerLinks.get(position));
							     startActivity(zxzt);
						       }
					 }});
			    }else if(position==1){
			    	  imageViews.get(position).setOnClickListener(new View.OnClickListener() {
					     @Override
						public void onClick(View v) {
					    	 if(bannerLinks.size()>position){
							     Intent zxzt = new Intent(MainActivity.this, News_web.class);
								 zxzt.putExtra("link_coll",bannerLinks.get(position));
					             startActivity(zxzt);
						       }
					 }});
			    }else if(position==2){
			    	 imageViews.get(position).setOnClickListener(new View.OnClickListener() {
					     @Override
						public void onClick(View v) {
					    	 if(bannerLinks.size()>position){
							     Intent zxzt = new Intent(MainActivity.this, News_web.class);
								 zxzt.putExtra("link_coll",bannerLinks.get(position));
					             startActivity(zxzt);
						       }
					 }});
			    }
			 
			System.out.println(">>>>>>>" + imagePaths.size() + "");
			// The image is downloaded again every time the pager instantiates this page. No tag
			// check is needed on completion, because each ImageView belongs to exactly one
			// position.
			if (imagePaths.size() > position) {
				System.out.println("==============");
				new AsyncTask<String, Void, Bitmap>() {
					protected Bitmap doInBackground(String... params) {
							HttpClient httpClient = new DefaultHttpClient();
							HttpGet httpGet = new HttpGet(params[0]);
							HttpResponse response;
							InputStream is = null;ByteArrayOutputStream baos = null;
							try {
								response = httpClient.execute(httpGet);
								HttpEntity httpEntity = response.getEntity();
								long total = httpEntity.getContentLength();
								is = httpEntity.getContent();
								if (is != null) {
									baos = new ByteArrayOutputStream();
									byte[] buf = new byte[2048];
									int ch = -2;
									int count = 0;
									while ((ch = is.read(buf)) != -1) {
										baos.write(buf, 0, ch);
										count += ch;
									}
									byte[] data = baos.toByteArray();
									Bitmap bitmap = BitmapFactory
											.decodeByteArray(data, 0,
													data.length);
									return bitmap;
								}
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								try {
									if (baos != null)
										baos.close();
									if (is != null)
										is.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
								httpClient.getConnectionManager().shutdown();
							}
						return null;
					}

					protected void onPostExecute(Bitmap result) {
						imageViews.get(position).setImageBitmap(result);
					}
				}.execute(imagePaths.get(position));
			}
			// The returned object is the same view that destroyItem later removes and that
			// isViewFromObject compares.
			return imageViews.get(position);
		}
	
		/**
		 * Removes the view from the pager only; it stays in imageViews, so it can be added again
		 * when the page comes back.
		 */
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}
	}
	
	 @Override
	 public void onBackPressed() {
	        // Back asks for confirmation first: "yes" finishes the activity, and "no" has no
	        // listener, so it only dismisses the dialog.
	        new AlertDialog.Builder(this)
	         .setTitle("消息提示")  
	         .setMessage("确定要退出十堰买房吗?")
	         .setPositiveButton("是",new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int which) { 
		        	 finish();
	                }
	          })
	         .setNegativeButton("否", null)
	         .show();
              
	}
}
